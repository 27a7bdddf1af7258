package MITI.bridges.json.rest.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * An HttpTransport that sends its tasks in parallel, a few at a time. The user and, when set, the
 * password answer the server's basic or digest authentication.
 */
public class MultiThreadedHttpTransport implements HttpTransport
{
	private static final int THREADS = 4;

	private final URI baseUri;
	private final String user;
	private String password = "";
	private final List<String> vars = new ArrayList<String>();
	private final List<String> tasks = new ArrayList<String>();
	private final List<String> responses = new ArrayList<String>();
	private final ExecutorService executor = Executors.newFixedThreadPool(THREADS);

	public MultiThreadedHttpTransport(String url, String user)
	{
		this.baseUri = URI.create(url.endsWith("/") ? url : url + "/");
		this.user = user;
	}

	public void setPassword(String password)
	{
		this.password = password == null ? "" : password;
	}

	@Override
	public void registerVar(String var)
	{
		vars.add(var);
	}

	@Override
	public void addTask(String task)
	{
		tasks.add(task);
	}

	@Override
	public void run() throws IOException
	{
		List<Future<String>> replies = new ArrayList<Future<String>>();
		for (final String task : tasks)
			replies.add(executor.submit(() -> get(task)));
		responses.clear();
		for (Future<String> reply : replies)
		{
			try
			{
				responses.add(reply.get());
			}
			catch (ExecutionException e)
			{
				throw e.getCause() instanceof IOException ? (IOException) e.getCause() : new IOException(e.getCause());
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
				throw new IOException(e);
			}
		}
	}

	private String get(String task) throws IOException
	{
		StringBuilder query = new StringBuilder(task);
		for (String var : vars)
			query.append(query.indexOf("?") < 0 ? '?' : '&').append(var);
		HttpURLConnection connection = (HttpURLConnection) baseUri.resolve(query.toString()).toURL().openConnection();
		connection.setAuthenticator(new Authenticator()
		{
			@Override
			protected PasswordAuthentication getPasswordAuthentication()
			{
				return new PasswordAuthentication(user, password.toCharArray());
			}
		});
		try
		{
			int status = connection.getResponseCode();
			InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			String text = "";
			if (body != null)
				try (InputStream in = body)
				{
					text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
			if (status >= 400)
				throw new IOException("HTTP " + status + " " + connection.getURL() + ": " + text);
			return text;
		}
		finally
		{
			connection.disconnect();
		}
	}

	@Override
	public List<String> getResponsesText()
	{
		return responses;
	}

	@Override
	public void clear()
	{
		tasks.clear();
		responses.clear();
	}

	@Override
	public void close()
	{
		executor.shutdownNow();
	}
}
