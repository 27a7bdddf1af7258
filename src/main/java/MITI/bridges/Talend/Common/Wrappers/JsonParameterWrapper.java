/*
 * Exposes a Jackson JSON node as an INodeParameter, with object fields playing the part of XML
 * attributes and child elements. A null node stands for a missing part, so getSubElement never
 * returns null. A missing part answers a null value and empty lists instead.
 */
package MITI.bridges.Talend.Common.Wrappers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;

/** An INodeParameter over a part of a component's JSON properties; @items holds the values of an array. */
public class JsonParameterWrapper implements INodeParameter {
	private final JsonNode node;

	public JsonParameterWrapper(JsonNode node) {
		this.node = node;
	}

	@Override
	public String getValue() {
		if (node == null || node.isNull()) {
			return null;
		}
		// Scalars give their text, while objects and arrays give their JSON text.
		return node.isValueNode() ? node.asText() : node.toString();
	}

	@Override
	public boolean asBool() {
		return Boolean.parseBoolean(getValue());
	}

	@Override
	public boolean isInteger() {
		// Accepts int nodes and text made of an optional minus and digits, so "12" counts but 12.5
		// and "+3" do not.
		return node != null && (node.isInt() || node.isTextual() && node.asText().matches("-?\\d+"));
	}

	@Override
	public int asInteger() {
		return Integer.parseInt(getValue());
	}

	@Override
	public String getAttribute(String name) {
		JsonNode value = node == null ? null : node.get(name);
		return value == null ? null : value.asText();
	}

	/** The part under the path; its value is null when the path leads nowhere. */
	@Override
	public INodeParameter getSubElement(String path) {
		JsonNode current = node;
		for (String part : path.split("/")) {
			if (part.isEmpty()) {
				continue;
			}
			current = current == null ? null : current.get(part);
		}
		return new JsonParameterWrapper(current);
	}

	@Override
	public List<INodeParameter> getSubElementsByTagName(String name) {
		List<INodeParameter> ret = new ArrayList<>();
		JsonNode value = node == null ? null : node.get(name);
		if (value != null && value.isArray()) {
			for (JsonNode item : value) {
				ret.add(new JsonParameterWrapper(item));
			}
		} else if (value != null) {
			ret.add(new JsonParameterWrapper(value));
		}
		return ret;
	}

	@Override
	public List<INodeParameter> getValues() {
		JsonNode items = node == null ? null : node.get("@items");
		List<INodeParameter> ret = new ArrayList<>();
		if (node == null) {
			return ret;
		}
		// Iterates @items when present, otherwise the node's own elements, which are an array's
		// items or an object's field values.
		for (Iterator<JsonNode> i = (items != null ? items : node).elements(); i.hasNext();) {
			ret.add(new JsonParameterWrapper(i.next()));
		}
		return ret;
	}
}
