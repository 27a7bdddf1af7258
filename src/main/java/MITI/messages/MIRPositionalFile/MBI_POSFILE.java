/*
 * Binds the bridge's single File option and its ten reported messages to the texts in
 * PositionalFileImportLiterals. Each MessageLiteral pairs a fixed code with one text and a
 * severity. The code's letter follows the level (S for status, F for fatal, E for error), and its
 * number counts up from 0001 to 0010 in declaration order. All members are static, so callers
 * never need an instance.
 */
package MITI.messages.MIRPositionalFile;

import MITI.literals.PositionalFileImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Localized messages for the Positional File import bridge
 *
 */
public class MBI_POSFILE {
	
	private static final String PREFIX = "PositionalFileImport";
	
	/**
	 * Returns the same text as PREFIX and as the name given to the literal collection, so the
	 * three must be kept in step by hand.
	 */
	public static String prefix() {
		return "PositionalFileImport";
	}

	/**
	 * File-type option named File; its label, description and default all come from the literal
	 * collection, so editing those texts there changes this option.
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("File", BridgeOptionType.FILE, PositionalFileImportLiterals.BP_FILE_NAME, PositionalFileImportLiterals.BP_FILE_DESC, PositionalFileImportLiterals.BP_FILE_DEFAULT);
	
	
	/**
	 * The status message shown when parsing begins, with no placeholders to fill.
	 */
	public static final MessageLiteral PARSING_FIXED_WIDTH_FILE_DEFINITION_FILE = new MessageLiteral("MBI_POSFILE_S0001", PositionalFileImportLiterals.PARSING_FIXED_WIDTH_FILE_DEFINITION_FILE, MessageLevel.STATUS);
	/**
	 * The only fatal message; it takes the file as {0} and the exception text as {1}.
	 */
	public static final MessageLiteral FILE_IO_ERROR = new MessageLiteral("MBI_POSFILE_F0002", PositionalFileImportLiterals.FILE_IO_ERROR, MessageLevel.FATAL);
	public static final MessageLiteral COLUMN_NAME_IS_EMPTY = new MessageLiteral("MBI_POSFILE_E0003", PositionalFileImportLiterals.COLUMN_NAME_IS_EMPTY, MessageLevel.ERROR);
	public static final MessageLiteral OFFSET_LESS_THAN_ONE = new MessageLiteral("MBI_POSFILE_E0004", PositionalFileImportLiterals.OFFSET_LESS_THAN_ONE, MessageLevel.ERROR);
	public static final MessageLiteral OFFSET_IS_INCORRECT = new MessageLiteral("MBI_POSFILE_E0005", PositionalFileImportLiterals.OFFSET_IS_INCORRECT, MessageLevel.ERROR);
	public static final MessageLiteral OFFSET_IS_NOT_DEFINED = new MessageLiteral("MBI_POSFILE_E0006", PositionalFileImportLiterals.OFFSET_IS_NOT_DEFINED, MessageLevel.ERROR);
	public static final MessageLiteral OFFSET_MUST_BE_GREATER_THAN_PREVIOUS = new MessageLiteral("MBI_POSFILE_E0007", PositionalFileImportLiterals.OFFSET_MUST_BE_GREATER_THAN_PREVIOUS, MessageLevel.ERROR);
	public static final MessageLiteral ALL_ROWS_MUST_HAVE_OFFSETS = new MessageLiteral("MBI_POSFILE_E0008", PositionalFileImportLiterals.ALL_ROWS_MUST_HAVE_OFFSETS, MessageLevel.ERROR);
	public static final MessageLiteral WIDTH_IS_NOT_DEFINED = new MessageLiteral("MBI_POSFILE_E0009", PositionalFileImportLiterals.WIDTH_IS_NOT_DEFINED, MessageLevel.ERROR);
	public static final MessageLiteral ROW_MUST_NOT_HAVE_OFFSET = new MessageLiteral("MBI_POSFILE_E0010", PositionalFileImportLiterals.ROW_MUST_NOT_HAVE_OFFSET, MessageLevel.ERROR);

}
