package MITI.bridges.Talend.Common.Wrappers;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/** The ProcessType root of a job's .item file: its nodes, connections and contexts. */
public class ProcessTypeWrapper {
	/** The jobType attribute of the process. */
	public enum JobType {
		Standard, Big_Data_Batch, Big_Data_Streaming
	}

	private final Element element;
	private final List<INodeType> nodes = new ArrayList<>();
	private final List<ConnectionTypeWrapper> connections = new ArrayList<>();
	private final ContextTypeWrapper contexts;

	public ProcessTypeWrapper(Element element) {
		this.element = element;
		for (Element node : ElementParameterTypeWrapper.children(element, "node")) {
			boolean json = false;
			for (Element p : ElementParameterTypeWrapper.children(node, "elementParameter")) {
				json |= p.getAttribute("name").equals("PROPERTIES") && p.getAttribute("value").trim().startsWith("{");
			}
			nodes.add(json ? new NodeTypeWrapperJson(node, this) : new NodeTypeWrapper(node, this));
		}
		for (Element c : ElementParameterTypeWrapper.children(element, "connection")) {
			connections.add(new ConnectionTypeWrapper(c));
		}
		contexts = new ContextTypeWrapper(element, "context");
	}

	public List<INodeType> getNodes() {
		return nodes;
	}

	public INodeType getNode(String id) {
		for (INodeType node : nodes) {
			if (node.getId().equals(id)) {
				return node;
			}
		}
		return null;
	}

	/** A node of a joblet used in this job, named "<joblet node>_<node>" here. */
	public INodeType getNodeAlternate(String id) {
		for (INodeType node : nodes) {
			if (id.endsWith("_" + node.getId()) || node.getId().endsWith("_" + id)) {
				return node;
			}
		}
		return null;
	}

	/** The connections of that connector, source and target; null matches any. */
	public List<ConnectionTypeWrapper> getConnections(String connector, String source, String target) {
		List<ConnectionTypeWrapper> ret = new ArrayList<>();
		for (ConnectionTypeWrapper c : connections) {
			if ((connector == null || connector.equals(c.getConnectorName()))
					&& (source == null || source.equals(c.getSource()))
					&& (target == null || target.equals(c.getTarget()))) {
				ret.add(c);
			}
		}
		return ret;
	}

	/** The first such connection of that line style (-1: any), or null. */
	public ConnectionTypeWrapper getConnection(String connector, String source, String target, int lineStyle) {
		for (ConnectionTypeWrapper c : getConnections(connector, source, target)) {
			if (lineStyle == -1 || c.getLineStyle() == lineStyle) {
				return c;
			}
		}
		return null;
	}

	public ContextTypeWrapper.NamedParameterSet getContext(String name) {
		return contexts.getNamedParameterSet(name);
	}

	public ContextTypeWrapper.NamedParameterSet getDefaultContext() {
		return contexts.getNamedParameterSet(element.getAttribute("defaultContext"));
	}

	public JobType getJobType() {
		String type = element.getAttribute("jobType").replace(' ', '_');
		for (JobType jobType : JobType.values()) {
			if (jobType.name().equalsIgnoreCase(type)) {
				return jobType;
			}
		}
		return JobType.Standard;
	}
}
