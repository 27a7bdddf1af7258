package MITI.messages.MIRMetaIntegrationXml;

import MITI.literals.MetaIntegrationXmlImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

/**
 * Holds the options and messages for the single-file XML import. It reads from a File and defines
 * only the status message. The id MBI_MIXML_S0001 follows the class name, level letter and
 * sequence pattern.
 */
public class MBI_MIXML
{
	/**
	 * Prefix for SPI bridge component (bridge type).
	 */
	private static final String PREFIX = "MetaIntegrationXmlImport";
	
	/**
	 * Get the prefix value for this extension.
	 * 
 	 * @return Prefix for extension.
	 */
	public static String prefix()
	{
		// Returns the fixed bridge type prefix, which pairs with the single-file export prefix.
		return PREFIX;
	}	
	
	/**
	 * "File" option for the bridge parameters.
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral(
			"File",BridgeOptionLiteral.BridgeOptionType.FILE,
			MetaIntegrationXmlImportLiterals.BP_FILE_NAME,
			MetaIntegrationXmlImportLiterals.BP_FILE_DESC,	     	 	     
			MetaIntegrationXmlImportLiterals.BP_FILE_DEFAULT);		


	/**
	 * "Miscellaneous" option for the bridge parameters.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(
			"Miscellaneous",BridgeOptionLiteral.BridgeOptionType.STRING,
			MetaIntegrationXmlImportLiterals.BP_MISCELLANEOUS_NAME,
			MetaIntegrationXmlImportLiterals.BP_MISCELLANEOUS_DESC,
			MetaIntegrationXmlImportLiterals.BP_MISCELLANEOUS_DEFAULT);

	/**
	 * Processing (status) message.
	 */
	public static final MessageLiteral PROCESSING = new MessageLiteral(
			"MBI_MIXML_S0001",
			MetaIntegrationXmlImportLiterals.PROCESSING,
			MessageLiteral.MessageLevel.STATUS);

}
