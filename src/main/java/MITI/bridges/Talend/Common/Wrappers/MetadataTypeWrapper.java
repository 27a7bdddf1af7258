/*
 * Wraps one metadata element of a node as an IMetadata schema. Name, connector and columns are
 * read from the element on each call, and the node given at construction is handed back as owner,
 * so data set ids can be built from it.
 */
package MITI.bridges.Talend.Common.Wrappers;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/** A metadata element of a node: a schema with its columns. */
public class MetadataTypeWrapper implements IMetadata {
	private final Element element;
	private final INodeType owner;

	public MetadataTypeWrapper(Element element, INodeType owner) {
		this.element = element;
		this.owner = owner;
	}

	@Override
	public String getName() {
		// When the name lookup gives null, the label attribute is used instead.
		String name = ElementParameterTypeWrapper.attribute(element, "name");
		return name == null ? ElementParameterTypeWrapper.attribute(element, "label") : name;
	}

	@Override
	public String getConnector() {
		return ElementParameterTypeWrapper.attribute(element, "connector");
	}

	@Override
	public List<IColumn> getColumns() {
		// A new list of new column wrappers is built on every call, so edits to the list never
		// reach the node.
		List<IColumn> ret = new ArrayList<>();
		for (Element column : ElementParameterTypeWrapper.children(element, "column")) {
			ret.add(new ColumnTypeWrapper(column));
		}
		return ret;
	}

	@Override
	public INodeType getOwnerNode() {
		return owner;
	}
}
