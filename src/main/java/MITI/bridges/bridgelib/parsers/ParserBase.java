package MITI.bridges.bridgelib.parsers;

import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.sdk.MIRStoreConnection;
import MITI.util.log.MIRLogger;

/** The base of the SQL lineage parsers: the languages they read and their system types. */
public abstract class ParserBase extends MIRExpressionAnalyzer
{
	/** Language code and system type, in the codes of MIRExpressionAnalyzer.getExpressionDatabaseType. */
	private static final Object[] SYSTEM_TYPES = {
		1, "ORACLE", 2, "MICROSOFT SQL SERVER", 3, "IBM DB2", 4, "TERADATA", 5, "MYSQL", 6, "POSTGRESQL",
		7, "SYBASE", 8, "NETEZZA", 11, "HIVE", 12, "SAP HANA", 20, "SNOWFLAKE", 22, "DENODO"};

	protected ParserBase(MIRLogger logger, int parserType, int databaseType)
	{
		super(logger, parserType, databaseType);
	}

	/** Sets the system type of a store connection to that of a script language; "ANSI SQL" for others. */
	public static void setSystemType(int languageType, MIRStoreConnection storeConnection)
	{
		String systemType = "ANSI SQL";
		for (int i = 0; i < SYSTEM_TYPES.length; i += 2)
			if ((Integer) SYSTEM_TYPES[i] == languageType)
				systemType = (String) SYSTEM_TYPES[i + 1];
		storeConnection.setSystemType(systemType);
	}
}
