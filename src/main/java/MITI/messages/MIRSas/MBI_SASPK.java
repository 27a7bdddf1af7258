/*
 * Defines the bridge's options and messages by pairing fixed identifiers with the text constants
 * of SasSpkImportLiterals. Each option is a BridgeOptionLiteral built from an identifier string,
 * an option type, a name literal, a description literal and a default. The Library Engine option
 * also takes an enumeration assembled from two BridgeEnumerationLiteral entries. Each message is a
 * MessageLiteral combining a code, a text template and a level. Every member is static, so callers
 * read these definitions directly without creating an instance.
 */
package MITI.messages.MIRSas;

import MITI.literals.SasSpkImportLiterals;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

/**
 * Declares only static members and no constructor, so any instance would carry no state of its
 * own.
 */
public class MBI_SASPK 
{
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// BRIDGE PREFIX
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------------
	private static final String PREFIX = "SasSpkImport";
	public  static String prefix () 
	{
		// Returns the constant that also names the text collection in SasSpkImportLiterals.
		return PREFIX;
	}
	
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// BRIDGE OPTIONS
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// SPK FILE TO PARSE
	public static final BridgeOptionLiteral                 BP_FILE                                  = new BridgeOptionLiteral (   "File"            , BridgeOptionLiteral.BridgeOptionType.FILE             , SasSpkImportLiterals.BP_FILE_NAME                       , SasSpkImportLiterals.BP_FILE_DESC                      , SasSpkImportLiterals.BP_FILE_DEFAULT     );

	// ENGINE TYPE NAMED OPTIONS
	public static final BridgeEnumerationLiteral             BP_LIBRARY_ENGINE_ENUM_BASE              = new BridgeEnumerationLiteral (     "BASE"          , SasSpkImportLiterals.BP_LIBRARY_ENGINE_ENUM_BASE);
	/**
	 * Both entries are declared before BP_LIBRARY_ENGINE_ENUM because static fields initialise in
	 * order; moved below it, the array would capture nulls. The first argument is the stored
	 * value, e.g. SASIOLA, while the literal supplies the displayed label.
	 */
	public static final BridgeEnumerationLiteral             BP_LIBRARY_ENGINE_ENUM_LASR              = new BridgeEnumerationLiteral (     "SASIOLA"       , SasSpkImportLiterals.BP_LIBRARY_ENGINE_ENUM_LASR);

	// ENGINE TYPE OPTION
	public static final BridgeOptionEnumerationLiteral       BP_LIBRARY_ENGINE_ENUM                   = new BridgeOptionEnumerationLiteral (new BridgeEnumerationLiteral [] {BP_LIBRARY_ENGINE_ENUM_BASE, 
		BP_LIBRARY_ENGINE_ENUM_LASR});
	/**
	 * Uses the constructor that takes an enumeration, and its default,
	 * BP_LIBRARY_ENGINE_ENUM_BASE, is one of the two entries in that enumeration, so BASE is the
	 * preset engine.
	 */
	public static final BridgeOptionLiteral                  BP_LIBRARY_ENGINE                        = new BridgeOptionLiteral (   "Library Engine"  , BridgeOptionLiteral.BridgeOptionType.ENUMERATED   , SasSpkImportLiterals.BP_LIBRARY_ENGINE_NAME              , SasSpkImportLiterals.BP_LIBRARY_ENGINE_DESC             , BP_LIBRARY_ENGINE_ENUM, BP_LIBRARY_ENGINE_ENUM_BASE);
	
	// SERVER TO INCLUDE
	public static final BridgeOptionLiteral                  BP_SERVER                                = new BridgeOptionLiteral (   "Server"          , BridgeOptionLiteral.BridgeOptionType.REPOSITORY_MODEL, SasSpkImportLiterals.BP_SERVER_NAME                      , SasSpkImportLiterals.BP_SERVER_DESC                     , SasSpkImportLiterals.BP_SERVER_DEFAULT);
	
	// MISCELLANEOUS
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral (   "Miscellaneous"  , BridgeOptionLiteral.BridgeOptionType.STRING   , SasSpkImportLiterals.BP_MISCELLANEOUS_NAME                      , SasSpkImportLiterals.BP_MISCELLANEOUS_DESC                     , null);

	//---------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// BRIDGE MESSAGES
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------------	
	public static final MessageLiteral                       STS_PARSING_FILES                        = new MessageLiteral ("MBI_SASPK_S0001"         , SasSpkImportLiterals.STS_PARSING_FILES            , MessageLiteral.MessageLevel.STATUS                                                         ); 
	public static final MessageLiteral                       ERR_SERVER_NOT_FOUND                     = new MessageLiteral ("MBI_SASPK_F0002"         , SasSpkImportLiterals.ERR_SERVER_NOT_FOUND         , MessageLiteral.MessageLevel.FATAL                                                          ); 
	/**
	 * The code's W and the WARNING level agree, as the pattern above requires.
	 */
	public static final MessageLiteral                       WRN_REFERENCE_NOT_FOUND                  = new MessageLiteral ("MBI_SASPK_W0003"         , SasSpkImportLiterals.WRN_REFERENCE_NOT_FOUND      , MessageLiteral.MessageLevel.WARNING                                                          ); 
	public static final MessageLiteral                       STS_IMPORTING_REPORT                     = new MessageLiteral ("MBI_SASPK_S0004"         , SasSpkImportLiterals.STS_IMPORTING_REPORT         , MessageLiteral.MessageLevel.STATUS                                                         ); 
	public static final MessageLiteral                       DBG_OBJECT_STATISTICS                    = new MessageLiteral ("MBI_SASPK_I0005"         , SasSpkImportLiterals.DBG_OBJECT_STATISTICS        , MessageLiteral.MessageLevel.INFO                                                           ); 

}
