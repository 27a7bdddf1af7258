/*
 * Pulls the code, summary and detail out of an error answer during one SAX pass. startElement
 * opens a RestError on the error element and starts a text buffer for a summary or detail inside
 * it. characters fills that buffer, and endElement stores the trimmed text. getResults stays null
 * when no error element was seen.
 */
package MITI.bridges.Tableau.Import.server.rest;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/** Reads an error response: error@code with its summary and detail. */
class ErrorResponseHandler extends DefaultHandler
{
	/**
	 * Summary and detail stay empty when the response lacks them, while code is null when the
	 * error element has no code attribute.
	 */
	static class RestError
	{
		String code;
		String summary = "";
		String detail = "";
	}

	private RestError error;
	private StringBuilder text;

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	{
		String name = ResponseHandler.name(qName);
		if (name.equals("error"))
		{
			error = new RestError();
			error.code = attributes.getValue("code");
		}
		else if (error != null && (name.equals("summary") || name.equals("detail")))
			text = new StringBuilder();
	}

	@Override
	public void characters(char[] ch, int start, int length)
	{
		if (text != null)
			text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
	{
		String name = ResponseHandler.name(qName);
		if (text != null && name.equals("summary"))
			error.summary = text.toString().trim();
		else if (text != null && name.equals("detail"))
			error.detail = text.toString().trim();
		// Cleared after every end tag, so text between other elements is never collected.
		text = null;
	}

	public RestError getResults()
	{
		return error;
	}
}
