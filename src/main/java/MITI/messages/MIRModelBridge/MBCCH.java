/*
 * Declares the cache's messages as constant MessageLiteral objects built from "MBCCH_" ids, text
 * from MIMBCacheLiterals and a level. In every entry the id letter matches the level (E error, D
 * debug, W warning, S status).
 */
package MITI.messages.MIRModelBridge;

import MITI.literals.MIMBCacheLiterals;
import MITI.util.text.MessageLiteral;

/**
 * Symbol constants for use in building objects of type MessageLiteral
 */
public class MBCCH {
	/**
	 * Group name from prefix(); it differs from the "MBCCH" stem used in the ids.
	 */
	private static final String PREFIX="MIMBCache"; 

    /**
     * @return The prefix component of the message id.
     */
    public static String prefix()
    {
        return PREFIX;
    }
    	
    // Error messages
	public static final MessageLiteral ERR_CANT_CREATE_FOLDER = 
			new MessageLiteral("MBCCH_E0001", MIMBCacheLiterals.ERR_CANT_CREATE_FOLDER, 
					MessageLiteral.MessageLevel.ERROR);
    
	/**
	 * Second ERROR entry; after it the numbering jumps from 0002 to 0008.
	 */
	public static final MessageLiteral ERR_CANT_WRITE_DESCRIPTION_FILE = 
			new MessageLiteral("MBCCH_E0002", MIMBCacheLiterals.ERR_CANT_WRITE_DESCRIPTION_FILE, 
					MessageLiteral.MessageLevel.ERROR);
	
	/**
	 * File-delete failures use DEBUG level and id D0008, while the file-rename failure right after
	 * is ERROR.
	 */
	public static final MessageLiteral ERR_FILE_DELETE = 
			new MessageLiteral("MBCCH_D0008", MIMBCacheLiterals.ERR_FILE_DELETE, 
					MessageLiteral.MessageLevel.DEBUG);

	public static final MessageLiteral ERR_FILE_RENAME = 
			new MessageLiteral("MBCCH_E0009", MIMBCacheLiterals.ERR_FILE_RENAME, 
					MessageLiteral.MessageLevel.ERROR);
	
	public static final MessageLiteral ERR_GENERATE_FILE_NAME = 
			new MessageLiteral("MBCCH_E0010", MIMBCacheLiterals.ERR_GENERATE_FILE_NAME, 
					MessageLiteral.MessageLevel.ERROR);

	// Warning messages
	public static final MessageLiteral WRN_DELETING_INVALID_CACHE_FILE = 
			new MessageLiteral("MBCCH_W0011", MIMBCacheLiterals.WRN_DELETING_INVALID_CACHE_FILE, 
					MessageLiteral.MessageLevel.WARNING);
    
	// Status messages
	public static final MessageLiteral MSG_CLEARING_CACHE = 
			new MessageLiteral("MBCCH_S0012", MIMBCacheLiterals.MSG_CLEARING_CACHE, 
					MessageLiteral.MessageLevel.STATUS);

}
