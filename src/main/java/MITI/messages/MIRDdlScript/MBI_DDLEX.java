/*
 * Static constants describing a DDL script export bridge: its options and its messages. Each
 * option pairs a key string and an option type with a name and description taken from
 * DdlScriptExportLiterals, and the script language option draws its choices from five enumeration
 * literals. Each message pairs a code with text from the same class and a severity level.
 */
package MITI.messages.MIRDdlScript;

import MITI.literals.DdlScriptExportLiterals;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

public class MBI_DDLEX {
   private static final String PREFIX = "DdlScriptExport";

   public static String prefix() {
      return PREFIX;
   }
   
   /*BridgeProperties*/
   public static final BridgeOptionLiteral BP_DDL_FILE                  = new BridgeOptionLiteral("File", BridgeOptionLiteral.BridgeOptionType.FILE, DdlScriptExportLiterals.BP_DDL_FILE_NAME, DdlScriptExportLiterals.BP_DDL_FILE_DESC, null);
   /**
    * Each language value pairs a key string with display text from DdlScriptExportLiterals; the
    * five values here are the only choices grouped into BP_LANGUAGE_ENUM.
    */
   public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_ORACLE = new BridgeEnumerationLiteral("Oracle",DdlScriptExportLiterals.BP_LANGUAGE_ENUM_ORACLE);
   public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_HIVE = new BridgeEnumerationLiteral("Hive", DdlScriptExportLiterals.BP_LANGUAGE_ENUM_HIVE);
   public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TERADATA = new BridgeEnumerationLiteral("Teradata", DdlScriptExportLiterals.BP_LANGUAGE_ENUM_TERADATA);
   public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SQLSERVER = new BridgeEnumerationLiteral("SQLServer", DdlScriptExportLiterals.BP_LANGUAGE_ENUM_SQLSERVER);
   public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_POSTGRESQL = new BridgeEnumerationLiteral("PostgreSQL", DdlScriptExportLiterals.BP_LANGUAGE_ENUM_POSTGRESQL);
   /**
    * Static fields initialise in textual order, so the five language literals must stay declared
    * above this array; if they were moved below it, the array would hold nulls.
    */
   public static final BridgeOptionEnumerationLiteral BP_LANGUAGE_ENUM = new BridgeOptionEnumerationLiteral(
      			new BridgeEnumerationLiteral[] { BP_LANGUAGE_ENUM_ORACLE, BP_LANGUAGE_ENUM_HIVE, BP_LANGUAGE_ENUM_TERADATA, BP_LANGUAGE_ENUM_SQLSERVER, BP_LANGUAGE_ENUM_POSTGRESQL});
   /**
    * Unlike the file and miscellaneous options, this ENUMERATED option receives the enumeration
    * set and then the Oracle literal as its final argument.
    */
   public static final BridgeOptionLiteral BP_LANGUAGE                  = new BridgeOptionLiteral("Script language", BridgeOptionLiteral.BridgeOptionType.ENUMERATED, DdlScriptExportLiterals.BP_LANGUAGE_NAME, DdlScriptExportLiterals.BP_LANGUAGE_DESC, BP_LANGUAGE_ENUM, BP_LANGUAGE_ENUM_ORACLE);
   public static final BridgeOptionLiteral BP_MISCELLANEOUS             = new BridgeOptionLiteral("Miscellaneous",BridgeOptionLiteral.BridgeOptionType.STRING, DdlScriptExportLiterals.BP_MISCELLANEOUS_NAME,DdlScriptExportLiterals.BP_MISCELLANEOUS_DESC, null);

   /**
    * Codes are MBI_DDLEX_ plus a letter matching the level (E for ERROR, W for WARNING, S for
    * STATUS) and a sequence number shared across levels, so a seventh message would take 0007.
    */
   public static final MessageLiteral ERR_MISSING_REQUIRED_FILE         = new MessageLiteral("MBI_DDLEX_E0001", DdlScriptExportLiterals.ERR_MISSING_REQUIRED_FILE, MessageLiteral.MessageLevel.ERROR);
   public static final MessageLiteral ERR_FAILED_WRITE_FILE             = new MessageLiteral("MBI_DDLEX_E0002", DdlScriptExportLiterals.ERR_FAILED_WRITE_FILE, MessageLiteral.MessageLevel.ERROR);
   public static final MessageLiteral WRN_UNSUPPORTED_ENCODING          = new MessageLiteral("MBI_DDLEX_W0003", DdlScriptExportLiterals.WRN_UNSUPPORTED_ENCODING, MessageLiteral.MessageLevel.WARNING);
   public static final MessageLiteral MSG_LOADING_METADATA_START        = new MessageLiteral("MBI_DDLEX_S0004", DdlScriptExportLiterals.MSG_LOADING_METADATA_START, MessageLiteral.MessageLevel.STATUS);
   public static final MessageLiteral ERR_FILE_IS_DIR                   = new MessageLiteral("MBI_DDLEX_E0005", DdlScriptExportLiterals.ERR_FILE_IS_DIR, MessageLiteral.MessageLevel.ERROR);
   public static final MessageLiteral ERR_FILE_IS_SYSTEM                = new MessageLiteral("MBI_DDLEX_E0006", DdlScriptExportLiterals.ERR_FILE_IS_SYSTEM, MessageLiteral.MessageLevel.ERROR);

}
