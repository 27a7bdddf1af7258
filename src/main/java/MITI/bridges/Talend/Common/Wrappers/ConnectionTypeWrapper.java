package MITI.bridges.Talend.Common.Wrappers;

import org.w3c.dom.Element;

/** A connection element of a job: a link from a source node to a target node. */
public class ConnectionTypeWrapper {
	final Element element;

	public ConnectionTypeWrapper(Element element) {
		this.element = element;
	}

	private String text(String name) {
		String value = ElementParameterTypeWrapper.attribute(element, name);
		return value == null ? "" : value;
	}

	/** The label, else the metadata name. */
	public String getLabel() {
		String label = text("label");
		return label.isEmpty() ? getMetaname() : label;
	}

	/** 0 for a main flow, 8 for a lookup. */
	public int getLineStyle() {
		try {
			return Integer.parseInt(text("lineStyle"));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public String getSource() {
		return text("source");
	}

	public String getTarget() {
		return text("target");
	}

	public String getConnectorName() {
		return text("connectorName");
	}

	/** False for the connections that only order or trigger components (SUBJOB_OK, RUN_IF, ITERATE, ...). */
	public boolean isDataFlow() {
		return !getConnectorName().matches("(SUBJOB_|COMPONENT_|ON_).*|RUN_IF|ITERATE|SYNCHRONIZE|PARALLELIZE");
	}

	/** The name of the source node's metadata that flows through the connection. */
	public String getMetaname() {
		return text("metaname");
	}
}
