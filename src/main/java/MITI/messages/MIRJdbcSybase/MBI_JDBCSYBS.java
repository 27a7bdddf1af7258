/*
 * Declares the option descriptors for a Sybase JDBC import as static constants, each built once at
 * class load from a key string, an option type, and name, description and default literals taken
 * from JdbcSybaseImportLiterals. Host and port defaults are also exposed on their own, and
 * prefix() supplies the literal prefix.
 */
package MITI.messages.MIRJdbcSybase;

import MITI.literals.JdbcSybaseImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.TextLiteralCollection;

/**
 * MBI_JDBCSYBS provides access to a predefined collection of text literal named values for the prefix "JdbcSybaseImport".
 **/
public class MBI_JDBCSYBS {

   private static final String PREFIX = "JdbcSybaseImport";

   /**
    * Returns the same constant string on every call.
    */
   static public String prefix () {
      return PREFIX;
   }

   /**
    * Typed as DIRECTORY, unlike the STRING and NUMERIC connection options below.
    */
   public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral (
      "Driver location",
      BridgeOptionLiteral.BridgeOptionType.DIRECTORY,
      JdbcSybaseImportLiterals.BP_DRIVER_LOCATION_NAME,
      JdbcSybaseImportLiterals.BP_DRIVER_LOCATION_DESC,
      JdbcSybaseImportLiterals.BP_DRIVER_LOCATION_DEFAULT);

   /**
    * The same literal object passed as the default of BP_HOST_SYBASE, so callers can read it
    * without going through the option.
    */
   public static final TextLiteralCollection.TextLiteral BP_HOST_SYBASE_DEFAULT
      = JdbcSybaseImportLiterals.BP_HOST_SYBASE_DEFAULT;

   public static final BridgeOptionLiteral BP_HOST_SYBASE = new BridgeOptionLiteral (
      "Host",
      BridgeOptionLiteral.BridgeOptionType.STRING,
      JdbcSybaseImportLiterals.BP_HOST_SYBASE_NAME,
      JdbcSybaseImportLiterals.BP_HOST_SYBASE_DESC,
      JdbcSybaseImportLiterals.BP_HOST_SYBASE_DEFAULT);

   public static final TextLiteralCollection.TextLiteral BP_PORT_SYBASE_DEFAULT
      = JdbcSybaseImportLiterals.BP_PORT_SYBASE_DEFAULT;

   /**
    * NUMERIC type; its default is the literal also exposed as BP_PORT_SYBASE_DEFAULT.
    */
   public static final BridgeOptionLiteral BP_PORT_SYBASE = new BridgeOptionLiteral (
      "Port",
      BridgeOptionLiteral.BridgeOptionType.NUMERIC,
      JdbcSybaseImportLiterals.BP_PORT_SYBASE_NAME,
      JdbcSybaseImportLiterals.BP_PORT_SYBASE_DESC,
      JdbcSybaseImportLiterals.BP_PORT_SYBASE_DEFAULT);

   public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral (
      "User",
      BridgeOptionLiteral.BridgeOptionType.STRING,
      JdbcSybaseImportLiterals.BP_USER_NAME,
      JdbcSybaseImportLiterals.BP_USER_DESC,
      JdbcSybaseImportLiterals.BP_USER_DEFAULT);

   /**
    * The default comes from BP_CATALOG_JDBC_DEFAULT rather than a Sybase-specific database
    * literal.
    */
   public static final BridgeOptionLiteral BP_SYBASE_DATABASE = new BridgeOptionLiteral (
      "Database",
      BridgeOptionLiteral.BridgeOptionType.REPOSITORY_MODEL,
      JdbcSybaseImportLiterals.BP_SYBASE_DATABASE_NAME,
      JdbcSybaseImportLiterals.BP_SYBASE_DATABASE_DESC,
      JdbcSybaseImportLiterals.BP_CATALOG_JDBC_DEFAULT);

   /**
    * Passes null as the default, so this option has no default literal.
    */
   public static final BridgeOptionLiteral BP_SYBASE_SCHEMA = new BridgeOptionLiteral (
      "Schema",
      BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET,
      JdbcSybaseImportLiterals.BP_SYBASE_SCHEMA_NAME,
      JdbcSybaseImportLiterals.BP_SYBASE_SCHEMA_DESC,
      null);

}
