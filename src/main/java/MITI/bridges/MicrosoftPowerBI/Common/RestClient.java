package MITI.bridges.MicrosoftPowerBI.Common;

import MITI.MIRException;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.json.simple.JSONObject;

/**
 * The HTTP side of the Power BI REST clients. Without a client secret it talks to the server URL
 * it is given (a report server), signing in with the user and password through the JDK's HTTP
 * authentication (Basic, Digest, or NTLM with a "DOMAIN\\user" name). With a client secret it
 * gets an Azure AD token for the application (client credentials) when it is created, and sends
 * it with every call to the Power BI REST API.
 * <p>
 * Settings (system properties, e.g. through the Miscellaneous option's -j -Dname=value):
 * powerbi.api.url, the base URL of the REST API (default https://api.powerbi.com), and
 * powerbi.token.url, the token URL (default {authority}/{tenant}/oauth2/token).
 */
public class RestClient
{
	public static final String API_URL_SETTING = "powerbi.api.url";
	public static final String TOKEN_URL_SETTING = "powerbi.token.url";
	private static final String POWERBI_RESOURCE = "https://analysis.windows.net/powerbi/api";

	protected static final Charset UTF8 = StandardCharsets.UTF_8;

	private final String baseUrl;
	private Authenticator authenticator;
	private String accessToken;

	/**
	 * @param url          the report server URL, or the Azure authority
	 * @param user         the login user, or the Azure tenant
	 * @param password     the login password, or the application (client) id
	 * @param clientSecret null for a report server, else the application's secret
	 */
	public RestClient(String url, String user, String password, String clientSecret) throws MIRException
	{
		if (clientSecret == null)
		{
			baseUrl = trimSlash(url);
			if (user != null && !user.isEmpty())
			{
				PasswordAuthentication credentials = new PasswordAuthentication(user, password == null ? new char[0] : password.toCharArray());
				authenticator = new Authenticator()
				{
					protected PasswordAuthentication getPasswordAuthentication()
					{
						return credentials;
					}
				};
			}
		}
		else
		{
			baseUrl = trimSlash(System.getProperty(API_URL_SETTING, "https://api.powerbi.com"));
			String tokenUrl = System.getProperty(TOKEN_URL_SETTING, trimSlash(url) + "/" + user + "/oauth2/token");
			MBI_PWBI.AZURE_AUTHENTICATION.log();
			accessToken = requestToken(tokenUrl, "grant_type=client_credentials&client_id=" + encode(password) + "&client_secret=" + encode(clientSecret) + "&resource="
				+ encode(POWERBI_RESOURCE));
		}
	}

	private static String trimSlash(String url)
	{
		return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
	}

	private static String encode(String value)
	{
		return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
	}

	private String requestToken(String tokenUrl, String form) throws MIRException
	{
		try
		{
			File response = File.createTempFile("token", ".json");
			try
			{
				post(tokenUrl, form, "application/x-www-form-urlencoded", response, 200);
				JSONObject root = JsonUtil.parseJsonTemporaryFile(response, UTF8, tokenUrl);
				Object token = root == null ? null : root.get("access_token");
				if (!(token instanceof String))
					throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(tokenUrl, root));
				MBI_PWBI.AZURE_AUTHENTICATION_LOG_MESSAGE.log(root.get("token_type") + " token for " + root.get("resource"));
				return (String) token;
			}
			finally
			{
				response.delete();
			}
		}
		catch (IOException e)
		{
			throw new MIRException(MBI_PWBI.ERROR_CONNECTING_TO_URL.getMessage(tokenUrl, e.getClass().getName(), e.getMessage()), e);
		}
	}

	/** @return the URL of an API path such as "/api/v2.0/System" */
	public String prepareUrl(String path)
	{
		return baseUrl + path;
	}

	private HttpURLConnection open(String url) throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		if (authenticator != null)
			connection.setAuthenticator(authenticator);
		if (accessToken != null)
			connection.setRequestProperty("Authorization", "Bearer " + accessToken);
		connection.setRequestProperty("Accept", "application/json");
		return connection;
	}

	/**
	 * Saves the response body of a GET to the file.
	 *
	 * @throws MIRException when the server is not reached, or answers another status than 200 (its
	 *                      body is saved all the same)
	 */
	public void executeGetRequest(String url, File outputFile) throws MIRException
	{
		try
		{
			HttpURLConnection connection = open(url);
			receive(url, connection, outputFile, 200);
		}
		catch (IOException e)
		{
			throw new MIRException(MBI_PWBI.ERROR_CONNECTING_TO_URL.getMessage(url, e.getClass().getName(), e.getMessage()), e);
		}
	}

	/** Posts a JSON body and saves the response body to the file, as executeGetRequest does. */
	public void executePostRequest(String url, String body, File outputFile, int expectedStatus) throws MIRException
	{
		try
		{
			post(url, body, "application/json", outputFile, expectedStatus);
		}
		catch (IOException e)
		{
			throw new MIRException(MBI_PWBI.ERROR_CONNECTING_TO_URL.getMessage(url, e.getClass().getName(), e.getMessage()), e);
		}
	}

	private void post(String url, String body, String contentType, File outputFile, int expectedStatus) throws IOException, MIRException
	{
		HttpURLConnection connection = open(url);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", contentType);
		try (OutputStream out = connection.getOutputStream())
		{
			out.write(body.getBytes(UTF8));
		}
		receive(url, connection, outputFile, expectedStatus);
	}

	private static void receive(String url, HttpURLConnection connection, File outputFile, int expectedStatus) throws IOException, MIRException
	{
		int status = connection.getResponseCode();
		InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
		if (in == null)
			Files.write(outputFile.toPath(), new byte[0]);
		else
			try (InputStream body = in)
			{
				Files.copy(body, outputFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		if (status != expectedStatus)
		{
			// the services' error body {"error": {"code", "message"}} tells more than the status
			String detail = status + " " + connection.getResponseMessage();
			JSONObject body = outputFile.length() > 0 && status >= 400 ? JsonUtil.parseJson(outputFile, UTF8, MIRLogger.getLogger()) : null;
			if (body != null && body.get("error") instanceof JSONObject)
				detail = ((JSONObject) body.get("error")).get("code") + ": " + ((JSONObject) body.get("error")).get("message");
			throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(url, detail));
		}
	}
}
