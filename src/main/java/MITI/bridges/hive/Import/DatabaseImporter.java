package MITI.bridges.hive.Import;

import MITI.MIRException;
import MITI.bridges.hive.Import.objects.Association;
import MITI.bridges.hive.Import.objects.Classifier;
import MITI.bridges.hive.Import.objects.Feature;
import MITI.bridges.hive.Import.objects.IndexMember;
import MITI.bridges.hive.Import.objects.KeyColumn;
import MITI.bridges.hive.Import.objects.Schema;
import MITI.bridges.jdbc4.Import.database.IMultiModelDatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ModelItemImporter;
import MITI.bridges.jdbc4.Import.database.SchemaChecksumData;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the metadata of the Hive databases that the options select, through one session: the
 * subclass runs the statements in its hooks and hands the objects it finds to the add methods,
 * from which the model processor builds the model. The describe tasks may add from several
 * threads at once.
 */
public abstract class DatabaseImporter implements IMultiModelDatabaseImporter
{
	protected HiveImportOptions options;
	protected HiveEnvironmentImporter dbEnv;
	protected MIRDate creationDate;
	protected MIRDate modificationDate;
	protected volatile boolean isCriticalExceptionOccurred = false;

	private final Map<String, Schema> allSchemas = new LinkedHashMap<String, Schema>();
	private final Map<String, Schema> schemas = new LinkedHashMap<String, Schema>();
	private final List<Classifier> classifiers = Collections.synchronizedList(new ArrayList<Classifier>());
	private final List<Feature> features = Collections.synchronizedList(new ArrayList<Feature>());
	private final List<IndexMember> indexMembers = Collections.synchronizedList(new ArrayList<IndexMember>());
	private final List<KeyColumn> candidateKeyColumns = Collections.synchronizedList(new ArrayList<KeyColumn>());
	private final List<Association> foreignKeyColumns = Collections.synchronizedList(new ArrayList<Association>());
	private final List<Map.Entry<Classifier, String>> sqlTexts = Collections.synchronizedList(new ArrayList<Map.Entry<Classifier, String>>());

	/** Opens the session; a failed connection is logged and leaves the importer without one. */
	protected DatabaseImporter(HiveImportOptions options) throws MIRException {
		this.options = options;
		this.dbEnv = createDatabaseEnvironment(options);
	}

	// hooks of the subclass

	protected abstract boolean isCaseSensitive();

	protected abstract boolean testConnection(Connection connection);

	protected abstract void loadSchemas(Connection connection) throws MIRException;

	protected abstract void initSchema(Connection connection, Schema schema) throws MIRException;

	protected abstract void loadClassifiers(Connection connection, Collection<Schema> schemas) throws MIRException;

	protected abstract void loadTimeProperties(Connection connection) throws MIRException;

	protected abstract void loadFeatures(Connection connection) throws MIRException;

	protected abstract void loadIndexes(Connection connection) throws MIRException;

	protected abstract void postProcessCriticalException();

	public abstract SchemaChecksumData loadChecksumData() throws MIRException;

	/** A new session on the options' server, or null when it can't connect. */
	public HiveEnvironmentImporter createDatabaseEnvironment(HiveImportOptions options) {
		try {
			return new HiveEnvironmentImporter(options);
		} catch (SQLException e) {
			MBI_APCHHIVE.MSG_CONNECTION_FAILED.log(options.getConnectionString(), e.getMessage());
			return null;
		}
	}

	public boolean testConnection() {
		return testConnection(dbEnv == null ? null : dbEnv.getDbConnection());
	}

	private Connection getConnection() throws MIRException {
		if (dbEnv == null)
			throw new MIRException(MBI_APCHHIVE.MSG_CONNECTION_TEST_FAILED.getMessage());
		return dbEnv.getDbConnection();
	}

	/** The names of all databases on the server, or null when they can't be listed. */
	public Set<String> getAllSchemaNames() throws MIRException {
		if (allSchemas.isEmpty()) {
			try {
				loadSchemas(getConnection());
			} catch (MIRException e) {
				BLIB.DBG_DEBUG.log(e, "Can't list the databases");
				return null;
			}
		}
		return new LinkedHashSet<String>(allSchemas.keySet());
	}

	/** All databases listed by getAllSchemaNames. */
	public Set<Schema> getSchemas() {
		return new LinkedHashSet<Schema>(allSchemas.values());
	}

	/**
	 * Selects the databases that the schema filter passes.
	 * @return their names, or null when the server can't be read or no database passes
	 */
	public Set<String> validateSchemaOption() throws MIRException {
		Set<String> names = getAllSchemaNames();
		if (names == null)
			return null;
		schemas.clear();
		Object printer = options.getSchemaPrinter();
		for (String name : names)
			if (!(printer instanceof JdbcSqlFilterPrinter) || ((JdbcSqlFilterPrinter) printer).isPrinted(name))
				schemas.put(name, allSchemas.get(name));
		if (schemas.isEmpty()) {
			MBI_APCHHIVE.WRN_NO_AVAILABLE_SCHEMES.log();
			return null;
		}
		return new LinkedHashSet<String>(schemas.keySet());
	}

	/** Reads the properties of the selected databases. */
	public void initSchemes() throws MIRException {
		Connection connection = getConnection();
		for (Schema schema : schemas.values())
			initSchema(connection, schema);
	}

	/** Reads the tables, views and columns of the selected databases. */
	public void loadMetadata() throws MIRException {
		Connection connection = getConnection();
		MBI_APCHHIVE.MSG_LOADING_METADATA_FROM_DBMS.log(options.getConnectionString());
		loadTimeProperties(connection);
		loadClassifiers(connection, schemas.values());
		loadFeatures(connection);
		loadIndexes(connection);
		if (isCriticalExceptionOccurred)
			throw new MIRException("Some critical error was ocurred. Import failed.");
	}

	/** The host of the URL, e.g. "h1" of jdbc:hive2://h1:10000/db, or "". */
	public String getHostName() {
		String url = options.getConnectionString();
		int start = url.indexOf("//");
		if (start < 0)
			return "";
		String authority = url.substring(start + 2).split("[/;?]", 2)[0];
		return authority.replaceFirst(":.*", "");
	}

	/** The database of the URL, e.g. "db" of jdbc:hive2://h1:10000/db;ssl=true, or "". */
	public String getDbName() {
		String url = options.getConnectionString();
		int start = url.indexOf("//");
		String rest = start < 0 ? "" : url.substring(start + 2);
		int slash = rest.indexOf('/');
		return slash < 0 ? "" : rest.substring(slash + 1).split("[;?]", 2)[0];
	}

	public boolean isImportStoredProceduresLineage() {
		return false;
	}

	public boolean getCaseSensitive() {
		return isCaseSensitive();
	}

	public HiveImportOptions getOptions() {
		return options;
	}

	public MIRDate getCreationDate() {
		return creationDate;
	}

	public MIRDate getModificationDate() {
		return modificationDate;
	}

	// helpers of the subclass

	protected Statement createStatement(Connection connection) throws SQLException {
		Statement statement = connection.createStatement();
		statement.setFetchSize(options.getFetchSize());
		return statement;
	}

	protected void close(ResultSet resultSet) {
		try {
			if (resultSet != null)
				resultSet.close();
		} catch (SQLException e) {
			BLIB.DBG_DEBUG.log(e, "Can't close the result set");
		}
	}

	protected void close(Statement statement) {
		try {
			if (statement != null)
				statement.close();
		} catch (SQLException e) {
			BLIB.DBG_DEBUG.log(e, "Can't close the statement");
		}
	}

	/** Marks the import failed, lets the subclass stop its work and throws. */
	protected void processCriticalException(Exception e) throws MIRException {
		isCriticalExceptionOccurred = true;
		postProcessCriticalException();
		throw e instanceof MIRException ? (MIRException) e : new MIRException(e);
	}

	protected MIRDate getDefaultDate() {
		return ModelItemImporter.EMPTY_DATE;
	}

	protected void addSchema(Schema schema) {
		allSchemas.put(schema.getName(), schema);
	}

	protected void addClassifier(Classifier classifier) {
		classifiers.add(classifier);
	}

	protected void addFeature(Feature feature) {
		features.add(feature);
	}

	protected void addIndexMember(IndexMember indexMember) {
		indexMembers.add(indexMember);
	}

	protected void addCandidateKeyColumn(KeyColumn column) {
		candidateKeyColumns.add(column);
	}

	protected void addForeignKeyColumn(Association column) {
		foreignKeyColumns.add(column);
	}

	/** The text of a view, after its classifier. */
	protected void addSqlText(Map.Entry<Classifier, String> viewText) {
		sqlTexts.add(viewText);
	}

	/** The selected databases. */
	public Collection<Schema> getSelectedSchemas() {
		return schemas.values();
	}

	public List<Classifier> getClassifiers() {
		return classifiers;
	}

	public List<Feature> getFeatures() {
		return features;
	}

	public List<IndexMember> getIndexMembers() {
		return indexMembers;
	}

	public List<KeyColumn> getCandidateKeyColumns() {
		return candidateKeyColumns;
	}

	public List<Association> getForeignKeyColumns() {
		return foreignKeyColumns;
	}

	public List<Map.Entry<Classifier, String>> getSqlTexts() {
		return sqlTexts;
	}
}
