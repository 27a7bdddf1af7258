package MITI.bridges.ThoughtSpot.common;

import MITI.MIRException;
import MITI.messages.MIRThoughtSpot.MBI_THSP;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Calls the ThoughtSpot public REST API (v1) of a server: the session login, then the object
 * headers and details of the metadata service, with the session cookie of the login.
 */
public class RestClient
{
	private static final String API = "/callosum/v1/tspublic/v1/";

	private final String serverUrl;
	private String cookie;

	/** @param serverUrl the server's base URL, e.g. https://host/ */
	public RestClient(String serverUrl)
	{
		this.serverUrl = serverUrl.replaceAll("/+$", "");
	}

	/** Opens a session; @throws MIRException when the server refuses the user or can't be reached */
	public void login(String user, String password) throws MIRException
	{
		String form = "username=" + encode(user) + "&password=" + encode(password) + "&rememberme=true";
		HttpURLConnection conn = open("session/login");
		try
		{
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = conn.getOutputStream())
			{
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
			read(conn);
			StringBuilder cookies = new StringBuilder();
			for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet())
				if ("Set-Cookie".equalsIgnoreCase(header.getKey()))
					for (String setCookie : header.getValue())
						cookies.append(cookies.length() == 0 ? "" : "; ").append(setCookie.split(";", 2)[0]);
			cookie = cookies.toString();
		}
		catch (IOException e)
		{
			throw new MIRException(MBI_THSP.ERROR_CONNECTING_TO_URL.getMessage(conn.getURL(), e.getClass().getSimpleName(), e.getMessage()), e);
		}
	}

	/** @return the headers of every object of the metadata type (LOGICAL_TABLE, TAG, USER_GROUP ...) */
	public JSONArray listObjectHeaders(String type) throws MIRException
	{
		return (JSONArray) get("metadata/listobjectheaders?type=" + type + "&batchsize=-1");
	}

	/** @return the details of one object of the metadata type */
	public JSONObject getDetails(String type, String id) throws MIRException
	{
		JSONObject details = (JSONObject) get("metadata/details?type=" + type + "&id=" + encode("[\"" + id + "\"]"));
		JSONArray storables = (JSONArray) details.get("storables");
		if (storables == null || storables.isEmpty())
			throw new MIRException(MBI_THSP.ERROR_RECEIVED_FROM_URL.getMessage(serverUrl + API + "metadata/details", "No object " + type + " " + id));
		return (JSONObject) storables.get(0);
	}

	private Object get(String path) throws MIRException
	{
		HttpURLConnection conn = open(path);
		String body;
		try
		{
			conn.setRequestProperty("Accept", "application/json");
			if (cookie != null)
				conn.setRequestProperty("Cookie", cookie);
			body = read(conn);
		}
		catch (IOException e)
		{
			throw new MIRException(MBI_THSP.ERROR_CONNECTING_TO_URL.getMessage(conn.getURL(), e.getClass().getSimpleName(), e.getMessage()), e);
		}
		try
		{
			return new JSONParser().parse(body);
		}
		catch (ParseException | ClassCastException e)
		{
			throw new MIRException(MBI_THSP.ERROR_PARSING_RESPONSE_FROM_URL.getMessage(conn.getURL(), e.toString()), e);
		}
	}

	private HttpURLConnection open(String path) throws MIRException
	{
		try
		{
			HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl + API + path).openConnection();
			conn.setRequestProperty("X-Requested-By", "ThoughtSpot");
			return conn;
		}
		catch (IOException e)
		{
			throw new MIRException(MBI_THSP.ERROR_CONNECTING_TO_URL.getMessage(serverUrl + API + path, e.getClass().getSimpleName(), e.getMessage()), e);
		}
	}

	/** @return the body of a successful answer; @throws MIRException with the server's text otherwise */
	private static String read(HttpURLConnection conn) throws IOException, MIRException
	{
		int code = conn.getResponseCode();
		InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
		String body;
		try
		{
			body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		finally
		{
			if (in != null)
				in.close();
		}
		if (code >= 400)
			throw new MIRException(MBI_THSP.ERROR_RECEIVED_FROM_URL.getMessage(conn.getURL(), "HTTP " + code + " " + body));
		return body;
	}

	private static String encode(String text)
	{
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}
}
