/*
 * Configures the Azure SQL Database import bridge. getBridgeClass names the nested runner class
 * for the multi-model or single-model mode. getSpecification builds the bridge specification from
 * the Azure database constant with the SQL Server message prefix.
 */
package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRJdbcSqlServer.MBI_JDBCMSQL;

/**
 * This class exposes MicrosoftAzureSqlDatabase Import Bridge interface and configuration.
 * 
 *
 */
public class MicrosoftAzureSqlDatabaseImportBridgeInterface extends SqlServerImportBridgeInterface {
	@Override
	protected String getBridgeClass(boolean multiModel) {	
		// The multi-model runner implements MultiModelImport and the single-model runner
		// implements ModelImport. Each delegates to the matching run method of the shared Azure
		// bridge.
		return  multiModel
				?
				// Multi model case.
				MicrosoftAzureSqlDatabaseImportBridge.MicrosoftAzureSqlDatabaseImportBridgeMultiModel.class.getTypeName()
				:
				// Single model case.
				MicrosoftAzureSqlDatabaseImportBridge.MicrosoftAzureSqlDatabaseImportBridgeSingleModel.class.getTypeName();
	}
	
	@Override
	public BridgeSpecification getSpecification(String bridgeRegistrationName) throws MIRException {		
		return MIRModelBridges.buildSpecification(bridgeRegistrationName, false, MBLST.BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATABASE_IMPORT, MBI_JDBCMSQL.prefix(), getClass());
	}
}
