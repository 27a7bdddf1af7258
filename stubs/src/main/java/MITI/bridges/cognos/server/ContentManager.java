/*
 * Stand-in for the Content Manager of a Cognos server (reached through its dispatcher), which can't
 * be had here. It answers CognosDriver's queries over HTTP on 127.0.0.1: a POST with the form
 * fields searchPath and property. It serves the objects of a folder: the search path
 * /content/folder[@name='Sales']/report[@name='Q1'] is the file Sales/Q1.xml of the folder, and
 * the last step's type decides which property the object has (model for a model, specification
 * for any other). The reply is <queryReply> with a <value> holding the file's text when the object
 * has the property, and empty when it doesn't; a malformed search path is answered with HTTP 500.
 */
package MITI.bridges.cognos.server;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import MITI.stubs.StandInHttp;
import MITI.util.XmlUtil;

public class ContentManager implements AutoCloseable
{
	private static final Pattern STEP = Pattern.compile("/(\\w+)\\[@name='([^'/]+)'\\]");

	private final File folder;
	private final HttpServer server;

	/** Starts serving the objects of folder on an ephemeral port of 127.0.0.1. */
	public ContentManager(File folder) throws IOException
	{
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** @return the dispatcher URL to give CognosDriverPool */
	public URL getDispatcherUrl() throws IOException
	{
		return new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/p2pd/servlet/dispatch");
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		Map<String, String> form = StandInHttp.fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String searchPath = form.getOrDefault("searchPath", "");
		int status = 200;
		String reply;
		if (!searchPath.startsWith("/content/") || !searchPath.substring("/content".length()).replaceAll(STEP.pattern(), "").isEmpty())
		{
			status = 500;
			reply = "<fault><faultstring>" + XmlUtil.escapeXml("Invalid search path: " + searchPath) + "</faultstring></fault>";
		}
		else
		{
			File file = folder;
			String type = null;
			for (Matcher step = STEP.matcher(searchPath.substring("/content".length())); step.find();)
			{
				file = new File(file, step.group(2));
				type = step.group(1);
			}
			file = new File(file.getPath() + ".xml");
			String property = "model".equals(type) ? "model" : "specification";
			reply = "<queryReply>";
			if (property.equals(form.get("property")) && file.isFile())
				reply += "<value>" + XmlUtil.escapeXml(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) + "</value>";
			reply += "</queryReply>";
		}
		StandInHttp.send(exchange, status, "text/xml; charset=UTF-8", reply);
	}

	@Override
	public void close()
	{
		server.stop(0);
	}
}
