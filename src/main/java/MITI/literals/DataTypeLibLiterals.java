/*
 * Declares the messages of the "DataTypeLib" collection as TextLiteral constants, built in textual
 * order through the one COLLECTION instance. Java's static initializer order means COLLECTION must
 * be set before the first literal. Each literal pairs a key equal to its field name in lower case
 * with a default English text. Most use markers {0} to {2} for the data store, file, folder or
 * type that the message names; only MSG_VALIDATING_DATASTORES and E_MIMB_HOME_NOT_SET have none.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/** Texts of the "DataTypeLib" collection. */
public class DataTypeLibLiterals extends TextLiteralCollection
{
	/**
	 * Private: the collection's one instance is made by the COLLECTION initializer, with
	 * "DataTypeLib" as its name.
	 */
	private DataTypeLibLiterals() { super("DataTypeLib"); }

	/** Declared above every literal: the literals are created through it. */
	private static TextLiteralCollection COLLECTION = new DataTypeLibLiterals();

	/**
	 * Two values: {0} is the data store's name and {1} the version that nothing matched.
	 */
	public static final TextLiteral NO_DATASTORE_VERSION = COLLECTION.new TextLiteral("no_datastore_version", "No version of the data store '{0}' matches version {1}.");
	public static final TextLiteral ERROR_READ_XML = COLLECTION.new TextLiteral("error_read_xml", "Cannot read the data type mapping file '{0}': {1}");
	public static final TextLiteral ERROR_EXPORT_MAPPING = COLLECTION.new TextLiteral("error_export_mapping", "No export data type mapping from '{0}' to '{1}'.");
	public static final TextLiteral ERROR_CREATE_DT_CONVERTER = COLLECTION.new TextLiteral("error_create_dt_converter", "Cannot create the data type converter for '{0}': {1}");
	public static final TextLiteral USING_DATATYPE_MAPPINGS = COLLECTION.new TextLiteral("using_datatype_mappings", "Using the data type mappings of '{0}'.");
	public static final TextLiteral ERROR_NO_DATASTORE = COLLECTION.new TextLiteral("error_no_datastore", "Unknown data store '{0}'.");
	/**
	 * Unlike most texts here, this one states the outcome: the data store named by {0} is used in
	 * place of one read from the model.
	 */
	public static final TextLiteral NO_DATABASE_IN_MODEL = COLLECTION.new TextLiteral("no_database_in_model", "The model names no database type; the default data store '{0}' is used.");
	public static final TextLiteral MSG_VALIDATING_DATASTORES = COLLECTION.new TextLiteral("msg_validating_datastores", "Validating the data stores.");
	/**
	 * The import and export forms name the same three things in mirrored positions. Here {1} is
	 * the data store's own type and {2} the model type; in E_EXPORT_INVALID_MIR_TYPE, {1} is the
	 * model type and {2} the data store's type.
	 */
	public static final TextLiteral E_IMPORT_INVALID_MIR_TYPE = COLLECTION.new TextLiteral("e_import_invalid_mir_type", "The data store '{0}' maps the type '{1}' to the unknown model type '{2}'.");
	public static final TextLiteral E_EXPORT_INVALID_MIR_TYPE = COLLECTION.new TextLiteral("e_export_invalid_mir_type", "The data store '{0}' maps the unknown model type '{1}' to the type '{2}'.");
	/**
	 * {1} is a whole list of model types, placed after the colon.
	 */
	public static final TextLiteral E_DATASTORE_MISSING_EXPORT_MIR_TYPES = COLLECTION.new TextLiteral("e_datastore_missing_export_mir_types", "The data store '{0}' has no export type for the model types: {1}");
	public static final TextLiteral E_MIMB_HOME_NOT_SET = COLLECTION.new TextLiteral("e_mimb_home_not_set", "The home folder is not set.");
	public static final TextLiteral E_MISSING_EXPORT_MAPPING = COLLECTION.new TextLiteral("e_missing_export_mapping", "The data store '{0}' has no export mapping.");
	public static final TextLiteral E_NOT_A_FOLDER = COLLECTION.new TextLiteral("e_not_a_folder", "'{0}' is not a folder.");
	public static final TextLiteral E_NO_XML_FILES = COLLECTION.new TextLiteral("e_no_xml_files", "The folder '{0}' holds no XML file.");
	/**
	 * Differs from E_NO_XML_FILES: that text covers a folder with no XML files at all, while this
	 * one covers a folder whose files hold no mappings.
	 */
	public static final TextLiteral E_NO_DATATYPES_IN_FOLDER = COLLECTION.new TextLiteral("e_no_datatypes_in_folder", "The folder '{0}' holds no data type mapping.");
	public static final TextLiteral MSG_READING_FILE = COLLECTION.new TextLiteral("msg_reading_file", "Reading the data type mapping file '{0}'.");
	public static final TextLiteral MSG_NO_DATATYPES_IN_FILE = COLLECTION.new TextLiteral("msg_no_datatypes_in_file", "The file '{0}' holds no data type mapping.");
	public static final TextLiteral MSG_FAIL_ADD_MAPPING = COLLECTION.new TextLiteral("msg_fail_add_mapping", "Cannot add the mapping of '{0}': {1}");
	public static final TextLiteral MSG_FAIL_ADD_OPTION = COLLECTION.new TextLiteral("msg_fail_add_option", "Cannot add the option '{0}': {1}");
	/**
	 * {1} comes before {0} in this text: {1} is the version and {0} the data store. This matches
	 * MSG_FAIL_ADD_DATASTORE below, where {0} is also the data store.
	 */
	public static final TextLiteral MSG_FAIL_ADD_DATASTORE_VERSION = COLLECTION.new TextLiteral("msg_fail_add_datastore_version", "Cannot add the version '{1}' of the data store '{0}'.");
	public static final TextLiteral MSG_FAIL_ADD_DATASTORE = COLLECTION.new TextLiteral("msg_fail_add_datastore", "Cannot add the data store '{0}'.");
}
