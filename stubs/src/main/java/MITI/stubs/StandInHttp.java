package MITI.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

/** What the HTTP stand-ins share: sending a reply, and reading a URL-encoded query or form. */
public final class StandInHttp
{
	private StandInHttp()
	{
	}

	/** Sends the body with its status and content type; an empty body is sent as none. */
	public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}

	public static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException
	{
		send(exchange, status, contentType, body.getBytes(StandardCharsets.UTF_8));
	}

	/** @return the decoded fields of a URL-encoded query or form, none when it is null */
	public static Map<String, String> fields(String text)
	{
		Map<String, String> fields = new HashMap<>();
		if (text != null)
			for (String field : text.split("&"))
			{
				int equals = field.indexOf('=');
				if (equals > 0)
					fields.put(URLDecoder.decode(field.substring(0, equals), StandardCharsets.UTF_8), URLDecoder.decode(field.substring(equals + 1), StandardCharsets.UTF_8));
			}
		return fields;
	}
}
