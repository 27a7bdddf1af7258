package MITI.bridges.jdbc4.Import.database.saphana;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.options.ImportOptions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads the metadata of a SAP HANA database; each database (tenant) of the Database name option
 * is a catalog. Tables, columns, keys, indexes and procedures come through DatabaseMetaData; the
 * schemas, the SQL of views and the code of procedures from the SYS views. The repository
 * (_SYS_REPO) gives the packages and the calculation views: those of the packages that the
 * Package option selects are the column views of _SYS_BIC named "package/view", whose text is
 * their XML definition, which CalculationViewParser reads with the schema mapping of _SYS_BI.
 */
public class SAPHanaDatabaseImporter extends DatabaseImporter {

	private static final long serialVersionUID = 1L;

	/** The schema of the activated calculation views. */
	public static final String CALCULATION_VIEWS_SCHEMA = "_SYS_BIC";

	private List<Package> packages = new ArrayList<Package>();
	private Map<String, String> schemaMapping = new HashMap<String, String>();

	public SAPHanaDatabaseImporter(ImportOptions options) {
		super(options);
		dbType = "SAP HANA";
	}

	@Override
	public boolean isCatalogSupported() {
		return true;
	}

	/** The views are parsed by the bridge, which keeps calculation views from the SQL parser. */
	@Override
	public boolean isParseSqlViews() {
		return false;
	}

	@Override
	protected List<String[]> loadSchemaNames(Connection connection) throws SQLException {
		List<String[]> names = new ArrayList<String[]>();
		try (PreparedStatement statement = connection.prepareStatement("SELECT SCHEMA_NAME FROM SYS.SCHEMAS ORDER BY SCHEMA_NAME");
				ResultSet rs = statement.executeQuery()) {
			while (rs.next())
				names.add(new String[] { connection.getCatalog(), rs.getString(1) });
		}
		return names;
	}

	@Override
	protected boolean isSystemSchema(String name) {
		return name.equals("SYS") || name.startsWith("_SYS") || name.equals("PUBLIC") || name.equals("SYSTEM") || super.isSystemSchema(name);
	}

	/** The authoring schemas of the repository and the physical schemas they stand for. */
	public Map<String, String> getSchemaMapping() {
		return schemaMapping;
	}

	/** Every package of the repository. */
	public Set<String> getAllPackageNames() throws MIRException {
		Set<String> names = new LinkedHashSet<String>();
		for (Package p : loadPackages(""))
			names.add(p.getName());
		return names;
	}

	/** The packages that the Package option selects (all of them when browsing). */
	public List<Package> getPackages() throws MIRException {
		if (isRequireDatabaseConnection)
			packages = loadPackages(((SapHanaImportOptions) options).getPackagesFilter("PACKAGE_ID"));
		return packages;
	}

	private List<Package> loadPackages(String filter) throws MIRException {
		List<Package> result = new ArrayList<Package>();
		String sql = "SELECT PACKAGE_ID FROM _SYS_REPO.PACKAGE_CATALOG WHERE 1 = 1" + filter + " ORDER BY PACKAGE_ID";
		try (PreparedStatement statement = getConnection().prepareStatement(sql); ResultSet rs = statement.executeQuery()) {
			while (rs.next())
				result.add(new Package(rs.getString(1)));
		} catch (SQLException e) {
			throw prepareLoadDbObjectsException(sql, e);
		}
		return result;
	}

	/** The selected schemas, and _SYS_BIC when the selected packages hold calculation views. */
	@Override
	public List<String> validateSchemaOption(DatabaseImporter importer, boolean isImport) throws MIRException {
		List<String> schemas = super.validateSchemaOption(importer, isImport);
		if (!schemas.contains(CALCULATION_VIEWS_SCHEMA) && getAllSchemaNames().contains(CALCULATION_VIEWS_SCHEMA) && !loadCalculationViews().isEmpty())
			schemas.add(CALCULATION_VIEWS_SCHEMA);
		return schemas;
	}

	/** The XML definitions of the active calculation views of the selected packages, by "package/name". */
	private Map<String, String> loadCalculationViews() throws MIRException {
		Map<String, String> views = new LinkedHashMap<String, String>();
		Set<String> selected = new HashSet<String>();
		for (Package p : getPackages())
			selected.add(p.getName());
		String sql = "SELECT PACKAGE_ID, OBJECT_NAME, CDATA FROM _SYS_REPO.ACTIVE_OBJECT WHERE OBJECT_SUFFIX = 'calculationview'";
		try (PreparedStatement statement = getConnection().prepareStatement(sql); ResultSet rs = statement.executeQuery()) {
			while (rs.next())
				if (selected.contains(rs.getString(1)))
					views.put(rs.getString(1) + "/" + rs.getString(2), rs.getString(3));
		} catch (SQLException e) {
			throw prepareLoadDbObjectsException(sql, e);
		}
		return views;
	}

	@Override
	public void loadMetadata(List<String> schemaNames) throws MIRException {
		String sql = "SELECT AUTHORING_SCHEMA, PHYSICAL_SCHEMA FROM _SYS_BI.M_SCHEMA_MAPPING";
		schemaMapping = new HashMap<String, String>();
		try (PreparedStatement statement = getConnection().prepareStatement(sql); ResultSet rs = statement.executeQuery()) {
			while (rs.next())
				schemaMapping.put(rs.getString(1), rs.getString(2));
		} catch (SQLException e) {
			throw prepareLoadDbObjectsException(sql, e);
		}
		super.loadMetadata(schemaNames);
	}

	/**
	 * The tables and views of the schema; in _SYS_BIC, only the column views of the selected
	 * packages, the calculation views among them with their XML definition.
	 */
	@Override
	protected Map<String, Classifier> loadClassifiers(Connection connection, Schema schema) throws SQLException {
		Map<String, Classifier> classifiers = super.loadClassifiers(connection, schema);
		if (!schema.getName().equals(CALCULATION_VIEWS_SCHEMA))
			return classifiers;
		Map<String, String> views;
		try {
			views = loadCalculationViews();
		} catch (MIRException e) {
			throw new SQLException(e.getMessage(), e);
		}
		Set<String> selected = new HashSet<String>();
		for (Package p : packages)
			selected.add(p.getName());
		Map<String, Classifier> result = new LinkedHashMap<String, Classifier>();
		for (Classifier classifier : classifiers.values()) {
			getClassifiers().remove(classifier);
			String name = classifier.getName();
			if (name.indexOf('/') < 0 || !selected.contains(name.substring(0, name.indexOf('/'))))
				continue;
			Classifier view = classifier;
			if (views.containsKey(name)) {
				view = new Classifier(schema, name, Classifier.ClassifierType.CALCULATION_VIEW);
				view.setComment(classifier.getComment());
				view.setNativeId(classifier.getNativeId());
				getSqlTexts().add(new SqlText(view, SqlText.ObjectType.VIEW, views.get(name)));
			}
			getClassifiers().add(view);
			result.put(name, view);
		}
		return result;
	}

	@Override
	protected Set<String> loadSelectedTableNames(Connection connection, Schema schema) throws SQLException {
		String filter = options.getTableFilter("NAME");
		if (filter.isEmpty() || schema.getName().equals(CALCULATION_VIEWS_SCHEMA))
			return null;
		return queryNames(connection, "SELECT NAME FROM (SELECT SCHEMA_NAME, TABLE_NAME AS NAME FROM SYS.TABLES"
				+ " UNION ALL SELECT SCHEMA_NAME, VIEW_NAME FROM SYS.VIEWS) o WHERE SCHEMA_NAME = ?" + filter, schema.getName());
	}

	@Override
	protected void loadSqlTexts(Connection connection, Schema schema, Map<String, Classifier> tables) throws SQLException {
		if (!schema.getName().equals(CALCULATION_VIEWS_SCHEMA))
			loadViewTexts(connection, schema, tables, "SELECT VIEW_NAME, DEFINITION FROM SYS.VIEWS WHERE SCHEMA_NAME = ?", 0, 1, 2);
	}

	@Override
	protected String loadProcedureText(Connection connection, Procedure procedure) throws SQLException {
		return queryText(connection, "SELECT DEFINITION FROM SYS.PROCEDURES WHERE SCHEMA_NAME = ? AND PROCEDURE_NAME = ?", procedure.getSchemaName(), procedure.getName());
	}
}
