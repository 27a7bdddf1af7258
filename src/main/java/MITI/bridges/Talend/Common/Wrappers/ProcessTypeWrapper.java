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
			nodes.add(wrap(node));
		}
		for (Element c : ElementParameterTypeWrapper.children(element, "connection")) {
			connections.add(new ConnectionTypeWrapper(c));
		}
		contexts = new ContextTypeWrapper(element, "context");
	}

	private INodeType wrap(Element node) {
		boolean json = false;
		for (Element p : ElementParameterTypeWrapper.children(node, "elementParameter")) {
			json |= p.getAttribute("name").equals("PROPERTIES") && p.getAttribute("value").trim().startsWith("{");
		}
		return json ? new NodeTypeWrapperJson(node, this) : new NodeTypeWrapper(node, this);
	}

	/**
	 * Puts the components of the joblet that a node of this job uses in place of the node, each
	 * named "<joblet node>_<node>", with the joblet's connections between them. The n-th flow
	 * into the node goes on from the n-th INPUT component of the joblet, and a flow out of the node
	 * leaves the OUTPUT component that its metadata names.
	 */
	public void expandJoblet(INodeType jobletNode, ProcessTypeWrapper joblet) {
		String prefix = jobletNode.getId() + "_";
		nodes.remove(jobletNode);
		List<ConnectionTypeWrapper> in = new ArrayList<>();
		List<ConnectionTypeWrapper> out = new ArrayList<>();
		for (ConnectionTypeWrapper c : new ArrayList<>(connections)) {
			if (c.isDataFlow() && (c.getTarget().equals(jobletNode.getId()) || c.getSource().equals(jobletNode.getId()))) {
				(c.getTarget().equals(jobletNode.getId()) ? in : out).add(c);
				connections.remove(c);
			}
		}
		List<String> inputs = new ArrayList<>();
		List<String> outputs = new ArrayList<>();
		for (INodeType node : joblet.getNodes()) {
			if (node.getComponentName().matches("INPUT|OUTPUT")) {
				(node.getComponentName().equals("INPUT") ? inputs : outputs).add(node.getId());
				continue;
			}
			Element copy = (Element) ((NodeTypeWrapper) node).element.cloneNode(true);
			for (Element p : ElementParameterTypeWrapper.children(copy, "elementParameter")) {
				if (p.getAttribute("name").equals("UNIQUE_NAME")) {
					p.setAttribute("value", prefix + node.getId());
				}
			}
			nodes.add(wrap(copy));
		}
		for (ConnectionTypeWrapper c : joblet.connections) {
			int input = inputs.indexOf(c.getSource());
			if (input >= in.size()) {
				continue;
			}
			ConnectionTypeWrapper from = input < 0 ? null : in.get(input);
			// the connection leads on as itself, or into an OUTPUT component as the flows out of it
			for (ConnectionTypeWrapper flow : outputs.contains(c.getTarget()) ? out : List.of(c)) {
				if (flow != c && !flow.getMetaname().equals(c.getTarget())) {
					continue;
				}
				Element copy = (Element) flow.element.cloneNode(true);
				copy.setAttribute("source", from == null ? prefix + c.getSource() : from.getSource());
				copy.setAttribute("metaname", from == null ? c.getMetaname() : from.getMetaname());
				copy.setAttribute("target", flow == c ? prefix + c.getTarget() : flow.getTarget());
				connections.add(new ConnectionTypeWrapper(copy));
			}
		}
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
