package MITI.bridges.Tableau.Objects;

/** The kinds of data store a Tableau data source connects to, by the connection class Tableau names them with. */
public enum TableauDataStoreTypes
{
	SQL_SERVER("sqlserver"),
	ORACLE("oracle"),
	MYSQL("mysql"),
	POSTGRESQL("postgres"),
	TERADATA("teradata"),
	DB2("db2"),
	SAP_HANA("saphana"),
	SNOWFLAKE("snowflake"),
	REDSHIFT("redshift"),
	BIGQUERY("bigquery"),
	HIVE("hadoophive"),
	EXCEL("excel-direct"),
	TEXT("textscan"),
	EXTRACT("dataengine"),
	HYPER("hyper"),
	PUBLISHED_DATASOURCE("sqlproxy");

	private final String tableauId;

	TableauDataStoreTypes(String tableauId)
	{
		this.tableauId = tableauId;
	}

	/** @return the connection class, the type the server gives a data source */
	public String getTableauId()
	{
		return tableauId;
	}
}
