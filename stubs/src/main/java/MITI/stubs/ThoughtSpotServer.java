/*
 * Stand-in for a ThoughtSpot server's public REST API (v1), which can't be had here: session login
 * (form user and password, a session cookie), metadata/listobjectheaders and metadata/details, on
 * 127.0.0.1 at an ephemeral port. It answers from the objects a test gives it: stickers (TAG),
 * groups, users with their groups, logical tables with their columns, answers and pinboards with
 * their visualizations' columns and the table columns those come from. An object renamed is
 * modified then; the ids whose details were read are kept.
 */
package MITI.stubs;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

@SuppressWarnings("unchecked")
public class ThoughtSpotServer implements AutoCloseable
{
	private static final String API = "/callosum/v1/tspublic/v1/";

	/** A metadata object: its type, header and details beyond the header. */
	private static class Item
	{
		String type;
		JSONObject header = new JSONObject();
		JSONObject details = new JSONObject();
	}

	private final Map<String, Item> items = new LinkedHashMap<>();
	/** The ids whose details were read, in order. */
	public final List<String> detailsRead = new CopyOnWriteArrayList<>();
	private final Map<String, String> users = new HashMap<>();
	private final List<String> sessions = new ArrayList<>();
	private final HttpServer server;

	/** Starts the server; the user logs in with that password. */
	public ThoughtSpotServer(String user, String password) throws IOException
	{
		users.put(user, password);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(API, this::handle);
		server.start();
	}

	public String getUrl()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@Override
	public void close()
	{
		server.stop(0);
	}

	private Item add(String type, String name, String authorId, String... tagIds)
	{
		Item item = new Item();
		item.type = type;
		String id = UUID.randomUUID().toString();
		item.header.put("id", id);
		item.header.put("name", name);
		item.header.put("created", System.currentTimeMillis());
		item.header.put("modified", System.currentTimeMillis());
		if (authorId != null)
		{
			item.header.put("author", authorId);
			item.header.put("authorName", items.get(authorId).header.get("name"));
		}
		JSONArray tags = new JSONArray();
		for (String tagId : tagIds)
			tags.add(items.get(tagId).header);
		item.header.put("tags", tags);
		items.put(id, item);
		return item;
	}

	/** Renames an object, which moves its modification date on, as an edit on the server does. */
	public void rename(String id, String name)
	{
		JSONObject header = items.get(id).header;
		header.put("name", name);
		header.put("modified", Math.max(System.currentTimeMillis(), (Long) header.get("modified") + 1));
	}

	/** @return the id of a new sticker */
	public String tag(String name)
	{
		return (String) add("TAG", name, null).header.get("id");
	}

	/** @return the id of a new user group */
	public String group(String name)
	{
		return (String) add("USER_GROUP", name, null).header.get("id");
	}

	/** @return the id of a new user in those groups */
	public String user(String name, String... groupIds)
	{
		Item item = add("USER", name, null);
		JSONArray groups = new JSONArray();
		for (String groupId : groupIds)
			groups.add(groupId);
		item.details.put("assignedGroups", groups);
		return (String) item.header.get("id");
	}

	/**
	 * @param columns "name:ATTRIBUTE|MEASURE:dataType" each; a column's id is the table's id, '/'
	 * and its name
	 * @return the id of a new logical table of that type (WORKSHEET, ONE_TO_ONE_LOGICAL ...)
	 */
	public String table(String name, String type, String... columns)
	{
		Item item = add("LOGICAL_TABLE", name, null);
		item.details.put("type", type);
		JSONArray list = new JSONArray();
		for (String column : columns)
		{
			String[] parts = column.split(":");
			JSONObject json = new JSONObject();
			JSONObject header = new JSONObject();
			header.put("id", item.header.get("id") + "/" + parts[0]);
			header.put("name", parts[0]);
			json.put("header", header);
			json.put("type", parts[1]);
			json.put("dataType", parts[2]);
			list.add(json);
		}
		item.details.put("columns", list);
		return (String) item.header.get("id");
	}

	/**
	 * Adds an answer (QUESTION_ANSWER_BOOK) or a pinboard (PINBOARD_ANSWER_BOOK) of one sheet.
	 * @param visualizations a visualization a map from its name to its columns, each column a map
	 * from its name to the "tableId/columnName" ids it comes from
	 */
	public String answer(String type, String name, String authorId, String[] tagIds, Map<String, Map<String, List<String>>> visualizations)
	{
		Item item = add(type, name, authorId, tagIds);
		JSONArray vizs = new JSONArray();
		for (Map.Entry<String, Map<String, List<String>>> viz : visualizations.entrySet())
		{
			JSONArray columns = new JSONArray();
			for (Map.Entry<String, List<String>> column : viz.getValue().entrySet())
			{
				JSONArray sources = new JSONArray();
				for (String source : column.getValue())
				{
					JSONObject json = new JSONObject();
					json.put("tableId", source.substring(0, source.indexOf('/')));
					json.put("columnId", source);
					sources.add(json);
				}
				columns.add(object("header", object("name", column.getKey()), "sources", sources));
			}
			vizs.add(object("header", object("id", UUID.randomUUID().toString(), "name", viz.getKey()), "vizContent", object("columns", columns)));
		}
		JSONArray sheets = new JSONArray();
		sheets.add(object("header", object("name", name), "sheetContent", object("visualizations", vizs)));
		item.details.put("reportContent", object("sheets", sheets));
		return (String) item.header.get("id");
	}

	private static JSONObject object(Object... keysAndValues)
	{
		JSONObject json = new JSONObject();
		for (int i = 0; i < keysAndValues.length; i += 2)
			json.put(keysAndValues[i], keysAndValues[i + 1]);
		return json;
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath().substring(API.length());
		Map<String, String> query = StandInHttp.fields(exchange.getRequestURI().getRawQuery());
		try
		{
			if (path.equals("session/login") && exchange.getRequestMethod().equals("POST"))
			{
				Map<String, String> form = StandInHttp.fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				String password = users.get(form.get("username"));
				if (password == null || !password.equals(form.get("password")))
				{
					send(exchange, 401, "{\"type\":\"ERROR\",\"debug\":\"Authentication failed\"}");
					return;
				}
				String session = UUID.randomUUID().toString();
				sessions.add(session);
				exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session + "; Path=/; HttpOnly");
				exchange.sendResponseHeaders(204, -1);
				exchange.close();
				return;
			}
			String cookie = exchange.getRequestHeaders().getFirst("Cookie");
			if (cookie == null || sessions.stream().noneMatch(s -> cookie.contains("JSESSIONID=" + s)))
			{
				send(exchange, 401, "{\"type\":\"ERROR\",\"debug\":\"Not logged in\"}");
				return;
			}
			if (path.equals("metadata/listobjectheaders"))
			{
				JSONArray headers = new JSONArray();
				for (Item item : items.values())
					if (item.type.equals(query.get("type")))
						headers.add(item.header);
				send(exchange, 200, headers.toJSONString());
			}
			else if (path.equals("metadata/details"))
			{
				JSONArray storables = new JSONArray();
				for (Object id : (JSONArray) JSONValue.parse(query.get("id")))
				{
					detailsRead.add((String) id);
					Item item = items.get(id);
					if (item == null || !item.type.equals(query.get("type")))
					{
						send(exchange, 400, "{\"type\":\"ERROR\",\"debug\":\"No object " + id + "\"}");
						return;
					}
					JSONObject storable = new JSONObject(item.details);
					storable.put("header", item.header);
					storables.add(storable);
				}
				send(exchange, 200, object("storables", storables).toJSONString());
			}
			else
				send(exchange, 404, "{}");
		}
		catch (RuntimeException e)
		{
			send(exchange, 500, "{\"type\":\"ERROR\",\"debug\":\"" + e + "\"}");
		}
	}

	private static void send(HttpExchange exchange, int code, String body) throws IOException
	{
		StandInHttp.send(exchange, code, "application/json", body);
	}
}
