/*
 * Declares the descriptors for three options of the XML file import and the status, warning and
 * error messages it reports, each built once at class load with a text from its literals class.
 * Options tie a string id, the key of the stored value, to a type, display texts and a default.
 * Messages tie an id to a text and a level whose initial letter is part of the id.
 */
package MITI.messages.MIRInformaticaPowerCenter;

import MITI.literals.InformaticaPowerCenterImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/** Options and messages of the PowerCenter XML import. The texts are in InformaticaPowerCenterImportLiterals. */
public class MBI_IPC
{
	// Options. The first argument is the option's id, the key of its value.

	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("File", BridgeOptionType.FILE,
		InformaticaPowerCenterImportLiterals.BP_FILE_NAME, InformaticaPowerCenterImportLiterals.BP_FILE_DESC, InformaticaPowerCenterImportLiterals.BP_FILE_DEFAULT);
	/**
	 * The DIRECTORY type marks a folder path, unlike the FILE type of the option above; the key is
	 * "Parameter files directory", not the field name.
	 */
	public static final BridgeOptionLiteral BP_VARIABLE_VALUES_DIR = new BridgeOptionLiteral("Parameter files directory", BridgeOptionType.DIRECTORY,
		InformaticaPowerCenterImportLiterals.BP_VARIABLE_VALUES_DIR_NAME, InformaticaPowerCenterImportLiterals.BP_VARIABLE_VALUES_DIR_DESC, InformaticaPowerCenterImportLiterals.BP_VARIABLE_VALUES_DIR_DEFAULT);
	/**
	 * Passes null as the default, where the two options above take a default text from the
	 * literals class.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionType.STRING,
		InformaticaPowerCenterImportLiterals.BP_MISCELLANEOUS_NAME, InformaticaPowerCenterImportLiterals.BP_MISCELLANEOUS_DESC, null);

	// Messages, numbered in the order of their texts.

	public static final MessageLiteral MSG_PARSING_FILE = new MessageLiteral("MBI_IPC_S0002", InformaticaPowerCenterImportLiterals.MSG_PARSING_FILE, MessageLevel.STATUS);
	/**
	 * Ids use S, E or W to match the level argument: STATUS, ERROR or WARNING. The numbers rise
	 * down the list but are not consecutive, since 0003 is followed by 0005, so the field order
	 * alone does not give the next number.
	 */
	public static final MessageLiteral ERR_NOT_POWERCENTER_FILE = new MessageLiteral("MBI_IPC_E0003", InformaticaPowerCenterImportLiterals.ERR_NOT_POWERCENTER_FILE, MessageLevel.ERROR);
	public static final MessageLiteral MSG_PROCESSING_OBJECT = new MessageLiteral("MBI_IPC_S0005", InformaticaPowerCenterImportLiterals.MSG_PROCESSING_OBJECT, MessageLevel.STATUS);
	/**
	 * This is a warning, so the id carries W; the MessageLiteral receives the level argument, not
	 * anything from the WRN prefix.
	 */
	public static final MessageLiteral WRN_UNSUPPORTED_TRANSFORMATION_TYPE = new MessageLiteral("MBI_IPC_W0008", InformaticaPowerCenterImportLiterals.WRN_UNSUPPORTED_TRANSFORMATION_TYPE, MessageLevel.WARNING);
	public static final MessageLiteral ERR_VARS_DIR_NOT_FOUND = new MessageLiteral("MBI_IPC_E0009", InformaticaPowerCenterImportLiterals.ERR_VARS_DIR_NOT_FOUND, MessageLevel.ERROR);
	public static final MessageLiteral MSG_PROCESSING_FOLDER = new MessageLiteral("MBI_IPC_S0010", InformaticaPowerCenterImportLiterals.MSG_PROCESSING_FOLDER, MessageLevel.STATUS);
	public static final MessageLiteral ERR_CANNOT_FIND_SHORTCUT_FOLDER = new MessageLiteral("MBI_IPC_E0011", InformaticaPowerCenterImportLiterals.ERR_CANNOT_FIND_SHORTCUT_FOLDER, MessageLevel.ERROR);
	public static final MessageLiteral ERR_CANNOT_FIND_SHORTCUT_OBJECT = new MessageLiteral("MBI_IPC_E0012", InformaticaPowerCenterImportLiterals.ERR_CANNOT_FIND_SHORTCUT_OBJECT, MessageLevel.ERROR);
	public static final MessageLiteral ERR_CANNOT_PROCESS_CONNECTOR = new MessageLiteral("MBI_IPC_E0013", InformaticaPowerCenterImportLiterals.ERR_CANNOT_PROCESS_CONNECTOR, MessageLevel.ERROR);
	public static final MessageLiteral ERR_CORRUPTED_MAPPLET = new MessageLiteral("MBI_IPC_E0017", InformaticaPowerCenterImportLiterals.ERR_CORRUPTED_MAPPLET, MessageLevel.ERROR);
	public static final MessageLiteral MSG_FOUND_PARAMETER_FILE = new MessageLiteral("MBI_IPC_S0021", InformaticaPowerCenterImportLiterals.MSG_FOUND_PARAMETER_FILE, MessageLevel.STATUS);
	public static final MessageLiteral WRN_DUPLICATE_OBJECT = new MessageLiteral("MBI_IPC_W0029", InformaticaPowerCenterImportLiterals.WRN_DUPLICATE_OBJECT, MessageLevel.WARNING);
	/**
	 * The name uses an ERROR prefix rather than the ERR of the other errors, but its id letter and
	 * its level are the same as theirs.
	 */
	public static final MessageLiteral ERROR_INVALID_XML_CHAR = new MessageLiteral("MBI_IPC_E0032", InformaticaPowerCenterImportLiterals.ERROR_INVALID_XML_CHAR, MessageLevel.ERROR);
	public static final MessageLiteral MSG_HARVESTED = new MessageLiteral("MBI_IPC_S0038", InformaticaPowerCenterImportLiterals.MSG_HARVESTED, MessageLevel.STATUS);
}
