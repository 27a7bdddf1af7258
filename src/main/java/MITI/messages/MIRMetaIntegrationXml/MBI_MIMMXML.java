package MITI.messages.MIRMetaIntegrationXml;

import MITI.literals.MetaIntegrationMultiModelXmlImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

/**
 * Holds the options and messages for the multi-model XML import. It reads from a Directory and has
 * no verboseness or boolean options. NO_DATA is reported at ERROR level, not FATAL, and its id
 * uses E to match.
 */
public class MBI_MIMMXML
{
	/**
	 * Prefix for SPI bridge component (bridge type).
	 */
	private static final String PREFIX = "MetaIntegrationMultiModelXmlImport";
	
	/**
	 * Get the prefix value for this extension.
	 * 
 	 * @return Prefix for extension.
	 */
	public static String prefix()
	{
		// Returns the fixed bridge type prefix, which pairs with the multi-model export prefix.
		return PREFIX;
	}		
	
	/**
	 * "Directory" option for the bridge parameters.
	 */
	public static final BridgeOptionLiteral BP_DIRECTORY = new BridgeOptionLiteral(
			"Directory",BridgeOptionLiteral.BridgeOptionType.DIRECTORY,
			MetaIntegrationMultiModelXmlImportLiterals.BP_DIRECTORY_NAME,
			MetaIntegrationMultiModelXmlImportLiterals.BP_DIRECTORY_DESC,	     	 	     
			MetaIntegrationMultiModelXmlImportLiterals.BP_DIRECTORY_DEFAULT);		


	/**
	 * "Miscellaneous" option for the bridge parameters.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(
			"Miscellaneous",BridgeOptionLiteral.BridgeOptionType.STRING,
			MetaIntegrationMultiModelXmlImportLiterals.BP_MISCELLANEOUS_NAME,
			MetaIntegrationMultiModelXmlImportLiterals.BP_MISCELLANEOUS_DESC,
			MetaIntegrationMultiModelXmlImportLiterals.BP_MISCELLANEOUS_DEFAULT);

	/**
	 * Processing (status) message.
	 */
	public static final MessageLiteral PROCESSING = new MessageLiteral(
			"MBI_MIMMXML_S0001",
			MetaIntegrationMultiModelXmlImportLiterals.PROCESSING,
			MessageLiteral.MessageLevel.STATUS);

	/**
	 * No data error message.
	 */
	public static final MessageLiteral NO_DATA = new MessageLiteral(
			"MBI_MIMMXML_E0002",
			MetaIntegrationMultiModelXmlImportLiterals.NO_DATA,
			MessageLiteral.MessageLevel.ERROR);

}
