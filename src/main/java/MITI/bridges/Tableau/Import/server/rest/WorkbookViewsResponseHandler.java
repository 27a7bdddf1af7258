/*
 * Maps each view's name to its id from a workbook's view listing, keeping the listing's order in a
 * LinkedHashMap.
 */
package MITI.bridges.Tableau.Import.server.rest;

import java.util.LinkedHashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/** Reads a workbook's views: the id of each by name. */
class WorkbookViewsResponseHandler extends DefaultHandler
{
	private final Map<String, String> results = new LinkedHashMap<>();

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	{
		// Two views with the same name keep the later id at the earlier name's position.
		if (ResponseHandler.name(qName).equals("view"))
			results.put(attributes.getValue("name"), attributes.getValue("id"));
	}

	public Map<String, String> getResults()
	{
		return results;
	}
}
