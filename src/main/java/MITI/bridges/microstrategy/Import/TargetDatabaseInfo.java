package MITI.bridges.microstrategy.Import;

import java.util.stream.IntStream;

import MITI.bridges.datatypelib.MIRDataStoreVersion;

/**
 * The data store of a project's database connection (a DBRole of ProjectSession.xml), found by its
 * DatabaseType code, or more precisely by its DatabaseVersion code. The codes are those of the
 * project files (see the README); the first entry, code 0, is the unknown database.
 */
public class TargetDatabaseInfo extends MIRDataStoreVersion
{
	/** The DatabaseType or DatabaseVersion code. */
	public final int dssCode;

	public TargetDatabaseInfo(int dssCode, String dataStore, int major, int minor, int release)
	{
		super(dataStore, major, minor, release);
		this.dssCode = dssCode;
	}

	public static final TargetDatabaseInfo[] targetDatabaseMappingArray = {
		new TargetDatabaseInfo(0, "UNKNOWN", 0, 0, 0),
		new TargetDatabaseInfo(1, "ORACLE", 0, 0, 0),
		new TargetDatabaseInfo(2, "MICROSOFT SQL SERVER", 0, 0, 0),
		new TargetDatabaseInfo(3, "IBM DB2", 0, 0, 0),
		new TargetDatabaseInfo(4, "TERADATA", 0, 0, 0),
		new TargetDatabaseInfo(5, "MYSQL", 0, 0, 0),
		new TargetDatabaseInfo(6, "POSTGRESQL", 0, 0, 0),
		new TargetDatabaseInfo(7, "SYBASE", 0, 0, 0),
		new TargetDatabaseInfo(8, "NETEZZA", 0, 0, 0),
		new TargetDatabaseInfo(9, "HIVE", 0, 0, 0),
		new TargetDatabaseInfo(10, "SAP HANA", 0, 0, 0),
		new TargetDatabaseInfo(11, "SNOWFLAKE", 0, 0, 0),
	};

	/** A version code is the type code times 100 plus the major version, e.g. 119 for Oracle 19, 614 for PostgreSQL 14. */
	public static final TargetDatabaseInfo[] targetDatabaseVersionMappingArray = IntStream.range(100, targetDatabaseMappingArray.length * 100)
		.mapToObj(code -> new TargetDatabaseInfo(code, targetDatabaseMappingArray[code / 100].getDataStoreType(), code % 100, 0, 0)).toArray(TargetDatabaseInfo[]::new);
}
