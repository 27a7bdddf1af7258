/*
 * Defines the error, warning and status texts about cache folders and files as static TextLiteral
 * constants. Each is created with COLLECTION.new, so it is an inner-class instance bound to the
 * one collection object, and each key here is its field's name in lower case.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/** Texts of the "MIMBCache" collection. */
public class MIMBCacheLiterals extends TextLiteralCollection
{
	/**
	 * Private, so COLLECTION holds the only instance of this class.
	 */
	private MIMBCacheLiterals() { super("MIMBCache"); }

	/** Declared above every literal: the literals are created through it. */
	private static TextLiteralCollection COLLECTION = new MIMBCacheLiterals();

	public static final TextLiteral ERR_CANT_CREATE_FOLDER = COLLECTION.new TextLiteral("err_cant_create_folder", "Cannot create the cache folder '{0}'.");
	/**
	 * Takes two arguments: {0} is the description file, and {1} follows the colon after it.
	 */
	public static final TextLiteral ERR_CANT_WRITE_DESCRIPTION_FILE = COLLECTION.new TextLiteral("err_cant_write_description_file", "Cannot write the cache description file '{0}': {1}");
	public static final TextLiteral ERR_FILE_DELETE = COLLECTION.new TextLiteral("err_file_delete", "Cannot delete the cache file '{0}'.");
	/**
	 * {0} is the current file name and {1} the target name, in that order.
	 */
	public static final TextLiteral ERR_FILE_RENAME = COLLECTION.new TextLiteral("err_file_rename", "Cannot rename the cache file '{0}' to '{1}'.");
	public static final TextLiteral ERR_GENERATE_FILE_NAME = COLLECTION.new TextLiteral("err_generate_file_name", "Cannot generate a cache file name in '{0}'.");
	public static final TextLiteral WRN_DELETING_INVALID_CACHE_FILE = COLLECTION.new TextLiteral("wrn_deleting_invalid_cache_file", "Deleting the invalid cache file '{0}'.");
	public static final TextLiteral MSG_CLEARING_CACHE = COLLECTION.new TextLiteral("msg_clearing_cache", "Clearing the cache '{0}'.");
}
