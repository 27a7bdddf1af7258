package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRStoreConnection;

/** What a component's store connection is: its system, store and native types, its name, schema and table. */
public interface IConnectionProperties {
	String getSystemType();

	byte getStoreType();

	String getNativeType();

	int getLineageOption();

	/** The store connection of the model with the connection's name, added when missing. */
	MIRStoreConnection getStoreConnection(MIRDiModel model);

	String getSchema();

	String getTableName();
}
