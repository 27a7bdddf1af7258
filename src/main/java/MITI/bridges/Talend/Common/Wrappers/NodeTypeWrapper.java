/*
 * Wraps a job's node element as an INodeType. Its elementParameter children are read once into a
 * name-keyed map, and settings, id, label and enabled state are answered from that map. Input
 * schemas are found by walking the owning process's connections into this node and matching each
 * connection's metaname against the output metadata of its source node. Target nodes come from the
 * first outgoing connection of a connector. These lookups read the process's nodes and connections
 * when they are called.
 */
package MITI.bridges.Talend.Common.Wrappers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/** A node element of a job: the component, its elementParameters and its metadata. */
public class NodeTypeWrapper implements INodeType {
	protected final Element element;
	protected final ProcessTypeWrapper process;
	/**
	 * Keeps document order. A name that appears twice keeps its first position but takes the later
	 * element's wrapper.
	 */
	protected final Map<String, INodeParameter> parameters = new LinkedHashMap<>();

	public NodeTypeWrapper(Element element, ProcessTypeWrapper process) {
		this.element = element;
		this.process = process;
		for (Element p : ElementParameterTypeWrapper.children(element, "elementParameter")) {
			parameters.put(p.getAttribute("name"), new ElementParameterTypeWrapper(p));
		}
	}

	@Override
	public String getId() {
		INodeParameter p = parameters.get("UNIQUE_NAME");
		// A node without UNIQUE_NAME gets an empty id rather than null.
		return p == null ? "" : p.getValue();
	}

	/** The LABEL setting when the user gave one, else the unique name. */
	@Override
	public String getLabel() {
		INodeParameter p = parameters.get("LABEL");
		String label = p == null ? null : p.getValue();
		// A LABEL holding the placeholder, such as "__UNIQUE_NAME__", or an empty LABEL falls back
		// to the id, for example "tMap_1".
		return label == null || label.isEmpty() || label.contains("__UNIQUE_NAME__") ? getId() : label;
	}

	@Override
	public String getComponentName() {
		return element.getAttribute("componentName");
	}

	@Override
	public ProcessTypeWrapper getProcess() {
		return process;
	}

	/** A node is disabled by its ACTIVATE setting. */
	@Override
	public boolean isEnabled() {
		INodeParameter p = parameters.get("ACTIVATE");
		// A missing ACTIVATE setting, or one with a null value, counts as enabled. Only an
		// explicit value is parsed.
		return p == null || p.getValue() == null || p.asBool();
	}

	@Override
	public INodeParameter getParameter(String name) {
		return parameters.get(name);
	}

	@Override
	public boolean isParameterExists(String name) {
		return getParameter(name) != null;
	}

	@Override
	public List<INodeParameter> getElementsByTag(String tag) {
		return new ElementParameterTypeWrapper(element).getSubElementsByTagName(tag);
	}

	@Override
	public IMetadata getInputMetadata() {
		List<IMetadata> list = getInputMetadataList();
		// Takes the first incoming schema in connection order, or null when there is none.
		return list.isEmpty() ? null : list.get(0);
	}

	/** For each incoming connection, the metadata of the source node that it carries. */
	@Override
	public List<IMetadata> getInputMetadataList() {
		List<IMetadata> ret = new ArrayList<>();
		// Null connector and source match any connection, so this is every connection whose target
		// is this node.
		for (ConnectionTypeWrapper c : process.getConnections(null, null, getId())) {
			INodeType source = process.getNode(c.getSource());
			// Skips connections whose source node is not in the process and connections that are
			// not data flows.
			if (source == null || !c.isDataFlow()) {
				continue;
			}
			IMetadata found = null;
			// There is no break, so when several source schemas share the metaname, the last one
			// wins.
			for (IMetadata m : source.getOutputMetadataList()) {
				if (c.getMetaname().equals(m.getName())) {
					found = m;
				}
			}
			if (found != null) {
				ret.add(found);
			}
		}
		return ret;
	}

	@Override
	public IMetadata getOutputMetadataType(String connector) {
		List<IMetadata> list = getOutputMetadataList(connector);
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public List<IMetadata> getOutputMetadataList() {
		return getOutputMetadataList(null);
	}

	@Override
	public List<IMetadata> getOutputMetadataList(String connector) {
		List<IMetadata> ret = new ArrayList<>();
		for (Element m : ElementParameterTypeWrapper.children(element, "metadata")) {
			// A null connector keeps every metadata element of the node.
			if (connector == null || connector.equals(m.getAttribute("connector"))) {
				// Passes this node as owner, so getDataSetId names the data set after this node.
				ret.add(new MetadataTypeWrapper(m, this));
			}
		}
		return ret;
	}

	@Override
	public INodeType getTargetNode(String connector) {
		return getTargetNode(connector, -1);
	}

	@Override
	public INodeType getTargetNode(String connector, int lineStyle) {
		// Only connections leaving this node are searched. A lineStyle of -1 accepts any style,
		// and the first match decides.
		ConnectionTypeWrapper c = process.getConnection(connector, getId(), null, lineStyle);
		return c == null ? null : process.getNode(c.getTarget());
	}
}
