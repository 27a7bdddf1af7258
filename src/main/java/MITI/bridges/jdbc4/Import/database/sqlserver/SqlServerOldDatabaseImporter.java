/*
 * Adapts the SQL Server importer to old catalogs that offer only the sysobjects, syscolumns,
 * syscomments and sysusers tables. View and routine code is read from syscomments, and the pieces
 * are joined per object in one shared helper. The loaders for synonyms, sequences, triggers and
 * user-defined types do nothing, and no object ids are collected.
 */
package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.util.Pair;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Imports SQL Server 2000 (and older) databases, which have no sys catalog views: the objects
 * and their owners come from sysobjects and sysusers, the code of views and procedures from
 * syscomments, in pieces of 4000 characters, and there are no sequences, synonyms or
 * user-defined table types.
 */
public class SqlServerOldDatabaseImporter extends SqlServerDatabaseImporter {
	private static final long serialVersionUID = 1L;

	static transient String metadataTables[] = { "sysobjects", "syscolumns", "syscomments", "sysusers" };

	public SqlServerOldDatabaseImporter(ImportOptions options, DatabaseEnvironmentImporter dbEnvImp) throws MIRException {
		super(options, dbEnvImp);
	}

	@Override
	protected void setMetadataTables() {
		setMetadataTables(metadataTables);
	}

	/** The code of the schema's objects of the types, by object name, joined from its pieces. */
	private Map<String, String> loadComments(Connection connection, String schema, String types, String name) throws SQLException {
		// The LinkedHashMap keeps objects in the query's name order. merge with String::concat
		// appends each later piece to the text already stored for that name. ORDER BY o.name,
		// c.colid makes the pieces arrive in sequence. For example, rows (v1, 'CREATE VIEW v1 AS
		// ') and (v1, 'SELECT 1') give v1 -> 'CREATE VIEW v1 AS SELECT 1'.
		Map<String, String> texts = new LinkedHashMap<String, String>();
		try (PreparedStatement statement = connection.prepareStatement("SELECT o.name, c.text FROM sysobjects o JOIN syscomments c ON c.id = o.id"
				+ " JOIN sysusers u ON u.uid = o.uid WHERE u.name = ? AND o.xtype IN (" + types + ") AND (? IS NULL OR o.name = ?) ORDER BY o.name, c.colid")) {
			statement.setString(1, schema);
			statement.setString(2, name);
			statement.setString(3, name);
			try (ResultSet rs = statement.executeQuery()) {
				while (rs.next())
					texts.merge(rs.getString(1), rs.getString(2), String::concat);
			}
		}
		return texts;
	}

	@Override
	protected String objectsWithSchemas() {
		// Owners come from sysusers joined on uid, with alias s for the owner and o for the
		// object.
		return " FROM sysobjects o JOIN sysusers s ON s.uid = o.uid";
	}

	@Override
	protected void loadSqlTexts(Connection connection, Schema schema, Map<String, Classifier> tables) throws SQLException {
		for (Map.Entry<String, String> text : loadComments(connection, schema.getName(), "'V'", null).entrySet()) {
			Classifier view = tables.get(text.getKey());
			// Only names found in tables and not of TABLE type get a view text. Code of views
			// absent from tables is dropped.
			if (view != null && view.getType() != Classifier.ClassifierType.TABLE)
				getSqlTexts().add(new SqlText(view, SqlText.ObjectType.VIEW, text.getValue()));
		}
	}

	@Override
	protected String loadProcedureText(Connection connection, Procedure procedure) throws SQLException {
		// Strips a trailing ;N group number, so 'load_data;1' becomes 'load_data', because
		// sysobjects holds the bare name. The stripped name is also the key read from the map, and
		// the result is null when no code rows exist.
		String name = procedure.getName().replaceFirst(";\\d+$", "");
		return loadComments(connection, procedure.getSchemaName(), "'P', 'FN', 'IF', 'TF'", name).get(name);
	}

	@Override
	protected void loadSynonyms(Connection connection, Collection<Schema> schemaObjects) throws MIRException {
	}

	@Override
	protected void loadSequences(Connection connection, Collection<Schema> schemaObjects) throws MIRException {
	}

	@Override
	protected void loadTriggers(Connection connection, Collection<Schema> schemaObjects) throws MIRException {
	}

	@Override
	protected void loadUserDefinedTypes(Connection connection, HashMap<Integer, Classifier> objects) throws MIRException {
	}

	@Override
	protected void loadUserDefinedTypesFeatures(Connection connection, HashMap<Pair<Integer, Integer>, Feature> features) throws MIRException {
	}

	@Override
	protected HashMap<Integer, Classifier> loadObjectIds(Connection connection) {
		// Returns a new empty map, so nothing is keyed by object id for these catalogs.
		return new HashMap<Integer, Classifier>();
	}
}
