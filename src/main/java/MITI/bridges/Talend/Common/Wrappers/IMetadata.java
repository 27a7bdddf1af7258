package MITI.bridges.Talend.Common.Wrappers;

import java.util.List;

/** A schema of a node: its name, connector and columns. */
public interface IMetadata {
	String getName();

	String getConnector();

	List<IColumn> getColumns();

	INodeType getOwnerNode();
}
