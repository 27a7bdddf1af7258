/*
 * Holds the user-visible English text for the Denodo import bridge as static literals created
 * through one collection named "DenodoImport". Each literal pairs a lowercase key with its default
 * text. The bridge description comes first, then name, description and default triples for the
 * driver location, URL, user, password, database and miscellaneous parameters. Last come progress,
 * debug and error messages, some of which mark argument positions with numbered slots such as {0}.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class DenodoImportLiterals extends TextLiteralCollection
{
	/**
	 * The constructor is private, so COLLECTION below is the only instance, and the super call
	 * gives the collection name shared by every literal built through it.
	 */
	private DenodoImportLiterals() 
	{
		super("DenodoImport");
	}

	/**
	 * This field must stay declared above the literals. Static fields initialize in source order
	 * and each literal is built as an inner object of COLLECTION, so moving this line down would
	 * leave COLLECTION null at that point and throw a NullPointerException during class
	 * initialization.
	 */
	private static TextLiteralCollection COLLECTION = new DenodoImportLiterals();
	
	/**
	 * The description is one string joined with + and \n, so its line breaks and blank lines are
	 * part of the value.
	 */
	public static final TextLiteral BRIDGE_SPEC_DENODO_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_denodo_import_description", 
		"IMPORTING FROM A DENODO PLATFORM USING JDBC.\n\n" +
		"The bridge imports the following data sources and views:\n" +
		"- data sources: JDBC, delimited file (data route: Local)\n" +
		"- views: base view, materialized view, derived views (join view, union view, minus view, intersection view, selection view, interface view)\n\n" +
		"Denodo User Privilege Requirements\n" + 
		"You can use any custom read only user with at least the following privileges:\n" + 
		" - Connect, Metadata, and Read privileges are required to read metadata\n" + 
		" - Admin privilege is required to read metadata about data sources that you did not create/own (without the data source metadata, the Denodo model cannot stitch views to their source models)\n" + 
		" - Write privilege is required for Denodo version 7 (or newer) to obtain the SQL used to create a view (to execute the command DESC VQL VIEW etc.)\n\n" +
		"FREQUENTLY ASKED QUESTIONS\n" +
		"Q: What patches must be applied?\n" +
		"A: For Denodo Platform 6.0 only, you must apply patch 20171205 or newer.");        

    /**
     * Each bridge parameter comes as a NAME, DESC and DEFAULT triple whose keys share one stem,
     * such as bp_driver_location_name, _desc and _default.
     */
    public static final TextLiteral BP_DRIVER_LOCATION_NAME = COLLECTION.new TextLiteral("bp_driver_location_name", 
        "Driver location");

    public static final TextLiteral BP_DRIVER_LOCATION_DESC = COLLECTION.new TextLiteral("bp_driver_location_desc", 
        "\nThis parameter is optional.\n\nThe JDBC driver located in the directory <DENODO_HOME>/tools/client-drivers/jdbc/denodo-vdp-jdbcdriver.jar\n\n" +
        "The 'com.denodo.vdp.jdbc.Driver' JDBC driver with the 'Denodo Native Driver' name is required.");
    
    /**
     * The empty default matches the description's statement that the driver location is optional.
     */
    public static final TextLiteral BP_DRIVER_LOCATION_DEFAULT = COLLECTION.new TextLiteral("bp_driver_location_default", 
        "");            
        
    public static final TextLiteral BP_URL_DENODO_NAME = COLLECTION.new TextLiteral("bp_url_denodo_name", 
        "JDBC connection URL");

    /**
     * The sample database name is built from char casts, so the string holds those characters
     * while this source line stays plain ASCII.
     */
    public static final TextLiteral BP_URL_DENODO_DESC = COLLECTION.new TextLiteral("bp_url_denodo_desc", 
        "Syntax of the JDBC connection URL:\n" +
        "jdbc:vdb://<hostName>:<port>/<databaseName>[?<paramName>=<paramValue> [&<paramName>=<paramValue>]* ]\n" +
        "The name of the database is mandatory.\n" +
        "For example:\n" +
        "JDBC connection URL sample\n" +
        "jdbc:vdb://localhost:9999/admin?queryTimeout=100000&chunkTimeout=1000&userAgent=myApplication&autoCommit=true\n" +
        "\n" +
        "If the name of the database contains non-ASCII characters, they have to be URL-encoded.\n" +
        "For example, if the name of the database is " + (char)0x201C + (char)0x30c6 + (char)0x30b9 + (char)0x30c8 + (char)0x201D + ", the connection URL to the database will be this:\n" +
        "JDBC connection URL sample with non-ASCII characters\n" +
        "jdbc:vdb://localhost:9999/%E3%83%86%E3%82%B9%E3%83%88?queryTimeout=900000&chunkTimeout=1000&userAgent=myApplication&autoCommit=true");
    
    /**
     * The URL has no preset value, although its description says the database part of it is
     * mandatory.
     */
    public static final TextLiteral BP_URL_DENODO_DEFAULT = COLLECTION.new TextLiteral("bp_url_denodo_default", 
        "");       
    
    public static final TextLiteral BP_USER_NAME = COLLECTION.new TextLiteral("bp_user_name", 
        "User");

    public static final TextLiteral BP_USER_DESC = COLLECTION.new TextLiteral("bp_user_desc", 
        "The database user name on whose behalf the connection is being made.");

    public static final TextLiteral BP_USER_DEFAULT = COLLECTION.new TextLiteral("bp_user_default", 
        "");  

    public static final TextLiteral BP_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_password_name", 
        "Password");

    public static final TextLiteral BP_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_password_desc", 
        "The database user's password on whose behalf the connection is being made.");

    /**
     * The password default is empty, like the user default, so no credential is preset.
     */
    public static final TextLiteral BP_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_password_default", 
        "");          

    public static final TextLiteral BP_DENODO_DATABASE_NAME = COLLECTION.new TextLiteral("bp_denodo_database_name", 
        "Database");

    public static final TextLiteral BP_DENODO_DATABASE_DESC = COLLECTION.new TextLiteral("bp_denodo_database_desc", 
        "Database.");

    public static final TextLiteral BP_DENODO_DATABASE_DEFAULT = COLLECTION.new TextLiteral("bp_denodo_database_default", 
        "");          

    public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", 
        "Miscellaneous");

    /**
     * The text says -j must come last, because whatever follows it is taken as Java command line
     * options.
     */
    public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", 
        "Specify miscellaneous options identified with a -letter and value.\n\n" +
        "For example, -m 4G -f 100 -j -Dname=value -Xms1G\n\n" +
        "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" + 
        "-s import system objects that are skipped by default (e.g. -s).\n" +                 
        "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" + 
        "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n" + 
        "-jre you may need to specify a Java environment supported by Denodo Virtual DataPort, if the default JVM is not compatible (OpenJDK 11 instead of Oracle JVM 8) (e.g. -jre \"c:\\Program Files\\Java\\jre1.8.0_211\\bin\\javaw.exe\").");                        
    
         public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", 
        "");                       
    
     /**
      * This message has a single slot, {0}, for the source being loaded.
      */
     public static final TextLiteral MSG_LOADING_METADATA_FROM_DENODO = COLLECTION.new TextLiteral("msg_loading_metadata_from_denodo", 
        "Loading metadata from '{0}'.");        
        
    public static final TextLiteral MSG_SET_MODELPROP = COLLECTION.new TextLiteral("msg_set_modelprop", 
        "Setting model properties");        
    
    /**
     * There are two slots here: {0} for the SQL error and {1} for the query text.
     */
    public static final TextLiteral ERR_SQL_QUERY_FAILED = COLLECTION.new TextLiteral("err_sql_query_failed", 
        "SQL error ({0}) occurred when executing the query: {1}.");     
    
    /**
     * {0} takes the missing driver's name, and the text points the user back to the Driver
     * location parameter.
     */
    public static final TextLiteral MSG_LOAD_DRIVER_FAILED = COLLECTION.new TextLiteral("msg_load_driver_failed", 
        "The required JDBC driver, '{0}' is missing. Please consult the 'Driver location' configuration parameter for instructions on how to make the Driver available to the application.");            

    /**
     * This is fixed text with no slots.
     */
    public static final TextLiteral DBG_CONNECTED = COLLECTION.new TextLiteral("dbg_connected", 
        "Connected.");                 
    
    public static final TextLiteral MSG_TEST_EXECUTED = COLLECTION.new TextLiteral("msg_test_executed", 
        "Testing the database connection");          
    
     public static final TextLiteral MSG_DATABASE_DOESNT_EXIST = COLLECTION.new TextLiteral("msg_database_doesnt_exist", 
        "The database '{0}' doesn't exist.");                    

    /**
     * There are four slots, in order: driver name, version string, major version, minor version.
     */
    public static final TextLiteral MSG_DRIVER_INFO = COLLECTION.new TextLiteral("msg_driver_info", 
        "Found JDBC driver '{0}'. Version: '{1}' (major:{2} minor:{3})");                 

    /**
     * This uses the same four-slot layout as MSG_DRIVER_INFO, here for the loaded Denodo product's
     * name and version.
     */
    public static final TextLiteral MSG_DENODO_INFO = COLLECTION.new TextLiteral("msg_denodo_info", 
        "Loaded '{0}' version: '{1}' (major:{2} minor:{3})");   

    /**
     * This is fixed text with no slots, and its patch advice repeats the FAQ answer in the bridge
     * description.
     */
    public static final TextLiteral ERR_UNSUPPORTED_VERSION = COLLECTION.new TextLiteral("err_unsupported_version", 
        "Unsupported version of Denodo. Please, apply patch 20171205 or newer to Denodo Platform.");  
        
}
