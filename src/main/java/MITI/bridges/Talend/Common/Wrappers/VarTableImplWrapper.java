package MITI.bridges.Talend.Common.Wrappers;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/** A table of a tMap (the variables, an input or an output): its name and its columns. */
public class VarTableImplWrapper {
	protected final Element element;

	public VarTableImplWrapper(Element element) {
		this.element = element;
	}

	public String getName() {
		return element.getAttribute("name");
	}

	public List<MapperTableEntryWrapper> getColumn() {
		List<MapperTableEntryWrapper> ret = new ArrayList<>();
		for (Element e : ElementParameterTypeWrapper.children(element, "mapperTableEntries")) {
			ret.add(new MapperTableEntryWrapper(e));
		}
		return ret;
	}

	/** The filter expression, or null. */
	public String getExpressionFilter() {
		return ElementParameterTypeWrapper.attribute(element, "expressionFilter");
	}
}
