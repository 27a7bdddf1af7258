/*
 * Turns Oracle bridge parameters into an OracleImportOptions and supplies the database importer
 * for an import run. createOptions settles on a JDBC URL: a host that already starts with "jdbc:"
 * is used as is. Otherwise it probes a SID-style thin URL with a live connection and falls back to
 * a service-name URL. It then normalises the schema expression, fills in the driver, credentials
 * and filters, and applies the miscellaneous flags. The two nested subclasses are the single-model
 * and multi-model entry points, and getDatabaseImporter keeps one importer per bridge instance.
 */
package MITI.bridges.jdbc4.Import.database.oracle;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcOracle.MBI_JDBCORCL;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class OracleImportBridge extends ImportBridge {

	/**
	 * Single model import bridge.
	 */
	public static class OracleImportBridgeSingleModel extends OracleImportBridge implements ModelImport {
		/**
		 * Delegates entirely to the inherited single-model import routine and returns its model.
		 */
		@Override
		public MIRStoreModel run(final BridgeOptions options) throws MIRException {
			return runSingleModelImport(options);
		}
	}

	/**
	 * Multimodel import bridge.
	 */
	public static class OracleImportBridgeMultiModel extends OracleImportBridge implements MultiModelImport {
		/**
		 * Delegates to the inherited multi-model import routine, passing the mix manager through
		 * unchanged.
		 */
		@Override
		public MIRDirectoryStructureModel run(final BridgeOptions options, final MIRMixManager mixManager) throws MIRException {
			return runMultiModelImport(options, mixManager);
		}
	}

	/**
	 * Stays null until the first getDatabaseImporter call, which creates it and keeps it.
	 */
	private OracleDatabaseImporter dbImporter = null;

	/**
	 * The URL is resolved first because the probe needs it. The schema expression is normalised
	 * before it is given to both setSchemas and createFilters, so the stored schemas and the
	 * schema filter always agree.
	 */
	protected ImportOptions createOptions(final BridgeOptions options) throws MIRException {
		final String host = options.getValue(MBI_JDBCORCL.BP_ORACLE_HOST, false);
		final String port = options.getValue(MBI_JDBCORCL.BP_ORACLE_PORT, false);
		final String service = options.getValue(MBI_JDBCORCL.BP_ORACLE_SERVICE, false);
		final String user = options.getValue(MBI_JDBCORCL.BP_ORACLE_USER, false);
		final String password = options.getValue(MBI_JDBC4.BP_PASSWORD, false);
		final String schema = options.getValue(MBI_JDBCORCL.BP_ORACLE_SCHEMA, false);
        final String tables = options.getValue(MBI_JDBCORCL.BP_ORACLE_TABLES, false);
		String url = null;
		// check if host is actually a jdbc url
		if (host.startsWith("jdbc:")) {
			// treat host as jdbc url
			url = host;
		} else {
			// try thin driver connection string with SID
			url = buildJdbcUrl("jdbc:oracle:thin:@", host, ":", port, ":", service);
			// The probe opens a real connection with the supplied credentials. Only the two error
			// codes listed in testConnection switch to the service-name form (host, port and
			// service joined with "//" and "/"). Any other failure, such as a bad password, keeps
			// the SID-style URL.
			if (!testConnection(url, user, password)) {
				// try thin driver connection string with service name
				url = buildJdbcUrl("jdbc:oracle:thin:@//", host, ":", port, "/", service);
			}
		}
		printJdbcUrlConstructedLogMessage(url);
		final String schemasExpression;
		// The match ignores case, so "regexp_like '.*'" also becomes an empty expression. Any
		// other text, including a different match-all pattern, passes through unchanged.
		if (schema.equalsIgnoreCase("REGEXP_LIKE '.*'")) {
			// a match-all schema expression is treated as no schema filter
			schemasExpression = "";
		} else {
			schemasExpression = schema;
		}
		
		final ImportOptions importOptions = new OracleImportOptions("oracle.jdbc.driver.OracleDriver", url);
		initCommonOptions(importOptions, options);
		importOptions.setUser(user);
		importOptions.setPassword(password);
		importOptions.setSchemas(schemasExpression);

		// Uses the normalised schema expression, so in the match-all case the schema parser
		// receives an empty string.
		createFilters(importOptions, schemasExpression, tables);
		setMiscellaneous(options, importOptions);

		return importOptions;
	}

	
	/**
	 * Pairs each raw expression with a parser and an Oracle-specific printer, one for schemas and
	 * one for tables.
	 */
	public void createFilters(ImportOptions option, String schemas, String tables) {
		option.setSchemasFilter(new OracleSqlFilterPrinter(new SqlFilterParser(schemas), SqlFilterPrinter.TargetType.Schema));
		option.setTableFilter(new OracleSqlFilterPrinter(new SqlFilterParser(tables), SqlFilterPrinter.TargetType.Table));
	}

	public void setMiscellaneous(BridgeOptions options, ImportOptions importOptions) throws MIRException {
		String miscellaneous = options.getValue(MBI_JDBCORCL.BP_MISCELLANEOUS, false);
		importOptions.setMiscellaneous(miscellaneous);
	}

	/**
	 * Returns true when the connection opens, or when it fails with any error code other than
	 * 12505 and 12514. The connection is closed at once by try-with-resources.
	 */
	private boolean testConnection(String url, String user, String password) {
		try (Connection connection = DriverManager.getConnection(url, user, password)) {
			return connection != null;
		} catch (SQLException e) {
			final int errorCode = e.getErrorCode();
			return errorCode != 12505 && errorCode != 12514;
		}
	}

	@Override
	protected boolean isSchemaParameter(String parameterId) {
		return parameterId.equals(MBI_JDBCORCL.BP_ORACLE_SCHEMA.getParameterId());
	}

	@Override
	public DatabaseImporter getDatabaseImporter(String name) throws MIRException {
		// Not synchronized. The name argument is ignored, so each call returns the same importer,
		// built from the inherited options field on first use.
		if (this.dbImporter == null) {
			this.dbImporter = new OracleDatabaseImporter(this.options);
		}
		return this.dbImporter;
	}
}
