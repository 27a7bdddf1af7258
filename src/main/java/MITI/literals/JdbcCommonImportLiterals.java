/*
 * Declares the option titles, option descriptions and progress, warning and error messages that
 * every JDBC import bridge draws on, as TextLiteral constants of the "JdbcCommonImport"
 * collection. Options come in NAME/DESC pairs, and the BP_IMPORT_ENUM_ITEM literals are the
 * choices of the stored procedure details option. Messages are grouped by stage: connection,
 * creation of model objects, incremental reuse, then errors and warnings. Every literal is built
 * through COLLECTION, which static initialization sets first because it is declared above them.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/** Texts of the "JdbcCommonImport" collection: the options and messages that all JDBC import bridges share (MBI_JDBC4). */
public class JdbcCommonImportLiterals extends TextLiteralCollection
{
	/**
	 * Private, so COLLECTION's initializer makes the only instance, named "JdbcCommonImport";
	 * every literal below is an inner-class instance bound to it.
	 */
	private JdbcCommonImportLiterals() { super("JdbcCommonImport"); }

	/** Declared above every literal: the literals are created through it. */
	private static TextLiteralCollection COLLECTION = new JdbcCommonImportLiterals();

	// Options

	public static final TextLiteral BP_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_password_name", "Password");
	/**
	 * BP_PASSWORD_NAME holds the short title "Password"; this DESC literal holds the sentence that
	 * explains it.
	 */
	public static final TextLiteral BP_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_password_desc", "The password of the database user.");

	/**
	 * The key carries "generic", unlike the bp_schema_name keys of JdbcRedShiftImportLiterals and
	 * JdbcSapHanaImportLiterals, so the two keys do not coincide.
	 */
	public static final TextLiteral BP_SCHEMA_GENERIC_NAME = COLLECTION.new TextLiteral("bp_schema_generic_name", "Schema");
	/**
	 * The help text is five lines joined with \n: the list separator, the empty-list case, LIKE
	 * patterns, NOT exclusion and quoting. For example, "A%; NOT %SYS" reads as: take names
	 * starting with A, but not those ending in SYS.
	 */
	public static final TextLiteral BP_SCHEMA_GENERIC_DESC = COLLECTION.new TextLiteral("bp_schema_generic_desc",
		"The list of database schemas to import, separated by semicolons (e.g. schema1; schema2).\n"
		+ "When the list is empty, all available schemas are imported.\n"
		+ "A name can be a SQL LIKE pattern (e.g. A%; %B; %C%).\n"
		+ "To exclude a pattern, prefix it with NOT (e.g. A%; NOT %SYS).\n"
		+ "Enclose a pattern that holds special characters, such as spaces, in single quotes (e.g. 'my schema%').");

	/**
	 * Title of the table filter, whose description repeats the Schema option's pattern rules.
	 */
	public static final TextLiteral BP_TABLES_NAME = COLLECTION.new TextLiteral("bp_tables_name", "Tables");
	/**
	 * Same five-line structure as the schema text, except in the empty case: an empty list means
	 * all tables and views of the selected schemas. This filter therefore narrows within what the
	 * Schema option picks.
	 */
	public static final TextLiteral BP_TABLES_DESC = COLLECTION.new TextLiteral("bp_tables_desc",
		"The list of tables and views to import, separated by semicolons (e.g. table1; table2).\n"
		+ "When the list is empty, all tables and views of the selected schemas are imported.\n"
		+ "A name can be a SQL LIKE pattern (e.g. A%; %B; %C%).\n"
		+ "To exclude a pattern, prefix it with NOT (e.g. %; NOT TMP%).\n"
		+ "Enclose a pattern that holds special characters, such as spaces, in single quotes (e.g. 'my table%').");

	public static final TextLiteral BP_IMPORT_INDEXES_NAME = COLLECTION.new TextLiteral("bp_import_indexes_name", "Import indexes");
	/**
	 * Phrased as a True/False choice, but the text names only what True does.
	 */
	public static final TextLiteral BP_IMPORT_INDEXES_DESC = COLLECTION.new TextLiteral("bp_import_indexes_desc",
		"Set to True to import the indexes of the tables as well.");

	/**
	 * Title of a four-level option whose choices are the BP_IMPORT_ENUM_ITEM literals further
	 * down.
	 */
	public static final TextLiteral BP_STORED_PROCEDURE_DETAILS_NAME = COLLECTION.new TextLiteral("bp_stored_procedure_details_name", "Stored procedure details");
	/**
	 * Each level adds to the one before: None, Signature, plus code, plus lineage. The text names
	 * each level with the exact words of the matching enum item literal, e.g. "Signature and
	 * code".
	 */
	public static final TextLiteral BP_STORED_PROCEDURE_DETAILS_DESC = COLLECTION.new TextLiteral("bp_stored_procedure_details_desc",
		"How much of the stored procedures and functions to import:\n"
		+ "None: no stored procedures.\n"
		+ "Signature: their names and arguments.\n"
		+ "Signature and code: their names, arguments and SQL code.\n"
		+ "Signature, code and lineage: as above, and the data lineage parsed from their SQL code.");
	/**
	 * The same help without its last level; it describes only the first three enum items, so
	 * lineage is not offered among its choices.
	 */
	public static final TextLiteral BP_STORED_PROCEDURE_DETAILS_NOLINEAGE_DESC = COLLECTION.new TextLiteral("bp_stored_procedure_details_nolineage_desc",
		"How much of the stored procedures and functions to import:\n"
		+ "None: no stored procedures.\n"
		+ "Signature: their names and arguments.\n"
		+ "Signature and code: their names, arguments and SQL code.");

	/**
	 * The four items follow the order of increasing detail that both descriptions above use.
	 */
	public static final TextLiteral BP_IMPORT_ENUM_ITEM_NONE = COLLECTION.new TextLiteral("bp_import_enum_item_none", "None");
	public static final TextLiteral BP_IMPORT_ENUM_ITEM_SIGNATURE = COLLECTION.new TextLiteral("bp_import_enum_item_signature", "Signature");
	public static final TextLiteral BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE = COLLECTION.new TextLiteral("bp_import_enum_item_signature_code", "Signature and code");
	public static final TextLiteral BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE_LINEAGE = COLLECTION.new TextLiteral("bp_import_enum_item_signature_code_lineage", "Signature, code and lineage");

	/**
	 * Title of a free-form option that carries several dash flags in one string.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	/**
	 * Built from joined lines: an example, then one line per flag. The -zip and -import flags pair
	 * up, the second reading back a file written by the first, and -package.filter uses the Schema
	 * option's pattern syntax. The closing line is a ${...} marker, not a flag line like the
	 * others.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc",
		"Specify miscellaneous options identified with a -letter and value.\n"
		+ "\n"
		+ "For example, -m 4G -multiModel -j -Dname=value -Xms1G\n"
		+ "\n"
		+ "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M).\n"
		+ "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n"
		+ "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n"
		+ "-multiModel import each schema (or database) as a separate model of a multi-model.\n"
		+ "-zip save the metadata read from the database to a zip file (e.g. -zip c:/temp/metadata.zip).\n"
		+ "-import read the metadata from a zip file saved with -zip instead of connecting to the database (e.g. -import c:/temp/metadata.zip).\n"
		+ "-diff difference detection level: which changes (indexes, keys, classifier maps) an incremental import ignores.\n"
		+ "-synonyms do not import public synonyms.\n"
		+ "-package.filter import only the packages that match the filter, written like the Schema option (e.g. -package.filter \"PKG%; NOT PKG_TMP%\").\n"
		+ "-package.cleanup remove the code of the packages from the model once it is parsed.\n"
		+ "-cache.clear do not reuse the cached results of earlier imports.\n"
		+ "-success_on_network_errors do not fail the data profiling on network errors.\n"
		+ "-checksum.debug log the checksums computed for incremental imports.\n"
		+ "-schemaless (generic JDBC only) the database has no schemas.\n"
		+ "${ModelBridge.pre_script_option}");

	// Messages

	public static final TextLiteral MSG_TEST_EXECUTED = COLLECTION.new TextLiteral("msg_test_executed", "Testing the database connection...");
	/**
	 * Connection texts: the test message just above has no marker, and MSG_CONNECTION_FAILED puts
	 * the connection target in {0} and the reason in {1}.
	 */
	public static final TextLiteral MSG_CONNECTION_TEST_FAILED = COLLECTION.new TextLiteral("msg_connection_test_failed", "The database connection test failed.");
	public static final TextLiteral MSG_CONNECTION_FAILED = COLLECTION.new TextLiteral("msg_connection_failed", "Unable to connect to '{0}': {1}");
	/**
	 * The two list-loading failures carry no marker, so they do not say which schema or procedure
	 * was involved.
	 */
	public static final TextLiteral MSG_SCHEMAS_LIST_LOAD_FAILED = COLLECTION.new TextLiteral("msg_schemas_list_load_failed", "Unable to load the list of schemas.");
	public static final TextLiteral MSG_OPERATIONS_LIST_LOAD_FAILED = COLLECTION.new TextLiteral("msg_operations_list_load_failed", "Unable to load the list of stored procedures and functions.");

	/**
	 * The first two progress texts have no count; the creation texts after them carry a count in
	 * {0}.
	 */
	public static final TextLiteral MSG_SET_MODELPROP = COLLECTION.new TextLiteral("msg_set_modelprop", "Setting the model properties...");
	public static final TextLiteral MSG_CREATING_METAORIGIN = COLLECTION.new TextLiteral("msg_creating_metaorigin", "Creating the metadata origin...");
	/**
	 * With {0} = 12 this reads "Creating 12 schemas..."; every creation text ends with "...".
	 */
	public static final TextLiteral MSG_CREATING_SCHEMES = COLLECTION.new TextLiteral("msg_creating_schemes", "Creating {0} schemas...");
	public static final TextLiteral MSG_CREATING_CLASSFIERS = COLLECTION.new TextLiteral("msg_creating_classfiers", "Creating {0} tables and views...");
	public static final TextLiteral MSG_CREATING_CONSTRAINTS = COLLECTION.new TextLiteral("msg_creating_constraints", "Creating {0} constraints...");
	/**
	 * With {0} = 120 this reads "Creating 120 columns...".
	 */
	public static final TextLiteral MSG_CREATING_FEATURES = COLLECTION.new TextLiteral("msg_creating_features", "Creating {0} columns...");
	/**
	 * Here {0} counts key columns, not keys: a primary key over two columns plus a unique key over
	 * one give {0} = 3.
	 */
	public static final TextLiteral MSG_CREATING_PK = COLLECTION.new TextLiteral("msg_creating_pk", "Creating the primary and unique keys ({0} key columns)...");
	/**
	 * Like MSG_CREATING_PK, {0} counts the columns of the foreign keys, not the keys themselves.
	 */
	public static final TextLiteral MSG_CREATING_FK = COLLECTION.new TextLiteral("msg_creating_fk", "Creating the foreign keys ({0} key columns)...");
	/**
	 * Again a column count: an index over three columns adds 3 to {0}.
	 */
	public static final TextLiteral MSG_CREATING_INDEXES = COLLECTION.new TextLiteral("msg_creating_indexes", "Creating the indexes ({0} index columns)...");
	public static final TextLiteral MSG_CREATING_PROCEDURES = COLLECTION.new TextLiteral("msg_creating_procedures", "Creating {0} stored procedures and functions...");
	public static final TextLiteral MSG_CREATING_TRIGGERS = COLLECTION.new TextLiteral("msg_creating_triggers", "Creating {0} triggers...");
	public static final TextLiteral MSG_CREATING_ARGUMENTS = COLLECTION.new TextLiteral("msg_creating_arguments", "Creating {0} procedure arguments...");
	public static final TextLiteral MSG_CREATING_SEQUENCES = COLLECTION.new TextLiteral("msg_creating_sequences", "Creating {0} sequences...");
	public static final TextLiteral MSG_CREATING_SYNONYMS = COLLECTION.new TextLiteral("msg_creating_synonyms", "Creating {0} synonyms...");
	/**
	 * {0} counts SQL texts, each added to a view, trigger or procedure.
	 */
	public static final TextLiteral MSG_CREATING_STATEMENT = COLLECTION.new TextLiteral("msg_creating_statement", "Adding {0} SQL texts to the views, triggers and procedures...");
	/**
	 * No count and no "...": it reports the outcome for one name, {0}.
	 */
	public static final TextLiteral MSG_DUPLICATE_PROC_NAMES = COLLECTION.new TextLiteral("msg_duplicate_proc_names", "More than one procedure is named '{0}'; the duplicates were given unique names.");

	/**
	 * In the three incremental texts, {0} is the object checked, which is either restored from the
	 * cache or imported again.
	 */
	public static final TextLiteral INCR_SCHEMA_NO_CHANGES = COLLECTION.new TextLiteral("incr_schema_no_changes", "'{0}' has not changed since the last import: it is restored from the cache.");
	public static final TextLiteral INCR_SCHEMA_CHANGES = COLLECTION.new TextLiteral("incr_schema_changes", "'{0}' has changed since the last import: it is imported again.");
	public static final TextLiteral INCR_SCHEMA_LOADING = COLLECTION.new TextLiteral("incr_schema_loading", "Loading '{0}'...");

	/**
	 * The text points to the schema and table options and to the user's access rights, giving the
	 * user places to look when no column was imported.
	 */
	public static final TextLiteral ERR_NO_FEATURES = COLLECTION.new TextLiteral("err_no_features", "No columns were imported. Check the schema and table options and the user's access rights.");
	/**
	 * {1} and {3} are the quoted names and {0} and {2} the kinds of object before them. For
	 * example, {0}=Schema, {1}=S, {2}=Table, {3}=T gives "Schema 'S' already holds Table 'T'."
	 */
	public static final TextLiteral ERR_NAME_COLLISION = COLLECTION.new TextLiteral("err_name_collision", "{0} '{1}' already holds {2} '{3}'.");
	/**
	 * {0} is the synonym and {1} its target; both this text and SYNONYM_NOREF end with the synonym
	 * removed.
	 */
	public static final TextLiteral ERR_SYNONYM_LOOP = COLLECTION.new TextLiteral("err_synonym_loop", "Synonym '{0}' refers to '{1}', which leads back to the synonym: the synonym is removed.");
	public static final TextLiteral SYNONYM_NOREF = COLLECTION.new TextLiteral("synonym_noref", "The object that synonym '{0}' refers to was not found: the synonym is removed.");
	/**
	 * Uses markers {0} to {8}, out of reading order: after {3} come {7}, {5}, {4}, {8} and {6}.
	 * {4} is the name of the object that was added, and {6} the name it was given instead.
	 */
	public static final TextLiteral DBG_NAME_COLLISION_RESOLVED = COLLECTION.new TextLiteral("dbg_name_collision_resolved", "{0} '{1}' already holds {2} '{3}' {7}: {5} '{4}' {8} was added as '{6}'.");

	/**
	 * Same first four markers as ERR_NAME_COLLISION, but here the duplicate is ignored rather than
	 * added under a new name.
	 */
	public static final TextLiteral WRN_DUPLICATE_ENTRY = COLLECTION.new TextLiteral("wrn_duplicate_entry", "{0} '{1}' already holds {2} '{3}': the duplicate entry is ignored.");
	public static final TextLiteral WRN_EMPTY_DATASCHEMA = COLLECTION.new TextLiteral("wrn_empty_dataschema", "Schema '{0}' holds no objects: it is removed from the model.");
	/**
	 * Refers to the message after it; {0} is how many times that message occurred.
	 */
	public static final TextLiteral WRN_SUPPRESSED_SUMMARY = COLLECTION.new TextLiteral("wrn_suppressed_summary", "The next message occurred {0} times.");
	/**
	 * {0} is the foreign key, {1}.{2} the qualified table that owns it, and {3} the referenced
	 * table.
	 */
	public static final TextLiteral WRN_FOREIGNKEY_WITHOUT_CANDIDATEKEY = COLLECTION.new TextLiteral("wrn_foreignkey_without_candidatekey", "The columns of foreign key '{0}' of table '{1}.{2}' do not match the key it references in table '{3}': the foreign key is removed.");
	/**
	 * The warnings ending in _NF share one shape: a schema, owner or procedure was not found, and
	 * the item that depends on it is skipped.
	 */
	public static final TextLiteral WRN_PROC_SCHEMA_NF = COLLECTION.new TextLiteral("wrn_proc_schema_nf", "Schema '{0}' of a stored procedure was not found: the procedure is skipped.");
	public static final TextLiteral WRN_PROC_CLASSIFIER_NF = COLLECTION.new TextLiteral("wrn_proc_classifier_nf", "The owner '{0}' of a stored procedure in schema '{1}' was not found: the procedure is skipped.");
	public static final TextLiteral WRN_ARG_PROC_NF = COLLECTION.new TextLiteral("wrn_arg_proc_nf", "The procedure of argument '{0}' was not found: '{1}'. The argument is skipped.");
	/**
	 * Unlike the skip warnings, this one keeps the argument and names it after its position.
	 */
	public static final TextLiteral WRN_ARG_NONAME = COLLECTION.new TextLiteral("wrn_arg_noname", "An argument of procedure '{0}' has no name: it is named after its position.");
	public static final TextLiteral WRN_ALIAS_SCHEMA_NF = COLLECTION.new TextLiteral("wrn_alias_schema_nf", "Schema '{0}' of synonym '{1}' was not found: the synonym is skipped.");
	/**
	 * {1} appears before {0} in the sentence, {0} appears twice, and {2} qualifies the synonym.
	 */
	public static final TextLiteral WRN_SYNONYM_NAME_IS_DUPLICATE = COLLECTION.new TextLiteral("wrn_synonym_name_is_duplicate", "Schema '{1}' already holds an object named '{0}': the {2} synonym '{0}' is skipped.");
	public static final TextLiteral WRN_TRIGG_SCHEMA_NF = COLLECTION.new TextLiteral("wrn_trigg_schema_nf", "Schema '{0}' of a trigger was not found: the trigger is skipped.");
	/**
	 * {0} is the table or view that was not found and {1} the schema of the trigger.
	 */
	public static final TextLiteral WRN_TRIGG_CLASSIFIER_NF = COLLECTION.new TextLiteral("wrn_trigg_classifier_nf", "Table or view '{0}' of a trigger in schema '{1}' was not found: the trigger is skipped.");
}
