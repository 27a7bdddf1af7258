/*
 * Holds the SAP BusinessObjects Data Services bridge's constants: its name prefix, six bridge
 * option definitions and ten message literals. Each takes its user-facing text from
 * SapBoDataServicesLiterals, so this class only pairs that text with a label, an option type or a
 * message code and level.
 */
package MITI.messages.MIRSapBoDataServices;

import MITI.literals.SapBoDataServicesLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.TextLiteralCollection;

public class MBC_SAPBODS
{

  private static final String PREFIX = "SapBoDataServices";

  /**
   * Gives callers the fixed PREFIX value without exposing the field itself.
   */
  public static String prefix()
  {
    return PREFIX;
  }

  /**
   * Constructor arguments run label, option type, then the name, description and default literals;
   * STRING marks a free-text option.
   */
  public static final BridgeOptionLiteral SAPDS_DRIVERLOCATION = new BridgeOptionLiteral("Driver location", BridgeOptionLiteral.BridgeOptionType.STRING,
      SapBoDataServicesLiterals.BP_DRIVERLOCATION_NAME, SapBoDataServicesLiterals.BP_DRIVERLOCATION_DESC, SapBoDataServicesLiterals.BP_DRIVERLOCATION_DEFAULT);

  /**
   * Exposes the URL default literal on its own; it is the same reference passed as the default to
   * SAPDS_URL below.
   */
  public static final TextLiteralCollection.TextLiteral SAPDS_URL_DEFAULT = SapBoDataServicesLiterals.BP_URL_DEFAULT;
  public static final BridgeOptionLiteral SAPDS_URL = new BridgeOptionLiteral("JDBC URL", BridgeOptionLiteral.BridgeOptionType.STRING, SapBoDataServicesLiterals.BP_URL_NAME,
      SapBoDataServicesLiterals.BP_URL_DESC, SapBoDataServicesLiterals.BP_URL_DEFAULT);

  public static final BridgeOptionLiteral SAPDS_USER = new BridgeOptionLiteral("User", BridgeOptionLiteral.BridgeOptionType.STRING, SapBoDataServicesLiterals.BP_USER_NAME,
      SapBoDataServicesLiterals.BP_USER_DESC, SapBoDataServicesLiterals.BP_USER_DEFAULT);

  /**
   * The PASSWORD type separates this option from the plain STRING options around it.
   */
  public static final BridgeOptionLiteral SAPDS_PASSWORD = new BridgeOptionLiteral("Password ", BridgeOptionLiteral.BridgeOptionType.PASSWORD,
      SapBoDataServicesLiterals.BP_PASSWORD_NAME, SapBoDataServicesLiterals.BP_PASSWORD_DESC, SapBoDataServicesLiterals.BP_PASSWORD_DEFAULT);

  /**
   * REPOSITORY_SUBSET type with a null default, so this option is given no default literal.
   */
  public static final BridgeOptionLiteral SAPDS_DATA_FLOW = new BridgeOptionLiteral("Data Flows", BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET,
      SapBoDataServicesLiterals.BP_DATA_FLOW_NAME, SapBoDataServicesLiterals.BP_DATA_FLOW_DESC, null);

  /**
   * Like SAPDS_DATA_FLOW, passes null where the other options pass a default literal.
   */
  public static final BridgeOptionLiteral SAPDS_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionLiteral.BridgeOptionType.STRING,
      SapBoDataServicesLiterals.BP_MISCELLANEOUS_NAME, SapBoDataServicesLiterals.BP_MISCELLANEOUS_DESC, null);

  
  
  /**
   * In each code, the letter after MBC_SAPBODS_ matches the level (S status, W warning, D debug, F
   * fatal), and the numbers rise by ten in declaration order.
   */
  public static final MessageLiteral MSG_SELECT_RELATIONSHIPS = new MessageLiteral("MBC_SAPBODS_S0010", SapBoDataServicesLiterals.MSG_SELECT_RELATIONSHIPS, MessageLiteral.MessageLevel.STATUS);
  
  public static final MessageLiteral MSG_PROCESS_RELATIONSHIPS = new MessageLiteral("MBC_SAPBODS_S0020", SapBoDataServicesLiterals.MSG_PROCESS_RELATIONSHIPS, MessageLiteral.MessageLevel.STATUS);
  
  public static final MessageLiteral MSG_CREATE_RUNTIME_MODELS = new MessageLiteral("MBC_SAPBODS_S0030", SapBoDataServicesLiterals.MSG_CREATE_RUNTIME_MODELS, MessageLiteral.MessageLevel.STATUS);
  
  public static final MessageLiteral MSG_SAVE_ALL_MODELS = new MessageLiteral("MBC_SAPBODS_S0040", SapBoDataServicesLiterals.MSG_SAVE_ALL_MODELS, MessageLiteral.MessageLevel.STATUS);  
  
  public static final MessageLiteral MSG_FOUND_TABLE_VIEW = new MessageLiteral("MBC_SAPBODS_S0050", SapBoDataServicesLiterals.MSG_FOUND_TABLE_VIEW, MessageLiteral.MessageLevel.STATUS);
  
  public static final MessageLiteral MSG_PROCESSED_RELATIONSHIPS = new MessageLiteral("MBC_SAPBODS_S0060", SapBoDataServicesLiterals.MSG_PROCESSED_RELATIONSHIPS, MessageLiteral.MessageLevel.STATUS);
  
  public static final MessageLiteral MSG_PROCESSED_TABLE_VIEW = new MessageLiteral("MBC_SAPBODS_S0070", SapBoDataServicesLiterals.MSG_PROCESSED_TABLE_VIEW, MessageLiteral.MessageLevel.STATUS);
  
  
  /**
   * The only WARNING-level message here.
   */
  public static final MessageLiteral WRN_NO_MAPPINGS_FOUND = new MessageLiteral("MBC_SAPBODS_W0080", SapBoDataServicesLiterals.WRN_NO_MAPPINGS_FOUND, MessageLiteral.MessageLevel.WARNING);
  
  /**
   * DEBUG level, paired with the FATAL ERR_CHECK_TABLE below, which uses its own literal.
   */
  public static final MessageLiteral DBG_CHECK_TABLE = new MessageLiteral("MBC_SAPBODS_D0090", SapBoDataServicesLiterals.DBG_CHECK_TABLE, MessageLiteral.MessageLevel.DEBUG);
  
  /**
   * FATAL is the highest of the four levels used in this class.
   */
  public static final MessageLiteral ERR_CHECK_TABLE = new MessageLiteral("MBC_SAPBODS_F0100", SapBoDataServicesLiterals.ERR_CHECK_TABLE, MessageLiteral.MessageLevel.FATAL);
  
  

}
