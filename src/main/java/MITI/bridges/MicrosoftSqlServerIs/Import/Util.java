package MITI.bridges.MicrosoftSqlServerIs.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reading the XML of SSIS packages. A property of an SSIS object is an attribute (DTS:Name="x")
 * from package format 6 on, and a child element DTS:Property DTS:Name="Name" before.
 */
public class Util
{
	private static final Pattern HEX_CHARACTER = Pattern.compile("_x([0-9A-Fa-f]{4})_");

	/** The child elements at the end of the path of tag names. */
	static List<Element> getChildElements(Element element, String... path)
	{
		List<Element> found = new ArrayList<Element>();
		if (element != null)
			found.add(element);
		for (String tag : path)
		{
			List<Element> children = new ArrayList<Element>();
			for (Element parent : found)
				for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
					if (child instanceof Element && child.getNodeName().equals(tag))
						children.add((Element) child);
			found = children;
		}
		return found;
	}

	/** The first child element at the end of the path, or null. */
	static Element getChildElementsFirst(Element element, String... path)
	{
		List<Element> found = getChildElements(element, path);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The elements with the tag name below the element, at any depth. */
	static List<Element> getElements(Element element, String tag)
	{
		List<Element> found = new ArrayList<Element>();
		NodeList nodes = element.getElementsByTagName(tag);
		for (int i = 0; i < nodes.getLength(); i++)
			found.add((Element) nodes.item(i));
		return found;
	}

	/** The first element at the end of the path, or else the first with the path's last tag at any depth (older package formats). */
	static Element getSSISElementsFirst(Element element, String... path)
	{
		Element found = getChildElementsFirst(element, path);
		if (found == null)
		{
			List<Element> elements = getElements(element, path[path.length - 1]);
			found = elements.isEmpty() ? null : elements.get(0);
		}
		return found;
	}

	static String getName(Element element)
	{
		return getSSISPropertyValue(element, "ObjectName");
	}

	static int getInt(String value)
	{
		try
		{
			return Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	static String getSSISPropertyValue(Element element, String name)
	{
		return getSSISPropertyValue(element, name, "DTS:" + name);
	}

	/** The property name as the attribute, else as a DTS:Property child; "" when neither is there. */
	static String getSSISPropertyValue(Element element, String name, String attribute)
	{
		String value = getSSISPropertyValueOrDefault(element, name, attribute, null);
		return value == null ? "" : value;
	}

	static String getSSISPropertyValueOrDefault(Element element, String name, String defaultValue)
	{
		return getSSISPropertyValueOrDefault(element, name, "DTS:" + name, defaultValue);
	}

	private static String getSSISPropertyValueOrDefault(Element element, String name, String attribute, String defaultValue)
	{
		if (element.hasAttribute(attribute))
			return element.getAttribute(attribute);
		for (Element property : getChildElements(element, "DTS:Property"))
			if (property.getAttribute("DTS:Name").equals(name))
				return property.getTextContent();
		return defaultValue;
	}

	/** The text of the first element with the tag below the element whose attribute has the value; "" when there is none. */
	static String findElementValue(Element element, String tag, String attribute, String value)
	{
		for (Element found : getElements(element, tag))
			if (found.getAttribute(attribute).equals(value))
				return found.getTextContent();
		return "";
	}

	/** The value of the key (without regard to case) in a "key=value;key=value" connection string; "" when missing. */
	static String parseConnectionString(String connectionString, String key)
	{
		for (String pair : connectionString.split(";"))
		{
			int equals = pair.indexOf('=');
			if (equals > 0 && pair.substring(0, equals).trim().equalsIgnoreCase(key))
				return pair.substring(equals + 1).trim();
		}
		return "";
	}

	/** The SQL Server type of an SSIS data type (the DataType enumeration); "" for one without. */
	static String convertDTSEnumToDBType(int type)
	{
		switch (type)
		{
		case 2: return "smallint";
		case 3: return "int";
		case 4: return "real";
		case 5: return "float";
		case 6: return "money";
		case 7: case 135: return "datetime";
		case 11: return "bit";
		case 14: return "decimal";
		case 16: case 17: return "tinyint";
		case 18: case 19: case 20: case 21: return "bigint";
		case 72: return "uniqueidentifier";
		case 128: return "varbinary";
		case 129: return "varchar";
		case 130: return "nvarchar";
		case 131: return "numeric";
		case 133: return "date";
		case 134: case 145: return "time";
		case 301: case 302: return "text";
		default: return "";
		}
	}

	/** Decodes the _xHHHH_ characters of an SSIS text, e.g. "_x002C_" to ",". */
	static String convertHexToString(String value)
	{
		Matcher matcher = HEX_CHARACTER.matcher(value);
		StringBuilder text = new StringBuilder();
		while (matcher.find())
			matcher.appendReplacement(text, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(matcher.group(1), 16))));
		return matcher.appendTail(text).toString();
	}

	/** A new derived type in the model for a SQL Server type, linked to its base type. */
	static MIRDerivedType getType(MIRModel model, String sourceDatabaseVersion, String dataType, int precision, int scale)
	{
		try
		{
			String store = sourceDatabaseVersion.isEmpty() ? "MICROSOFT SQL SERVER" : sourceDatabaseVersion.toUpperCase();
			MIRDerivedType type = new MIRDataTypeConverter(new MIRDataStoreVersion(store, 1, 0, 0)).getImportType(dataType, precision, scale, dataType);
			model.addType(type);
			type.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(type.getDataType())));
			return type;
		}
		catch (MIRException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** A store content with its store model, both named after the connection. */
	static MIRStoreContent getConnectionModel(String name, String dbType, byte storeType, String connectionType)
	{
		MIRStoreContent content = new MIRStoreContent();
		content.setName(name);
		content.setNativeType(connectionType);
		MIRStoreModel model = new MIRStoreModel();
		model.setName(name);
		model.setSystemType(dbType);
		model.setStoreType(storeType);
		content.addModel(model);
		return content;
	}
}
