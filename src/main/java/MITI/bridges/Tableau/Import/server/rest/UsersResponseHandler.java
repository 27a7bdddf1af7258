/*
 * Builds a map of user id to user name from one page of a users listing. total keeps pagination's
 * totalAvailable, the count across all pages rather than this page's size.
 */
package MITI.bridges.Tableau.Import.server.rest;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/** Reads a page of users: the name of each by id. */
class UsersResponseHandler extends DefaultHandler
{
	int total;
	private final Map<String, String> results = new HashMap<>();

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	{
		String name = ResponseHandler.name(qName);
		// A pagination element without totalAvailable makes parseInt throw NumberFormatException.
		if (name.equals("pagination"))
			total = Integer.parseInt(attributes.getValue("totalAvailable"));
		else if (name.equals("user"))
			results.put(attributes.getValue("id"), attributes.getValue("name"));
	}

	public Map<String, String> getResults()
	{
		return results;
	}
}
