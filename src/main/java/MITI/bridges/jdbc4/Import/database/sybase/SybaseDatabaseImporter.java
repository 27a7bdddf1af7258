/*
 * Extends the generic JDBC importer for Sybase ASE by querying sysobjects, sysusers and
 * syscomments. The constructor stores the SQL that fetches procedure code. The Tables filter is
 * evaluated per owner against sysobjects. View code is rebuilt from its syscomments pieces and
 * attached to matching non-table classifiers.
 */
package MITI.bridges.jdbc4.Import.database.sybase;

import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.database.jdbc.JdbcDatabaseImporter;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Loads the metadata of a Sybase ASE database, as the generic JDBC importer does, with the
 * system tables for what DatabaseMetaData lacks: the Tables option's selection, and the code of
 * views and procedures from syscomments, where it is kept in pieces.
 */
public class SybaseDatabaseImporter extends JdbcDatabaseImporter {

	private static final long serialVersionUID = 1L;

	/**
	 * Shared FROM clause with alias o for objects and u for their owners. Every query here filters
	 * on u.name.
	 */
	private static final String OBJECTS = "FROM sysobjects o JOIN sysusers u ON u.uid = o.uid";

	public SybaseDatabaseImporter(ImportBridge bridge, ImportOptions options) {
		super(bridge, options);
		dbType = "SYBASE";
		((JdbcImportOptions) options).setExtractStoredProceduresText("SELECT u.name, o.name, c.text " + OBJECTS
				+ " JOIN syscomments c ON c.id = o.id WHERE u.name = ? AND o.type IN ('P', 'XP', 'SF') ORDER BY o.name, c.colid");
	}

	@Override
	protected Set<String> loadSelectedTableNames(Connection connection, Schema schema) throws SQLException {
		String filter = options.getTableFilter("o.name");
		// An empty filter returns null without running a query. Otherwise the fragment is appended
		// straight after the type test, so it must open with its own connector.
		return filter.isEmpty() ? null : queryNames(connection, "SELECT o.name " + OBJECTS + " WHERE u.name = ? AND o.type IN ('U', 'V')" + filter, schema.getName());
	}

	@Override
	protected void loadSqlTexts(Connection connection, Schema schema, Map<String, Classifier> tables) throws SQLException {
		Map<String, String> texts = new LinkedHashMap<String, String>();
		try (PreparedStatement statement = connection.prepareStatement("SELECT o.name, c.text " + OBJECTS
				+ " JOIN syscomments c ON c.id = o.id WHERE u.name = ? AND o.type = 'V' ORDER BY o.name, c.colid")) {
			statement.setString(1, schema.getName());
			try (ResultSet rs = statement.executeQuery()) {
				while (rs.next())
					texts.merge(rs.getString(1), rs.getString(2), String::concat);
			}
		}
		for (Map.Entry<String, String> text : texts.entrySet()) {
			Classifier view = tables.get(text.getKey());
			// Names missing from tables, or mapped to a TABLE, get no text.
			if (view != null && view.getType() != Classifier.ClassifierType.TABLE)
				getSqlTexts().add(new SqlText(view, SqlText.ObjectType.VIEW, text.getValue()));
		}
	}
}
