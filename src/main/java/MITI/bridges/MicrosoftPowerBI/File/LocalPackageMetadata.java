package MITI.bridges.MicrosoftPowerBI.File;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The LocalPackageMetadataFile of a data mashup: its Items, each with an ItemLocation (ItemType,
 * ItemPath) and StableEntries (Entry Type= Value=).
 */
public class LocalPackageMetadata
{
	private final List<MetadataItem> items = new ArrayList<>();

	/** @return the metadata of the file, or null when it can't be read (logged) */
	public static LocalPackageMetadata parse(File file, MIRLogger logger)
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document document = factory.newDocumentBuilder().parse(file);
			LocalPackageMetadata metadata = new LocalPackageMetadata();
			NodeList items = document.getElementsByTagName("Item");
			for (int i = 0; i < items.getLength(); i++)
				metadata.items.add(new MetadataItem((Element) items.item(i)));
			return metadata;
		}
		catch (Exception e)
		{
			BLIB.DBG_DEBUG.log(logger, e, file.getPath() + ": " + e);
			return null;
		}
	}

	public List<MetadataItem> getItems()
	{
		return items;
	}
}
