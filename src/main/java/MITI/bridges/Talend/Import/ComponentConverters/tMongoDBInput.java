/*
 * Reuses the generic file reader for a MongoDB input node, describing its data with a delimited
 * flat-file descriptor and taking connection properties from MongoDBConnection.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MongoDBConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tMongoDBInput extends GenericFileReader {

	@Override
	protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
		return new MIRDelimitedFileDescriptor();
	}

	@Override
	protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node) {
		return new MongoDBConnection(converter);
	}

}
