package MITI.bridges.Tableau.Import.server.rest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads one page of a REST list (tsResponse): the total that pagination reports, and one result
 * an element of the listed kind, whose owner is named from the users by id.
 */
abstract class ResponseHandler<T> extends DefaultHandler
{
	int total;
	private final String element;
	private final Map<String, String> users;
	private final List<T> results = new ArrayList<>();
	private Attributes current;
	private String projectName;
	private String ownerId;

	ResponseHandler(String element, Map<String, String> users)
	{
		this.element = element;
		this.users = users == null ? Collections.emptyMap() : users;
	}

	/** @return the element's name without its prefix */
	static String name(String qName)
	{
		return qName.substring(qName.indexOf(':') + 1);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	{
		String name = name(qName);
		if (name.equals("pagination"))
			total = Integer.parseInt(attributes.getValue("totalAvailable"));
		else if (name.equals(element) && current == null)
		{
			current = new org.xml.sax.helpers.AttributesImpl(attributes);
			projectName = null;
			ownerId = null;
		}
		else if (current != null && name.equals("project"))
			projectName = attributes.getValue("name");
		else if (current != null && name.equals("owner"))
			ownerId = attributes.getValue("id");
	}

	@Override
	public void endElement(String uri, String localName, String qName)
	{
		if (current != null && name(qName).equals(element))
		{
			results.add(create(current, projectName, users.get(ownerId != null ? ownerId : current.getValue("ownerId"))));
			current = null;
		}
	}

	/** @return the result of one listed element */
	abstract T create(Attributes attributes, String projectName, String owner);

	public List<T> getResults()
	{
		return results;
	}
}
