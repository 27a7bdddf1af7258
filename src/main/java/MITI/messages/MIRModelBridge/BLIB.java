/*
 * Declares, as static constants, the bridge library's messages, one encoding value and two bridge
 * options that many bridges reuse. The boolean option takes its value set and its default from
 * MBCM, so reading it also initializes MBCM and both classes share one True/False enumeration.
 */
package MITI.messages.MIRModelBridge;

import MITI.literals.BridgeLibLiterals;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

/** Messages and options of the bridge library, shared by many bridges. */
public class BLIB
{
	/**
	 * The fixed prefix this class reports through prefix(); it differs from the "BLIB_" that
	 * starts the message ids below.
	 */
	private static final String PREFIX = "BridgeLib";

	/**
	 * Always returns "BridgeLib" and needs no instance, since all members are static.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	/** Same value as MBCM's. */
	public static final BridgeEnumerationLiteral BOOLEAN_ENUM_VALUE_TRUE = MBCM.BOOLEAN_ENUM_VALUE_TRUE;
	/**
	 * The id "UTF-8" is the value the option stores; the text from BridgeLibLiterals is what is
	 * shown.
	 */
	public static final BridgeEnumerationLiteral BP_ENCODING_ENUM_UTF_8 = new BridgeEnumerationLiteral("UTF-8", BridgeLibLiterals.BP_ENCODING_ENUM_UTF_8);

	/**
	 * Uses the six-argument form: after name and description come the allowed values
	 * (MBCM.BOOLEAN_ENUM) and the default, here True.
	 */
	public static final BridgeOptionLiteral BP_INCREMENTAL_IMPORT = new BridgeOptionLiteral("Incremental import", BridgeOptionLiteral.BridgeOptionType.BOOLEAN, BridgeLibLiterals.BP_INCREMENTAL_IMPORT_NAME, BridgeLibLiterals.BP_INCREMENTAL_IMPORT_DESC, MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
	/**
	 * Typed NUMERIC and given no enumeration; the final argument is null where the boolean option
	 * above passes its default.
	 */
	public static final BridgeOptionLiteral BP_WORKER_THREADS = new BridgeOptionLiteral("Number of worker threads", BridgeOptionLiteral.BridgeOptionType.NUMERIC, BridgeLibLiterals.BP_WORKER_THREADS_NAME, BridgeLibLiterals.BP_WORKER_THREADS_DESC, null);

	/**
	 * Ids are "BLIB_", then a letter for the level (D debug, W warning, E error, S status), then a
	 * four-digit number that counts up across all levels in declaration order.
	 */
	public static final MessageLiteral DBG_DEBUG = new MessageLiteral("BLIB_D0001", BridgeLibLiterals.DBG_DEBUG, MessageLiteral.MessageLevel.DEBUG);
	public static final MessageLiteral SOME_JARS_NOT_FOUND = new MessageLiteral("BLIB_W0002", BridgeLibLiterals.SOME_JARS_NOT_FOUND, MessageLiteral.MessageLevel.WARNING);
	public static final MessageLiteral DBG_ERROR_COPYING_FILE = new MessageLiteral("BLIB_D0003", BridgeLibLiterals.DBG_ERROR_COPYING_FILE, MessageLiteral.MessageLevel.DEBUG);
	public static final MessageLiteral ERR_UNABLE_TO_OPEN_INPUT_FILE = new MessageLiteral("BLIB_E0004", BridgeLibLiterals.ERR_UNABLE_TO_OPEN_INPUT_FILE, MessageLiteral.MessageLevel.ERROR);
	public static final MessageLiteral ERR_OPERATION_FAILED = new MessageLiteral("BLIB_E0005", BridgeLibLiterals.ERR_OPERATION_FAILED, MessageLiteral.MessageLevel.ERROR);
	public static final MessageLiteral ERR_MISSING_REQUIRED_FILE = new MessageLiteral("BLIB_E0006", BridgeLibLiterals.ERR_MISSING_REQUIRED_FILE, MessageLiteral.MessageLevel.ERROR);
	/**
	 * Status level, hence the S in the id even though the name starts with MSG.
	 */
	public static final MessageLiteral MSG_EXPORT_DONE_WHITOUTIMPORTING = new MessageLiteral("BLIB_S0007", BridgeLibLiterals.MSG_EXPORT_DONE_WHITOUTIMPORTING, MessageLiteral.MessageLevel.STATUS);
	public static final MessageLiteral STS_PARSING_PROCEDURES = new MessageLiteral("BLIB_S0008", BridgeLibLiterals.STS_PARSING_PROCEDURES, MessageLiteral.MessageLevel.STATUS);
}
