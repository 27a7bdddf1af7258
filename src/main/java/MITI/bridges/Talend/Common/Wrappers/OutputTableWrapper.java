package MITI.bridges.Talend.Common.Wrappers;

import org.w3c.dom.Element;

/** An outputTables element of a tMap. */
public class OutputTableWrapper extends VarTableImplWrapper {
	public OutputTableWrapper(Element element) {
		super(element);
	}
}
