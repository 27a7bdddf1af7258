package MITI.bridges.MicrosoftPowerBI.Common;

import MITI.MIRException;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Reads the JSON of the Power BI file parts and of the REST responses with json-simple.
 */
public class JsonUtil
{
	/** The file's text in that charset, without a leading byte order mark. */
	private static String read(File file, Charset charset) throws IOException
	{
		String text = new String(Files.readAllBytes(file.toPath()), charset);
		return text.startsWith("\uFEFF") ? text.substring(1) : text;
	}

	private static Object parse(String text) throws ParseException
	{
		return new JSONParser().parse(text);
	}

	/** @return the file's root object, or null when it holds none; a read or parse error is logged. */
	public static JSONObject parseJson(File file, Charset charset, MIRLogger logger)
	{
		try
		{
			Object root = parse(read(file, charset));
			return root instanceof JSONObject ? (JSONObject) root : null;
		}
		catch (IOException | ParseException e)
		{
			BLIB.DBG_DEBUG.log(logger, e, file.getPath() + ": " + e);
			return null;
		}
	}

	/** @return the text's root object, or null when it holds none; a parse error is logged. */
	public static JSONObject parseJson(String text, MIRLogger logger)
	{
		try
		{
			Object root = parse(text);
			return root instanceof JSONObject ? (JSONObject) root : null;
		}
		catch (ParseException e)
		{
			BLIB.DBG_DEBUG.log(logger, e, text + ": " + e);
			return null;
		}
	}

	/** @return the text's root array, or null when it holds none; a parse error is logged. */
	public static JSONArray parseJsonArray(String text, MIRLogger logger)
	{
		try
		{
			Object root = parse(text);
			return root instanceof JSONArray ? (JSONArray) root : null;
		}
		catch (ParseException e)
		{
			BLIB.DBG_DEBUG.log(logger, e, text + ": " + e);
			return null;
		}
	}

	/**
	 * @return the root object of a response saved to a file, or null when the file is empty or
	 *         holds no object
	 * @throws MIRException ERROR_PARSING_RESPONSE_FROM_URL when it is not JSON
	 */
	public static JSONObject parseJsonTemporaryFile(File file, Charset charset, String url) throws MIRException
	{
		try
		{
			String text = file.isFile() ? read(file, charset) : "";
			if (text.trim().isEmpty())
				return null;
			Object root = parse(text);
			return root instanceof JSONObject ? (JSONObject) root : null;
		}
		catch (IOException | ParseException e)
		{
			throw new MIRException(MBI_PWBI.ERROR_PARSING_RESPONSE_FROM_URL.getMessage(url, String.valueOf(e)), e);
		}
	}
}
