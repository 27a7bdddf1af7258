/*
 * Stand-in for the Power BI services, which can't be had here, on 127.0.0.1 at an ephemeral port:
 * a Power BI Report Server's REST API v2.0 (/api/v2.0/System, CatalogItems, a Power BI report's
 * DataSources and its .pbix content, behind Basic authentication), the Power BI service's REST API
 * (/v1.0/myorg/..., the user's own workspace and the groups: datasets with their tables and data
 * sources, reports, behind a bearer token) and the Azure AD token endpoint that issues that token
 * to a registered application (client credentials). It answers from the catalog items, reports
 * and datasets a test gives it, with the JSON error body of the services, and counts the requests
 * of each path that it lets in.
 */
package MITI.stubs;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class PowerBIServer implements AutoCloseable
{
	private static final Pattern REPORT_PART = Pattern.compile("/api/v2\\.0/PowerBIReports\\(([^)]*)\\)/(DataSources|Content/\\$value)");
	private static final Pattern CLOUD = Pattern.compile("/v1\\.0/myorg(?:/groups/([^/]+))?/(datasets|reports)(?:/([^/]+)/(tables|dataSources))?");

	private final HttpServer server;
	private final String basicCredentials;
	private final Map<String, String> applications = new HashMap<>();
	private final Map<String, Boolean> tokens = new ConcurrentHashMap<>();
	private final Map<String, Integer> requests = new ConcurrentHashMap<>();

	private final JSONObject system = new JSONObject();
	private final Map<String, JSONObject> catalog = new LinkedHashMap<>();
	private final Map<String, JSONArray> reportDataSources = new HashMap<>();
	private final Map<String, byte[]> reportContents = new HashMap<>();

	/** Workspace id ("" for the user's own) to its name, datasets and reports. */
	private final Map<String, JSONObject> workspaces = new LinkedHashMap<>();

	/** Starts the server; the report server lets that user in with that password. */
	public PowerBIServer(String user, String password, String productVersion) throws IOException
	{
		basicCredentials = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
		system.put("ProductName", "Power BI Report Server");
		system.put("ProductVersion", productVersion);
		system.put("ProductType", "PowerBIReportServer");
		workspaces.put("", workspace("My workspace"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** @return the URL before "/v1.0" and "/{tenant}/oauth2/token", and before the report server's "/Reports/api/v2.0" */
	public String getUrl()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@Override
	public void close()
	{
		server.stop(0);
	}

	/** @return how many requests to that path were let in */
	public int requests(String path)
	{
		return requests.getOrDefault(path, 0);
	}

	private static JSONObject workspace(String name)
	{
		JSONObject workspace = new JSONObject();
		workspace.put("name", name);
		workspace.put("datasets", new JSONArray());
		workspace.put("reports", new JSONArray());
		return workspace;
	}

	private JSONObject item(String type, String path, String modifiedDate)
	{
		JSONObject item = new JSONObject();
		item.put("Id", UUID.randomUUID().toString());
		item.put("Type", type);
		item.put("Name", path.substring(path.lastIndexOf('/') + 1));
		item.put("Path", path);
		item.put("ModifiedDate", modifiedDate);
		catalog.put((String) item.get("Id"), item);
		return item;
	}

	/** Adds a folder of the report server's catalog. */
	public void addFolder(String path)
	{
		item("Folder", path, "2024-01-01T00:00:00.000Z");
	}

	/**
	 * Adds a Power BI report to the catalog.
	 *
	 * @param dataSources its data sources {Name, ConnectionString, DataModelDataSource{Kind...}};
	 *                    each gets an Id
	 * @return the report's id
	 */
	public String addReport(String path, String modifiedDate, byte[] pbix, JSONArray dataSources)
	{
		String id = (String) item("PowerBIReport", path, modifiedDate).get("Id");
		for (Object dataSource : dataSources)
			((JSONObject) dataSource).put("Id", UUID.randomUUID().toString());
		reportDataSources.put(id, dataSources);
		reportContents.put(id, pbix);
		return id;
	}

	/** Registers an application that gets tokens for that secret. */
	public void addApplication(String clientId, String secret)
	{
		applications.put(clientId, secret);
	}

	/** Adds a workspace (a group) to the service. */
	public void addWorkspace(String id, String name)
	{
		workspaces.put(id, workspace(name));
	}

	/**
	 * Adds a dataset to a workspace ("" for the user's own).
	 *
	 * @param dataSet {id, name, tables:[{name, columns:[{name, dataType}]}], dataSources:[...]}
	 */
	public void addDataSet(String workspaceId, JSONObject dataSet)
	{
		((JSONArray) workspaces.get(workspaceId).get("datasets")).add(dataSet);
	}

	/** Adds a report {id, name, webUrl, datasetId} to a workspace. */
	public void addCloudReport(String workspaceId, JSONObject report)
	{
		((JSONArray) workspaces.get(workspaceId).get("reports")).add(report);
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		try (exchange)
		{
			String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
			// the report server's API lies below its web portal's path, such as /Reports
			if (path.contains("/api/v2.0/"))
				path = path.substring(path.indexOf("/api/v2.0/"));
			if (path.endsWith("/oauth2/token") && exchange.getRequestMethod().equals("POST"))
				token(exchange);
			else if (path.startsWith("/api/v2.0/"))
				reportServer(exchange, path);
			else if (path.startsWith("/v1.0/myorg/"))
				service(exchange, path);
			else
				error(exchange, 404, "NotFound", path);
		}
	}

	private static void json(HttpExchange exchange, int status, Object json) throws IOException
	{
		StandInHttp.send(exchange, status, "application/json; charset=utf-8", String.valueOf(json));
	}

	private static void error(HttpExchange exchange, int status, String code, String message) throws IOException
	{
		JSONObject error = new JSONObject();
		error.put("code", code);
		error.put("message", message);
		JSONObject body = new JSONObject();
		body.put("error", error);
		json(exchange, status, body);
	}

	private static JSONObject values(JSONArray items)
	{
		JSONObject body = new JSONObject();
		body.put("value", items);
		return body;
	}

	/** Client credentials: a token for a registered application and its secret. */
	private void token(HttpExchange exchange) throws IOException
	{
		Map<String, String> form = StandInHttp.fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String secret = applications.get(form.get("client_id"));
		if (!"client_credentials".equals(form.get("grant_type")) || secret == null || !secret.equals(form.get("client_secret")))
		{
			JSONObject body = new JSONObject();
			body.put("error", "invalid_client");
			body.put("error_description", "The client id or secret is not valid.");
			json(exchange, 401, body);
			return;
		}
		String token = UUID.randomUUID().toString();
		tokens.put(token, true);
		JSONObject body = new JSONObject();
		body.put("token_type", "Bearer");
		body.put("access_token", token);
		body.put("resource", form.get("resource"));
		json(exchange, 200, body);
	}

	private void reportServer(HttpExchange exchange, String path) throws IOException
	{
		if (!basicCredentials.equals(exchange.getRequestHeaders().getFirst("Authorization")))
		{
			exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"ReportServer\"");
			StandInHttp.send(exchange, 401, "text/plain", new byte[0]);
			return;
		}
		requests.merge(path, 1, Integer::sum);
		Matcher report = REPORT_PART.matcher(path);
		if (path.equals("/api/v2.0/System"))
			json(exchange, 200, system);
		else if (path.equals("/api/v2.0/CatalogItems"))
			json(exchange, 200, values(new JSONArray()
			{
				{
					addAll(catalog.values());
				}
			}));
		else if (report.matches() && reportContents.containsKey(report.group(1)))
		{
			if (report.group(2).equals("DataSources"))
				json(exchange, 200, values(reportDataSources.get(report.group(1))));
			else
				StandInHttp.send(exchange, 200, "application/octet-stream", reportContents.get(report.group(1)));
		}
		else
			error(exchange, 404, "rsItemNotFound", "The item '" + path + "' cannot be found.");
	}

	private void service(HttpExchange exchange, String path) throws IOException
	{
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		if (authorization == null || !authorization.startsWith("Bearer ") || !tokens.containsKey(authorization.substring(7)))
		{
			error(exchange, 403, "TokenExpired", "Access token has expired, resubmit with a new access token");
			return;
		}
		requests.merge(path, 1, Integer::sum);
		if (path.equals("/v1.0/myorg/groups"))
		{
			JSONArray groups = new JSONArray();
			for (Map.Entry<String, JSONObject> workspace : workspaces.entrySet())
				if (!workspace.getKey().isEmpty())
				{
					JSONObject group = new JSONObject();
					group.put("id", workspace.getKey());
					group.put("name", workspace.getValue().get("name"));
					groups.add(group);
				}
			json(exchange, 200, values(groups));
			return;
		}
		Matcher call = CLOUD.matcher(path);
		JSONObject workspace = call.matches() ? workspaces.get(call.group(1) == null ? "" : call.group(1)) : null;
		if (workspace == null)
		{
			error(exchange, 404, "PowerBIEntityNotFound", path);
			return;
		}
		JSONArray items = (JSONArray) workspace.get(call.group(2));
		if (call.group(3) == null)
		{
			// the listing leaves out the tables and data sources, which have their own calls
			JSONArray listed = new JSONArray();
			for (Object item : items)
			{
				JSONObject copy = new JSONObject((JSONObject) item);
				copy.remove("tables");
				copy.remove("dataSources");
				listed.add(copy);
			}
			json(exchange, 200, values(listed));
			return;
		}
		for (Object item : items)
			if (call.group(3).equals(((JSONObject) item).get("id")) && ((JSONObject) item).get(call.group(4)) != null)
			{
				json(exchange, 200, values((JSONArray) ((JSONObject) item).get(call.group(4))));
				return;
			}
		error(exchange, 404, "ItemNotFound", path);
	}
}
