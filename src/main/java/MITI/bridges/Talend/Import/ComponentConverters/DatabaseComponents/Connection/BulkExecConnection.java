package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

/**
 * The file of a bulk load component (tGreenplumGPLoad, t...BulkExec): a file connection whose
 * path is the component's file setting.
 */
public class BulkExecConnection extends FileConnection {
	public BulkExecConnection(AbstractComponentConverter componentConverter, String filePropertyName) {
		super(componentConverter, filePropertyName);
	}
}
