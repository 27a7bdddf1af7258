package MITI.bridges.MicrosoftPowerBI.File;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * One Item of the LocalPackageMetadataFile. An entry's value starts with a letter telling its
 * type ("s" text, "l" number or boolean, "d" date), which the getters drop.
 */
public class MetadataItem
{
	private final String type;
	private final String path;
	private final Map<String, String> entries = new HashMap<>();

	MetadataItem(Element item)
	{
		type = text(item, "ItemType");
		path = text(item, "ItemPath");
		NodeList list = item.getElementsByTagName("Entry");
		for (int i = 0; i < list.getLength(); i++)
		{
			Element entry = (Element) list.item(i);
			String value = entry.getAttribute("Value");
			entries.put(entry.getAttribute("Type"), value.isEmpty() ? value : value.substring(1));
		}
	}

	private static String text(Element item, String tag)
	{
		NodeList list = item.getElementsByTagName(tag);
		return list.getLength() == 0 ? null : list.item(0).getTextContent();
	}

	/** "AllFormulas" or "Formula" */
	public String getType()
	{
		return type;
	}

	/** "Section1/Query" or "Section1/Query/Step", URL-encoded */
	public String getPath()
	{
		return path;
	}

	public String getStringEntry(String name)
	{
		return entries.get(name);
	}

	/** @return true when the entry is "1" (or "true") */
	public boolean getBooleanEntry(String name)
	{
		String value = entries.get(name);
		return "1".equals(value) || "true".equalsIgnoreCase(value);
	}
}
