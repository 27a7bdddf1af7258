package MITI.bridges.jdbc4.Import.database.sqlserver;

/**
 * This class exposes MicrosoftAzureSqlDataWarehouse Import Bridge.
 * 
 *
 */
public class MicrosoftAzureSqlDataWarehouseImportBridge extends MicrosoftAzureSqlDatabaseImportBridge {
}
