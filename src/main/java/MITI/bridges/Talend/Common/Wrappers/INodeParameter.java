package MITI.bridges.Talend.Common.Wrappers;

import java.util.List;

/** A setting of a job component: an elementParameter of the .item XML, or a part of a component's JSON properties. */
public interface INodeParameter {
	/** The value, or null when there is none. */
	String getValue();

	boolean asBool();

	boolean isInteger();

	int asInteger();

	/** An attribute of the setting (e.g. elementRef, xsi:type), or null. */
	String getAttribute(String name);

	/** The part under a slash path, or null. */
	INodeParameter getSubElement(String path);

	/** The direct parts of that name, in order, in a list the caller may change. */
	List<INodeParameter> getSubElementsByTagName(String name);

	/** The values of a table or list setting. */
	List<INodeParameter> getValues();
}
