/*
 * Defines the fixed set of connection options for a JDBC import bridge. Each option is a static
 * BridgeOptionLiteral built once from a display label, a value type, and name, description and
 * default texts taken from JdbcRedShiftImportLiterals.
 */
package MITI.messages.MIRJdbcRedShift;

import MITI.literals.JdbcRedShiftImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.TextLiteralCollection;

public class MBI_JDBCREDS {
    private static final String PREFIX = "JdbcRedShiftImport";

    /**
     * Returns the same constant on every call, since the class keeps no other state.
     */
    public static String prefix() {
        return PREFIX;
    }

    /**
     * The DIRECTORY type marks this option's value as a folder path rather than free text.
     */
    public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral(
        "Driver location",
        BridgeOptionLiteral.BridgeOptionType.DIRECTORY,
        JdbcRedShiftImportLiterals.BP_DRIVER_LOCATION_NAME,
        JdbcRedShiftImportLiterals.BP_DRIVER_LOCATION_DESC,
        JdbcRedShiftImportLiterals.BP_DRIVER_LOCATION_DEFAULT
    );

    /**
     * The same literal object is passed below as BP_HOST's default, so reading either gives the
     * same text.
     */
    public static final TextLiteralCollection.TextLiteral BP_HOST_DEFAULT = JdbcRedShiftImportLiterals.BP_HOST_DEFAULT;

    public static final BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral(
        "Host",
        BridgeOptionLiteral.BridgeOptionType.STRING,
        JdbcRedShiftImportLiterals.BP_HOST_NAME,
        JdbcRedShiftImportLiterals.BP_HOST_DESC,
        JdbcRedShiftImportLiterals.BP_HOST_DEFAULT
    );

    /**
     * Shared with BP_PORT below, in the same way as the host default.
     */
    public static final TextLiteralCollection.TextLiteral BP_PORT_DEFAULT = JdbcRedShiftImportLiterals.BP_PORT_DEFAULT;

    public static final BridgeOptionLiteral BP_PORT = new BridgeOptionLiteral(
        "Port",
        BridgeOptionLiteral.BridgeOptionType.NUMERIC,
        JdbcRedShiftImportLiterals.BP_PORT_NAME,
        JdbcRedShiftImportLiterals.BP_PORT_DESC,
        JdbcRedShiftImportLiterals.BP_PORT_DEFAULT
    );

    /**
     * This option, User and Schema pass null as their default, unlike host and port.
     */
    public static final BridgeOptionLiteral BP_DATABASE = new BridgeOptionLiteral(
        "Database",
        BridgeOptionLiteral.BridgeOptionType.STRING,
        JdbcRedShiftImportLiterals.BP_DATABASE_NAME,
        JdbcRedShiftImportLiterals.BP_DATABASE_DESC,
        null
    );

    public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral(
            "User",
            BridgeOptionLiteral.BridgeOptionType.STRING,
            JdbcRedShiftImportLiterals.BP_USER_NAME,
            JdbcRedShiftImportLiterals.BP_USER_DESC,
            null
        );

    /**
     * Unlike the STRING options, this one is typed REPOSITORY_SUBSET.
     */
    public static final BridgeOptionLiteral BP_SCHEMA = new BridgeOptionLiteral(
            "Schema",
            BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET,
            JdbcRedShiftImportLiterals.BP_SCHEMA_NAME,
            JdbcRedShiftImportLiterals.BP_SCHEMA_DESC,
            null
        );
}
