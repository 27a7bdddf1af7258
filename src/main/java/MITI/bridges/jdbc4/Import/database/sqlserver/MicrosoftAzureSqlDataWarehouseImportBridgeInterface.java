/*
 * Registers the Azure SQL Data Warehouse import bridge. It inherits the Azure SQL Database runner
 * classes and overrides only the specification.
 */
package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRJdbcSqlServer.MBI_JDBCMSQL;

/**
 * This class exposes MicrosoftAzureSqlDataWarehouse Import Bridge interface and configuration.
 * 
 *
 */
public class MicrosoftAzureSqlDataWarehouseImportBridgeInterface extends MicrosoftAzureSqlDatabaseImportBridgeInterface {
	@Override
	public BridgeSpecification getSpecification(String bridgeRegistrationName) throws MIRException {		
		// The arguments match the Azure SQL Database interface except for the data warehouse
		// specification constant.
		return MIRModelBridges.buildSpecification(bridgeRegistrationName, false, MBLST.BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATAWAREHOUSE_IMPORT, MBI_JDBCMSQL.prefix(), getClass()); 
	}
}
