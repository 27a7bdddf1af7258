/*
 * Turns the PostgreSQL text literals into typed bridge parameters and a warning message. Each
 * BridgeOptionLiteral pairs an option identifier and value type with the name, tooltip and default
 * text from JdbcPostgreSqlImportLiterals. The bridge's createOptions reads host, port, database,
 * user and schema through these constants, while password and tables come from MBI_JDBC4.
 */
package MITI.messages.MIRJdbcPostgreSql;

import MITI.literals.JdbcPostgreSqlImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;
import MITI.util.text.TextLiteralCollection.TextLiteral;

/**
 * Holds typed constants for parameters and
 * messages/warnings/errors in the form of {@link MessageLiteral}.
 */
public class MBI_JDBCPOST
{
    /**
     * Same string as the JdbcPostgreSqlImportLiterals collection name.
     */
    private final static String PREFIX = "JdbcPostgreSqlImport";

    /**
     * Returns a static prefix for PostgreSQL literals.
     *
     * @return A static prefix for PostgreSQL literals
     */
    public static String prefix()
    {
        return PREFIX;
    }

    /**
     * DIRECTORY type fits the tooltip, which says every JAR in the chosen folder is added to the
     * classpath.
     */
    public static final BridgeOptionLiteral BP_DRIVER_LOCATION =
        new BridgeOptionLiteral("Driver location",
            BridgeOptionType.DIRECTORY,
            JdbcPostgreSqlImportLiterals.BP_DRIVER_LOCATION_NAME,
            JdbcPostgreSqlImportLiterals.BP_DRIVER_LOCATION_DESC,
            JdbcPostgreSqlImportLiterals.BP_DRIVER_LOCATION_DEFAULT);

    public static final TextLiteral BP_HOST_DEFAULT =
        JdbcPostgreSqlImportLiterals.BP_HOST_DEFAULT;

    public static final BridgeOptionLiteral BP_HOST =
        new BridgeOptionLiteral("Host",
            BridgeOptionType.STRING,
            JdbcPostgreSqlImportLiterals.BP_HOST_NAME,
            JdbcPostgreSqlImportLiterals.BP_HOST_DESC,
            JdbcPostgreSqlImportLiterals.BP_HOST_DEFAULT);

    public static final TextLiteral BP_PORT_DEFAULT =
        JdbcPostgreSqlImportLiterals.BP_PORT_DEFAULT;

    /**
     * Typed NUMERIC, yet createOptions reads its value as a String and passes it unchanged to
     * buildJdbcUrl.
     */
    public static final BridgeOptionLiteral BP_PORT =
        new BridgeOptionLiteral("Port",
            BridgeOptionType.NUMERIC,
            JdbcPostgreSqlImportLiterals.BP_PORT_NAME,
            JdbcPostgreSqlImportLiterals.BP_PORT_DESC,
            JdbcPostgreSqlImportLiterals.BP_PORT_DEFAULT);

    /**
     * No default text, so null is passed; user and schema below do the same.
     */
    public static final BridgeOptionLiteral BP_DATABASE =
        new BridgeOptionLiteral("Database",
            BridgeOptionType.STRING,
            JdbcPostgreSqlImportLiterals.BP_DATABASE_NAME,
            JdbcPostgreSqlImportLiterals.BP_DATABASE_DESC,
            null);

    public static final BridgeOptionLiteral BP_USER =
        new BridgeOptionLiteral("User",
            BridgeOptionType.STRING,
            JdbcPostgreSqlImportLiterals.BP_USER_NAME,
            JdbcPostgreSqlImportLiterals.BP_USER_DESC,
            null);

    /**
     * REPOSITORY_SUBSET type; the bridge hands its raw value both to setSchemas and to
     * createFilters.
     */
    public static final BridgeOptionLiteral BP_SCHEMA =
        new BridgeOptionLiteral("Schema",
            BridgeOptionType.REPOSITORY_SUBSET,
            JdbcPostgreSqlImportLiterals.BP_SCHEMA_NAME,
            JdbcPostgreSqlImportLiterals.BP_SCHEMA_DESC,
            null);

    ////////// WARNING MESSAGES ////////////////////////////////
    public static final MessageLiteral PARAMETER_TRACK_COMMIT_TIMESTAMP_IS_NOT_SET =
        new MessageLiteral("MBI_JDBCPOST_W0001",
            JdbcPostgreSqlImportLiterals.PARAMETER_TRACK_COMMIT_TIMESTAMP_IS_NOT_SET,
            MessageLevel.WARNING);
}
