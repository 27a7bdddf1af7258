/*
 * Exposes the repository import bridge's options and messages as typed constants built on the
 * literal collection. Each option wraps a name, a type and the literal collection's name,
 * description and default entries. Each message attaches a code and a severity level to one
 * literal. Reading any of these fields initializes the literal collection class first, which
 * creates its texts.
 */
package MITI.messages.MIREmbarcaderoErStudioRepository;

import MITI.literals.EmbarcaderoErStudioRepositoryImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.TextLiteralCollection;

/**  Message bundle for EmbarcaderoErStudioRepositoryImport. */
public class MBI_EERR
	{
	/**  Prefix for EmbarcaderoErStudioRepositoryImport. */
	private final static String PREFIX = "EmbarcaderoErStudioRepositoryImport";

	/**  Returns the prefix of this message bundle. */
	public static String prefix()
		{
		// Same string as the name the literal collection passes to its superclass.
		return PREFIX;
		}

	// Model Import Bridge options

	public final static TextLiteralCollection.TextLiteral BP_USER_NAME_DEFAULT 			= EmbarcaderoErStudioRepositoryImportLiterals.BP_USER_NAME_DEFAULT;
	/**
	 * The arguments are, in order: option name, option type, label literal, help literal, and
	 * default literal.
	 */
	public final static BridgeOptionLiteral BP_USER_NAME                  	    			= new BridgeOptionLiteral("User name",       				BridgeOptionLiteral.BridgeOptionType.STRING,            EmbarcaderoErStudioRepositoryImportLiterals.BP_USER_NAME_NAME,          	EmbarcaderoErStudioRepositoryImportLiterals.BP_USER_NAME_DESC,         	EmbarcaderoErStudioRepositoryImportLiterals.BP_USER_NAME_DEFAULT);
	/**
	 * The default is null, unlike the user name option.
	 */
	public final static BridgeOptionLiteral BP_PASSWORD           		    				= new BridgeOptionLiteral("Password",      					BridgeOptionLiteral.BridgeOptionType.PASSWORD,            EmbarcaderoErStudioRepositoryImportLiterals.BP_PASSWORD_NAME,         	EmbarcaderoErStudioRepositoryImportLiterals.BP_PASSWORD_DESC, null);
	public final static BridgeOptionLiteral BP_REPOSITORY_SUBSET         			= new BridgeOptionLiteral("Repository subset",       		BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET,   EmbarcaderoErStudioRepositoryImportLiterals.BP_REPOSITORY_SUBSET_NAME,	EmbarcaderoErStudioRepositoryImportLiterals.BP_REPOSITORY_SUBSET_DESC, null);

	// Model Import Bridge messages

	public final static MessageLiteral STARTING_ERSTUDIO        			    	= new MessageLiteral("MBI_EERR_S0001", EmbarcaderoErStudioRepositoryImportLiterals.STARTING_ERSTUDIO, MessageLiteral.MessageLevel.STATUS);
	/**
	 * Codes run from 0001 to 0012. In each one, the letter before the number matches the level: S
	 * for STATUS, F for FATAL, E for ERROR and W for WARNING.
	 */
	public final static MessageLiteral CANNOT_START_ERSTUDIO        			    	= new MessageLiteral("MBI_EERR_F0002", EmbarcaderoErStudioRepositoryImportLiterals.CANNOT_START_ERSTUDIO, MessageLiteral.MessageLevel.FATAL);
	public final static MessageLiteral STARTED_ERSTUDIO        			    		= new MessageLiteral("MBI_EERR_S0003", EmbarcaderoErStudioRepositoryImportLiterals.STARTED_ERSTUDIO, MessageLiteral.MessageLevel.STATUS);
	public final static MessageLiteral CONNECTING_TO_REPOSITORY        			    	= new MessageLiteral("MBI_EERR_S0004", EmbarcaderoErStudioRepositoryImportLiterals.CONNECTING_TO_REPOSITORY, MessageLiteral.MessageLevel.STATUS);
	public final static MessageLiteral LOGIN_SUCCESSFUL        			    				= new MessageLiteral("MBI_EERR_S0005", EmbarcaderoErStudioRepositoryImportLiterals.LOGIN_SUCCESSFUL, MessageLiteral.MessageLevel.STATUS);
	public final static MessageLiteral LOGIN_FAILED        			    				= new MessageLiteral("MBI_EERR_F0006", EmbarcaderoErStudioRepositoryImportLiterals.LOGIN_FAILED, MessageLiteral.MessageLevel.FATAL);
	public final static MessageLiteral RETRIEVING_MODEL        			    				= new MessageLiteral("MBI_EERR_S0007", EmbarcaderoErStudioRepositoryImportLiterals.RETRIEVING_MODEL, MessageLiteral.MessageLevel.STATUS);
	public final static MessageLiteral COULD_NOT_RETRIEVE_MODEL        		    			= new MessageLiteral("MBI_EERR_E0008", EmbarcaderoErStudioRepositoryImportLiterals.COULD_NOT_RETRIEVE_MODEL, MessageLiteral.MessageLevel.ERROR);
	/**
	 * This is FATAL, while the retrieve and import failures for a single diagram are only ERROR.
	 */
	public final static MessageLiteral DOWNLOAD_DIRECTORY_NOT_FOUND        			    	= new MessageLiteral("MBI_EERR_F0009", EmbarcaderoErStudioRepositoryImportLiterals.DOWNLOAD_DIRECTORY_NOT_FOUND, MessageLiteral.MessageLevel.FATAL);
	public final static MessageLiteral IMPORTING_MODEL        			    			= new MessageLiteral("MBI_EERR_S0010", EmbarcaderoErStudioRepositoryImportLiterals.IMPORTING_MODEL, MessageLiteral.MessageLevel.STATUS);
	public final static MessageLiteral COULD_NOT_IMPORT_MODEL        		   			= new MessageLiteral("MBI_EERR_E0011", EmbarcaderoErStudioRepositoryImportLiterals.COULD_NOT_IMPORT_MODEL, MessageLiteral.MessageLevel.ERROR);
	/**
	 * This is the only WARNING-level message.
	 */
	public final static MessageLiteral COULD_NOT_RETRIEVE_REPOSITORY_SERVER     			= new MessageLiteral("MBI_EERR_W0012", EmbarcaderoErStudioRepositoryImportLiterals.COULD_NOT_RETRIEVE_REPOSITORY_SERVER, MessageLiteral.MessageLevel.WARNING);

	}
