/*
 * Defines the user-visible text of the bridge: its description, a name, a description and
 * sometimes a default for each option, progress messages, a warning for an empty result, and the
 * debug and error text for a table access check. Every entry is a TextLiteral created through one
 * shared collection named SapBoDataServices, with a lookup key first and the default text second.
 * The option literals use a bp_ key prefix and a NAME, DESC, DEFAULT suffix pattern.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * TextLiteral is used unqualified because it is a member class inherited from
 * TextLiteralCollection, and each one is created bound to COLLECTION.
 */
public class SapBoDataServicesLiterals extends TextLiteralCollection {   
  /**
   * The private constructor means instances can only be made inside this class, where the single
   * instance is COLLECTION.
   */
  private SapBoDataServicesLiterals(){ super("SapBoDataServices");}
  /**
   * This field must stay above the literals because static initializers run in source order. If
   * COLLECTION came later, it would still be null when COLLECTION.new runs, and class
   * initialization would fail with a NullPointerException.
   */
  private static TextLiteralCollection COLLECTION = new SapBoDataServicesLiterals();

  /**
   * Data flows and miscellaneous have only a name and a description, with no DEFAULT literal.
   * Driver location, user and password default to empty text, and the URL defaults to a local JDBC
   * URL on port 1433. Entries whose text contains {0} are message templates whose placeholder is
   * filled by the caller, for example the table name in the check-table messages. The data flow
   * description gives users the pattern rules: plain entries are joined with or, entries starting
   * with NOT are joined with and, and an empty list imports every data flow.
   */
  public static final TextLiteral
  BRIDGE_SPEC_SAPBODATASERVICES_IMPORT_DESCRIPTION =
    COLLECTION.new TextLiteral("bridge_spec_sapbodataservices_import_description", "This bridge imports the summary lineage metadata from BODI repository.\nThe bridge tries to resolve table owner name into physical schema name, based on aliasses of datastore configuration.\nFor example: If we have table T_1 with owner name t_1_owner, and configuration contains alias t_1_owner -> my_schema.\nThen the table T_1 would be placed in schema: my_schema.\nEnsure that the user has permissions to perform SELECT from SAP tables: AL_COLMAP_TEXT,AL_COLMAP,AL_LANGTEXT,AL_LANG"),

  BP_DRIVERLOCATION_NAME =
  COLLECTION.new TextLiteral("bp_driverlocation_name", "Driver location"),
  BP_DRIVERLOCATION_DESC =
  COLLECTION.new TextLiteral("bp_driverlocation_desc", "Enter the location of the jdbc jar files for the underlying database type. E.g., for SQL Server you may use sqljdbc42.jar. You may specify any directory you have permissions to read from."),
  BP_DRIVERLOCATION_DEFAULT =
  COLLECTION.new TextLiteral("bp_driverlocation_default", ""),

  BP_URL_NAME =
  COLLECTION.new TextLiteral("bp_url_name", "JDBC URL"),
  BP_URL_DESC =
  COLLECTION.new TextLiteral("bp_url_desc", "Enter the jdbc url where SAP Repository Data Base is running.\nExample:\njdbc:sqlserver://SAPHOST:1433;database=SAP_01 OR\njdbc:oracle:thin:@SAPHOST:1521:orcl"),
  BP_URL_DEFAULT =
  COLLECTION.new TextLiteral("bp_url_default", "jdbc:sqlserver://localhost:1433"),
  
  BP_USER_NAME =
  COLLECTION.new TextLiteral("bp_user_name", "User"),
  BP_USER_DESC =
  COLLECTION.new TextLiteral("bp_user_desc", "Enter the user name on whose behalf the connection is being made. This username should have permissions to execute SELECT statements on the AL_COLMAP_TEXT and AL_COLMAP tables. It should NOT be a SAP DataServices native user. It must be a database user."),
  BP_USER_DEFAULT =
  COLLECTION.new TextLiteral("bp_user_default", ""),
  
  BP_PASSWORD_NAME =
  COLLECTION.new TextLiteral("bp_password_name", "Password"),
  BP_PASSWORD_DESC =
  COLLECTION.new TextLiteral("bp_password_desc", "The user's password on whose behalf the connection is being made"),
  BP_PASSWORD_DEFAULT =
  COLLECTION.new TextLiteral("bp_password_default", ""),
  
  BP_DATA_FLOW_NAME =
  COLLECTION.new TextLiteral("bp_data_flow_name", "Data Flows"),
  BP_DATA_FLOW_DESC =
  COLLECTION.new TextLiteral("bp_data_flow_desc", 
          "Description: you can specify a list of data flows to import.\n" +
          "When the list is empty all available data flows are imported.\n" +
          "The list can have one or more data flow names separated by semicolons (e.g. dataflow1; dataflow2).\n" +
          "Patterns support inclusions and exclusions.\n" +
          "Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get data flow names that:\n" +
          "- start with A or\n" +
          "- end with B or\n" +
          "- contain C or\n" +
          "- equal D\n\n" +
          "To exclude a pattern prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\n" +
          "that contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\""),
  
  BP_MISCELLANEOUS_NAME =
  COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous"),
  BP_MISCELLANEOUS_DESC =
  COLLECTION.new TextLiteral("bp_miscellaneous_desc", 
          "Specify miscellaneous options identified with a -letter and optional value.\n" +
          "Use Statistics=<Statistics_file_path> to produce ETL import statistics, e.g.:\n" +
          "Statistics=C:\\Temp\\Stats.csv\n" +
          "-pppd enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design " +
          "connections and connection data sets."),
  
  MSG_SELECT_RELATIONSHIPS =
  COLLECTION.new TextLiteral("msg_select_relationships", "Select column mappings..."),
  MSG_PROCESS_RELATIONSHIPS =
  COLLECTION.new TextLiteral("msg_process_relationships", "Process column mappings..."),
  MSG_CREATE_RUNTIME_MODELS =
  COLLECTION.new TextLiteral("msg_create_runtime_models", "Create runtime models..."),
  MSG_SAVE_ALL_MODELS =
  COLLECTION.new TextLiteral("msg_save_all_models", "Save all models..."),
  MSG_FOUND_TABLE_VIEW =
  COLLECTION.new TextLiteral("msg_found_table_view", "Found table/view: {0}"),
  MSG_PROCESSED_RELATIONSHIPS =
  COLLECTION.new TextLiteral("msg_processed_relationships", "Processed column mappings: {0}"),
  MSG_PROCESSED_TABLE_VIEW =
  COLLECTION.new TextLiteral("msg_processed_table_view", "Processed table/view: {0}"),
    
  WRN_NO_MAPPINGS_FOUND =
  COLLECTION.new TextLiteral("wrn_no_mappings_found", 
          "No column mappings found. Make sure you calculate them automatically or manually as described in: 'SAP Management Console Guide. Version: 4.2 - 2014-02-06: par.5.4.2.1.1, 5.4.2.1.2'"),

  DBG_CHECK_TABLE =
  COLLECTION.new TextLiteral("dbg_check_table", "Check access to table '{0}'"),
  ERR_CHECK_TABLE =
  COLLECTION.new TextLiteral("err_check_table", "Can not access table '{0}'")
  ;
}
