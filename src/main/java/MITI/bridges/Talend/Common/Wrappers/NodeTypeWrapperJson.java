package MITI.bridges.Talend.Common.Wrappers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.w3c.dom.Element;

/**
 * A node of a component-framework component: its settings are the JSON value of the PROPERTIES
 * parameter, read by slash paths such as PROPERTIES/connection/referencedComponent.
 */
public class NodeTypeWrapperJson extends NodeTypeWrapper {
	private JsonNode properties;

	public NodeTypeWrapperJson(Element element, ProcessTypeWrapper process) {
		super(element, process);
		try {
			properties = new ObjectMapper().readTree(super.getParameter("PROPERTIES").getValue());
		} catch (Exception e) {
			properties = null;
		}
	}

	@Override
	public INodeParameter getParameter(String name) {
		if (properties != null && name.startsWith("PROPERTIES")) {
			return new JsonParameterWrapper(properties).getSubElement(name.substring("PROPERTIES".length()));
		}
		return super.getParameter(name);
	}

	@Override
	public boolean isParameterExists(String name) {
		INodeParameter parameter = getParameter(name);
		return parameter != null && parameter.getValue() != null;
	}
}
