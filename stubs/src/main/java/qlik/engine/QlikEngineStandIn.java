package qlik.engine;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpoint;

import org.glassfish.grizzly.http.server.AddOn;
import org.glassfish.grizzly.http.server.HttpServer;
import org.glassfish.grizzly.http.server.NetworkListener;
import org.glassfish.tyrus.container.grizzly.server.GrizzlyServerContainer;
import org.glassfish.tyrus.spi.ServerContainer;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Stand-in for the Qlik Associative Engine's JSON-RPC 2.0 API over WebSocket (a Tyrus server on
 * 127.0.0.1, path /app). It greets each session with the OnConnected notification and answers
 * GetProperties from the properties that the caller put for each object handle; an unknown
 * handle or method gets an error reply.
 */
@ServerEndpoint("/app")
public class QlikEngineStandIn
{
	/** The properties of each engine object, by handle. */
	public static final Map<Long, JSONObject> OBJECTS = new ConcurrentHashMap<>();

	/**
	 * Starts the engine on a free port of 127.0.0.1; ws://127.0.0.1:port/app reaches it. Tyrus's
	 * own Server listens on every interface, so its Grizzly add-on is put on a loopback listener.
	 */
	public static HttpServer start() throws Exception
	{
		ServerContainer container = new GrizzlyServerContainer().createContainer(Collections.emptyMap());
		container.getWebSocketEngine().register(QlikEngineStandIn.class, "/");
		Constructor<?> addOn = Class.forName("org.glassfish.tyrus.container.grizzly.server.WebSocketAddOn")
				.getDeclaredConstructor(ServerContainer.class, String.class);
		addOn.setAccessible(true);
		NetworkListener listener = new NetworkListener("qlik", "127.0.0.1", 0);
		listener.registerAddOn((AddOn) addOn.newInstance(container, "/"));
		HttpServer server = new HttpServer();
		server.addListener(listener);
		server.start();
		return server;
	}

	@OnOpen
	public void onOpen(Session session) throws IOException
	{
		JSONObject params = new JSONObject();
		params.put("qSessionState", "SESSION_CREATED");
		JSONObject notification = new JSONObject();
		notification.put("jsonrpc", "2.0");
		notification.put("method", "OnConnected");
		notification.put("params", params);
		session.getBasicRemote().sendText(notification.toJSONString());
	}

	@OnMessage
	public String onMessage(String message) throws ParseException
	{
		JSONObject request = (JSONObject) new JSONParser().parse(message);
		JSONObject reply = new JSONObject();
		reply.put("jsonrpc", "2.0");
		reply.put("id", request.get("id"));
		Object handle = request.get("handle");
		JSONObject properties = handle instanceof Number ? OBJECTS.get(((Number) handle).longValue()) : null;
		if (!"GetProperties".equals(request.get("method")))
			reply.put("error", error(-32601, "Method not found"));
		else if (properties == null)
			reply.put("error", error(-32602, "Invalid handle"));
		else
		{
			JSONObject result = new JSONObject();
			result.put("qProp", properties);
			reply.put("result", result);
		}
		return reply.toJSONString();
	}

	private static JSONObject error(int code, String message)
	{
		JSONObject error = new JSONObject();
		error.put("code", code);
		error.put("message", message);
		return error;
	}
}
