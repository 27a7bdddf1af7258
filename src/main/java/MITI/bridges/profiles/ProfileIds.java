/*
 * Numbers the bridge profiles with int constants from 1 through 27, one for each pair of tool and
 * object, so that a metadata origin can record which profile produced a model.
 */
package MITI.bridges.profiles;

/**
 * The profile ids that a metadata origin records (MIRMetadataOrigin.setProfileId): which bridge
 * profile, <tool>__<object>, made a model. Each id is distinct.
 */
public final class ProfileIds
{
	/**
	 * Private, so the class is never instantiated and serves only as a holder of constants.
	 */
	private ProfileIds()
	{
	}

	/**
	 * The ids are consecutive and follow the alphabetical order of the names, but a new profile
	 * needs an unused value: inserting it in order and renumbering the rest would change the id
	 * recorded for every profile after it.
	 */
	public static final int FILE_SYSTEM__DIRECTORY = 1;
	public static final int FILE_SYSTEM__FILE = 2;
	public static final int GOOGLE_BIGQUERY__BROWSING = 3;
	public static final int GOOGLE_BIGQUERY__PROJECT = 4;
	public static final int KAFKASCHEMAREGISTRY__KAFKASCHEMAREGISTRY = 5;
	public static final int META_INTEGRATION_ETL_SUMMARY__DATA_STORE = 6;
	public static final int MICROSOFT_AZURE_DATA_FACTORY__AZURE_BLOB_STORAGE = 7;
	public static final int MICROSOFT_AZURE_DATA_FACTORY__AZURE_SQL_DATABASE = 8;
	public static final int MICROSOFT_AZURE_DATA_FACTORY__DATAFLOW = 9;
	public static final int MICROSOFT_AZURE_DATA_FACTORY__PIPELINE = 10;
	public static final int MICROSOFT_AZURE_DATA_FACTORY__REPOSITORY = 11;
	public static final int MICROSOFT_AZURE_DATA_FACTORY__REPOSITORY_BROWSE = 12;
	public static final int MICROSOFT_SQL_SERVER_ASRS__POWERBI_REPORT = 13;
	public static final int MICROSOFT_SQL_SERVER_ASRS__TABULAR_MODEL = 14;
	public static final int MICROSTRATEGY__CONNECTION = 15;
	public static final int MICROSTRATEGY__PROJECT = 16;
	public static final int MICROSTRATEGY__PROJECT_SOURCE = 17;
	public static final int OPENAPI__API = 18;
	public static final int ORACLE_DATA_INTEGRATOR__INTERFACERUNTIME = 19;
	public static final int RDBMS_RELATIONAL_DATABASE__BROWSING = 20;
	public static final int RDBMS_RELATIONAL_DATABASE__DATABASE = 21;
	public static final int RDBMS_RELATIONAL_DATABASE__OPERATION = 22;
	public static final int RDBMS_RELATIONAL_DATABASE__SERVER = 23;
	public static final int SAPBODATASERVICES__DATA_FLOW = 24;
	public static final int SAPBODATASERVICES__REPOSITORY = 25;
	public static final int SQLSCRIPT__DIRECTORY = 26;
	/**
	 * The highest id in use is 27, so a profile appended after this one would take 28.
	 */
	public static final int SQLSCRIPT__SQLSCRIPT = 27;
}
