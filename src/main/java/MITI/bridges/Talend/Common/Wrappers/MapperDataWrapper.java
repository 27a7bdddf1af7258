/*
 * Wraps a tMap's nodeData element and lists its varTables, inputTables and outputTables children
 * in document order, building fresh wrappers on each call.
 */
package MITI.bridges.Talend.Common.Wrappers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

/** The MapperData nodeData of a tMap: its variable, input and output tables, in file order. */
public class MapperDataWrapper {
	private final Element element;

	public MapperDataWrapper(ElementParameterTypeWrapper nodeData) {
		// Only the underlying element is kept, and the tables are read from it on each call.
		element = nodeData.getElement();
	}

	public List<VarTableImplWrapper> getVarTables() {
		List<VarTableImplWrapper> ret = new ArrayList<>();
		for (Element e : ElementParameterTypeWrapper.children(element, "varTables")) {
			ret.add(new VarTableImplWrapper(e));
		}
		return ret;
	}

	public Set<InputTableWrapper> getInputTables() {
		// The inputs come back in a LinkedHashSet, which keeps file order, so iteration starts at
		// the first inputTables element in the file.
		Set<InputTableWrapper> ret = new LinkedHashSet<>();
		for (Element e : ElementParameterTypeWrapper.children(element, "inputTables")) {
			ret.add(new InputTableWrapper(e));
		}
		return ret;
	}

	public List<OutputTableWrapper> getOutputTables() {
		List<OutputTableWrapper> ret = new ArrayList<>();
		for (Element e : ElementParameterTypeWrapper.children(element, "outputTables")) {
			ret.add(new OutputTableWrapper(e));
		}
		return ret;
	}
}
