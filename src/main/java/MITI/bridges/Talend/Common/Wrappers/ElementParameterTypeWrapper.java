/*
 * Exposes an element of the job's XML as an INodeParameter. Its value is the value attribute, its
 * sub-parts are child elements found by tag, and its table values are its elementValue children.
 * The static attribute and children helpers are shared by the other wrappers for reading
 * attributes and listing direct child elements.
 */
package MITI.bridges.Talend.Common.Wrappers;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** An INodeParameter over an element of the .item XML: its value is the value attribute. */
public class ElementParameterTypeWrapper implements INodeParameter {
	private final Element element;

	public ElementParameterTypeWrapper(Element element) {
		this.element = element;
	}

	public Element getElement() {
		return element;
	}

	/** The attribute, or null when the element does not have it. */
	static String attribute(Element element, String name) {
		// hasAttribute is checked because DOM getAttribute returns "" for a missing attribute,
		// which would hide the difference.
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	/** The direct child elements with that tag (all of them for null). */
	static List<Element> children(Node element, String tag) {
		List<Element> ret = new ArrayList<>();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (tag == null || tag.equals(n.getNodeName()))) {
				ret.add((Element) n);
			}
		}
		return ret;
	}

	@Override
	public String getValue() {
		return attribute(element, "value");
	}

	@Override
	public boolean asBool() {
		return Boolean.parseBoolean(getValue());
	}

	@Override
	public boolean isInteger() {
		try {
			asInteger();
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	@Override
	public int asInteger() {
		// A null value throws NumberFormatException like an unparsable one, which isInteger relies
		// on. Quotes are stripped first, so "\"42\"" parses as 42.
		String value = getValue();
		if (value == null) {
			throw new NumberFormatException("null");
		}
		return Integer.parseInt(value.replace("\"", "").trim());
	}

	@Override
	public String getAttribute(String name) {
		return attribute(element, name);
	}

	@Override
	public INodeParameter getSubElement(String path) {
		Element current = element;
		for (String part : path.split("/")) {
			// Empty parts from leading, trailing or doubled slashes are skipped, so "/a//b" means
			// a then b. Each step takes the first child with that tag.
			if (part.isEmpty()) {
				continue;
			}
			List<Element> found = children(current, part);
			if (found.isEmpty()) {
				return null;
			}
			current = found.get(0);
		}
		return new ElementParameterTypeWrapper(current);
	}

	@Override
	public List<INodeParameter> getSubElementsByTagName(String name) {
		List<INodeParameter> ret = new ArrayList<>();
		for (Element child : children(element, name)) {
			ret.add(new ElementParameterTypeWrapper(child));
		}
		return ret;
	}

	@Override
	public List<INodeParameter> getValues() {
		return getSubElementsByTagName("elementValue");
	}
}
