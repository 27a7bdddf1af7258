package MITI.bridges.microstrategy.Import;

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

	/** A version code is the type code times 100 plus the major version, e.g. 119 for Oracle 19. */
	public static final TargetDatabaseInfo[] targetDatabaseVersionMappingArray = {
		new TargetDatabaseInfo(111, "ORACLE", 11, 0, 0),
		new TargetDatabaseInfo(112, "ORACLE", 12, 0, 0),
		new TargetDatabaseInfo(119, "ORACLE", 19, 0, 0),
		new TargetDatabaseInfo(212, "MICROSOFT SQL SERVER", 12, 0, 0),
		new TargetDatabaseInfo(214, "MICROSOFT SQL SERVER", 14, 0, 0),
		new TargetDatabaseInfo(215, "MICROSOFT SQL SERVER", 15, 0, 0),
		new TargetDatabaseInfo(311, "IBM DB2", 11, 0, 0),
		new TargetDatabaseInfo(416, "TERADATA", 16, 0, 0),
		new TargetDatabaseInfo(505, "MYSQL", 5, 0, 0),
		new TargetDatabaseInfo(508, "MYSQL", 8, 0, 0),
		new TargetDatabaseInfo(612, "POSTGRESQL", 12, 0, 0),
		new TargetDatabaseInfo(615, "POSTGRESQL", 15, 0, 0),
	};
}
