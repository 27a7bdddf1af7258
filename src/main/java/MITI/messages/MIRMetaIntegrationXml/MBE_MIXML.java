package MITI.messages.MIRMetaIntegrationXml;

import MITI.literals.MetaIntegrationXmlExportLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

/**
 * Holds the bridge options and messages for the single-file XML export. It has the same option set
 * as the multi-model export, except that it takes a File option in place of a Directory. Static
 * fields are set up in the order they are written, so the verboseness values must stay above the
 * list and the option that refer to them. Otherwise the qualified reference
 * MBE_MIXML.BP_VERBOSENESS_LEVEL_ENUM_LOW would pass null. The two FATAL messages cover finding no
 * model and finding more than one. Their ids follow the pattern class name, level letter and
 * sequence: F0002 and F0003 come after S0001, so a new message should take the next free number.
 */
public class MBE_MIXML
{
	/**
	 * Prefix for SPI bridge component (bridge type).
	 */
	private static final String PREFIX = "MetaIntegrationXmlExport";
	
	/**
	 * Get the prefix value for this extension.
	 * 
 	 * @return Prefix for extension.
	 */
	public static String prefix()
	{
		// Returns the fixed bridge type prefix, which must stay distinct from the other three
		// bridges in this package.
		return PREFIX;
	}	
	
	/**
	 * "File" option for the bridge parameters.
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral(
			"File",BridgeOptionLiteral.BridgeOptionType.FILE,
			MetaIntegrationXmlExportLiterals.BP_FILE_NAME,
			MetaIntegrationXmlExportLiterals.BP_FILE_DESC,	     	 	     
			MetaIntegrationXmlExportLiterals.BP_FILE_DEFAULT);		

	/**
	 * Bridge parameter enumeration literal for Verboseness level Low.
	 */
	public static final BridgeEnumerationLiteral BP_VERBOSENESS_LEVEL_ENUM_LOW = new BridgeEnumerationLiteral(
			"Low", MetaIntegrationXmlExportLiterals.BP_VERBOSENESS_LEVEL_ENUM_LOW);
	/**
	 * Bridge parameter enumeration literal for Verboseness level High.
	 */
	public static final BridgeEnumerationLiteral BP_VERBOSENESS_LEVEL_ENUM_HIGH = new BridgeEnumerationLiteral(
			"High", MetaIntegrationXmlExportLiterals.BP_VERBOSENESS_LEVEL_ENUM_HIGH);
	/**
	 * Bridge parameter enumeration literal for Verboseness level Custom.
	 */
	public static final BridgeEnumerationLiteral BP_VERBOSENESS_LEVEL_ENUM_CUSTOM = new BridgeEnumerationLiteral(
			"Custom", MetaIntegrationXmlExportLiterals.BP_VERBOSENESS_LEVEL_ENUM_CUSTOM);
	/**
	 * The verboseness levels of bridge information to export.
	 */
	public static final BridgeOptionEnumerationLiteral BP_VERBOSENESS_LEVEL_ENUM = new BridgeOptionEnumerationLiteral(
			new BridgeEnumerationLiteral[]
			{ BP_VERBOSENESS_LEVEL_ENUM_LOW,
			  BP_VERBOSENESS_LEVEL_ENUM_HIGH,
			  BP_VERBOSENESS_LEVEL_ENUM_CUSTOM});

	/**
	 * "Verboseness Level" option for the bridge parameters.
	 */
	public static final BridgeOptionLiteral BP_VERBOSENESS_LEVEL = new BridgeOptionLiteral(
			"Verboseness Level",BridgeOptionLiteral.BridgeOptionType.ENUMERATED,
			MetaIntegrationXmlExportLiterals.BP_VERBOSENESS_LEVEL_NAME,
			MetaIntegrationXmlExportLiterals.BP_VERBOSENESS_LEVEL_DESC,	     	 	     
			BP_VERBOSENESS_LEVEL_ENUM,
			MBE_MIXML.BP_VERBOSENESS_LEVEL_ENUM_LOW);

	/**
	 * "Assign Schema" option for the bridge parameters.
	 */	public static final BridgeOptionLiteral BP_ASSIGN_SCHEMA = new BridgeOptionLiteral(
			"Assign Schema",BridgeOptionLiteral.BridgeOptionType.BOOLEAN,
			MetaIntegrationXmlExportLiterals.BP_ASSIGN_SCHEMA_NAME,
			MetaIntegrationXmlExportLiterals.BP_ASSIGN_SCHEMA_DESC,	     	 	     
			MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);		

	/**
	 * "Remove textual information" option for the bridge parameters.
	 */
	public static final BridgeOptionLiteral BP_REMOVE_TEXTUAL_INFORMATION = new BridgeOptionLiteral(
			"Remove textual information",BridgeOptionLiteral.BridgeOptionType.BOOLEAN,
			MetaIntegrationXmlExportLiterals.BP_REMOVE_TEXTUAL_INFORMATION_NAME,
			MetaIntegrationXmlExportLiterals.BP_REMOVE_TEXTUAL_INFORMATION_DESC,	     	 	     
			MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);		

	/**
	 * "Miscellaneous" option for the bridge parameters.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(
			"Miscellaneous",BridgeOptionLiteral.BridgeOptionType.STRING,
			MetaIntegrationXmlExportLiterals.BP_MISCELLANEOUS_NAME,
			MetaIntegrationXmlExportLiterals.BP_MISCELLANEOUS_DESC,
			MetaIntegrationXmlExportLiterals.BP_MISCELLANEOUS_DEFAULT);

	/**
	 * Processing (status) message.
	 */
	public static final MessageLiteral PROCESSING = new MessageLiteral(
			"MBE_MIXML_S0001",
			MetaIntegrationXmlExportLiterals.PROCESSING,
			MessageLiteral.MessageLevel.STATUS);

	/**
	 * Fatal error: multiple models were found.
	 */
	public static final MessageLiteral ERROR_MULTI_MODEL = new MessageLiteral(
			"MBE_MIXML_F0002",
			MetaIntegrationXmlExportLiterals.ERROR_MULTI_MODEL,
			MessageLiteral.MessageLevel.FATAL);

	/**
	 * Fatal error: no model was found.
	 */
	public static final MessageLiteral ERROR_NO_MODEL = new MessageLiteral(
			"MBE_MIXML_F0003",
			MetaIntegrationXmlExportLiterals.ERROR_NO_MODEL,
			MessageLiteral.MessageLevel.FATAL);

}
