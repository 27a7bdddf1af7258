package MITI.bridges.cognos.repository.common;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

import MITI.util.XmlUtil;
import MITI.util.rest.RestUtil;

/**
 * A connection to the Content Manager of a Cognos server through its dispatcher URL. An object is
 * given by its search path, e.g. /content/package[@name='Sales']/model[@name='2024']. A query posts
 * the search path and the property to read (model for a model, else specification) as the form
 * fields searchPath and property; the reply's root holds a value element with the property's text
 * when the object exists, and none otherwise.
 */
public class CognosDriver
{
	/** The last step of a model's search path. */
	private static final Pattern MODEL_STEP = Pattern.compile("/model\\[[^\\]]*\\]$");

	private final URL dispatcher;

	public CognosDriver(URL dispatcher)
	{
		this.dispatcher = dispatcher;
	}

	/** @return the search path of the object, which is its search path text */
	public String getObjectSearchPath(Object cognosObject)
	{
		return String.valueOf(cognosObject);
	}

	public boolean isModel(Object cognosObject)
	{
		return MODEL_STEP.matcher(getObjectSearchPath(cognosObject).trim()).find();
	}

	/**
	 * Writes the specification (or the model) of the object to file.
	 *
	 * @return false, writing nothing, when the Content Manager holds no such object or property
	 */
	public boolean queryObjectSpecification(String searchPath, File file, boolean isModel) throws IOException
	{
		Element reply = RestUtil.callRestXmlApi(dispatcher, new RestUtil.Parameter("searchPath", searchPath),
			new RestUtil.Parameter("property", isModel ? "model" : "specification")).getDocumentElement();
		Element value = XmlUtil.getFirstElement(reply, null, "value");
		if (value == null)
			return false;
		Files.write(file.toPath(), value.getTextContent().getBytes(StandardCharsets.UTF_8));
		return true;
	}

	/** @return the messages of the exception and of its causes, one a line */
	public String getExceptionMessage(Exception e)
	{
		StringBuilder message = new StringBuilder();
		for (Throwable cause = e; cause != null; cause = cause.getCause())
		{
			if (message.length() > 0)
				message.append('\n');
			message.append(cause);
		}
		return message.toString();
	}
}
