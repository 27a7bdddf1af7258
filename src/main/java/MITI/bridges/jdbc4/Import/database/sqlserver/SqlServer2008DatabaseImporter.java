package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.messages.MIRModelBridge.BLIB;

import java.sql.Connection;
import java.util.Collection;

/**
 * This class provides API for all shared functions to import business databases objects
 * for SQL Server 2008.
 *
 */
public class SqlServer2008DatabaseImporter extends SqlServerDatabaseImporter {
	private static final long serialVersionUID = 1L;

	/**
	 * Creates a new SqlServer database import object.
	 *
	 * @param options Driver options.
	 * @throws MIRException On arguments compatibility match failure.
	 */
	public SqlServer2008DatabaseImporter(ImportOptions options) throws MIRException {
		super(options);
	}
	
	/**
	 * Creates a new SqlServer database import object from already existing database environment.
	 * This constructor is to avoid re-creation of database connection multiple times.  
	 *
	 * @param options Driver options.
	 * @param dbEnvImp {@link DatabaseEnvironmentImporter} contains database environment that was already created.
	 * @throws MIRException.
	 */
	public SqlServer2008DatabaseImporter(ImportOptions options, DatabaseEnvironmentImporter dbEnvImp) throws MIRException {
		super(options, dbEnvImp);
	}

	
	/** List of all metadata tables for all SqlServer databases. */
	static transient String metadataTables[] = {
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
			"sys.triggers",
			"sys.trigger_events",
			"sys.parameters",
			"sys.synonyms",
			"sys.sql_modules",
			"sys.all_objects",
			"sys.sql_expression_dependencies" };

	/**
	 * Browse mode uses the shared browse list. Otherwise the choice goes through
	 * setSQLServerMetadataTables, which subclasses can override.
	 */
	@Override
	protected void setMetadataTables() {

		if (ImportBridge.IsBrowseMode) {
			setMetadataTables(metadataBrowseTables);
		} else {
			setSQLServerMetadataTables();
		}

	}
	
	/**
	 * This list includes the trigger and synonym tables but no sequence table, in line with
	 * loadSequences below.
	 */
	protected void setSQLServerMetadataTables(){
		setMetadataTables(metadataTables);
	}
	
	/**
	 * The body only logs, so no sequence metadata is queried for servers handled by this importer.
	 */
	@Override
	protected void loadSequences(Connection connection,Collection<Schema> schema) throws MIRException {
		//Sequences are not imported for this database version.
		BLIB.DBG_DEBUG.log(new Object[] {"Ignored sequences import for database version " + getMajorVersion()});
	}

}
