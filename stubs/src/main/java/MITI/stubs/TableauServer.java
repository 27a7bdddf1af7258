/*
 * Stand-in for a Tableau Server, which can't be had here: its REST API (sign-in of the API
 * versions it is given, a site's projects, users, data sources and workbooks page by page, their
 * content downloads, a workbook's views and their preview images, XML errors, an error status on
 * demand for the next downloads) and the web
 * client's Vizportal API (RSA-encrypted login, the workbooks' short ids), on 127.0.0.1 at an
 * ephemeral port. It answers from the objects and files a test gives it.
 */
package MITI.stubs;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Fakes a Tableau site for tests on a loopback port. The constructor registers one handler for
 * REST calls and one for Vizportal calls, and the add methods fill a single shared map of items
 * that both handlers read. REST calls need a token from sign-in and the random site id. Vizportal
 * calls need a session from the RSA login, whose key id comes from an earlier generatePublicKey
 * call. failDownloads sets a counter that the next content downloads use up.
 */
@SuppressWarnings("unchecked")
public class TableauServer implements AutoCloseable
{
	/** A project, data source, workbook, view or user: its kind, attributes and downloadable file. */
	private static class Item
	{
		String kind;
		Map<String, String> attributes = new LinkedHashMap<>();
		String projectId;
		String ownerId;
		Item workbook;
		String fileName;
		byte[] content;
	}

	private final String user;
	private final String password;
	private final String siteUrl;
	private final String siteId = UUID.randomUUID().toString();
	private final String userId;
	private final List<String> versions;
	private final Map<String, Item> items = new LinkedHashMap<>();
	private final List<String> tokens = new ArrayList<>();
	private final Map<String, KeyPair> keys = new HashMap<>();
	private final List<String> webSessions = new ArrayList<>();
	private int failures;
	private int failureStatus;
	private final HttpServer server;

	/**
	 * Starts a server whose site of that content URL has the user with that password, and that
	 * accepts the REST API versions given.
	 */
	public TableauServer(String user, String password, String siteUrl, String... versions) throws IOException
	{
		this.user = user;
		this.password = password;
		this.siteUrl = siteUrl;
		this.versions = List.of(versions);
		userId = user(user);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/api/", this::rest);
		server.createContext("/vizportal/api/web/v1/", this::vizportal);
		server.start();
	}

	public String getUrl()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** @return the id of the user who signs in */
	public String getUserId()
	{
		return userId;
	}

	@Override
	public void close()
	{
		server.stop(0);
	}

	private Item add(String kind, String name)
	{
		Item item = new Item();
		item.kind = kind;
		item.attributes.put("id", UUID.randomUUID().toString());
		item.attributes.put("name", name);
		items.put(item.attributes.get("id"), item);
		return item;
	}

	/** @return the id of a new user */
	public String user(String name)
	{
		return add("user", name).attributes.get("id");
	}

	/** @return the id of a new project */
	public String project(String name, String ownerId)
	{
		Item item = add("project", name);
		item.ownerId = ownerId;
		return item.attributes.get("id");
	}

	/** @return the id of a new data source of that connection type, whose content is the file */
	public String datasource(String name, String type, String projectId, String ownerId, String fileName, byte[] content)
	{
		Item item = add("datasource", name);
		item.attributes.put("contentUrl", name.replaceAll("[^A-Za-z0-9]", ""));
		item.attributes.put("type", type);
		item.projectId = projectId;
		item.ownerId = ownerId;
		item.fileName = fileName;
		item.content = content;
		return item.attributes.get("id");
	}

	/** @return the id of a new workbook, whose content is the file */
	public String workbook(String name, String projectId, String ownerId, String fileName, byte[] content)
	{
		String id = datasource(name, null, projectId, ownerId, fileName, content);
		items.get(id).kind = "workbook";
		items.get(id).attributes.remove("type");
		return id;
	}

	/** @return the id of a new view of the workbook, whose preview is that PNG image */
	public String view(String workbookId, String name, byte[] previewImage)
	{
		Item item = add("view", name);
		item.workbook = items.get(workbookId);
		item.attributes.put("contentUrl", item.workbook.attributes.get("contentUrl") + "/sheets/" + name.replaceAll("[^A-Za-z0-9]", ""));
		item.content = previewImage;
		return item.attributes.get("id");
	}

	/** The next downloads answer that status, as many times as given. */
	public void failDownloads(int times, int status)
	{
		failures = times;
		failureStatus = status;
	}

	private static final Pattern SITE = Pattern.compile("/api/([0-9.]+)/sites/([^/]+)/(?:users/([^/]+)/)?(projects|datasources|workbooks|users)(?:/([^/]+)/(content|views)(?:/([^/]+)/previewImage)?)?");

	private void rest(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		String version = path.split("/")[2];
		if (!versions.contains(version))
		{
			StandInHttp.send(exchange, 404, "text/html", "<html>Not found</html>".getBytes(StandardCharsets.UTF_8));
			return;
		}
		if (path.endsWith("/auth/signin"))
		{
			String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// Sign-in is checked by finding the name, password and site attributes as text in the
			// request body, not by parsing the XML as Tableau does, so a valid body written with
			// other quoting is refused here.
			if (!request.contains("name=\"" + user + "\"") || !request.contains("password=\"" + password + "\"")
				|| !request.contains("contentUrl=\"" + siteUrl + "\""))
			{
				error(exchange, 401, "401001", "Signin Error", "Error signing in to Tableau Server");
				return;
			}
			String token = UUID.randomUUID().toString();
			tokens.add(token);
			xml(exchange, "<credentials token=\"" + token + "\"><site id=\"" + siteId + "\" contentUrl=\"" + siteUrl + "\"/><user id=\"" + userId + "\"/></credentials>");
			return;
		}
		if (!tokens.contains(exchange.getRequestHeaders().getFirst("X-Tableau-Auth")))
		{
			error(exchange, 401, "401002", "Unauthorized Access", "Invalid authentication credentials were provided.");
			return;
		}
		Matcher m = SITE.matcher(path);
		if (!m.matches() || !m.group(2).equals(siteId))
		{
			error(exchange, 404, "404000", "Resource Not Found", path);
			return;
		}
		String kind = m.group(4).substring(0, m.group(4).length() - 1);
		if ("views".equals(m.group(6)))
		{
			views(exchange, items.get(m.group(5)), m.group(7));
			return;
		}
		if (m.group(5) != null)
		{
			Item item = items.get(m.group(5));
			if (failures > 0)
			{
				failures--;
				error(exchange, failureStatus, failureStatus + "000", "Server Error", "Try again");
			}
			else if (item == null || !item.kind.equals(kind))
				error(exchange, 404, "404004", "Resource Not Found", m.group(5));
			else
			{
				exchange.getResponseHeaders().add("Content-Disposition", "name=\"tableau_" + kind + "\"; filename=\"" + item.fileName + "\"");
				StandInHttp.send(exchange, 200, "application/octet-stream", item.content);
			}
			return;
		}
		// a page of the listed kind; from API 2.2 workbooks are listed by user
		if (kind.equals("workbook") && (m.group(3) != null) != version.equals("2.2"))
		{
			error(exchange, 404, "404000", "Resource Not Found", path);
			return;
		}
		Map<String, String> query = StandInHttp.fields(exchange.getRequestURI().getRawQuery());
		// Both pageSize and pageNumber must be given here, since a missing one makes parseInt
		// throw, whereas Tableau defaults them to 100 and 1.
		int size = Integer.parseInt(query.get("pageSize"));
		int number = Integer.parseInt(query.get("pageNumber"));
		List<Item> all = new ArrayList<>();
		for (Item item : items.values())
			if (item.kind.equals(kind) && (m.group(3) == null || m.group(3).equals(item.ownerId)))
				all.add(item);
		StringBuilder body = new StringBuilder("<pagination pageNumber=\"" + number + "\" pageSize=\"" + size + "\" totalAvailable=\"" + all.size() + "\"/><" + kind + "s>");
		for (Item item : all.subList(Math.min(all.size(), (number - 1) * size), Math.min(all.size(), number * size)))
		{
			element(body, item);
			if (item.projectId != null)
				body.append("<project id=\"" + item.projectId + "\" name=\"" + items.get(item.projectId).attributes.get("name") + "\"/>");
			if (item.ownerId != null)
				body.append("<owner id=\"" + item.ownerId + "\"/>");
			body.append("</").append(kind).append('>');
		}
		xml(exchange, body.append("</").append(kind).append("s>").toString());
	}

	/** A workbook's views, or the preview image of the one of that id. */
	private void views(HttpExchange exchange, Item workbook, String viewId) throws IOException
	{
		Item view = items.get(viewId);
		if (workbook == null || !workbook.kind.equals("workbook") || viewId != null && (view == null || view.workbook != workbook))
		{
			error(exchange, 404, workbook == null ? "404006" : "404011", "Resource Not Found", exchange.getRequestURI().getPath());
			return;
		}
		if (view != null)
		{
			StandInHttp.send(exchange, 200, "image/png", view.content);
			return;
		}
		StringBuilder body = new StringBuilder("<views>");
		for (Item item : items.values())
			if (item.workbook == workbook)
				element(body, item).append("</view>");
		xml(exchange, body.append("</views>").toString());
	}

	/** Opens the item's element, with its attributes. */
	private static StringBuilder element(StringBuilder body, Item item)
	{
		body.append('<').append(item.kind);
		for (Map.Entry<String, String> attribute : item.attributes.entrySet())
			body.append(' ').append(attribute.getKey()).append("=\"").append(attribute.getValue().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")).append('"');
		return body.append('>');
	}

	private void xml(HttpExchange exchange, String content) throws IOException
	{
		String body = "<?xml version='1.0' encoding='UTF-8'?><tsResponse xmlns=\"http://tableau.com/api\">" + content + "</tsResponse>";
		StandInHttp.send(exchange, 200, "application/xml;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
	}

	private void error(HttpExchange exchange, int status, String code, String summary, String detail) throws IOException
	{
		String body = "<?xml version='1.0' encoding='UTF-8'?><tsResponse xmlns=\"http://tableau.com/api\"><error code=\"" + code + "\"><summary>"
			+ summary + "</summary><detail>" + detail + "</detail></error></tsResponse>";
		StandInHttp.send(exchange, status, "application/xml;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
	}

	private void vizportal(HttpExchange exchange) throws IOException
	{
		String method = exchange.getRequestURI().getPath().substring("/vizportal/api/web/v1/".length());
		JSONObject params = (JSONObject) ((JSONObject) JSONValue.parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))).get("params");
		JSONObject result = new JSONObject();
		try
		{
			if (method.equals("generatePublicKey"))
			{
				KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
				generator.initialize(1024);
				KeyPair pair = generator.generateKeyPair();
				String keyId = UUID.randomUUID().toString();
				keys.put(keyId, pair);
				JSONObject key = new JSONObject();
				key.put("n", ((RSAPublicKey) pair.getPublic()).getModulus().toString(16));
				key.put("e", ((RSAPublicKey) pair.getPublic()).getPublicExponent().toString(16));
				result.put("keyId", keyId);
				result.put("key", key);
			}
			else if (method.equals("login"))
			{
				Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
				cipher.init(Cipher.DECRYPT_MODE, keys.get(params.get("keyId")).getPrivate());
				String given = new String(cipher.doFinal(HexFormat.of().parseHex((String) params.get("encryptedPassword"))), StandardCharsets.UTF_8);
				if (!user.equals(params.get("username")) || !password.equals(given))
				{
					StandInHttp.send(exchange, 401, "application/json", "{\"errors\":[{\"code\":16}]}".getBytes(StandardCharsets.UTF_8));
					return;
				}
				String session = UUID.randomUUID().toString();
				webSessions.add(session);
				exchange.getResponseHeaders().add("Set-Cookie", "workgroup_session_id=" + session + "; Path=/");
				exchange.getResponseHeaders().add("Set-Cookie", "XSRF-TOKEN=" + session + "; Path=/");
			}
			else if (!webSessions.contains(exchange.getRequestHeaders().getFirst("X-XSRF-TOKEN")))
			{
				StandInHttp.send(exchange, 401, "application/json", "{\"errors\":[{\"code\":1}]}".getBytes(StandardCharsets.UTF_8));
				return;
			}
			else if (method.equals("switchSite") && !siteUrl.equals(params.get("urlName")))
			{
				StandInHttp.send(exchange, 200, "application/json", "{\"errors\":[{\"code\":4}]}".getBytes(StandardCharsets.UTF_8));
				return;
			}
			else if (method.equals("getWorkbooks"))
			{
				JSONObject page = (JSONObject) params.get("page");
				int start = ((Number) page.get("startIndex")).intValue();
				int max = ((Number) page.get("maxItems")).intValue();
				List<Item> workbooks = new ArrayList<>();
				for (Item item : items.values())
					if (item.kind.equals("workbook"))
						workbooks.add(item);
				JSONArray list = new JSONArray();
				for (int i = start; i < Math.min(workbooks.size(), start + max); i++)
				{
					JSONObject workbook = new JSONObject();
					workbook.put("id", i + 1);
					workbook.put("name", workbooks.get(i).attributes.get("name"));
					workbook.put("repositoryUrl", workbooks.get(i).attributes.get("contentUrl"));
					list.add(workbook);
				}
				result.put("totalCount", workbooks.size());
				result.put("workbooks", list);
			}
		}
		catch (java.security.GeneralSecurityException e)
		{
			StandInHttp.send(exchange, 401, "application/json", "{\"errors\":[{\"code\":16}]}".getBytes(StandardCharsets.UTF_8));
			return;
		}
		JSONObject answer = new JSONObject();
		answer.put("result", result);
		StandInHttp.send(exchange, 200, "application/json", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
	}
}
