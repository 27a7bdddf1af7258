package MITI.messages.MIRMetaIntegrationXml;

import MITI.literals.MetaIntegrationMultiModelXmlExportLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

/**
 * Holds the bridge options and messages for the multi-model XML export as static constants. Static
 * fields are set up in the order they are written, so the three verboseness values must stay above
 * the list that groups them and above the option that uses Low as its default. If they were moved
 * below, the qualified reference MBE_MIMMXML.BP_VERBOSENESS_LEVEL_ENUM_LOW would still compile but
 * would pass null. Both boolean options default to false, and verboseness defaults to Low. Each
 * message id is the class name plus a level letter and a sequence number, as in S0001 for a STATUS
 * message.
 */
public class MBE_MIMMXML
{
	/**
	 * Prefix for SPI bridge component (bridge type).
	 */
	private static final String PREFIX = "MetaIntegrationMultiModelXmlExport";
	
	/**
	 * Get the prefix value for this extension.
	 * 
 	 * @return Prefix for extension.
	 */
	public static String prefix()
	{
		// Returns the fixed bridge type prefix. It differs from the single-file export prefix only
		// by "MultiModel", so the two bridges must keep distinct values.
		return PREFIX;
	}	
	
	/**
	 * "Directory" option for the bridge parameters.
	 */
	public static final BridgeOptionLiteral BP_DIRECTORY = new BridgeOptionLiteral(
			"Directory",BridgeOptionLiteral.BridgeOptionType.DIRECTORY,
			MetaIntegrationMultiModelXmlExportLiterals.BP_DIRECTORY_NAME,
			MetaIntegrationMultiModelXmlExportLiterals.BP_DIRECTORY_DESC,	     	 	     
			MetaIntegrationMultiModelXmlExportLiterals.BP_DIRECTORY_DEFAULT);		

	/**
	 * Bridge parameter enumeration literal for Verboseness level Low.
	 */
	public static final BridgeEnumerationLiteral BP_VERBOSENESS_LEVEL_ENUM_LOW = new BridgeEnumerationLiteral(
			"Low", MetaIntegrationMultiModelXmlExportLiterals.BP_VERBOSENESS_LEVEL_ENUM_LOW);
	/**
	 * Bridge parameter enumeration literal for Verboseness level High.
	 */
	public static final BridgeEnumerationLiteral BP_VERBOSENESS_LEVEL_ENUM_HIGH = new BridgeEnumerationLiteral(
			"High", MetaIntegrationMultiModelXmlExportLiterals.BP_VERBOSENESS_LEVEL_ENUM_HIGH);
	/**
	 * Bridge parameter enumeration literal for Verboseness level Custom.
	 */
	public static final BridgeEnumerationLiteral BP_VERBOSENESS_LEVEL_ENUM_CUSTOM = new BridgeEnumerationLiteral(
			"Custom", MetaIntegrationMultiModelXmlExportLiterals.BP_VERBOSENESS_LEVEL_ENUM_CUSTOM);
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
			MetaIntegrationMultiModelXmlExportLiterals.BP_VERBOSENESS_LEVEL_NAME,
			MetaIntegrationMultiModelXmlExportLiterals.BP_VERBOSENESS_LEVEL_DESC,	     	 	     
			BP_VERBOSENESS_LEVEL_ENUM,
			MBE_MIMMXML.BP_VERBOSENESS_LEVEL_ENUM_LOW);

	/**
	 * "Assign Schema" option for the bridge parameters.
	 */	public static final BridgeOptionLiteral BP_ASSIGN_SCHEMA = new BridgeOptionLiteral(
			"Assign Schema",BridgeOptionLiteral.BridgeOptionType.BOOLEAN,
			MetaIntegrationMultiModelXmlExportLiterals.BP_ASSIGN_SCHEMA_NAME,
			MetaIntegrationMultiModelXmlExportLiterals.BP_ASSIGN_SCHEMA_DESC,	     	 	     
			MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);		

	/**
	 * "Remove textual information" option for the bridge parameters.
	 */
	public static final BridgeOptionLiteral BP_REMOVE_TEXTUAL_INFORMATION = new BridgeOptionLiteral(
			"Remove textual information",BridgeOptionLiteral.BridgeOptionType.BOOLEAN,
			MetaIntegrationMultiModelXmlExportLiterals.BP_REMOVE_TEXTUAL_INFORMATION_NAME,
			MetaIntegrationMultiModelXmlExportLiterals.BP_REMOVE_TEXTUAL_INFORMATION_DESC,	     	 	     
			MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);		

	/**
	 * "Miscellaneous" option for the bridge parameters.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(
			"Miscellaneous",BridgeOptionLiteral.BridgeOptionType.STRING,
			MetaIntegrationMultiModelXmlExportLiterals.BP_MISCELLANEOUS_NAME,
			MetaIntegrationMultiModelXmlExportLiterals.BP_MISCELLANEOUS_DESC,
			MetaIntegrationMultiModelXmlExportLiterals.BP_MISCELLANEOUS_DEFAULT);

	/**
	 * Processing (status) message.
	 */
	public static final MessageLiteral PROCESSING = new MessageLiteral(
			"MBE_MIMMXML_S0001",
			MetaIntegrationMultiModelXmlExportLiterals.PROCESSING,
			MessageLiteral.MessageLevel.STATUS);

}
