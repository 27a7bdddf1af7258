package MITI.bridges.Talend.Common.Wrappers;

import org.w3c.dom.Element;

/** An inputTables element of a tMap: the main input or a lookup. */
public class InputTableWrapper extends VarTableImplWrapper {
	public InputTableWrapper(Element element) {
		super(element);
	}

	public boolean isInnerJoin() {
		return Boolean.parseBoolean(element.getAttribute("innerJoin"));
	}
}
