package MITI.bridges.Talend.Common.Wrappers;

import org.w3c.dom.Element;

/** A mapperTableEntries element of a tMap table: a column and its expression. */
public class MapperTableEntryWrapper {
	private final Element element;

	public MapperTableEntryWrapper(Element element) {
		this.element = element;
	}

	public String getName() {
		return element.getAttribute("name");
	}

	public String getType() {
		return element.getAttribute("type");
	}

	/** The expression, or null. */
	public String getExpression() {
		return ElementParameterTypeWrapper.attribute(element, "expression");
	}
}
