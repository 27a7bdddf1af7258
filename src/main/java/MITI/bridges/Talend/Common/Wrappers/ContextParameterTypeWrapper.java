package MITI.bridges.Talend.Common.Wrappers;

import org.w3c.dom.Element;

/** A contextParameter element: a context variable with its type and value. */
public class ContextParameterTypeWrapper {
	private final Element element;

	public ContextParameterTypeWrapper(Element element) {
		this.element = element;
	}

	private String text(String name) {
		String value = ElementParameterTypeWrapper.attribute(element, name);
		return value == null ? "" : value;
	}

	public String getName() {
		return text("name");
	}

	/** The Talend type, e.g. id_String. */
	public String getType() {
		String type = text("type");
		return type.isEmpty() ? "id_String" : type;
	}

	public String getRawValue() {
		return text("value");
	}

	/** The id of the repository context the variable comes from, or "". */
	public String getRepositoryContextId() {
		return text("repositoryContextId");
	}
}
