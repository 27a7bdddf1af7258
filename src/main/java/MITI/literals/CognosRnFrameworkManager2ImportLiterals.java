/*
 * Declares a fixed set of user-facing English texts for the Cognos Framework Manager import
 * bridge, each stored under a string key in one shared collection named
 * "CognosRnFrameworkManager2Import". The entries fall into three groups: the bridge description,
 * parameter texts (display name, help text, option labels and default value per parameter), and
 * log messages with numbered placeholders. All of them are created during static initialisation of
 * the class, through the single collection instance that is built first.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Subclassing only passes the collection name to the superclass constructor; nothing in this class
 * overrides inherited behaviour.
 */
public class CognosRnFrameworkManager2ImportLiterals  extends TextLiteralCollection
{
	/**
	 * Private, so the only instance is the one created for COLLECTION below; callers reach the
	 * texts through the static fields instead of constructing this class.
	 */
	private CognosRnFrameworkManager2ImportLiterals()
	{
		super("CognosRnFrameworkManager2Import");
	}

	/**
	 * Must stay declared above every literal field: static initialisers run in textual order, and
	 * each COLLECTION.new TextLiteral(...) needs a non-null outer instance, so moving this line
	 * lower would make class initialisation fail with a NullPointerException.
	 */
	private static TextLiteralCollection COLLECTION = new CognosRnFrameworkManager2ImportLiterals();

	/**
	 * Each entry pairs a lookup key with its English text, and every key in this class is the
	 * field name in lower case. This first entry is the long bridge description, joined by
	 * concatenation with blank lines between its sections.
	 */
	public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_IMPORT_DESCRIPTION =	COLLECTION.new TextLiteral("bridge_spec_cognosrnframeworkmanager2_import_description",
	"The bridge imports IBM Cognos Framework manager models in XML format.\n\n\n" +

	"KNOWN LIMITATIONS:\n\n" +

	"Cognos expressions may use a cognos proprietary macro language, the syntax of this language is not supported (parsed). Therefore lineage might be incomplete if any such macros are used.\n" +
	"SUPPORT\n\n" +

	"Q: How do I provide IBM Cognos Framework Manager metadata to support team to reproduce an issue?\n" +
	"A: If you have the Framework Manager project from which you published the package, please ZIP up that project and submit to support team.\n" +
	"If you do not have the Framework Manager project, you can export the IBM Cognos package of interest and send the resulting archive to support team.\n" +
	"For more details on exporting IBM Cognos server metadata please refer to IBM Cognos documentation, or to the description of IBM Cognos Content Manager import bridge."
	);
	/**
	 * The File parameter uses three entries that share the bp_file prefix: display name, help text
	 * and default value.
	 */
	public static final TextLiteralCollection.TextLiteral BP_FILE_NAME =	COLLECTION.new TextLiteral("bp_file_name",
	"File"
	);
	/**
	 * Help text for the File parameter; it points the user to the model.xml file in the Framework
	 * Manager project directory.
	 */
	public static final TextLiteralCollection.TextLiteral BP_FILE_DESC =	COLLECTION.new TextLiteral("bp_file_desc",
	"The bridge uses the native XML file from IBM Cognos Framework Manager:\n\n" +
	"Use the ellipsis (...) button to navigate to the project's directory you want to import and select the file 'model.xml'."
	);
	public static final TextLiteralCollection.TextLiteral BP_FILE_DEFAULT =	COLLECTION.new TextLiteral("bp_file_default",
	""
	);
	public static final TextLiteralCollection.TextLiteral BP_FOLDER_REPRESENTATION_NAME =	COLLECTION.new TextLiteral("bp_folder_representation_name",
	"Folder representation"
	);
	/**
	 * The quoted option names in this text repeat the labels of the three ENUM entries below, so
	 * renaming an option label means editing both places to keep the help consistent.
	 */
	public static final TextLiteralCollection.TextLiteral BP_FOLDER_REPRESENTATION_DESC =	COLLECTION.new TextLiteral("bp_folder_representation_desc",
	"Select how folders from IBM Cognos Framework Manager should be represented.\n" +
	"'Ignore' - Folders are ignored\n" +
	"'Flat' - Folders are represented as Diagrams. Their hierarchy is not preserved\n" +
	"'Hierarchical' - Folders are represented as Diagrams and their hierarchy is preserved"
	);
	public static final TextLiteralCollection.TextLiteral BP_FOLDER_REPRESENTATION_ENUM_IGNORE =	COLLECTION.new TextLiteral("bp_folder_representation_enum_ignore",
	"Ignore"
	);
	public static final TextLiteralCollection.TextLiteral BP_FOLDER_REPRESENTATION_ENUM_FLAT =	COLLECTION.new TextLiteral("bp_folder_representation_enum_flat",
	"Flat"
	);
	public static final TextLiteralCollection.TextLiteral BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL =	COLLECTION.new TextLiteral("bp_folder_representation_enum_hierarchical",
	"Hierarchical"
	);
	public static final TextLiteralCollection.TextLiteral BP_PACKAGE_REPRESENTATION_NAME =	COLLECTION.new TextLiteral("bp_package_representation_name",
	"Package representation"
	);
	/**
	 * Same pairing as for folders: 'Ignore', 'Subject Areas' and 'Model' here match the labels of
	 * the three ENUM entries that follow, and this text marks 'Ignore' as the default.
	 */
	public static final TextLiteralCollection.TextLiteral BP_PACKAGE_REPRESENTATION_DESC =	COLLECTION.new TextLiteral("bp_package_representation_desc",
	"Select how the packages from IBM Cognos Framework Manager should be represented.\n" +
	"'Ignore' - Ignore subject areas (default)\n" +
	"'Subject Areas' - Represent packages as subject areas\n" +
	"'Model' - Represent the package as the model (For published packages only)"
	);
	public static final TextLiteralCollection.TextLiteral BP_PACKAGE_REPRESENTATION_ENUM_IGNORE =	COLLECTION.new TextLiteral("bp_package_representation_enum_ignore",
	"Ignore"
	);
	public static final TextLiteralCollection.TextLiteral BP_PACKAGE_REPRESENTATION_ENUM_SUBJECT_AREAS =	COLLECTION.new TextLiteral("bp_package_representation_enum_subject_areas",
	"Subject Areas"
	);
	public static final TextLiteralCollection.TextLiteral BP_PACKAGE_REPRESENTATION_ENUM_MODEL =	COLLECTION.new TextLiteral("bp_package_representation_enum_model",
	"Model"
	);
	public static final TextLiteralCollection.TextLiteral BP_TABLES_DESIGN_LEVEL_NAME =	COLLECTION.new TextLiteral("bp_tables_design_level_name",
	"Tables design level"
	);
	/**
	 * Help for two choices; the labels quoted here are the texts of the PHYSICAL and
	 * LOGICAL_AND_PHYSICAL entries below, and 'Physical' is named as the default.
	 */
	public static final TextLiteralCollection.TextLiteral BP_TABLES_DESIGN_LEVEL_DESC =	COLLECTION.new TextLiteral("bp_tables_design_level_desc",
	"This option controls the design level of the imported tables. It is particularly relevant when exporting metadata to a target tool which supports two views of the model: a logical view and a physical view. Some Data Modeling tools support this concept, where you can decide if a table appears both as a physical table and as a logical entity. Some Business Intelligence tools also support this concept, where you can decide if a table appears both in the physical model and in the business view of the model.\n" +
	"'Logical and physical' - the tables will appear both in the logical view and in the physical view of the model.\n" +
	"'Physical' - the tables will appear only in the physical view of the model (default)."
	);
	public static final TextLiteralCollection.TextLiteral BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL =	COLLECTION.new TextLiteral("bp_tables_design_level_enum_physical",
	"Physical"
	);
	public static final TextLiteralCollection.TextLiteral BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL =	COLLECTION.new TextLiteral("bp_tables_design_level_enum_logical_and_physical",
	"Logical and physical"
	);
	public static final TextLiteralCollection.TextLiteral BP_IGNORE_USAGE_PROPERTY_NAME =	COLLECTION.new TextLiteral("bp_ignore_usage_property_name",
	"Ignore usage property"
	);
	/**
	 * This description explains its options as 'True' and 'False'; unlike the other option
	 * parameters, this class declares no ENUM entries for them.
	 */
	public static final TextLiteralCollection.TextLiteral BP_IGNORE_USAGE_PROPERTY_DESC =	COLLECTION.new TextLiteral("bp_ignore_usage_property_desc",
	"Specify whether the usage property of a queryItem should be used.\n" +
	"\n" +
	"'True' - a queryItem of usage attribute will be represented as a dimension attribute, and a queryItem of usage fact will be represented as a measure. (default)\n" +
	"\n" +
	"'False' - ignore query items"
	);
	/**
	 * Display name, help text and default for the package repository path parameter follow, again
	 * sharing one key prefix.
	 */
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_PACKAGE_PATH_NAME =	COLLECTION.new TextLiteral("bp_repository_package_path_name",
	"__Package repository path__"
	);
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_PACKAGE_PATH_DESC =	COLLECTION.new TextLiteral("bp_repository_package_path_desc",
	"The path of the published package in the IBM Cognos repository."
	);
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_PACKAGE_PATH_DEFAULT =	COLLECTION.new TextLiteral("bp_repository_package_path_default",
	""
	);
	/**
	 * From here on the entries are log messages with positional placeholders; in this one, {1}
	 * holds the name of the skipped tag.
	 */
	public static final TextLiteralCollection.TextLiteral COG_I_UNKNOWN_TAG =	COLLECTION.new TextLiteral("cog_i_unknown_tag",
	"{0} : Skipping the unknown tag '{1}'"
	);
	/**
	 * {0} is the expected type and {1} the type actually found on the stack.
	 */
	public static final TextLiteralCollection.TextLiteral COG_I_BAD_OBJECT_ON_STACK =	COLLECTION.new TextLiteral("cog_i_bad_object_on_stack",
	"The object on the stack was expected to be of type '{0}' and found '{1}'."
	);
	/**
	 * No placeholders, so this text is used exactly as written.
	 */
	public static final TextLiteralCollection.TextLiteral COG_I_POST_PROCESSING =	COLLECTION.new TextLiteral("cog_i_post_processing",
	"Post processing the imported model..."
	);
	/**
	 * {0} names the tag and {1} the context in which it appeared.
	 */
	public static final TextLiteralCollection.TextLiteral COG_I_UNSUPPORTED_CONTEXT =	COLLECTION.new TextLiteral("cog_i_unsupported_context",
	"The tag '{0}' is unsupported in the context '{1}'"
	);
	/**
	 * Unlike the messages around it, this key has no cog_i_ prefix, so any lookup must use
	 * unsupported_shortcut_type exactly.
	 */
	public static final TextLiteralCollection.TextLiteral UNSUPPORTED_SHORTCUT_TYPE =	COLLECTION.new TextLiteral("unsupported_shortcut_type",
	"Unsupported shortcut type: {0}"
	);
	/**
	 * {0} takes the name of the detected target database.
	 */
	public static final TextLiteralCollection.TextLiteral COG_I_DATABASE_DETECTED =	COLLECTION.new TextLiteral("cog_i_database_detected",
	"Target database detected as '{0}'"
	);
	/**
	 * Going by the wording, {0} names the kind of external source and {1} the source itself.
	 */
	public static final TextLiteralCollection.TextLiteral COG_I_EXTERNAL_SOURCE =	COLLECTION.new TextLiteral("cog_i_external_source",
	"The model references a {0}: {1}"
	);
	/**
	 * {0} is what could not be opened and {1} the error text.
	 */
	public static final TextLiteralCollection.TextLiteral COG_I_UNABLE_TO_OPEN_INPUT_FILE =	COLLECTION.new TextLiteral("cog_i_unable_to_open_input_file",
	"Unable to open '{0}'. The error is: '{1}'"
	);
	/**
	 * Fixed text with no placeholders; it states that the XML root element is expected to be
	 * 'project'.
	 */
	public static final TextLiteralCollection.TextLiteral COG_I_BAD_COGNOSHEADER_ERROR =	COLLECTION.new TextLiteral("cog_i_bad_cognosheader_error",
	"The XML document root element should be 'project'."
	);
}
