package MITI.bridges.jdbc4.Import.database.jdbc;

import MITI.MIRException;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.messages.MIRJdbcGeneric.MBI_JDBC4GEN;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the metadata of any JDBC database through DatabaseMetaData, with the view, synonym and
 * procedure code that the bridge's SQL options read. Each option's query is run once per schema,
 * every "?" of it taking the schema's name. A driver whose tables have catalogs but no schemas
 * (MySQL's) gets its catalogs as the schemas; with -schemaless, the tables of the connection's
 * catalog make one schema without a name, which takes the model's name.
 */
public class JdbcDatabaseImporter extends DatabaseImporter {

	private static final long serialVersionUID = 1L;

	private boolean catalogsAsSchemas;
	private transient Map<String, String> procedureTexts;
	private transient String procedureTextsSchema;

	public JdbcDatabaseImporter(ImportBridge bridge, ImportOptions options) {
		super(options);
	}

	private JdbcImportOptions getOptions() {
		return (JdbcImportOptions) options;
	}

	@Override
	protected void loadProperties(Connection connection) throws MIRException {
		super.loadProperties(connection);
		if (getOptions().getCaseSensitive() != 0)
			caseSensitive = getOptions().getCaseSensitive();
		try {
			catalogsAsSchemas = !connection.getMetaData().supportsSchemasInTableDefinitions() && connection.getMetaData().supportsCatalogsInTableDefinitions();
		} catch (SQLException e) {
			throw prepareLoadDbObjectsException("database properties", e);
		}
		if (getTypeConverter() == null || MIRDataTypeConverter.isUndefined(getTypeConverter().getImportTypeName("varchar")))
			MBI_JDBC4GEN.ERR_BAD_SYSTEMTYPE.log(dbType);
	}

	@Override
	public boolean isSchemalessSystem() {
		return getOptions().isSchemaless();
	}

	@Override
	protected String[] getTableTypes() {
		return getOptions().getCustomTablesTypes();
	}

	@Override
	protected String metaCatalog(Schema schema) {
		if (catalogsAsSchemas && !isSchemalessSystem())
			return schema.getName();
		return options.getCatalog() != null ? options.getCatalog() : schema.getCatalogName();
	}

	@Override
	protected String metaSchema(Schema schema) {
		return catalogsAsSchemas || isSchemalessSystem() ? null : schema.getName();
	}

	/** The schemas, or the catalogs that stand for them, or the one schema without a name. */
	@Override
	protected List<String[]> loadSchemaNames(Connection connection) throws SQLException {
		if (isSchemalessSystem())
			return Collections.singletonList(new String[] { connection.getCatalog(), "" });
		List<String[]> names = new ArrayList<String[]>();
		if (!catalogsAsSchemas) {
			// A connection without a catalog of its own holds the schemas of the catalog that the
			// driver names (MySQL's "def" with databaseTerm=SCHEMA) as the database's.
			boolean noCatalog = connection.getCatalog() == null;
			for (String[] name : super.loadSchemaNames(connection))
				names.add(new String[] { noCatalog ? null : name[0], name[1] });
			return names;
		}
		try (ResultSet rs = connection.getMetaData().getCatalogs()) {
			while (rs.next())
				names.add(new String[] { null, rs.getString("TABLE_CAT") });
		}
		return names;
	}

	/** Without a Schema option, only the connection's default schema (or catalog, or the schema without a name). */
	@Override
	public List<String> validateSchemaOption(DatabaseImporter importer, boolean isImport) throws MIRException {
		List<String> schemas;
		loadProperties();
		if (isSchemalessSystem() || options.getSchemasText().trim().isEmpty()) {
			schemas = new ArrayList<String>();
			try {
				String schema = isSchemalessSystem() ? "" : catalogsAsSchemas ? getConnection().getCatalog() : getConnection().getSchema();
				if (schema != null) {
					schemas.add(schema);
					importer.getAllSchemaNames();
					if (isImport && !isSchemalessSystem())
						MBI_JDBC4GEN.WARN_ONLY_DEFAULT_SCHEMA.log(schema);
				}
			} catch (SQLException | AbstractMethodError e) {
				throw new MIRException(e.getMessage(), e);
			}
		} else
			schemas = super.validateSchemaOption(importer, isImport);
		if (isImport)
			MBI_JDBC4GEN.INFO_FOUND_SCHEMAS.log(schemas.toString());
		return schemas;
	}

	@Override
	protected void loadSqlTexts(Connection connection, Schema schema, Map<String, Classifier> tables) throws SQLException {
		String sql = getOptions().getExtractSql();
		if (sql != null && !sql.trim().isEmpty())
			loadViewTexts(connection, schema, tables, sql, 1, 2, 3);
	}

	/** The procedure's code from the procedures SQL option: the rows of its name, in order. */
	@Override
	protected String loadProcedureText(Connection connection, Procedure procedure) throws SQLException {
		String sql = getOptions().getExtractStoredProceduresText();
		if (sql == null || sql.trim().isEmpty())
			return null;
		if (!procedure.getSchemaName().equals(procedureTextsSchema)) {
			procedureTexts = new HashMap<String, String>();
			procedureTextsSchema = procedure.getSchemaName();
			for (String[] row : query(connection, sql, procedure.getSchemaName(), 3))
				procedureTexts.merge(row[1], row[2] == null ? "" : row[2], String::concat);
		}
		return procedureTexts.get(procedure.getName());
	}

	/** The synonyms from the synonyms SQL option: schema, synonym, referenced schema and referenced name. */
	@Override
	protected void loadSynonyms(Connection connection, Collection<Schema> schemaObjects) throws MIRException {
		String sql = getOptions().getExtractSynonym();
		if (sql == null || sql.trim().isEmpty())
			return;
		try {
			for (Schema schema : schemaObjects)
				for (String[] row : query(connection, sql, schema.getName(), 4)) {
					String refSchema = row[2] == null || row[2].isEmpty() ? schema.getName() : row[2];
					Classifier referenced = new Classifier(new Schema(schema.getCatalogName(), refSchema), row[3], Classifier.ClassifierType.TABLE);
					getPrivateSynonyms().add(new Synonym(schema, row[1], referenced, Synonym.SynonymType.SYNONYM));
				}
		} catch (SQLException e) {
			throw prepareLoadDbObjectsException("synonyms", e);
		}
	}

	/** The rows of a query whose parameters all take the schema's name, without those of another schema (first column). */
	private List<String[]> query(Connection connection, String sql, String schemaName, int columns) throws SQLException {
		List<String[]> rows = new ArrayList<String[]>();
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 1; i <= statement.getParameterMetaData().getParameterCount(); i++)
				statement.setString(i, schemaName);
			try (ResultSet rs = statement.executeQuery()) {
				while (rs.next()) {
					String[] row = new String[columns];
					for (int i = 0; i < columns; i++)
						row[i] = rs.getString(i + 1);
					if (row[0] == null || row[0].isEmpty() || row[0].equals(schemaName))
						rows.add(row);
				}
			}
		}
		return rows;
	}
}
