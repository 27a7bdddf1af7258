/*
 * Holds the labels, help texts and progress messages for a catalog package import, each as a
 * public constant that pairs a lowercase identifier with English text. All constants are created
 * as inner TextLiteral objects of one shared collection instance. Parameter texts come in NAME and
 * DESC groups, some with a DEFAULT, under bp_ identifiers. Progress and error messages use msg_,
 * err_ or error_ identifiers and carry indexed placeholders such as {0}. The private constructor
 * and the static COLLECTION field make that shared instance the only one.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * String literals used by MicrosoftSqlServerRepositoryIsDbImport
 */
public class MicrosoftSqlServerRepositoryIsDbImportLiterals extends TextLiteralCollection
{
	/**
	 * Private, so the only instance is the one built for COLLECTION; the name string is passed
	 * unchanged to the superclass constructor.
	 */
	private MicrosoftSqlServerRepositoryIsDbImportLiterals() { super("MicrosoftSqlServerRepositoryIsDbImport"); }
	/**
	 * Must stay above every TextLiteral constant, because static fields are initialized in source
	 * order. A constant declared earlier would evaluate null.new TextLiteral(...) and throw
	 * NullPointerException while the class is initializing.
	 */
	private static TextLiteralCollection COLLECTION = new MicrosoftSqlServerRepositoryIsDbImportLiterals();

	/**
	 * The qualified form COLLECTION.new ties each TextLiteral to this one enclosing collection;
	 * the first argument is an identifier matching the constant name, the second the English text.
	 */
	public static final TextLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYISDB_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_microsoftsqlserverrepositoryisdb_import_description", "The bridge imports Packages from a corresponding SQL Server SSIS Catalog using a JDBC connection.");

	/**
	 * Host parameter group: name, description and default text, with bp_host_ identifiers
	 * mirroring the constant names.
	 */
	public static final TextLiteral BP_HOST_NAME = COLLECTION.new TextLiteral("bp_host_name", "Host");
	public static final TextLiteral BP_HOST_DESC = COLLECTION.new TextLiteral("bp_host_desc", "Host name or IP address where SQL Server Catalog is stored.");
	public static final TextLiteral BP_HOST_DEFAULT = COLLECTION.new TextLiteral("bp_host_default", "localhost");

	/**
	 * The user and password groups follow the same NAME, DESC, DEFAULT pattern as the host group.
	 */
	public static final TextLiteral BP_USER_NAME = COLLECTION.new TextLiteral("bp_user_name", "User");
	public static final TextLiteral BP_USER_DESC = COLLECTION.new TextLiteral("bp_user_desc", "The database username on whose behalf the connection is being made.");
	public static final TextLiteral BP_USER_DEFAULT = COLLECTION.new TextLiteral("bp_user_default", "");

	public static final TextLiteral BP_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_password_name", "Password");
	public static final TextLiteral BP_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_password_desc", "The database user's password on whose behalf the connection is being made.");
	public static final TextLiteral BP_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_password_default", "");

	/**
	 * The identifier says repository while the displayed label says Database, so the constant name
	 * does not reveal the label.
	 */
	public static final TextLiteral BP_REPOSITORY_NAME = COLLECTION.new TextLiteral("bp_repository_name", "Database");
	public static final TextLiteral BP_REPOSITORY_DESC = COLLECTION.new TextLiteral("bp_repository_desc", "The name of the database.");
	public static final TextLiteral BP_REPOSITORY_DEFAULT = COLLECTION.new TextLiteral("bp_repository_default", "SSISDB");

	/**
	 * Has only a name and a description, with no DEFAULT constant, unlike the groups above.
	 */
	public static final TextLiteral BP_FOLDER_FILTER_NAME = COLLECTION.new TextLiteral("bp_folder_filter_name", "Browse Folder Filter");
	public static final TextLiteral BP_FOLDER_FILTER_DESC = COLLECTION.new TextLiteral("bp_folder_filter_desc", "Enter the name of the 'filter' folders in the SQL Server Integration Service catalog.  Use this parameter if you need to limit the scope of repository structure browsing.  If specifified, the bridge will only look in these folders for metadata browser.");

	/**
	 * The constant names say PROJECT_I while the displayed label says Packages; only the
	 * identifier string reaches the collection, so the constant name can change without affecting
	 * it.
	 */
	public static final TextLiteral BP_PROJECT_I_NAME = COLLECTION.new TextLiteral("bp_project_i_name", "Packages");
	public static final TextLiteral BP_PROJECT_I_DESC = COLLECTION.new TextLiteral("bp_project_i_desc", "SQL Server Integration Service package names to be processing.");
	public static final TextLiteral BP_PROJECT_I_DEFAULT = COLLECTION.new TextLiteral("bp_project_i_default", "");

	/**
	 * Shares the displayed text Password with BP_PASSWORD_NAME but has its own identifier, so the
	 * two remain separate entries.
	 */
	public static final TextLiteral BP_PACKAGE_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_package_password_name", "Password");
	public static final TextLiteral BP_PACKAGE_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_package_password_desc", "The value of the password for the protected package.");

	public static final TextLiteral BP_VARIABLE_VALUES_FILE_NAME = COLLECTION.new TextLiteral("bp_variable_values_file_name", "Variable values file");
	/**
	 * Embedded \n escapes lay this text out as lines, including a sample section header
	 * [Package.Task] followed by a Namespace::Variable=Value entry; editing the escapes changes
	 * that displayed layout.
	 */
	public static final TextLiteral BP_VARIABLE_VALUES_FILE_DESC = COLLECTION.new TextLiteral("bp_variable_values_file_desc", "File defines values for SSIS variables. Variables are grouped by their package and task context, and prefixed with namespace:\n[Package.Task]\nNamespace::Variable=Value\n\nConsider using the file when SSIS employs variables (without reasonable default values) in SQL statements. It should help with understanding lineage through SQL statements.\n\nThe file supports SSIS 2005, 2008 and 2012 variables. It does not support SSIS 2012 parameters.\n\nUse the [Package] context to define variables for all tasks in the Package.\nWhen the same variable is defined multiple times in a context, the latest definition is used. However, when the same variable is defined in [Package] and [Package.Task] contexts the definition in the higher level context, [Package.Task] is used.\n\nVariable names are case sensitive. The file overrides default variable values if any defined in SSIS.");
	public static final TextLiteral BP_VARIABLE_VALUES_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_variable_values_file_default", "");

	/**
	 * Name and description only; the description calls True the default, but no DEFAULT constant
	 * in this class holds that value.
	 */
	public static final TextLiteral BP_TRANSFORMATION_SCRIPT_NAME = COLLECTION.new TextLiteral("bp_transformation_script_name", "Hide transformation scripts");
	public static final TextLiteral BP_TRANSFORMATION_SCRIPT_DESC = COLLECTION.new TextLiteral("bp_transformation_script_desc", "Set to True (Default) to interconnect all inputs to all outputs in Transformation Scripts.\nSet to 'False' to enable specifying mappings between Transformation Script inputs and outputs externally. In this case, the inputs go to a table in '_Script' database and outputs come from a table in the database. One can specify mapping relationships between inputs and outputs by defining a mapping between their tables.");

	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	/**
	 * The + pieces form one string. Line breaks in the text come only from the \n escapes, not
	 * from how the source lines are split. Each doubled backslash, as in C:\\, yields one
	 * backslash, so the displayed example reads C:\=B:\.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "Specify miscellaneous options identified with a -letter and value.\n\n"
			+ "For example, -l -c -m 4G -j -Dname=value -Xms1G\n\n" + "-c the limit of dtsx packages cache received from the server. This option affects limit if 'Browse Folder Filter' option is empty. By default the bridge imports all packages.\n"
			+ "-s enable specifying mappings between Transformation Script inputs and outputs externally. In this case, the inputs go to a table in '_Script_' database and outputs come from a table in the database. One can specify mapping relationships between inputs and outputs by defining a mapping between their tables.\n"
			+ "By default the bridge interconnect all inputs to all outputs in Transformation Scripts.\n"
			+ "-v set environment variable(s) (e.g. -v var1=value -v var2='value with spaces').\n" + "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n\n"
			+ "-cd: split or merge file system connections by a directory path.\n\n"
			+ "For example, a connection can have two root folders, a and b. When you imported separate File stores for each root folder you would want to split the connection into two connections that can be resolved using these File stores. It can be achieved with option:\n"
			+ "-cd a_con=orig_con:/a\n" + "requesting to create 'a_con' connection and move the 'a' folder to it from the 'orig_con' connection. The result will have a_con and orig_con connections. The orig_con connection will have the folder branch 'b' that is left over after splinting the folder branch 'a' out.\n\n"
			+ "Here is a little bit more complex example:\n" + "-cd a_con=orig_con:/root/a - create 'a_con' connection for the 'root/a' folder branch in the 'a_con' connection.\n\n"
			+ "You can use the option to merge several connections into one. For example, when you have two file stores C:\\a and B:\\b you can merge them with the option:\n" + "-cd C:\\=B:\\\n"
			+ "that will move all folders from B:\\ connection to C:\\ that will end up with a and b root folders.\n\n"
			+ "-j the last option that is followed by the java command line options (e.g. -j -Dname=value -Xms1G).");

	/**
	 * Like the folder filter, this group has a name and description but no default constant.
	 */
	public static final TextLiteral BP_ENCODING_NAME = COLLECTION.new TextLiteral("bp_encoding_name", "Encoding");
	public static final TextLiteral BP_ENCODING_DESC = COLLECTION.new TextLiteral("bp_encoding_desc", "Specifies an encoding character set of the source file for 'Execute SQL Task'  when property 'SQLSourceType' is set to 'File connection'.");

	/**
	 * From here on the texts are messages rather than parameter labels; this pair each carries one
	 * {0} placeholder.
	 */
	public static final TextLiteral MSG_EXPORTING_PACKAGE = COLLECTION.new TextLiteral("msg_exporting_package", "Extracting package '{0}'");
	public static final TextLiteral MSG_EXPORT_FOLDER = COLLECTION.new TextLiteral("msg_export_folder", "Export children of folder: '{0}'");

	/**
	 * MSG_CONNECTING has one placeholder and MSG_CONNECTED none, while the failure message uses
	 * the err_ prefix.
	 */
	public static final TextLiteral MSG_CONNECTING = COLLECTION.new TextLiteral("msg_connecting", "Connecting to: {0}");
	public static final TextLiteral MSG_CONNECTED = COLLECTION.new TextLiteral("msg_connected", "Connected to the SSIS catalog.");
	public static final TextLiteral ERR_CONNECTION_FAILED = COLLECTION.new TextLiteral("err_connection_failed", "Failed to connect to the SSIS catalog: {0}");

	public static final TextLiteral MSG_GETPROJECT = COLLECTION.new TextLiteral("msg_getproject", "Exporting project '{0}'...");
	public static final TextLiteral MSG_GETREPOSITORY = COLLECTION.new TextLiteral("msg_getrepository", "Analyzing the catalog strucutre...");
	public static final TextLiteral MSG_EXPORT_COMPLETE = COLLECTION.new TextLiteral("msg_export_complete", "Export from SSIS catalog completed successfully.");
	public static final TextLiteral MSG_FOLDER_NOTFOUND = COLLECTION.new TextLiteral("msg_folder_notfound", "Folder '{0}' not found. Skipped...");
	/**
	 * Has no placeholder and points to the -c option that BP_MISCELLANEOUS_DESC explains, so the
	 * two texts describe the same option.
	 */
	public static final TextLiteral MSG_LIMIT_REACHED = COLLECTION.new TextLiteral("msg_limit_reached", "The packages number limit is reached. Please use '-c' option to increase the limit if need.");

	/**
	 * Uses the error_ prefix, unlike ERR_CONNECTION_FAILED, which uses err_.
	 */
	public static final TextLiteral ERROR_LOAD_PROJECT = COLLECTION.new TextLiteral("error_load_project", "Failed to load the project '{0}'");

	/**
	 * Both messages here take two placeholders, with {0} coming before the quoted {1}.
	 */
	public static final TextLiteral MSG_EXPORTING_OBJECT = COLLECTION.new TextLiteral("msg_exporting_object", "Extracting {0} '{1}'");
	public static final TextLiteral MSG_EXPORTING_PARAMETER = COLLECTION.new TextLiteral("msg_exporting_parameter", "Extracting parameter '{0}' with value '{1}'");
}
