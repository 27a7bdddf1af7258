/*
 * Reads a schema column's settings from the attributes of its XML element. A missing attribute
 * becomes an empty string, and a missing or non-numeric number becomes -1. Nested column children
 * become wrappers of their own, built anew on each call.
 */
package MITI.bridges.Talend.Common.Wrappers;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/** A column element of a schema. */
public class ColumnTypeWrapper implements IColumn {
	private final Element element;

	public ColumnTypeWrapper(Element element) {
		this.element = element;
	}

	private String text(String name) {
		String value = ElementParameterTypeWrapper.attribute(element, name);
		return value == null ? "" : value;
	}

	/**
	 * For example, length="" or length="10a" gives -1, and " 12 " gives 12.
	 */
	private long number(String name) {
		try {
			return Long.parseLong(text(name).trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	@Override
	public String getName() {
		return text("name");
	}

	@Override
	public String getType() {
		return text("type");
	}

	@Override
	public long getLength() {
		return number("length");
	}

	@Override
	public long getPrecision() {
		return number("precision");
	}

	@Override
	public String getPattern() {
		return text("pattern");
	}

	@Override
	public boolean isKey() {
		// Only "true", in any letter case, makes a key, so a missing attribute means not a key.
		return Boolean.parseBoolean(text("key"));
	}

	@Override
	public boolean isNullable() {
		// A column is nullable unless the attribute is exactly "false", so a missing attribute
		// means nullable.
		return !"false".equals(text("nullable"));
	}

	@Override
	public String getComment() {
		return text("comment");
	}

	@Override
	public String getSourceType() {
		return text("sourceType");
	}

	@Override
	public String getOriginalDbColumnName() {
		return text("originalDbColumnName");
	}

	@Override
	public List<IColumn> getChildren() {
		List<IColumn> ret = new ArrayList<>();
		for (Element column : ElementParameterTypeWrapper.children(element, "column")) {
			ret.add(new ColumnTypeWrapper(column));
		}
		return ret;
	}
}
