package MITI.bridges.dom;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** An XML element: its tag, attributes, text and child elements. */
public class MIRDOMElement
{
	private final Element element;

	MIRDOMElement(Element element)
	{
		this.element = element;
	}

	public String getTagName()
	{
		return element.getTagName();
	}

	/** @return the attribute's value, "" when the element has no such attribute */
	public String getAttribute(String name)
	{
		return element.getAttribute(name);
	}

	/** @return the element's text content */
	public String getValue()
	{
		return element.getTextContent();
	}

	/** @return the child elements with that tag, in document order */
	public List<MIRDOMElement> getElements(String tagName)
	{
		List<MIRDOMElement> result = new ArrayList<MIRDOMElement>();
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
			if (child instanceof Element && (tagName == null || tagName.equals(((Element) child).getTagName())))
				result.add(new MIRDOMElement((Element) child));
		return result;
	}

	/** @return the first child element with that tag, or null */
	public MIRDOMElement getFirstElement(String tagName)
	{
		List<MIRDOMElement> elements = getElements(tagName);
		return elements.isEmpty() ? null : elements.get(0);
	}

	/** @return the number of child elements */
	public int getElementCount()
	{
		return getElements(null).size();
	}

	public int getElementCount(String tagName)
	{
		return getElements(tagName).size();
	}

	/** @return the child element at that index among all child elements */
	public MIRDOMElement getElement(int index)
	{
		return getElements(null).get(index);
	}
}
