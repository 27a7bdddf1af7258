/*
 * Holds the user-facing texts of the Teradata JDBC import bridge: a bridge description and, for
 * each parameter (driver location, host, user, schema, miscellaneous), a display name, a help text
 * and a default value. Every literal is created as an inner TextLiteral of one shared collection,
 * pairing a lookup key with its English text. Because the constructor is private, COLLECTION is
 * the only instance. Field order matters: COLLECTION is declared before the literal fields, so it
 * is already assigned when their initialisers call COLLECTION.new.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Static collection container for text literals used by the JDBC Import Bridge.
 * This class has collection of string contants for specific import of Teradata metadata.
 */
public class JdbcTeradataImportLiterals extends TextLiteralCollection {
    /**
     * Constructs a JdbcTeradataImportLiterals collection object.
     */
    @SuppressWarnings("synthetic-access")
    private JdbcTeradataImportLiterals() {
        // The name handed to the superclass is the one under which this collection's literals are
        // grouped.
        super("JdbcTeradataImport");
    }

    /** TextLiteral collection instance */
    private static TextLiteralCollection COLLECTION = new JdbcTeradataImportLiterals();

    /** Teradata specific text literals */
    public static final TextLiteral BRIDGE_SPEC_JDBCTERADATA_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
        "bridge_spec_jdbcteradata_import_description",
        "IMPORTING FROM AN TERADATA DATABASE USING JDBC.\n"
        + "\n"
        + "This bridge establishes a JDBC connection to a Teradata database server in order to extract the physical metadata.\n"
        + "\n"
        + "It is critical that the parameters are filled correctly in order to satisfy the local connection requirements"
        + " on the client workstation that runs the bridge.\n"
        + "Please refer to the individual parameter's tool tips for more detailed examples.\n"
        + "\n"
        + "This bridge imports the database server metadata as multi models with one model per schema.\n"
        + "Further imports (incremental harvesting) will detect changes in schema to only import changed schemas"
        + " (reusing already harvested unchanged schemas).\n"
        + "\n"
        + "Driver details:\n"
        + "- driver name: Teradata JDBC Driver (com.teradata.jdbc.TeraDriver)\n"
        + "- driver version / build: 12.0 / 12.00.00.106\n"
        + "- files: terajdbc4.jar (849,410 bytes), tdgssjava.jar (124,249 bytes), tdgssconfig.jar (1,711 bytes)\n"
        + "- files location: ${MODEL_BRIDGE_HOME}/java/Jdbc/teradata");

    /**
     * Display name of the driver location parameter; the _NAME, _DESC and _DEFAULT suffixes give
     * each parameter its label, help text and default.
     */
    public static final TextLiteral BP_DRIVER_LOCATION_NAME = COLLECTION.new TextLiteral(
        "bp_driver_location_name",
        "Driver location");

    /**
     * The help text describes the parameter as optional, which fits the empty default below; every
     * JAR found in the given folder is added to the classpath.
     */
    public static final TextLiteral BP_DRIVER_LOCATION_DESC = COLLECTION.new TextLiteral(
        "bp_driver_location_desc",
        "\n"
        + "This parameter is optional.\n"
        + "\n"
        + "By default, all necessary JARs will be loaded from:\n"
        + "'${MODEL_BRIDGE_HOME}/java/Jdbc/teradata'\n"
        + "\n"
        + "However, you may use this parameter to specify a different location.  All JARs found in the specified folder will"
        + " be added to the CLASSPATH.\n"
        + "\n"
        + "The 'com.teradata.jdbc.TeraDriver' JDBC driver with the 'com.teradata.jdbc.TeraDriver' name is required.");

    /**
     * Empty default, meaning no location is given and the help text's bundled folder applies.
     */
    public static final TextLiteral BP_DRIVER_LOCATION_DEFAULT = COLLECTION.new TextLiteral(
        "bp_driver_location_default",
        "");

    /**
     * Label of the host parameter that createOptions passes to buildJdbcUrl.
     */
    public static final TextLiteral BP_DBMS_HOST_NAME = COLLECTION.new TextLiteral(
        "bp_dbms_host_name",
        "Host");

    /**
     * The host may be a bare host name or IP, or a full connection string; createOptions checks
     * the resulting URL for a parameter section in both cases.
     */
    public static final TextLiteral BP_DBMS_HOST_DESC = COLLECTION.new TextLiteral(
        "bp_dbms_host_desc",
        "Host name or IP address where database management server is running.\n"
        + "OR\n"
        + "Full qualified JDBC connection string for Teradata JDBC driver.");

    /**
     * With no user input the bridge connects to the local machine.
     */
    public static final TextLiteral BP_DBMS_HOST_DEFAULT = COLLECTION.new TextLiteral(
        "bp_dbms_host_default",
        "localhost");

    public static final TextLiteral BP_USER_NAME = COLLECTION.new TextLiteral(
        "bp_user_name",
        "User");

    /**
     * The help text explains that the bridge reads system tables, not data, so the needed rights
     * differ from those of an ordinary data user.
     */
    public static final TextLiteral BP_USER_DESC = COLLECTION.new TextLiteral(
        "bp_user_desc",
        "The database username on whose behalf the connection is being made.\n\n"
        + "Important note about permissions:\n"
        + "This bridge reads the metadata for a database, rather than the data.   Hence, permission assignments need to be quite"
        + " different than for a standard database user.   The bridge requires access to the system tables, not the actual data"
        + " tables, thus it is highly recommended that one engages with their DB Admin staff to ensure proper permissions for"
        + " the username entered here.\n"
        + "\n"
        + "We do not have any specific instructions as to what are the minimal set of permissions required as it varies from"
        + " different database types and versions.  In order to ensure that the bridge is working properly, one must first"
        + " import using the bridge with a FULL Sys Admin type username (all permissions), i.e., the same type of username that"
        + " is used to create and maintain the DB.   Once the bridge is working properly against a given DB, then the DB Admin"
        + " staff may create a user with lesser privileges that still produce a successful result.");

    public static final TextLiteral BP_USER_DEFAULT = COLLECTION.new TextLiteral(
        "bp_user_default",
        "");

    /**
     * Label of the schema parameter that isSchemaParameter matches by id.
     */
    public static final TextLiteral BP_TERADATA_SCHEMA_NAME = COLLECTION.new TextLiteral(
        "bp_teradata_schema_name",
        "Schema");

    /**
     * Describes the semicolon-separated pattern syntax that createFilters hands to
     * SqlFilterParser: inclusions are OR-ed together, 'NOT' entries are AND-ed as exclusions, and
     * quoted names may contain spaces.
     */
    public static final TextLiteral BP_TERADATA_SCHEMA_DESC = COLLECTION.new TextLiteral(
        "bp_teradata_schema_desc",
        "Description: you can specify a list of database schemas to import.\n"
            + "When the list is empty all available schemas are imported.\n"
            + "The list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\n"
            + "You can specify schema name patterns using Teradata SQL LIKE expressions syntax.\n"
            + "Patterns support inclusions and exclusions.\n"
            + "Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n"
            + "- start with A or\n"
            + "- end with B or\n"
            + "- contain C or\n"
            + "- equal D\n"
            + "\n"
            + "Note: when a pattern has special characters, like spaces enclosed it in single quote marks"
            + " (e.g. \"'two wo%'; onewo%;\").\n"
            + "\n"
            + "To exclude a pattern prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\n"
            + "that contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS)"
            + " and (name not like 'SYS%')\"\n"
            + "\n"
            + "System schemas (e.g. SysAdmin) and all objects they have are ignored by default. To import them specify '-s'"
            + " option in Miscellaneous parameter.");

    /**
     * Empty default, which the schema help text treats as importing every available schema.
     */
    public static final TextLiteral BP_SCHEMA_DEFAULT = COLLECTION.new TextLiteral(
        "bp_schema_default",
        "");

    /**
     * Label of the free-form option string that createOptions stores through setMiscellaneous.
     */
    public static final TextLiteral BP_MISCELLANEOUS_TERADATA_NAME = COLLECTION.new TextLiteral(
        "bp_miscellaneous_teradata_name",
        "Miscellaneous");

    /**
     * Lists the letter options: -j must come last because everything after it is passed on as Java
     * command line options, and -s brings back the system objects that the schema help text says
     * are skipped by default.
     */
    public static final TextLiteral BP_MISCELLANEOUS_TERADATA_DESC = COLLECTION.new TextLiteral(
        "bp_miscellaneous_teradata_desc",
        "Specify miscellaneous options identified with a -letter and value.\n"
            + "\n"
            + "For example, -m 4G -f 100 -j -Dname=value -Xms1G\n"
            + "\n"
            + "-f the database driver fetch size  in number of rows (e.g. -f 100)\n"
            + "\n"
            + "-zip exportFile to store DDL create tables statements (e.g -zip c:/temp/ddl/export.zip)\n"
            + "\n"
            + "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n"
            + "-s import system objects that are skipped by default (e.g. -s)\n"
            + "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n"
            + "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n"
            + "\n"
            + "-t import view data type using slow SELECT TYPE and HELP COLUMN statements (e.g. -t). This option requires"
            + " user to have SELECT access rights to the views.\n"
            + "-diff difference detection level (e.g. -diff ikm to disable checking indexes, keys, classifier and feature maps)");

}
