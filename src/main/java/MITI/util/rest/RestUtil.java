package MITI.util.rest;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.rmi.RemoteException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class RestUtil
{
	/** One form field of a request. */
	public static class Parameter
	{
		private final String name;
		private final String value;

		public Parameter(String name, String value)
		{
			this.name = name;
			this.value = value;
		}
	}

	/**
	 * Posts the parameters to url as a form (UTF-8) and reads the reply as a namespace-aware XML
	 * document.
	 *
	 * @throws RemoteException when the call fails, the server answers an error status or the reply is
	 * not XML
	 */
	public static Document callRestXmlApi(URL url, Parameter... parameters) throws RemoteException
	{
		try
		{
			StringBuilder form = new StringBuilder();
			for (Parameter parameter : parameters)
			{
				if (form.length() > 0)
					form.append('&');
				form.append(URLEncoder.encode(parameter.name, StandardCharsets.UTF_8)).append('=')
					.append(URLEncoder.encode(parameter.value == null ? "" : parameter.value, StandardCharsets.UTF_8));
			}
			HttpURLConnection http = (HttpURLConnection)url.openConnection();
			http.setRequestMethod("POST");
			http.setDoOutput(true);
			http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = http.getOutputStream())
			{
				out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			}
			int status = http.getResponseCode();
			if (status >= 400)
				throw new RemoteException("HTTP " + status + " " + http.getResponseMessage() + ": " + url);
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			try (InputStream in = http.getInputStream())
			{
				return factory.newDocumentBuilder().parse(in);
			}
		}
		catch (RemoteException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RemoteException(e.getMessage(), e);
		}
	}

	/** Writes what is left of in to file (replacing it), then closes in. */
	public static void downloadFile(InputStream in, File file) throws IOException
	{
		try (InputStream input = in)
		{
			Files.copy(input, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
