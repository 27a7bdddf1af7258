package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.jdbc4.Import.database.objects.Argument;
import MITI.bridges.jdbc4.Import.database.objects.Association;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Constraint;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.IndexMember;
import MITI.bridges.jdbc4.Import.database.objects.KeyColumn;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.database.objects.Trigger;
import MITI.bridges.jdbc4.Import.database.objects.Type;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;
import MITI.util.Tuple;

import java.math.BigDecimal;
import java.net.URI;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Loads the metadata of a database into lists of objects that ModelProcessor turns into a model:
 * schemas, tables and views, columns, keys, indexes, procedures and their arguments and code, and
 * the SQL of views. Tables, columns, keys, indexes and procedures are read through
 * java.sql.DatabaseMetaData; a subclass reads what that API lacks (view and procedure code, change
 * dates) from the database's catalog. The importer and its lists are saved to a metadata archive
 * (-zip) and restored from it (-import): the connection is transient.
 */
public abstract class DatabaseImporter implements IMultiModelDatabaseImporter, JdbcCommonSerializable {

	private static final long serialVersionUID = 1L;

	/** False while the metadata is restored from an archive: nothing connects. */
	public static boolean isRequireDatabaseConnection = true;

	/** True when procedures of one name are told apart by their native id. */
	public boolean supportsOperationsOverloading = false;

	protected final ImportOptions options;
	protected transient DatabaseEnvironmentImporter dbEnv;
	private transient MIRDataTypeConverter typeConverter;

	protected String vendorName = "";
	protected String hostName = "";
	protected String dbName = "";
	protected String dbDescription = "";
	protected String dbType = "";
	protected int majorVersion;
	protected int minorVersion;
	protected int releaseVersion;
	protected MIRDate creationDate;
	protected MIRDate modificationDate;
	protected int caseSensitive;
	private boolean propertiesLoaded;

	private transient List<Schema> schemas;
	private transient List<Classifier> classifiers;
	private transient List<Feature> features;
	private transient List<KeyColumn> candidateKeyColumns;
	private transient List<Association> foreignKeyColumns;
	private transient List<IndexMember> indexMembers;
	private transient List<Constraint> constraints;
	private transient List<Procedure> procedures;
	private transient List<Trigger> triggers;
	private transient List<Argument> arguments;
	private transient List<SqlText> sqlTexts;
	private transient List<Sequence> sequences;
	private transient List<Synonym> publicSynonyms;
	private transient List<Synonym> privateSynonyms;

	public DatabaseImporter(ImportOptions options) {
		this(options, null);
	}

	public DatabaseImporter(ImportOptions options, DatabaseEnvironmentImporter dbEnv) {
		this.options = options;
		this.dbEnv = dbEnv;
		metadataStoresInit();
	}

	/** Empties the object lists. */
	public void metadataStoresInit() {
		schemas = new ArrayList<Schema>();
		classifiers = new ArrayList<Classifier>();
		features = new ArrayList<Feature>();
		candidateKeyColumns = new ArrayList<KeyColumn>();
		foreignKeyColumns = new ArrayList<Association>();
		indexMembers = new ArrayList<IndexMember>();
		constraints = new ArrayList<Constraint>();
		procedures = new ArrayList<Procedure>();
		triggers = new ArrayList<Trigger>();
		arguments = new ArrayList<Argument>();
		sqlTexts = new ArrayList<SqlText>();
		sequences = new ArrayList<Sequence>();
		publicSynonyms = new ArrayList<Synonym>();
		privateSynonyms = new ArrayList<Synonym>();
	}

	// ---- connection and database properties

	public DatabaseEnvironmentImporter getDatabaseEnvironment() throws MIRException {
		getConnection();
		return dbEnv;
	}

	/** The open connection; connects on first use. */
	protected Connection getConnection() throws MIRException {
		try {
			if (dbEnv == null)
				dbEnv = new DatabaseEnvironmentImporter(options);
			else if (dbEnv.getDbConnection() == null || dbEnv.getDbConnection().isClosed())
				dbEnv.createConnection();
			return dbEnv.getDbConnection();
		} catch (SQLException e) {
			throw new MIRException(MBI_JDBC4.MSG_CONNECTION_FAILED.getMessage(options.getConnectionString(), e.getMessage()), e);
		}
	}

	/** Connects and reads the database's name, host, product, version and case sensitivity. */
	public void loadProperties() throws MIRException {
		if (!isRequireDatabaseConnection || propertiesLoaded)
			return;
		loadProperties(getConnection());
		propertiesLoaded = true;
	}

	protected void loadProperties(Connection connection) throws MIRException {
		try {
			DatabaseMetaData metaData = connection.getMetaData();
			vendorName = metaData.getDatabaseProductName();
			dbDescription = metaData.getDatabaseProductName() + " " + metaData.getDatabaseProductVersion();
			majorVersion = metaData.getDatabaseMajorVersion();
			minorVersion = metaData.getDatabaseMinorVersion();
			if (dbType.isEmpty())
				dbType = vendorName.toUpperCase();
			String catalog = connection.getCatalog();
			if (catalog != null)
				dbName = catalog;
			hostName = getHost(options.getConnectionString());
			caseSensitive = metaData.supportsMixedCaseIdentifiers() ? 1 : 2;
		} catch (SQLException e) {
			throw prepareLoadDbObjectsException("database properties", e);
		}
	}

	/** The host of a "jdbc:sub://host:port/..." URL, or "". */
	protected static String getHost(String url) {
		try {
			String host = new URI(url.substring(url.indexOf(':') + 1)).getHost();
			return host == null ? "" : host;
		} catch (Exception e) {
			return "";
		}
	}

	public boolean testConnection() throws MIRException {
		try {
			return getConnection().isValid(30);
		} catch (SQLException e) {
			MBI_JDBC4.MSG_CONNECTION_FAILED.log(options.getConnectionString(), e.getMessage());
			return false;
		}
	}

	/** Switches to another catalog (database) through the driver option that names it, and reconnects. */
	public void setCatalog(String catalogName, String driverOptionName) throws MIRException {
		options.addDriverOption(driverOptionName, catalogName);
		dbName = catalogName;
		if (dbEnv != null)
			dbEnv.createConnection();
	}

	protected MIRException prepareLoadDbObjectsException(String objects, SQLException e) {
		return new MIRException("Can't load the " + objects + " of '" + options.getConnectionString() + "': " + e.getMessage(), e);
	}

	protected Statement createStatement(Connection connection) throws SQLException {
		Statement statement = connection.createStatement();
		statement.setFetchSize(options.getFetchSize());
		return statement;
	}

	protected static void close(AutoCloseable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Exception e) {
				BLIB.DBG_DEBUG.log(e, "Can't close " + closeable);
			}
		}
	}

	// ---- catalogs and schemas

	/** True when each catalog (database) of the server becomes a model of a multi-model. */
	public boolean isCatalogSupported() {
		return false;
	}

	public Set<String> getCatalogs() throws MIRException {
		Set<String> catalogs = new LinkedHashSet<String>();
		try (ResultSet rs = getConnection().getMetaData().getCatalogs()) {
			while (rs.next())
				catalogs.add(rs.getString("TABLE_CAT"));
		} catch (SQLException e) {
			throw prepareLoadDbObjectsException("catalogs", e);
		}
		return catalogs;
	}

	/** The database's schemas, each as {catalog, name}. */
	protected List<String[]> loadSchemaNames(Connection connection) throws SQLException {
		List<String[]> names = new ArrayList<String[]>();
		try (ResultSet rs = connection.getMetaData().getSchemas()) {
			while (rs.next())
				names.add(new String[] { rs.getString("TABLE_CATALOG"), rs.getString("TABLE_SCHEM") });
		}
		return names;
	}

	protected boolean isSystemSchema(String name) {
		return name.equalsIgnoreCase("information_schema");
	}

	/** Every schema of the database, system ones flagged; they become the schema list. */
	public Set<String> getAllSchemaNames() throws MIRException {
		Set<String> names = new LinkedHashSet<String>();
		schemas.clear();
		try {
			for (String[] name : loadSchemaNames(getConnection())) {
				Schema schema = new Schema(name[0], name[1]);
				schema.setSystem(isSystemSchema(name[1]));
				schemas.add(schema);
				names.add(name[1]);
			}
		} catch (SQLException e) {
			throw prepareLoadDbObjectsException("schemas", e);
		}
		return names;
	}

	/** Every schema with its number of columns and the schemas its foreign keys reference. */
	public List<Schema> getSchemasWithDependencies() throws MIRException {
		getAllSchemaNames();
		try {
			DatabaseMetaData metaData = getConnection().getMetaData();
			for (Schema schema : schemas) {
				if (schema.isSystem())
					continue;
				int count = 0;
				try (ResultSet rs = metaData.getColumns(metaCatalog(schema), metaSchema(schema), null, null)) {
					while (rs.next())
						count++;
				}
				schema.setFeaturesCount(count);
				for (String table : loadTableNames(metaData, schema)) {
					try (ResultSet rs = metaData.getImportedKeys(metaCatalog(schema), metaSchema(schema), table)) {
						while (rs.next()) {
							String referenced = rs.getString(metaSchema(schema) == null ? "PKTABLE_CAT" : "PKTABLE_SCHEM");
							if (referenced != null && !referenced.equals(schema.getName()))
								schema.getDependentShemas().add(referenced);
						}
					}
				}
			}
		} catch (SQLException e) {
			throw prepareLoadDbObjectsException("schema dependencies", e);
		}
		return schemas;
	}

	private List<String> loadTableNames(DatabaseMetaData metaData, Schema schema) throws SQLException {
		List<String> names = new ArrayList<String>();
		try (ResultSet rs = metaData.getTables(metaCatalog(schema), metaSchema(schema), null, new String[] { "TABLE" })) {
			while (rs.next())
				names.add(rs.getString("TABLE_NAME"));
		}
		return names;
	}

	/**
	 * The schemas that the Schema option selects (all but the system ones when it is empty). With
	 * isImport, the found schemas are logged.
	 */
	public List<String> validateSchemaOption(DatabaseImporter importer, boolean isImport) throws MIRException {
		String text = options.getSchemasText();
		SqlFilterPrinter printer = options.getSchemaPrinter();
		JdbcSqlFilterPrinter filter = printer instanceof JdbcSqlFilterPrinter ? (JdbcSqlFilterPrinter) printer
			: new JdbcSqlFilterPrinter(new SqlFilterParser(text), SqlFilterPrinter.TargetType.Schema, getCaseSensitive() != 2);
		importer.getAllSchemaNames();
		Set<String> printed;
		try {
			printed = loadSelectedSchemaNames(getConnection());
		} catch (SQLException e) {
			throw prepareLoadDbObjectsException("schemas", e);
		}
		List<String> selected = new ArrayList<String>();
		for (Schema schema : importer.getSchemas())
			if ((printed == null ? filter.isPrinted(schema.getName()) : printed.contains(schema.getName()))
					&& (!schema.isSystem() || options.isSystemObjectsImport() || !text.trim().isEmpty()))
				selected.add(schema.getName());
		if (isImport)
			BLIB.DBG_DEBUG.log("Selected schemas: " + selected);
		return selected;
	}

	/**
	 * The names of the schemas that the schema filter selects, read with SQL that the filter
	 * prints, or null when the filter is tested by name.
	 */
	protected Set<String> loadSelectedSchemaNames(Connection connection) throws SQLException {
		return null;
	}

	/** The names in the first column of a query's rows; its parameters all take the value. */
	protected static Set<String> queryNames(Connection connection, String sql, String value) throws SQLException {
		Set<String> names = new LinkedHashSet<String>();
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 1; i <= statement.getParameterMetaData().getParameterCount(); i++)
				statement.setString(i, value);
			try (ResultSet rs = statement.executeQuery()) {
				while (rs.next())
					names.add(rs.getString(1));
			}
		}
		return names;
	}

	/** The first column of a query's first row, or null; its parameters take the values in order. */
	protected static String queryText(Connection connection, String sql, String... values) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				statement.setString(i + 1, values[i]);
			try (ResultSet rs = statement.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}

	/** The catalog and schema arguments of DatabaseMetaData calls for a schema. */
	protected String metaCatalog(Schema schema) {
		return schema.getCatalogName();
	}

	protected String metaSchema(Schema schema) {
		return schema.getName();
	}

	// ---- metadata

	/** Loads the metadata of the schemas into the object lists. */
	public void loadMetadata(List<String> schemaNames) throws MIRException {
		Connection connection = getConnection();
		loadProperties();
		Map<String, Schema> all = new HashMap<String, Schema>();
		for (Schema schema : getSchemas())
			all.put(schema.getName(), schema);
		metadataStoresInit();
		try {
			for (String name : schemaNames)
				schemas.add(all.containsKey(name) ? all.get(name) : new Schema(connection.getCatalog(), name));
			for (Schema schema : schemas) {
				BLIB.DBG_DEBUG.log("Loading schema " + schema.getName());
				Map<String, Classifier> tables = loadClassifiers(connection, schema);
				Map<String, Feature> columns = loadFeatures(connection, schema, tables);
				if (options.isImportKeys())
					loadKeys(connection, schema, tables, columns);
				if (options.isImportIndexes())
					loadIndexes(connection, schema, tables, columns);
				if (options.isImportStoredProcedures())
					loadProcedures(connection, schema);
				loadSqlTexts(connection, schema, tables);
			}
			if (options.isLoadTriggers())
				loadTriggers(connection, schemas);
			loadSynonyms(connection, schemas);
			if (options.isLoadSequences())
				loadSequences(connection, schemas);
			loadTimeProperties(connection);
		} catch (SQLException e) {
			throw prepareLoadDbObjectsException("metadata", e);
		}
	}

	/** The tables and views of the schema that the Tables option selects, by name. */
	protected Map<String, Classifier> loadClassifiers(Connection connection, Schema schema) throws SQLException {
		Map<String, Classifier> tables = new LinkedHashMap<String, Classifier>();
		Set<String> selected = loadSelectedTableNames(connection, schema);
		try (ResultSet rs = connection.getMetaData().getTables(metaCatalog(schema), metaSchema(schema), null, getTableTypes())) {
			while (rs.next()) {
				String name = rs.getString("TABLE_NAME");
				Classifier.ClassifierType type = getClassifierType(rs.getString("TABLE_TYPE"));
				if (type == null || !(selected == null ? isTablePrinted(name) : selected.contains(name)))
					continue;
				Classifier classifier = new Classifier(schema, name, type);
				classifier.setComment(rs.getString("REMARKS"));
				classifier.setNativeId(schema.getName() + "." + name);
				tables.put(name, classifier);
				classifiers.add(classifier);
			}
		}
		return tables;
	}

	/** The table types to read, or null for all. */
	protected String[] getTableTypes() {
		return null;
	}

	/** The kind of classifier of a JDBC table type, or null to skip it. */
	protected Classifier.ClassifierType getClassifierType(String tableType) {
		String type = tableType == null ? "" : tableType.toUpperCase();
		if (type.contains("SYSTEM") && !options.isSystemObjectsImport() || type.contains("TEMPORARY") || type.contains("INDEX"))
			return null;
		if (type.contains("MATERIALIZED"))
			return Classifier.ClassifierType.MATERIALIZED_VIEW;
		if (type.contains("VIEW"))
			return Classifier.ClassifierType.VIEW;
		if (type.contains("EXTERNAL"))
			return Classifier.ClassifierType.TABLE;
		if (type.contains("TABLE"))
			return Classifier.ClassifierType.TABLE;
		return null;
	}

	/**
	 * The names of the schema's tables that the Tables option selects, read with SQL that the
	 * option prints, or null when the option is tested by name (isTablePrinted).
	 */
	protected Set<String> loadSelectedTableNames(Connection connection, Schema schema) throws SQLException {
		return null;
	}

	protected boolean isTablePrinted(String name) {
		SqlFilterPrinter printer = options.getTablesPrinter();
		return !(printer instanceof JdbcSqlFilterPrinter) || ((JdbcSqlFilterPrinter) printer).isPrinted(name);
	}

	protected Map<String, Feature> loadFeatures(Connection connection, Schema schema, Map<String, Classifier> tables) throws SQLException {
		Map<String, Feature> columns = new HashMap<String, Feature>();
		try (ResultSet rs = connection.getMetaData().getColumns(metaCatalog(schema), metaSchema(schema), null, null)) {
			while (rs.next()) {
				Classifier classifier = tables.get(rs.getString("TABLE_NAME"));
				if (classifier == null)
					continue;
				String name = rs.getString("COLUMN_NAME");
				Feature feature = new Feature(classifier, name, getType(rs.getString("TYPE_NAME"), rs.getInt("DATA_TYPE"), rs.getInt("COLUMN_SIZE"), rs.getInt("DECIMAL_DIGITS")), rs.getInt("ORDINAL_POSITION"));
				feature.setComment(rs.getString("REMARKS"));
				feature.setDefaultValue(rs.getString("COLUMN_DEF"));
				feature.setNullable(rs.getInt("NULLABLE") != DatabaseMetaData.columnNoNulls);
				if ("YES".equals(rs.getString("IS_AUTOINCREMENT")))
					feature.setIdentity("1", "1", null);
				columns.put(classifier.getName() + "." + name, feature);
				features.add(feature);
			}
		}
		return columns;
	}

	/** The type of a column or argument: its name, and the name as declared with its length and scale. */
	protected Type getType(String typeName, int jdbcType, int size, int scale) {
		String displayName = typeName;
		switch (jdbcType) {
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.NCHAR:
		case Types.NVARCHAR:
		case Types.BINARY:
		case Types.VARBINARY:
			if (size > 0 && size < Integer.MAX_VALUE)
				displayName = typeName + "(" + size + ")";
			break;
		case Types.DECIMAL:
		case Types.NUMERIC:
			if (size > 0 && size < 1000)
				displayName = typeName + "(" + size + "," + scale + ")";
			break;
		default:
			size = 0;
			scale = 0;
		}
		return new Type(typeName, displayName, size, scale);
	}

	protected void loadKeys(Connection connection, Schema schema, Map<String, Classifier> tables, Map<String, Feature> columns) throws SQLException {
		DatabaseMetaData metaData = connection.getMetaData();
		for (Classifier table : tables.values()) {
			if (table.getType() != Classifier.ClassifierType.TABLE)
				continue;
			try (ResultSet rs = metaData.getPrimaryKeys(metaCatalog(schema), metaSchema(schema), table.getName())) {
				while (rs.next()) {
					Feature feature = columns.get(table.getName() + "." + rs.getString("COLUMN_NAME"));
					String keyName = rs.getString("PK_NAME");
					if (feature == null)
						continue;
					KeyColumn key = new KeyColumn(feature, keyName == null || keyName.isEmpty() ? "PK_" + table.getName() : keyName);
					key.setPrimary(true);
					key.setUnique(true);
					candidateKeyColumns.add(key);
				}
			}
			try (ResultSet rs = metaData.getImportedKeys(metaCatalog(schema), metaSchema(schema), table.getName())) {
				while (rs.next()) {
					Feature fkFeature = columns.get(table.getName() + "." + rs.getString("FKCOLUMN_NAME"));
					if (fkFeature == null)
						continue;
					String pkSchemaName = rs.getString(metaSchema(schema) == null ? "PKTABLE_CAT" : "PKTABLE_SCHEM");
					String pkTableName = rs.getString("PKTABLE_NAME");
					String pkColumnName = rs.getString("PKCOLUMN_NAME");
					Feature pkFeature = Objects.equals(pkSchemaName, metaSchema(schema) == null ? metaCatalog(schema) : schema.getName()) ? columns.get(pkTableName + "." + pkColumnName) : null;
					if (pkFeature == null) {
						Schema pkSchema = new Schema(metaSchema(schema) == null ? null : rs.getString("PKTABLE_CAT"), pkSchemaName);
						pkFeature = new Feature(new Classifier(pkSchema, pkTableName, Classifier.ClassifierType.TABLE), pkColumnName, new Type("", "", null, null), rs.getInt("KEY_SEQ"));
					}
					String fkName = rs.getString("FK_NAME");
					KeyColumn pk = new KeyColumn(pkFeature, rs.getString("PK_NAME"));
					KeyColumn fk = new KeyColumn(fkFeature, fkName == null || fkName.isEmpty() ? "FK_" + table.getName() + "_" + pkTableName : fkName);
					foreignKeyColumns.add(new Association(pk, fk));
				}
			}
		}
	}

	protected void loadIndexes(Connection connection, Schema schema, Map<String, Classifier> tables, Map<String, Feature> columns) throws SQLException {
		DatabaseMetaData metaData = connection.getMetaData();
		Map<String, String> primaryKeys = new HashMap<String, String>();
		for (KeyColumn key : candidateKeyColumns)
			primaryKeys.put(key.getFeature().getClassifier().getName(), key.getKeyName());
		for (Classifier table : tables.values()) {
			if (table.getType() != Classifier.ClassifierType.TABLE)
				continue;
			try (ResultSet rs = metaData.getIndexInfo(metaCatalog(schema), metaSchema(schema), table.getName(), false, true)) {
				while (rs.next()) {
					String indexName = rs.getString("INDEX_NAME");
					Feature feature = columns.get(table.getName() + "." + rs.getString("COLUMN_NAME"));
					if (indexName == null || feature == null || rs.getShort("TYPE") == DatabaseMetaData.tableIndexStatistic)
						continue;
					IndexMember member = new IndexMember(feature, indexName, rs.getShort("ORDINAL_POSITION"));
					member.setUnique(!rs.getBoolean("NON_UNIQUE"));
					member.setClustered(rs.getShort("TYPE") == DatabaseMetaData.tableIndexClustered);
					member.setAscending(!"D".equals(rs.getString("ASC_OR_DESC")));
					String keyName = primaryKeys.get(table.getName());
					if (keyName != null && (indexName.equals(keyName) || indexName.equalsIgnoreCase("PRIMARY")))
						member.setCandidateKeyName(keyName);
					indexMembers.add(member);
				}
			}
		}
	}

	/** The schema's procedures and functions with their arguments, and their code when asked. */
	protected void loadProcedures(Connection connection, Schema schema) throws SQLException {
		DatabaseMetaData metaData = connection.getMetaData();
		Map<String, Procedure> bySpecificName = loadRoutines(metaData, schema);
		procedures.addAll(bySpecificName.values());
		try (ResultSet rs = metaData.getProcedureColumns(metaCatalog(schema), metaSchema(schema), null, null)) {
			while (rs.next()) {
				String specificName = rs.getString("SPECIFIC_NAME");
				Procedure procedure = bySpecificName.get(specificName == null ? rs.getString("PROCEDURE_NAME") : specificName);
				if (procedure == null)
					continue;
				Argument argument = new Argument(procedure, rs.getString("COLUMN_NAME"),
					getType(rs.getString("TYPE_NAME"), rs.getInt("DATA_TYPE"), rs.getInt("LENGTH"), rs.getShort("SCALE")),
					getArgumentType(rs.getShort("COLUMN_TYPE")), rs.getInt("ORDINAL_POSITION"));
				argument.setComment(rs.getString("REMARKS"));
				arguments.add(argument);
			}
		}
		if (options.isImportStoredProceduresCode())
			for (Procedure procedure : bySpecificName.values()) {
				String code = loadProcedureText(connection, procedure);
				if (code != null)
					sqlTexts.add(new SqlText(procedure, code));
			}
	}

	private static Argument.ArgumentType getArgumentType(short columnType) {
		switch (columnType) {
		case DatabaseMetaData.procedureColumnIn:
			return Argument.ArgumentType.IN;
		case DatabaseMetaData.procedureColumnOut:
			return Argument.ArgumentType.OUT;
		case DatabaseMetaData.procedureColumnInOut:
			return Argument.ArgumentType.IN_OUT;
		case DatabaseMetaData.procedureColumnReturn:
			return Argument.ArgumentType.RESULT;
		default:
			return Argument.ArgumentType.UNKNOWN;
		}
	}

	/** The code of a procedure, or null when the database does not tell it. */
	protected String loadProcedureText(Connection connection, Procedure procedure) throws SQLException {
		return null;
	}

	/** Adds the SQL of the schema's views. */
	protected void loadSqlTexts(Connection connection, Schema schema, Map<String, Classifier> tables) throws SQLException {
	}

	/**
	 * Runs a query whose parameters are all the schema's name and adds the view SQL of its rows:
	 * the view's name and text columns, and a schema column (0: none) that names another schema
	 * in the rows to skip.
	 */
	protected void loadViewTexts(Connection connection, Schema schema, Map<String, Classifier> tables, String sql, int schemaColumn, int nameColumn, int textColumn) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 1; i <= statement.getParameterMetaData().getParameterCount(); i++)
				statement.setString(i, schema.getName());
			try (ResultSet rs = statement.executeQuery()) {
				while (rs.next()) {
					String schemaName = schemaColumn > 0 ? rs.getString(schemaColumn) : null;
					if (schemaName != null && !schemaName.isEmpty() && !schemaName.equals(schema.getName()))
						continue;
					Classifier view = tables.get(rs.getString(nameColumn));
					String text = rs.getString(textColumn);
					if (view != null && text != null && view.getType() != Classifier.ClassifierType.TABLE)
						sqlTexts.add(new SqlText(view, SqlText.ObjectType.VIEW, text));
				}
			}
		}
	}

	protected void loadTriggers(Connection connection, Collection<Schema> schemaObjects) throws MIRException {
	}

	protected void loadSynonyms(Connection connection, Collection<Schema> schemaObjects) throws MIRException {
	}

	protected void loadSequences(Connection connection, Collection<Schema> schemaObjects) throws MIRException {
	}

	/** Sets the database's creation and modification dates, when the database tells them. */
	protected void loadTimeProperties(Connection connection) throws MIRException {
	}

	/**
	 * The last change date and object count of the selected schemas. The date is the one the
	 * database tells (loadLastModificationDate); a database that tells none gets a date computed
	 * from the names and types of the schemas' tables and columns, which changes when they do.
	 */
	public SchemaChecksumData loadChecksumData() throws MIRException {
		loadProperties();
		Connection connection = getConnection();
		long count = 0;
		long hash = 17;
		MIRDate date = null;
		try {
			DatabaseMetaData metaData = connection.getMetaData();
			for (String name : validateSchemaOption(this, false)) {
				Schema schema = null;
				for (Schema each : getSchemas())
					if (each.getName().equals(name))
						schema = each;
				MIRDate changed = loadLastModificationDate(connection, schema);
				if (changed != null && (date == null || changed.getTime() > date.getTime()))
					date = changed;
				Set<String> selected = loadSelectedTableNames(connection, schema);
				try (ResultSet rs = metaData.getColumns(metaCatalog(schema), metaSchema(schema), null, null)) {
					while (rs.next()) {
						String table = rs.getString("TABLE_NAME");
						if (selected == null ? !isTablePrinted(table) : !selected.contains(table))
							continue;
						count++;
						hash = hash * 31 + (table + "." + rs.getString("COLUMN_NAME") + " " + rs.getString("TYPE_NAME") + rs.getInt("COLUMN_SIZE")).hashCode();
					}
				}
			}
		} catch (SQLException e) {
			throw prepareLoadDbObjectsException("change dates", e);
		}
		return new SchemaChecksumData(date != null ? date : new MIRDate(hash & 0xFFFFFFFFFFL), count);
	}

	/** The last change of the schema's objects, or null when the database does not tell it. */
	protected MIRDate loadLastModificationDate(Connection connection, Schema schema) throws SQLException {
		return null;
	}

	/**
	 * The schema's procedures and functions by specific name. A function is a routine that
	 * getFunctions lists: some drivers also list functions among the procedures, others (pgjdbc)
	 * list them there alone.
	 */
	private Map<String, Procedure> loadRoutines(DatabaseMetaData metaData, Schema schema) throws SQLException {
		Map<String, String[]> routines = new LinkedHashMap<String, String[]>();
		try (ResultSet rs = metaData.getProcedures(metaCatalog(schema), metaSchema(schema), null)) {
			while (rs.next())
				routines.put(rs.getString("SPECIFIC_NAME") == null ? rs.getString("PROCEDURE_NAME") : rs.getString("SPECIFIC_NAME"),
					new String[] { rs.getString("PROCEDURE_NAME"), "PROCEDURE", rs.getString("REMARKS") });
		}
		try (ResultSet rs = metaData.getFunctions(metaCatalog(schema), metaSchema(schema), null)) {
			while (rs.next())
				routines.put(rs.getString("SPECIFIC_NAME") == null ? rs.getString("FUNCTION_NAME") : rs.getString("SPECIFIC_NAME"),
					new String[] { rs.getString("FUNCTION_NAME"), "FUNCTION", rs.getString("REMARKS") });
		}
		Map<String, Procedure> bySpecificName = new LinkedHashMap<String, Procedure>();
		Map<String, Integer> overloads = new HashMap<String, Integer>();
		for (Map.Entry<String, String[]> routine : routines.entrySet()) {
			Procedure procedure = new Procedure(schema, null, routine.getValue()[0], routine.getValue()[1]);
			procedure.setPosition(overloads.merge(procedure.getName(), 1, Integer::sum) - 1);
			procedure.setNativeId(routine.getKey());
			procedure.setComment(routine.getValue()[2]);
			bySpecificName.put(routine.getKey(), procedure);
		}
		return bySpecificName;
	}

	/** The procedures and functions of the selected schemas: "schema.name" and "PROCEDURE" or "FUNCTION". */
	public List<Tuple<String, String>> getProcedureNames(boolean isImport) throws MIRException {
		List<Tuple<String, String>> names = new ArrayList<Tuple<String, String>>();
		try {
			DatabaseMetaData metaData = getConnection().getMetaData();
			for (String name : validateSchemaOption(this, isImport))
				for (Procedure procedure : loadRoutines(metaData, new Schema(getConnection().getCatalog(), name)).values())
					names.add(new Tuple<String, String>(name + "." + procedure.getName(), procedure.getNativeType()));
		} catch (SQLException e) {
			throw prepareLoadDbObjectsException("procedures", e);
		}
		return names;
	}

	// ---- the model's properties

	public MIRDataTypeConverter getTypeConverter() {
		if (typeConverter == null) {
			try {
				typeConverter = new MIRDataTypeConverter(new MIRDataStoreVersion(getDbType(), majorVersion, minorVersion, releaseVersion));
			} catch (MIRException e) {
				BLIB.DBG_DEBUG.log(e, "No data type converter");
			}
		}
		return typeConverter;
	}

	/** 0: unknown, 1: case sensitive, 2: case insensitive. */
	public int getCaseSensitive() {
		return caseSensitive;
	}

	public String getHostName() {
		return hostName;
	}
	public String getDbName() {
		return dbName;
	}
	public String getDomainName() {
		return "";
	}
	public String getDescription() {
		return dbDescription;
	}
	public String getDbType() {
		return dbType;
	}
	public int getMajorVersion() {
		return majorVersion;
	}
	public int getMinorVersion() {
		return minorVersion;
	}
	public int getSystemReleaseVersion() {
		return releaseVersion;
	}
	public MIRDate getCreationDate() {
		return creationDate;
	}
	public MIRDate getModificationDate() {
		return modificationDate;
	}

	/** True when the database's objects take the lineage options of the model. */
	public boolean isInheritsLineageOptions() {
		return false;
	}
	public boolean isImportStoredProceduresLineage() {
		return options.isImportStoredProceduresLineage();
	}
	public boolean isParseSqlViews() {
		return true;
	}
	public boolean isSchemalessSystem() {
		return false;
	}

	// ---- the loaded objects, drained by ModelProcessor

	public List<Schema> getSchemas() {
		return schemas;
	}
	public List<Classifier> getClassifiers() {
		return classifiers;
	}
	public List<Feature> getFeatures() {
		return features;
	}
	public List<KeyColumn> getCandidateKeyColumns() {
		return candidateKeyColumns;
	}
	public List<Association> getForeignKeyColumns() {
		return foreignKeyColumns;
	}
	public List<IndexMember> getIndexMembers() {
		return indexMembers;
	}
	public List<Constraint> getConstraints() {
		return constraints;
	}
	public List<Procedure> getProcedures() {
		return procedures;
	}
	public List<Trigger> getTriggers() {
		return triggers;
	}
	public List<Argument> getArguments() {
		return arguments;
	}
	public List<SqlText> getSqlTexts() {
		return sqlTexts;
	}
	public List<Sequence> getSequences() {
		return sequences;
	}
	public List<Synonym> getPublicSynonyms() {
		return publicSynonyms;
	}
	public List<Synonym> getPrivateSynonyms() {
		return privateSynonyms;
	}

	/** The value within the range of a long, the nearest bound when it is out of it; 0 when null. */
	protected static long toLong(BigDecimal value) {
		if (value == null)
			return 0;
		return value.max(BigDecimal.valueOf(Long.MIN_VALUE)).min(BigDecimal.valueOf(Long.MAX_VALUE)).longValue();
	}
}
