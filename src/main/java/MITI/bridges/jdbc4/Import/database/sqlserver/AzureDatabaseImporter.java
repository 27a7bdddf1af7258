package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.util.Pair;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.HashMap;
import java.util.Properties;

/**
 * This class provides API for all shared functions to import business databases objects
 * for Microsoft Azure SQL databases.
 *
 */
public class AzureDatabaseImporter extends SqlServerDatabaseImporter {
	private static final long serialVersionUID = -5866462387068320167L;
	
	/** List of all metadata tables for Azure SQL databases. */
	protected static transient String metadataTables[] = {
			"sys.databases",
			"sys.extended_properties",
			"sys.database_principals",
			"sys.objects",
			"sys.types",
			"sys.columns",
			"sys.default_constraints",
			"sys.identity_columns",
			"sys.index_columns",
			"sys.key_constraints",
			"sys.foreign_key_columns",
			"sys.parameters",
			"sys.sql_modules",
			"sys.all_objects",
			"sys.sql_expression_dependencies" };

	/**
	 * Creates a new Azure database import object.
	 *
	 * @param options Driver options.
	 * @throws MIRException On arguments compatibility match failure.
	 */
	public AzureDatabaseImporter(ImportOptions options) throws MIRException {
		super(options);
	}
	
	@Override
	protected boolean isSingleThreaded() {
		// Azure imports always report single-threaded, whatever the base class returns.
		return true;
	}

	@Override
	protected void loadProperties(Connection connection) throws MIRException {

		/**
		 * Get the namespace properties (host and name).
		 * 
		 */
		Statement statement = null;
		ResultSet resultSet = null;
		String query = "SELECT 'database.windows.net', DB_NAME()"; // Host name should be listed to properly identify
																	// Azure database model.
		try {
			vendorName= "Microsoft Corporation";
			statement = connection.createStatement();
			resultSet = statement.executeQuery(query);
			// If several rows came back, the last one would win. With no row, hostName and dbName
			// keep their previous values.
			while (resultSet.next()) {

				hostName = resultSet.getString(1);
				dbName = resultSet.getString(2);
			}

		} catch (SQLException e) {
			throw prepareLoadDbObjectsException(query,e);
		} finally {
			close(resultSet);
			close(statement);
		}

		/**
		 * Get the namespace properties (description).
		 * 
		 */
		query = "SELECT CAST(value AS NVARCHAR(MAX)) " + "FROM sys.extended_properties "
				+ "WHERE name='MS_Description' AND " + "major_id=0 AND minor_id=0" + " AND class=0";
		// The database description is the MS_Description property at database level (class 0,
		// major_id 0, minor_id 0). If no such property exists, dbDescription is left unchanged.
		try {
			// statement and resultSet are reused here after the first finally block has closed
			// them.
			statement = connection.createStatement();
			resultSet = statement.executeQuery(query);
			while (resultSet.next()) {

				dbDescription = resultSet.getString(1);
			}

		} catch (SQLException e) {
			throw prepareLoadDbObjectsException(query,e);
		} finally {
			close(resultSet);
			close(statement);			
		}

	}


	@Override
	protected void setMetadataTables() {

		// The Azure list leaves out sys.triggers, sys.trigger_events and sys.synonyms. This
		// matches the empty trigger and synonym loaders below.
		if (ImportBridge.IsBrowseMode) {
			setMetadataTables(metadataBrowseTables);
		} else {
			setMetadataTables(metadataTables);
		}
	}
	
	@Override
	protected void loadTriggers(Connection connection, Collection<Schema> schemaObjects) throws MIRException {
		//No processing for Azure!
	}
	
	@Override
	protected void loadSynonyms(Connection connection,Collection<Schema> schema) throws MIRException {
		// No processing for Azure!
	}
	
	@Override
	protected void loadSequences(Connection connection,Collection<Schema> schema) throws MIRException {
		// No processing for Azure!
	}

	
	/**
	 * Creates a forward-only, read-only statement with the configured fetch size.
	 */
	@Override
	protected Statement createStatement(Connection connection) throws SQLException {
		Statement ret = null;
		ret = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY,  ResultSet.CONCUR_READ_ONLY);
		// The fetch size comes from the import options and applies to every statement built here.
		ret.setFetchSize(options.getFetchSize());
		return ret;
	}

	
	@Override
	public void setCatalog(String catalogName, String optionName) throws MIRException {
		// A new connection is made only when the property is unset or names another catalog.
		// Repeated calls with the same name keep the open connection.
		Properties props = options.getDriverProperties();
		//The database is switched by opening a new driver connection.
		if ((props.getProperty(optionName) == null) || (!props.getProperty(optionName).equals(catalogName))) {
			// The old connection is closed before the option changes, so createConnection opens
			// against the new database.
			closeConnection(dbEnv.getDbConnection());
			options.addDriverOption(optionName, catalogName);
			//Reinit the connection to this database.
			dbEnv.createConnection();
			// The name and description are then this database's.
			loadProperties(dbEnv.getDbConnection());
		}
	}
	
	// No processing for Azure!
	@Override
	protected void loadUserDefinedTypes(Connection connection, HashMap<Integer, Classifier> objects) throws MIRException {

	}
	
	// No processing for Azure!
	@Override
	protected void loadUserDefinedTypesFeatures(Connection connection, HashMap<Pair<Integer, Integer>, Feature> features)
			throws MIRException {

	}

}
