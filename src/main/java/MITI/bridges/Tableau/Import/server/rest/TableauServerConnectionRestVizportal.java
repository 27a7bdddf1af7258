package MITI.bridges.Tableau.Import.server.rest;

import MITI.bridges.Tableau.Import.server.http.TableauServerConnectionBase.ResponseWriter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.RSAPublicKeySpec;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * The Tableau Server web client's API (Vizportal, JSON), used for what the REST API lacks: the
 * short (numeric) ids of the workbooks. The password is sent encrypted with the server's RSA
 * public key; the session cookie and the XSRF token of the login go with each later call.
 */
class TableauServerConnectionRestVizportal
{
	private static final String API = "/vizportal/api/web/v1/";
	private static final int pageSize = 1000;

	private final String server;
	private final Map<String, String> cookies = new HashMap<>();
	private final Map<String, String> workbookIds = new HashMap<>();

	TableauServerConnectionRestVizportal(String server)
	{
		this.server = server.replaceAll("/+$", "");
	}

	@SuppressWarnings("unchecked")
	void authenticate(String login, String password, String siteId) throws IOException, GeneralSecurityException
	{
		JSONObject key = call("generatePublicKey", new JSONObject());
		JSONObject rsa = (JSONObject) key.get("key");
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(
			new RSAPublicKeySpec(new BigInteger((String) rsa.get("n"), 16), new BigInteger((String) rsa.get("e"), 16))));
		JSONObject params = new JSONObject();
		params.put("username", login);
		params.put("encryptedPassword", String.format("%0" + (cipher.getOutputSize(0) * 2) + "x", new BigInteger(1, cipher.doFinal(password.getBytes(StandardCharsets.UTF_8)))));
		params.put("keyId", key.get("keyId"));
		call("login", params);
		if (siteId != null && !siteId.isEmpty())
		{
			JSONObject site = new JSONObject();
			site.put("urlName", siteId);
			call("switchSite", site);
		}
	}

	/** Reads the short id of every workbook; a recorded list has none, so the file and writer are not used. */
	@SuppressWarnings("unchecked")
	void queryWorkbooks(File file, ResponseWriter writer) throws IOException
	{
		long total;
		int start = 0;
		do
		{
			JSONObject page = new JSONObject();
			page.put("startIndex", start);
			page.put("maxItems", pageSize);
			JSONObject params = new JSONObject();
			params.put("page", page);
			JSONObject result = call("getWorkbooks", params);
			for (Object workbook : (JSONArray) result.get("workbooks"))
				workbookIds.put((String) ((JSONObject) workbook).get("repositoryUrl"), String.valueOf(((JSONObject) workbook).get("id")));
			total = ((Number) result.get("totalCount")).longValue();
			start += pageSize;
		} while (start < total);
	}

	/** @return the short id of the workbook of that content URL, or null */
	String getWorkbookId(String contentUrl)
	{
		return workbookIds.get(contentUrl);
	}

	/** Calls a method; @return its result; @throws IOException on an error status or an error answer */
	@SuppressWarnings("unchecked")
	private JSONObject call(String method, JSONObject params) throws IOException
	{
		HttpURLConnection conn = (HttpURLConnection) new URL(server + API + method).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
		if (!cookies.isEmpty())
		{
			StringBuilder cookie = new StringBuilder();
			for (Map.Entry<String, String> entry : cookies.entrySet())
				cookie.append(cookie.length() == 0 ? "" : "; ").append(entry.getKey()).append('=').append(entry.getValue());
			conn.setRequestProperty("Cookie", cookie.toString());
			conn.setRequestProperty("X-XSRF-TOKEN", cookies.getOrDefault("XSRF-TOKEN", ""));
		}
		JSONObject request = new JSONObject();
		request.put("method", method);
		request.put("params", params);
		try (OutputStream out = conn.getOutputStream())
		{
			out.write(request.toJSONString().getBytes(StandardCharsets.UTF_8));
		}
		int code = conn.getResponseCode();
		if (code >= 400)
			throw new IOException("HTTP " + code + " " + method);
		for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet())
			if ("Set-Cookie".equalsIgnoreCase(header.getKey()))
				for (String setCookie : header.getValue())
				{
					String pair = setCookie.split(";", 2)[0];
					if (pair.indexOf('=') > 0)
						cookies.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
				}
		Object answer;
		try (InputStream in = conn.getInputStream())
		{
			answer = JSONValue.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		if (!(answer instanceof JSONObject) || ((JSONObject) answer).get("errors") != null)
			throw new IOException(method + ": " + answer);
		JSONObject result = (JSONObject) ((JSONObject) answer).get("result");
		return result == null ? new JSONObject() : result;
	}
}
