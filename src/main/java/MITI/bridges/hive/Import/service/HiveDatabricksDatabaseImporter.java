/*
 * Adapts the Hive database importer to Databricks. Schema details come from a DESC DATABASE
 * EXTENDED query. Table names are taken from the second column of the listing row and pass through
 * the optional table filter. Table descriptions are parsed by the Azure loader.
 */
package MITI.bridges.hive.Import.service;

import MITI.MIRException;
import MITI.bridges.hive.Import.HiveImportOptions;
import MITI.bridges.hive.Import.objects.Schema;
import MITI.bridges.hive.Import.service.parser.HiveAzureTableDescriptionLoader;
import MITI.bridges.hive.Import.service.parser.HiveTableDescriptionLoader;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

/**
 * Databricks specific database importer methods
 */
public class HiveDatabricksDatabaseImporter extends HiveDatabaseImporter 
{
	/**
	 * Constructor.
	 * @param options
	 * @throws MIRException
	 */
	public HiveDatabricksDatabaseImporter(HiveImportOptions options) throws MIRException 
	{
		super(options);
	}

	@Override
	protected void initSchema(Connection connection, Schema schema) throws MIRException 
	{
		Statement statement = null;
		ResultSet rs = null;
		String query = "DESC DATABASE EXTENDED " + schema.getName();
		try{
			statement = createStatement(connection);
			rs = statement.executeQuery(query);			
			// Each row is a key/value pair, with the key in column 1 and the value in column 2.
			// Only the Description row is used, to set the schema comment; other keys are ignored.
			while(rs.next()){							
				String columnName = rs.getString(1);
				String value = rs.getString(2);

				switch (columnName) {
				case "Database Name":
					break;
				case "Description":
					schema.setComment(value);
					break;
				case "Location":
					break;
				case "Properties":
					break;
				}
			}
		}catch(SQLException e){  
			// The failing query and the driver message are logged before the critical handling.
			// The finally block still closes both the result set and the statement.
			MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log(new Object[]{query, e.getMessage()});
			processCriticalException(e);
			return;
		}finally{
			close(rs);
			close(statement);	
		}		
	}

	@Override
	protected void loadTable(String schemaText, JdbcSqlFilterPrinter schemaPrinter, ResultSet rs, List<HiveTable> loadedTables) throws SQLException 
	{
		String tableName = rs.getString(2);
		BLIB.DBG_DEBUG.log(new Object[]{"Found table '" + tableName + "'"});
		// With filtering on, a table is kept only when the schema printer accepts its name.
		// Otherwise every listed table is added.
		if(useTableFilter){
			if(schemaPrinter.isPrinted(tableName)){					
				loadedTables.add(new HiveTable(schemaText, tableName));
			}else{
				BLIB.DBG_DEBUG.log(new Object[]{"Filtered table '" + tableName + "'"});
			}
		}else{
			loadedTables.add(new HiveTable(schemaText, tableName));
		}
	}

	@Override
	protected HiveTableDescriptionLoader getTableDescriptionLoader(String schemaName, String columnName, String columnType) 
	{
		return new HiveAzureTableDescriptionLoader(schemaName, columnName, columnType);
	}
}
