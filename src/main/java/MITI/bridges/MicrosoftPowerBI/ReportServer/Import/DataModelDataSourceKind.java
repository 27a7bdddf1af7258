/*
 * Maps the Kind text of a report's data model data source to a constant. Each constant carries the
 * data store name it passes to MIRDataStoreVersion and a store type byte. Each constant registers
 * itself, under its lowercased kind, in the KINDS map from its constructor. get looks kinds up in
 * that map and falls back to ODBC.
 */
package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

import MITI.bridges.datatypelib.MIRDataStoreVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * The kinds of a report's data model data source, each the data store of its connection and
 * the connection's store type (0 database, 1 OLAP, 2 file).
 */
public class DataModelDataSourceKind extends MIRDataStoreVersion
{
	/**
	 * Must be declared before the constants, because static initializers run in text order. Placed
	 * after them, the constructors would put into a null map and class loading would fail.
	 */
	private static final Map<String, DataModelDataSourceKind> KINDS = new HashMap<>();

	public static final DataModelDataSourceKind SQL = new DataModelDataSourceKind("SQL", "MICROSOFT SQL SERVER", 0);
	public static final DataModelDataSourceKind ANALYSIS_SERVICES = new DataModelDataSourceKind("AnalysisServices", "MICROSOFT SQL SERVER", 1);
	public static final DataModelDataSourceKind ORACLE = new DataModelDataSourceKind("Oracle", "ORACLE", 0);
	public static final DataModelDataSourceKind POSTGRESQL = new DataModelDataSourceKind("PostgreSQL", "POSTGRESQL", 0);
	public static final DataModelDataSourceKind MYSQL = new DataModelDataSourceKind("MySql", "MYSQL", 0);
	public static final DataModelDataSourceKind TERADATA = new DataModelDataSourceKind("Teradata", "TERADATA", 0);
	public static final DataModelDataSourceKind DB2 = new DataModelDataSourceKind("DB2", "IBM DB2", 0);
	public static final DataModelDataSourceKind SAP_HANA = new DataModelDataSourceKind("SapHana", "SAP HANA", 0);
	public static final DataModelDataSourceKind ODBC = new DataModelDataSourceKind("Odbc", "ODBC", 0);
	/**
	 * Kinds may share a data store: OleDb gets the same store name as Odbc, and the four file-like
	 * kinds below share one store with type 2.
	 */
	public static final DataModelDataSourceKind OLEDB = new DataModelDataSourceKind("OleDb", "ODBC", 0);
	public static final DataModelDataSourceKind ODATA = new DataModelDataSourceKind("OData", "ODATA", 0);
	public static final DataModelDataSourceKind FILE = new DataModelDataSourceKind("File", "FILE", 2);
	public static final DataModelDataSourceKind FOLDER = new DataModelDataSourceKind("Folder", "FILE", 2);
	public static final DataModelDataSourceKind WEB = new DataModelDataSourceKind("Web", "FILE", 2);
	public static final DataModelDataSourceKind SHAREPOINT = new DataModelDataSourceKind("SharePoint", "FILE", 2);

	private final byte storeType;

	private DataModelDataSourceKind(String kind, String dataStore, int storeType)
	{
		// Only the data store name differs between kinds, and the three numbers are 0 for every
		// kind.
		super(dataStore, 0, 0, 0);
		// The cast to byte keeps the values 0 to 2 unchanged.
		this.storeType = (byte) storeType;
		// Keys are lowercased, so two kinds that differ only in case would leave the later one in
		// the map.
		KINDS.put(kind.toLowerCase(), this);
	}

	/** @return the kind of that name, whatever its case, else the default */
	public static DataModelDataSourceKind get(String kind)
	{
		// The lookup lowercases too, so "sql", "SQL" and "Sql" all give SQL, while null or unknown
		// text such as "Excel" gives ODBC.
		DataModelDataSourceKind result = kind == null ? null : KINDS.get(kind.toLowerCase());
		return result == null ? getDefault() : result;
	}

	/** @return ODBC, for a data source of no known kind */
	public static DataModelDataSourceKind getDefault()
	{
		return ODBC;
	}

	public byte getStoreType()
	{
		return storeType;
	}
}
