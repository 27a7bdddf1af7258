package MITI.bridges.Talend.Common.Wrappers;

import java.util.List;

/** A component (node) of a Talend job. */
public interface INodeType {
	/** The unique name (UNIQUE_NAME) of the node in its job. */
	String getId();

	String getLabel();

	String getComponentName();

	ProcessTypeWrapper getProcess();

	boolean isEnabled();

	/** The setting of that name, or null. */
	INodeParameter getParameter(String name);

	boolean isParameterExists(String name);

	/** The child elements of the node with that tag. */
	List<INodeParameter> getElementsByTag(String tag);

	/** The schema of the first incoming data flow, or null. */
	IMetadata getInputMetadata();

	/** The schemas of the incoming data flows, in the order of the connections. */
	List<IMetadata> getInputMetadataList();

	/** The first schema of the node with that connector (FLOW, REJECT, ...), or null. */
	IMetadata getOutputMetadataType(String connector);

	List<IMetadata> getOutputMetadataList();

	List<IMetadata> getOutputMetadataList(String connector);

	/** The node that the first outgoing connection of that connector leads to, or null. */
	INodeType getTargetNode(String connector);

	/** The same, for a connection of that line style (-1: any). */
	INodeType getTargetNode(String connector, int lineStyle);
}
