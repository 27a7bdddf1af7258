/*
 * Holds the user-facing text of the Oracle BI Server import: the bridge description, the name,
 * description and default of each import parameter, and the progress, warning and error messages
 * written while a repository file is read. One private instance, COLLECTION, is made during class
 * initialization, and each public literal is built as an inner TextLiteral of that instance, so
 * all of them belong to the same collection. Each literal pairs a key with its English text.
 * Message texts hold positional placeholders such as {0} and {1}, whose order is given by the
 * Context line of the comment above each message.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * TextLiteral is used unqualified because it is a member type inherited from
 * TextLiteralCollection. The class has no methods of its own; its only job is to create its
 * literals while it is initialized.
 */
public class OracleBIServerImportLiterals extends TextLiteralCollection
{
	/**
	 * Being private, this constructor can only run inside the class, so the one instance is the
	 * one assigned to COLLECTION below. It passes the collection name "OracleBIServerImport" to
	 * the TextLiteralCollection constructor, which gives the literals of this class a shared name.
	 */
	private OracleBIServerImportLiterals() { super("OracleBIServerImport"); }

	/**
	 * This field must stay above every literal. Java runs static initializers in the order they
	 * appear in the source, and each COLLECTION.new expression needs a non-null enclosing
	 * instance. If this line moved below a literal, that literal's initializer would see
	 * COLLECTION as null and throw a NullPointerException, and the class would fail to initialize.
	 * It is typed as the superclass because that type is all the inner-class creation needs.
	 */
	private static TextLiteralCollection COLLECTION = new OracleBIServerImportLiterals();

	/**
	 * Each key in this class is its field name in lower case; for example,
	 * BRIDGE_SPEC_ORACLEBISERVER_IMPORT_DESCRIPTION uses the key
	 * "bridge_spec_oraclebiserver_import_description". A new literal should follow the same
	 * pattern and use a key that no other literal here uses. This description contains escaped
	 * backslashes in the default repository path, so the text shows a single backslash between
	 * folder names.
	 */
	public static final TextLiteral
			BRIDGE_SPEC_ORACLEBISERVER_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral( "bridge_spec_oraclebiserver_import_description", "This bridge imports an Oracle Business Intelligence Server (formerly Siebel Analytics) model.\n\nSUPPORT\n\nQ: How do I provide metadata to the support team to reproduce an issue?\nA: Provide the following files:\n\n- The Oracle BI Administration tool natively stores metadata in a Repository RPD file, so you must supply a copy of that file.  By default this file is located in \\OracleBI\\server\\Repository.  Provide this file along with the userid and password necessary to open it.\nAlternative method: using Oracle BI Administration tool, connect to a live online repository.\nFrom the File menu, select 'Copy As...' and specify the name of the local RPD file where the repository copy will be stored.\nSupply that file." );

	/**
	 * The NAME, DESC and DEFAULT triple describes the input file parameter. The description sets
	 * the format that matches each server version: XML made by biserverxmlgen for 11.x, and UDML
	 * made by nQUDMLGen for 10.x. UDML_NOT_SUPPORTED, further down, tells users to see the 'File'
	 * parameter, which is the text of BP_FILE_NAME. If that name changes, the message must change
	 * with it, or it will point to a parameter that no longer exists.
	 */
	public static final TextLiteral
			BP_FILE_NAME = COLLECTION.new TextLiteral( "bp_file_name", "File" ),
			BP_FILE_DESC = COLLECTION.new TextLiteral( "bp_file_desc", "The Oracle BI Administration tool natively stores metadata in a Repository RPD file.\n\nFor version 11.x, convert the RPD file to XML format by performing the following steps:\n\n1. run the bi-init.cmd (or bi-init.sh on UNIX) script to launch a command prompt (or shell) window that is initialized to your Oracle instance:\nORACLE_INSTANCE\\bifoundation\\OracleBIApplication\\coreapplication\\setup\\bi-init\n\n2. use the 'biserverxmlgen' command line utility to generate XML:\nbiserverxmlgen -R paint.rpd -P Admin123 -O paint.xml -N -Q -8\n\nThe bridge uses the generated XML file as input.\n\nNote: for version 11.x, the UDML file format is not supported by the bridge.\n\n\nFor version 10.x, convert the RPD file to UDML format by performing the following:\n\nuse the nQUDMLGen command line utility to generate a UDML file:\n$OracleBIHome$\\server\\Bin\nQUDMLGen.exe -U Administrator -P Administrator -R paint.rpd -O paint.udml -N -Q -8\n\nThe bridge uses the generated UDML file as input." ),
			BP_FILE_DEFAULT = COLLECTION.new TextLiteral( "bp_file_default", "" );

	/**
	 * The description gives the file format as one name=value pair per line. It also says that
	 * names are case-insensitive and have leading and trailing spaces removed, and that a variable
	 * with no value found stays unreplaced in the model, with a warning in the log.
	 * VARIABLE_NEED_VALUE, further down, is the message that tells users to add a value to this
	 * file.
	 */
	public static final TextLiteral BP_VARIABLE_VALUES_FILE_NAME = COLLECTION.new TextLiteral( "bp_variable_values_file_name", "Variable values file" ),
			BP_VARIABLE_VALUES_FILE_DESC = COLLECTION.new TextLiteral( "bp_variable_values_file_desc", "File defining list of RPD variable values in format:\nvariable1_name=variable1_value\nvariable3_name=variable2_value\n...\nvariableN_name=variableN_value\n\nRPD models may use variables to parameterize SQL statements.  " +
			"In many cases, the values which must be assigned to these variables are defined at runtime.  In such cases, the bridge will report warning in the log that it could not determine the value of a variable and will simply leave that variable name without any substitution in the resulting model.  " +
			"In order to determine the correct substitution values for these variables, the bridge reads a variable value file with the variable names and the correct value to substitute.\n\nPlace the pathname of a variable value file in this parameter.\n\nVariable names are case insensitive and trimmed of all leading and trailing spaces." ),
			BP_VARIABLE_VALUES_FILE_DEFAULT = COLLECTION.new TextLiteral( "bp_variable_values_file_default", "" );

	/**
	 * Unlike the other parameters, this one has a NAME and a DESC literal but no DEFAULT literal.
	 * The description says 'True' is the default and that it skips foreign keys, joins,
	 * relationships, logical foreign keys and expression trees. Writing public final static in
	 * this order has the same meaning as the static final used on the other lines.
	 */
	public final static TextLiteral
			BP_OPTIMIZE_FOR_LARGE_MODELS_NAME = COLLECTION.new TextLiteral( "bp_optimize_for_large_models_name", "Optimize for large models" ),
			BP_OPTIMIZE_FOR_LARGE_MODELS_DESC = COLLECTION.new TextLiteral( "bp_optimize_for_large_models_desc", "Specify whether or not to optimize the import for large OBI repository models.\n\n'True' - ignore foreign keys, joins, relationships, logical foreign keys during import. " +
			"Also, do not store expression tree objects along with lineage links. Ignoring such objects will result in a smaller model, and require less memory at runtime. This mode is recommended for large UDML or XML input files. This is the default value.\n\n" +
			"'False' - the entire repository model will be imported. In this mode, more memory is required at runtime. This mode is recommended for small to medium UDML or XML input files." );

	/**
	 * The description lists the letter options: -v for environment variables, -m for the maximum
	 * Java memory, -j for Java options, and -r to remove report pages. Because -j must come last,
	 * everything after it counts as a Java option. The messages that follow take their
	 * placeholders in the order given by their Context comments. For example,
	 * NO_DATABASE_FOR_TABLE fills {0} with the parent id, {1} with the table name and {2} with the
	 * table id.
	 */
	public static final TextLiteral
			BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral( "bp_miscellaneous_name", "Miscellaneous"),
			BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral( "bp_miscellaneous_desc", "Specify miscellaneous options identified with a -letter" +
					" and value.\n\nFor example, -m 4G\n\n-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n-m the maximum Java memory size whole number" +
					" (e.g. -m 4G or -m 2500M ).\n-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n-r to remove the report pages and their graphical structure." ),

			BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral( "bp_miscellaneous_default", "" );


	/**
	 * Unable to open the input file
	 * Context: Input file full path
	 */
	public static final TextLiteral UNABLE_TO_OPEN_INPUT_FILE = COLLECTION.new TextLiteral( "unable_to_open_input_file", "Unable to open Input file : '{0}'" );

	/**
	 * OBI format error
	 * Context: Filename
	 */
	public static final TextLiteral INVALID_FILE_FORMAT = COLLECTION.new TextLiteral( "invalid_file_format", "The format of the input file '{0}' is not supported" );

	/**
	 * Parsing the input file
	 */
	public static final TextLiteral PARSING_FILE = COLLECTION.new TextLiteral( "parsing_file", "Parsing the file..." );

	/**
	 * detected source file format version
	 * Context: Full version number
	 */
	public static final TextLiteral DETECTED_VERSION = COLLECTION.new TextLiteral( "detected_version", "Detected file version '{0}'" );

	/**
	 * An alias column whose source column cannot be resolved
	 * Context: bad column name, bad source column name
	 */
	public static final TextLiteral ALIAS_COLUMN_SOURCE_COLUMN_NOT_FOUND = COLLECTION.new TextLiteral( "alias_column_source_column_not_found", "The Alias column {0} has unknown source column {1}." );


	/**
	 * Unknown datatype encountered
	 * Context: Datatype name
	 */
	public static final TextLiteral UNKNOWN_DATATYPE = COLLECTION.new TextLiteral( "unknown_datatype", "Unknown datatype '{0}'" );

	/**
	 * OBI object which cannot be found
	 * Context: object, context
	 */
	public static final TextLiteral OBJECT_NOT_FOUND = COLLECTION.new TextLiteral( "object_not_found", "Could not find OBI object {0}.  Context: {1}" );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral IMPORTING_DATABASES = COLLECTION.new TextLiteral( "importing_databases", "Processing Databases..." );


	/**
	 * Verbose logging
	 */
	public static final TextLiteral IMPORTING_CATALOGS = COLLECTION.new TextLiteral( "importing_catalogs", "Processing Catalogs..." );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral IMPORTING_SCHEMAS = COLLECTION.new TextLiteral( "importing_schemas", "Processing Schemas..." );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral IMPORTING_TABLES = COLLECTION.new TextLiteral( "importing_tables", "Processing Tables..." );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral IMPORTING_TABLES_KEYS = COLLECTION.new TextLiteral( "importing_tables_keys", "Processing Table Keys..." );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral IMPORTING_FOREIGN_KEYS = COLLECTION.new TextLiteral( "importing_foreign_keys", "Processing Foreign Keys..." );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral IMPORTING_JOINS = COLLECTION.new TextLiteral( "importing_joins", "Processing Joins..." );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral IMPORTING_BUSINESS_MODELS = COLLECTION.new TextLiteral( "importing_business_models", "Processing Business Models..." );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral IMPORTING_LOGICAL_TABLES = COLLECTION.new TextLiteral( "importing_logical_tables", "Processing Logical Tables..." );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral IMPORTING_LOGICAL_KEYS = COLLECTION.new TextLiteral( "importing_logical_keys", "Processing Logical Keys..." );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral IMPORTING_LOGICAL_FOREIGN_KEYS = COLLECTION.new TextLiteral( "importing_logical_foreign_keys", "Processing Logical Foreign Keys..." );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral IMPORTING_PRESENTATION_CATALOGS = COLLECTION.new TextLiteral( "importing_presentation_catalogs", "Processing Presentation Catalogs..." );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral IMPORTING_PRESENTATION_TABLES = COLLECTION.new TextLiteral( "importing_presentation_tables", "Processing Presentation Tables..." );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral IMPORTING_VARIABLES = COLLECTION.new TextLiteral( "importing_variables", "Processing Variables..." );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral IMPORTING_OBJECT = COLLECTION.new TextLiteral( "importing_object", "Processing object {0} ..." );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral IMPORTING_DIMENSIONS = COLLECTION.new TextLiteral( "importing_dimensions", "Processing Dimensions..." );

	/**
	 * Logical level key found which has no attributes
	 * Context: Name of the level key
	 */
	public static final TextLiteral EMPTY_LEVEL_KEY = COLLECTION.new TextLiteral( "empty_level_key", "Level key {0} is inconsistent, it has no attributes. Deleting it..." );

	/**
	 * Log container cleanup
	 * Context: Name of the container, number of objects
	 */

	public static final TextLiteral CLEANUP_CONTAINER = COLLECTION.new TextLiteral( "cleanup_container", "Cleaning up container {0} with {1} objects" );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral IMPORTING_DISPLAY_FOLDERS = COLLECTION.new TextLiteral( "importing_display_folders", "Processing Physical Display Folders..." );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral PARSING_EXPRESSIONS = COLLECTION.new TextLiteral( "parsing_expressions", "Parsing expressions..." );

	/**
	 * Duplicate column error
	 * Context: column name
	 */
	public static final TextLiteral DUPLICATE_COLUMN = COLLECTION.new TextLiteral( "duplicate_column", "There are multiple columns named {0}. Deleting duplicates..." );

	/**
	 * Duplicate column error
	 * Context: column name
	 */
	public static final TextLiteral DUPLICATE_PRESENTATION_COLUMN = COLLECTION.new TextLiteral( "duplicate_presentation_column", "There are multiple presentation columns named {0}. Deleting duplicates..." );

	/**
	 * Verbose logging
	 * Context: tag name
	 */
	public static final TextLiteral TAG_HANDLER_NO_OBJECT = COLLECTION.new TextLiteral( "tag_handler_no_object", "Handler for XML tag '{0}': no object to process" );

	/**
	 * UDML format is not supported for OBIEE v11.x
	 */
	public static final TextLiteral UDML_NOT_SUPPORTED = COLLECTION.new TextLiteral( "udml_not_supported", "UDML format is not supported for OBIEE v11.x. Please generate XML from repository RPD, see 'File' parameter for details." );

	/**
	 * This objects type is not supported
	 * Context : obi object description
	 */
	public static final TextLiteral OBJECT_NOT_SUPPORTED = COLLECTION.new TextLiteral( "object_not_supported", "{0} objects are not supported." );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral IMPORTING_PRESENTATION_HIERARCHIES = COLLECTION.new TextLiteral( "importing_presentation_hierarchies", "Processing Presentation Hierarchies..." );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral PROCESSING_SELECT_TABLES = COLLECTION.new TextLiteral( "processing_select_tables", "Processing Select and Procedure Tables..." );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral PROCESSING_ALIAS_TABLES = COLLECTION.new TextLiteral( "processing_alias_tables", "Processing Alias Tables..." );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral PARSING_TABLE_SQL = COLLECTION.new TextLiteral( "parsing_table_sql", "Parsing SQL for table: {0}" );

	/**
	 * Variable used in table SQL but no value is provided
	 */
	public static final TextLiteral VARIABLE_NEED_VALUE = COLLECTION.new TextLiteral( "variable_need_value", "Variable {0} is used in a Select statement, please specify a replacement value in variable file. Context: {1}" );

	/**
	 * Deleting connection object because it appears to be empty
	 */
	public static final TextLiteral DELETING_EMPTY_CONNECTION = COLLECTION.new TextLiteral( "deleting_empty_connection", "Connection '{0}' appears to be empty. Deleting it.." );

	/**
	 * An XML element which should not be empty, is empty
	 */
	public static final TextLiteral EMPTY_XML_ELEMENT = COLLECTION.new TextLiteral( "empty_xml_element", "XML element for '{0}' appears to be is empty. Ignoring.." );

	/**
	 * Source logical level of a presentation level cannot be found.
	 * Some lineage may be lost to the logical level for this hierarchy.
	 *
	 * context: logical level, presentation level name
	 */
	public static final TextLiteral LOGICAL_LEVEL_NOT_FOUND = COLLECTION.new TextLiteral( "logical_level_not_found", "Unable to find source logical level '{0}' for presentation level '{1}'. Some lineage may be lost" );

	/**
	 * Unknown database type found
	 * context: unknown database type
	 */
	public static final TextLiteral UNKNOWN_DATABASE_TYPE = COLLECTION.new TextLiteral( "unknown_database_type", "Unknown database type '{0}'. Using default (ODBC)" );

	/**
	 * Verbose logging
	 */
	public static final TextLiteral IMPORTING_LOGICAL_DISP_FOLDERS = COLLECTION.new TextLiteral( "importing_logical_disp_folders", "Processing Logical Display Folders..." );

	/**
	 * contexts: parent id, physical table, table's id
	 */
	public static final TextLiteral NO_DATABASE_FOR_TABLE = COLLECTION.new TextLiteral( "no_database_for_table", "Parent with id='{0}' is not found for physical table '{1}' (id: '{2}')" );
}
