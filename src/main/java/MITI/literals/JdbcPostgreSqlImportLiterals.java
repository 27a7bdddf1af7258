/*
 * Holds the user-visible texts of the PostgreSQL JDBC import bridge: its description, the name,
 * tooltip and default of each connection parameter, and one warning text. Each constant is a
 * TextLiteral created through the single collection instance, pairing a lookup key with the
 * English text used for that key. MBI_JDBCPOST wraps these literals into typed bridge options and
 * a warning message, and the bridge reads those options to build its JDBC connection settings.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extends TextLiteralCollection so that TextLiteral, an inner class, can be created against an
 * instance of it; the collection name passed to super is the same string as the prefix in
 * MBI_JDBCPOST.
 */
public class JdbcPostgreSqlImportLiterals extends TextLiteralCollection
{
    /**
     * Private, so the only instance is the one held in COLLECTION.
     */
    private JdbcPostgreSqlImportLiterals()
    {
        super("JdbcPostgreSqlImport");
    }

    /**
     * Must stay declared above every literal: static fields initialize in source order, and each
     * COLLECTION.new TextLiteral call below would throw a NullPointerException if COLLECTION were
     * still null.
     */
    private static TextLiteralCollection COLLECTION = new JdbcPostgreSqlImportLiterals();

    /**
     * Describes the bridge as a whole; the one-model-per-schema and incremental-harvest behaviour
     * it states is implemented outside these literals, so the text has to be kept in line with
     * that code by hand.
     */
    public static final TextLiteral BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
        "bridge_spec_jdbcpostgresql_import_description",
        "IMPORTING FROM A POSTGRESQL DATABASE USING JDBC.\n"
            + "\n"
            + "This bridge establishes a JDBC connection to a PostgreSQL database server in order to extract the physical metadata.\n"
            + "\n"
            + "It is critical that the parameters are filled correctly in order to satisfy the local connection requirements on the client workstation that runs the bridge.\n"
            + "Please refer to the individual parameter's tool tips for more detailed examples.\n"
            + "\n"
            + "This bridge imports the database server metadata as multi models with one model per schema.\n"
            + "Further imports (incremental harvesting) will detect changes in schema to only import changed schemas (reusing already harvested unchanged schemas).\n"
            + "\n"
            + "Note about supported versions: \n"
            + "Minimal supported database version is 8.4.");

    public static final TextLiteral BP_DRIVER_LOCATION_NAME = COLLECTION.new TextLiteral("bp_driver_location_name",
        "Driver location");

    /**
     * The driver class named here, org.postgresql.Driver, is the same class name the bridge passes
     * to JdbcImportOptions, so both must change together.
     */
    public static final TextLiteral BP_DRIVER_LOCATION_DESC = COLLECTION.new TextLiteral("bp_driver_location_desc",
        "\n"
            + "This parameter is optional.\n"
            + "\n"
            + "By default, all necessary JARs will be loaded from:\n"
            + "'${MODEL_BRIDGE_HOME}/java/Jdbc/postgresql'\n"
            + "\n"
            + "However, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n"
            + "\n"
            + "The 'org.postgresql.Driver' JDBC driver with the 'PostgreSQL Native Driver' name is required.");

    public static final TextLiteral BP_DRIVER_LOCATION_DEFAULT = COLLECTION.new TextLiteral("bp_driver_location_default",
        "");

    public static final TextLiteral BP_HOST_NAME = COLLECTION.new TextLiteral("bp_host_name",
        "Host");

    /**
     * Allows a full JDBC connection string in place of a host name; the bridge still passes this
     * value, with the port and database, to buildJdbcUrl, which decides how such a string is
     * handled.
     */
    public static final TextLiteral BP_HOST_DESC = COLLECTION.new TextLiteral("bp_host_desc",
        "Host name, IP address where the database server is running\n" +
            "or full qualified JDBC connection string for PostgreSQL JDBC driver.");

    public static final TextLiteral BP_HOST_DEFAULT = COLLECTION.new TextLiteral("bp_host_default",
        "localhost");

    public static final TextLiteral BP_PORT_NAME = COLLECTION.new TextLiteral("bp_port_name",
        "Port");

    /**
     * The 5432 in this text repeats BP_PORT_DEFAULT below, so the two must change together.
     */
    public static final TextLiteral BP_PORT_DESC = COLLECTION.new TextLiteral("bp_port_desc",
        "Database engine service port number. Default value is 5432.\n" +
            "Ignored when Host specified as full qualified JDBC connection string.");

    public static final TextLiteral BP_PORT_DEFAULT = COLLECTION.new TextLiteral("bp_port_default",
        "5432");

    public static final TextLiteral BP_DATABASE_NAME = COLLECTION.new TextLiteral("bp_database_name",
        "Database");

    public static final TextLiteral BP_DATABASE_DESC = COLLECTION.new TextLiteral("bp_database_desc",
        "Database.");

    public static final TextLiteral BP_USER_NAME = COLLECTION.new TextLiteral("bp_user_name",
        "User");

    public static final TextLiteral BP_USER_DESC = COLLECTION.new TextLiteral("bp_user_desc",
        "The database user name on whose behalf the connection is being made.");

    public static final TextLiteral BP_SCHEMA_NAME = COLLECTION.new TextLiteral("bp_schema_name",
        "Schema");

    /**
     * Documents a semicolon-separated list of SQL LIKE patterns with NOT exclusions; the bridge
     * passes the raw schema value to createFilters, which must accept the syntax described here.
     */
    public static final TextLiteral BP_SCHEMA_DESC = COLLECTION.new TextLiteral("bp_schema_desc",
        "Description: you can specify a list of database schemas to import.\n" +
            "When the list is empty all available schemas are imported.\n" +
            "The list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\n" +
            "You can specify schema name patterns by using SQL LIKE expressions syntax.\n" +
            "Patterns support inclusions and exclusions.\n" +
            "Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n" +
            "- start with A or\n" +
            "- end with B or\n" +
            "- contain C or\n" +
            "- equal D\n" +
            "\n" +
            "Note: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n" +
            "\n" +
            "To exclude a pattern prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\n" +
            "that contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"");

    /**
     * Text for warning MBI_JDBCPOST_W0001; it tells the user that without the
     * track_commit_timestamp server setting a model cannot be loaded from cache.
     */
    public static final TextLiteral PARAMETER_TRACK_COMMIT_TIMESTAMP_IS_NOT_SET = COLLECTION.new TextLiteral("parameter_track_commit_timestamp_is_not_set",
        "Could not get commit timestamp data. So a model can not be loaded from cache. Make sure the configuration parameter 'track_commit_timestamp' is set.");
}
