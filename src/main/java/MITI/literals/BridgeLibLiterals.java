/*
 * Declares the shared texts of the "BridgeLib" collection as static TextLiteral constants. Each
 * one is built through the single COLLECTION instance from a lookup key and a default English
 * text. Java runs static initializers from top to bottom, so the private constructor has already
 * run by the time COLLECTION is set. Each literal after it is then an inner-class instance bound
 * to that collection.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/** Texts of the "BridgeLib" collection: messages and options shared by many bridges. */
public class BridgeLibLiterals extends TextLiteralCollection
{
	/**
	 * Private, so the only instance is the one COLLECTION holds. The string passed to the
	 * superclass constructor is the collection's name, shared by every literal made through that
	 * instance.
	 */
	private BridgeLibLiterals() { super("BridgeLib"); }

	/** Declared above every literal: the literals are created through it. */
	private static TextLiteralCollection COLLECTION = new BridgeLibLiterals();

	/**
	 * Each key in this class is its field's name in lower case. Here the default text is just the
	 * marker {0}, with no wording of its own.
	 */
	public static final TextLiteral DBG_DEBUG = COLLECTION.new TextLiteral("dbg_debug", "{0}");
	/**
	 * One of two texts here with no marker, so it reads the same every time it is used.
	 */
	public static final TextLiteral SOME_JARS_NOT_FOUND = COLLECTION.new TextLiteral("some_jars_not_found", "Some of the bridge's Java libraries were not found; the bridge may fail.");
	public static final TextLiteral DBG_ERROR_COPYING_FILE = COLLECTION.new TextLiteral("dbg_error_copying_file", "Error copying the file '{0}' to '{1}'.");
	public static final TextLiteral ERR_UNABLE_TO_OPEN_INPUT_FILE = COLLECTION.new TextLiteral("err_unable_to_open_input_file", "Unable to open the input file '{0}': {1}");
	/**
	 * There is no space or period between "failed" and {0}, so this text supplies no separator
	 * before whatever stands in for {0}.
	 */
	public static final TextLiteral ERR_OPERATION_FAILED = COLLECTION.new TextLiteral("err_operation_failed", "The operation failed{0}");
	public static final TextLiteral ERR_MISSING_REQUIRED_FILE = COLLECTION.new TextLiteral("err_missing_required_file", "A required file is missing: {0}");
	public static final TextLiteral MSG_EXPORT_DONE_WHITOUTIMPORTING = COLLECTION.new TextLiteral("msg_export_done_whitoutimporting", "The {0} was exported to '{1}' without being imported.");
	public static final TextLiteral STS_PARSING_PROCEDURES = COLLECTION.new TextLiteral("sts_parsing_procedures", "Parsing the stored procedures.");
	public static final TextLiteral BP_INCREMENTAL_IMPORT_NAME = COLLECTION.new TextLiteral("bp_incremental_import_name", "Incremental import");
	/**
	 * The \n splits the True case and the False case onto separate lines of the description.
	 */
	public static final TextLiteral BP_INCREMENTAL_IMPORT_DESC = COLLECTION.new TextLiteral("bp_incremental_import_desc", "True: import only the changes made since the previous import, reusing what did not change.\nFalse: import everything again.");
	public static final TextLiteral BP_WORKER_THREADS_NAME = COLLECTION.new TextLiteral("bp_worker_threads_name", "Number of worker threads");
	public static final TextLiteral BP_WORKER_THREADS_DESC = COLLECTION.new TextLiteral("bp_worker_threads_desc", "The number of worker threads that harvest metadata at the same time. Empty for the default.");
	public static final TextLiteral BP_ENCODING_ENUM_UTF_8 = COLLECTION.new TextLiteral("bp_encoding_enum_utf_8", "Unicode UTF-8");
}
