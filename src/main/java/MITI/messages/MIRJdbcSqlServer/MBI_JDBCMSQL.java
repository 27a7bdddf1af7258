/*
 * Defines the option set and one warning message for a SQL Server import over JDBC, as static
 * constants that other code reads directly. Each option pairs an English label and a value type
 * with the name, description and default literals from JdbcSqlServerImportLiterals. The class
 * holds no mutable state, and every field is built once when the class loads.
 */
package MITI.messages.MIRJdbcSqlServer;

import MITI.literals.JdbcSqlServerImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.TextLiteralCollection;

public class MBI_JDBCMSQL  {
    private static final String PREFIX = "JdbcSqlServerImport";

    /**
     * Returns the fixed string "JdbcSqlServerImport", so every call gives the same value.
     */
    public static String prefix() {
        return PREFIX;
    }


    /**
     * The driver location is typed DIRECTORY, so its value is a folder path rather than free text.
     */
    public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral(
                    "Driver location",
                    BridgeOptionLiteral.BridgeOptionType.DIRECTORY,
                    JdbcSqlServerImportLiterals.BP_DRIVER_LOCATION_NAME,
                    JdbcSqlServerImportLiterals.BP_DRIVER_LOCATION_DESC,
                    JdbcSqlServerImportLiterals.BP_DRIVER_LOCATION_DEFAULT);

    /**
     * Exposes the host default literal itself; BP_MSSQL_HOST below is given this same literal as
     * its default.
     */
    public static final TextLiteralCollection.TextLiteral BP_MSSQL_HOST_DEFAULT = JdbcSqlServerImportLiterals.BP_MSSQL_HOST_DEFAULT;

    public static final BridgeOptionLiteral BP_MSSQL_HOST = new BridgeOptionLiteral(
                    "Host",
                    BridgeOptionLiteral.BridgeOptionType.STRING,
                    JdbcSqlServerImportLiterals.BP_MSSQL_HOST_NAME,
            JdbcSqlServerImportLiterals.BP_MSSQL_HOST_DESC,
            JdbcSqlServerImportLiterals.BP_MSSQL_HOST_DEFAULT );

    /**
     * Typed NUMERIC, unlike the other connection settings, which are STRING.
     */
    public static final BridgeOptionLiteral BP_MSSQL_PORT = new BridgeOptionLiteral(
                    "Port",
                    BridgeOptionLiteral.BridgeOptionType.NUMERIC,
                    JdbcSqlServerImportLiterals.BP_MSSQL_PORT_NAME,
                    JdbcSqlServerImportLiterals.BP_MSSQL_PORT_DESC,
                    JdbcSqlServerImportLiterals.BP_MSSQL_PORT_DEFAULT);

    public static final BridgeOptionLiteral BP_MSSQL_SERVICE = new BridgeOptionLiteral(
            "Instance",
            BridgeOptionLiteral.BridgeOptionType.STRING,
            JdbcSqlServerImportLiterals.BP_MSSQL_SERVICE_NAME,
            JdbcSqlServerImportLiterals.BP_MSSQL_SERVICE_DESC,
            JdbcSqlServerImportLiterals.BP_MSSQL_SERVICE_DEFAULT);

    /**
     * The user option gets a null default, as do the database, schema and procedures options; only
     * driver location, host, port and instance pass a default literal.
     */
    public static final BridgeOptionLiteral BP_MSSQL_USER = new BridgeOptionLiteral(
                    "User",
                    BridgeOptionLiteral.BridgeOptionType.STRING,
                    JdbcSqlServerImportLiterals.BP_MSSQL_USER_NAME,
                    JdbcSqlServerImportLiterals.BP_MSSQL_USER_DESC,
                    null);

    /**
     * Database and stored procedures are typed REPOSITORY_SUBSET, while schema is a plain STRING.
     */
    public static final BridgeOptionLiteral BP_MSSQL_DATABASE = new BridgeOptionLiteral(
            "Database",
            BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET,
            JdbcSqlServerImportLiterals.BP_MSSQL_DATABASE_NAME,
            JdbcSqlServerImportLiterals.BP_MSSQL_DATABASE_DESC,
            null);

    public static final BridgeOptionLiteral BP_MSSQL_SCHEMA = new BridgeOptionLiteral(
            "Schema",
            BridgeOptionLiteral.BridgeOptionType.STRING,
            JdbcSqlServerImportLiterals.BP_MSSQL_SCHEMA_NAME,
            JdbcSqlServerImportLiterals.BP_MSSQL_SCHEMA_DESC,
            null);

    public static final BridgeOptionLiteral BP_MSSQL_PROCEDURES = new BridgeOptionLiteral(
            "Stored Procedures, Functions",
            BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET,
            JdbcSqlServerImportLiterals.BP_MSSQL_PROCEDURES_NAME,
            JdbcSqlServerImportLiterals.BP_MSSQL_PROCEDURES_DESC,
            null);

    /**
     * Pairs the id "MBI_JDBCMSQL_W0001" with its text literal at WARNING level.
     */
    public static final MessageLiteral MSG_SEVERAL_DB_SPECIFIED = new MessageLiteral(
                    "MBI_JDBCMSQL_W0001",
                    JdbcSqlServerImportLiterals.MSG_SEVERAL_DB_SPECIFIED,
                    MessageLiteral.MessageLevel.WARNING);

}
