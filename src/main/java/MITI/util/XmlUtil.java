package MITI.util;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** DOM helpers; elements are matched by namespace URI and local name (namespace-aware DOM). */
public class XmlUtil
{
	/** A namespace: the prefix used in written XML and its URI. */
	public static class NsName
	{
		private final String prefix;
		private final String uri;

		public NsName(String prefix, String uri)
		{
			this.prefix = prefix;
			this.uri = uri;
		}
	}

	/** @return text with &amp;, &lt;, &gt;, " and ' escaped; "" for null */
	public static String escapeXml(String text)
	{
		if (text == null)
			return "";
		StringBuilder result = new StringBuilder(text.length());
		for (char c : text.toCharArray())
		{
			switch (c)
			{
			case '&': result.append("&amp;"); break;
			case '<': result.append("&lt;"); break;
			case '>': result.append("&gt;"); break;
			case '"': result.append("&quot;"); break;
			case '\'': result.append("&apos;"); break;
			default: result.append(c);
			}
		}
		return result.toString();
	}

	public static boolean isElementNode(Element element, NsName ns, String localName)
	{
		if (element == null)
			return false;
		String name = element.getLocalName() != null ? element.getLocalName() : element.getNodeName();
		String uri = element.getNamespaceURI() == null ? "" : element.getNamespaceURI();
		String nsUri = ns == null || ns.uri == null ? "" : ns.uri;
		return name.equals(localName) && uri.equals(nsUri);
	}

	/** @return the child elements of parent with that name, in document order; empty if parent is null */
	public static List<Element> getChildElements(Element parent, NsName ns, String localName)
	{
		List<Element> result = new ArrayList<>();
		if (parent != null)
			for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
				if (child instanceof Element && isElementNode((Element)child, ns, localName))
					result.add((Element)child);
		return result;
	}

	/** @return the first child element of parent with that name, or null */
	public static Element getFirstElement(Element parent, NsName ns, String localName)
	{
		List<Element> children = getChildElements(parent, ns, localName);
		return children.isEmpty() ? null : children.get(0);
	}

	/** @return the element's text, or null when there is no element */
	public static String getElementValue(Element element)
	{
		return element == null ? null : element.getTextContent();
	}

	/** @return the element's text, or "" when there is no element */
	public static String getNonNullElementValue(Element element)
	{
		String value = getElementValue(element);
		return value == null ? "" : value;
	}
}
