/*
 * Stand-in for the Azure sign-in (POST /{tenant}/oauth2/token, client credentials) and the Azure
 * Resource Manager's Data Factory GETs (factories of a subscription or of a resource group, a
 * factory, the entities of a type below a factory, one entity), which can't be had here, on
 * 127.0.0.1 at an ephemeral port. The token's "resource" is this server, so the management calls
 * come here too. It answers from the entities (JSON with their resource "id") that a test gives it.
 */
package MITI.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AzureDataFactoryServer implements AutoCloseable
{
	private final ObjectMapper mapper = new ObjectMapper();
	private final String tenant;
	private final String clientId;
	private final String secret;
	private final String token = UUID.randomUUID().toString();
	/** resource id (lower case) -> entity */
	private final Map<String, JsonNode> entities = new LinkedHashMap<>();
	private final HttpServer server;

	/** Starts the server; the application clientId of that tenant signs in with that secret. */
	public AzureDataFactoryServer(String tenant, String clientId, String secret) throws IOException
	{
		this.tenant = tenant;
		this.clientId = clientId;
		this.secret = secret;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String getUrl()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@Override
	public void close()
	{
		server.stop(0);
	}

	/** Adds a factory or an entity below one: a JSON object whose "id" is its resource id. */
	public void addEntity(String json) throws IOException
	{
		JsonNode entity = mapper.readTree(json);
		entities.put(entity.get("id").asText().toLowerCase(), entity);
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		try
		{
			String path = exchange.getRequestURI().getPath();
			if (exchange.getRequestMethod().equals("POST") && path.equals("/" + tenant + "/oauth2/token"))
				signIn(exchange);
			else if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization")))
				send(exchange, 401, "{\"error\":{\"code\":\"AuthenticationFailed\"}}");
			else if (!"api-version=2018-06-01".equals(exchange.getRequestURI().getQuery()))
				send(exchange, 400, "{\"error\":{\"code\":\"MissingApiVersionParameter\"}}");
			else
				get(exchange, path.replaceAll("/+$", "").toLowerCase());
		}
		catch (RuntimeException e)
		{
			send(exchange, 500, "{\"error\":{\"message\":\"" + e + "\"}}");
		}
	}

	private void signIn(HttpExchange exchange) throws IOException
	{
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
		{
			String[] kv = pair.split("=", 2);
			form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
		}
		if (!"client_credentials".equals(form.get("grant_type")) || !clientId.equals(form.get("client_id")) || !secret.equals(form.get("client_secret")))
		{
			send(exchange, 401, "{\"error\":\"invalid_client\"}");
			return;
		}
		ObjectNode answer = mapper.createObjectNode().put("token_type", "Bearer").put("access_token", token).put("resource", getUrl() + "/");
		send(exchange, 200, answer.toString());
	}

	/**
	 * The factories of .../providers/microsoft.datafactory/factories (the subscription's, or a
	 * resource group's), an entity by its id, or the entities of a type below a factory.
	 */
	private void get(HttpExchange exchange, String path) throws IOException
	{
		JsonNode entity = entities.get(path);
		if (entity != null)
		{
			send(exchange, 200, entity.toString());
			return;
		}
		ObjectNode list = mapper.createObjectNode();
		ArrayNode value = list.putArray("value");
		boolean factories = path.endsWith("/providers/microsoft.datafactory/factories");
		String prefix = factories ? path.substring(0, path.indexOf("/providers/")) : path;
		for (Map.Entry<String, JsonNode> e : entities.entrySet())
		{
			String id = e.getKey();
			boolean isFactory = e.getValue().get("type").asText().equalsIgnoreCase("Microsoft.DataFactory/factories");
			if (factories ? isFactory && id.startsWith(prefix + "/") : !isFactory && id.startsWith(prefix + "/") && id.indexOf('/', prefix.length() + 1) < 0)
				value.add(e.getValue());
		}
		if (value.size() == 0 && !factories && !path.matches(".*/factories/[^/]+/(pipelines|dataflows|datasets|triggers|linkedservices)"))
			send(exchange, 404, "{\"error\":{\"code\":\"ResourceNotFound\"}}");
		else
			send(exchange, 200, list.toString());
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException
	{
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}
}
