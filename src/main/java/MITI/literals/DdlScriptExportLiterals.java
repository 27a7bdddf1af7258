/*
 * Defines a fixed set of text literals for the DDL script export bridges, each pairing a lookup
 * key with default English text. A single private instance of the class is the owning collection.
 * Every constant is built as an inner TextLiteral of that instance when the class is initialized.
 * The constants fall into bridge descriptions, bridge property names and descriptions (including
 * the script language choices), and error, warning and progress messages.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class DdlScriptExportLiterals extends TextLiteralCollection
{
	/**
	 * Private so that the only instance is the one held in COLLECTION; the string passed to the
	 * superclass names the collection.
	 */
	private DdlScriptExportLiterals()
	{
		super("DdlScriptExport");
	}
	
	/**
	 * Must stay declared above every constant: static fields initialize in textual order, so a
	 * constant placed before it would see a null COLLECTION and fail class initialization.
	 */
	private static TextLiteralCollection COLLECTION = new DdlScriptExportLiterals();
	
	/**
	 * Each key is the lowercase form of its constant's name, a pattern kept by every literal
	 * below.
	 */
	public static final TextLiteral BRIDGE_SPEC_DDL_EXPORT_DESCRIPTION = 
		COLLECTION.new TextLiteral("bridge_spec_ddl_export_description", "The purpose of this DDL script export bridge is to generate the DDL script of the data base.");
	
	public static final TextLiteral BRIDGE_SPEC_DDLORACLE_EXPORT_DESCRIPTION = 
		COLLECTION.new TextLiteral("bridge_spec_ddloracle_export_description", "The purpose of this DDL Oracle script export bridge is to generate the DDL script of the data base.");
	
	public static final TextLiteral BRIDGE_SPEC_DDLTERADATA_EXPORT_DESCRIPTION = 
			COLLECTION.new TextLiteral("bridge_spec_ddlteradata_export_description", "The purpose of this DDL Terada script export bridge is to generate the DDL script of the data base.");
	
	public static final TextLiteral BRIDGE_SPEC_DDLMICROSOFTSQLSERVER_EXPORT_DESCRIPTION = 
			COLLECTION.new TextLiteral("bridge_spec_ddlmicrosoftsqlserver_export_description", "The purpose of this DDL Sql Server script export bridge is to generate the DDL script of the data base.");
	
	public static final TextLiteral BRIDGE_SPEC_DDLPOSTGRESQL_EXPORT_DESCRIPTION = 
			COLLECTION.new TextLiteral("bridge_spec_ddlpostgresql_export_description", "The purpose of this DDL PostgreSql script export bridge is to generate the DDL script of the data base.");
	
	
    // Bridge properties
    public static final TextLiteral BP_DDL_FILE_NAME = 
		COLLECTION.new TextLiteral("bp_ddl_file_name", "File");

	public static final TextLiteral BP_DDL_FILE_DESC = 
		COLLECTION.new TextLiteral("bp_ddl_file_desc", "Select a file that contains DDL scripts to import");
	
	public static final TextLiteral BP_LANGUAGE_NAME = 
		COLLECTION.new TextLiteral("bp_language_name", "Script language");

	public static final TextLiteral BP_LANGUAGE_DESC = 
		COLLECTION.new TextLiteral("bp_language_desc", "Select the language");
	
	/**
	 * Display labels for the script language choices that BP_LANGUAGE_DESC asks the user to pick
	 * from.
	 */
	public static final TextLiteral BP_LANGUAGE_ENUM_ORACLE = 
		COLLECTION.new TextLiteral("bp_language_enum_oracle", "Oracle");
	
	public static final TextLiteral BP_LANGUAGE_ENUM_HIVE = 
		COLLECTION.new TextLiteral("bp_language_enum_hive", "Hive");
	
	public static final TextLiteral BP_LANGUAGE_ENUM_TERADATA = 
		COLLECTION.new TextLiteral("bp_language_enum_teradata", "Teradata");
	
	public static final TextLiteral BP_LANGUAGE_ENUM_SQLSERVER = 
		COLLECTION.new TextLiteral("bp_language_enum_sqlserver", "SQLServer");
	
	public static final TextLiteral BP_LANGUAGE_ENUM_POSTGRESQL = 
			COLLECTION.new TextLiteral("bp_language_enum_postgresql", "PostgreSQL");
	
	public static final TextLiteral BP_MISCELLANEOUS_NAME = 
		COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	
	/**
	 * Documents two option letters: 'e' for the encoding of the written script files, defaulting
	 * to UTF-8, and 'p' for the warehouse path. WRN_UNSUPPORTED_ENCODING repeats the same UTF-8
	 * fallback.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = 
		COLLECTION.new TextLiteral("bp_miscellaneous_desc", 
			"Using Miscellaneous parameter you can specify the following options:\n- 'e': encoding. This value will be used to save text to the specified script files. By default UTF-8 will be used. Here are some other possible values: UTF-16, UTF-16BE, US-ASCII, ISO-8859-1;\n"
					            + "Example: e=ISO-8859-1\n"
					            + "- 'p': warehouse path. It is /user/hive/warehouse by default.\n"
					            + "Example: p=/user/hive/warehouse");

	
	// Errors, warnings and messages
	public static final TextLiteral ERR_MISSING_REQUIRED_FILE = 
		COLLECTION.new TextLiteral("err_missing_required_file", "Could not find required file: {0}");
	
	/**
	 * The {0} in these message texts is a placeholder for one argument, here a file name or
	 * encoding value.
	 */
	public static final TextLiteral ERR_FAILED_WRITE_FILE = 
		COLLECTION.new TextLiteral("err_failed_write_file", "Failed to write to file: '{0}'");
	
	public static final TextLiteral WRN_UNSUPPORTED_ENCODING = 
		COLLECTION.new TextLiteral("wrn_unsupported_encoding", "Encoding '{0}' is not supported. Default value 'UTF-8' will be used instead.");
	
	public static final TextLiteral MSG_LOADING_METADATA_START = 
		COLLECTION.new TextLiteral("msg_loading_metadata_start", "Loading metadata from file '{0}' started.");
	
	/**
	 * Report a path that is a directory or a system file rather than a plain file, with the path
	 * as the one argument.
	 */
	public static final TextLiteral ERR_FILE_IS_DIR = 
			COLLECTION.new TextLiteral("err_file_is_dir", "It is directory '{0}'");
	
	public static final TextLiteral ERR_FILE_IS_SYSTEM = 
			COLLECTION.new TextLiteral("err_file_is_system", "The file is system '{0}'");
	
}
