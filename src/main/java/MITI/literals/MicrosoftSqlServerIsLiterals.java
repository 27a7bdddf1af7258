/*
 * Holds the user-facing text of an SSIS package bridge: parameter names, parameter help and
 * default values, plus error, warning, info, progress and debug message patterns. A single private
 * instance is created first, and every public constant is built as an inner TextLiteral of that
 * instance, so each text is tied to the collection named in the constructor. Message patterns
 * carry positional slots such as {0}, {1} and {2}. Each key string is its constant's name in lower
 * case, and no key appears twice.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extends TextLiteralCollection so that TextLiteral, an inner class of that parent, can be created
 * against the one instance in COLLECTION. Adding a text means adding another static constant below
 * COLLECTION with a new lower-case key.
 */
public class MicrosoftSqlServerIsLiterals extends TextLiteralCollection
{


	/**
	 * Private, so no code outside this class can make a second collection; the only instance is
	 * the one assigned to COLLECTION.
	 */
	private MicrosoftSqlServerIsLiterals()
	{
		// Passes the collection name to the parent; every literal below is created through this
		// instance and so belongs to this named collection.
		super("MicrosoftSqlServerIs");
	}

	/**
	 * Must stay above every TextLiteral field. Static fields initialize in textual order, and a
	 * qualified inner-class creation such as COLLECTION.new TextLiteral throws
	 * NullPointerException when COLLECTION is still null, which would fail the class's
	 * initialization.
	 */
	private static TextLiteralCollection COLLECTION = new MicrosoftSqlServerIsLiterals();

	/**
	 * Each TextLiteral takes a key and its text. The long descriptions are joined with +, which
	 * the compiler folds into one constant; the \n\n gives a blank line between the summary and
	 * the question and support sections.
	 */
	public static final TextLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERIS_IMPORT_DESCRIPTION
		= COLLECTION.new TextLiteral("bridge_spec_microsoftsqlserveris_import_description",
			"The bridge imports SSIS Packages from a dtsx file.\n\n" +
			"FREQUENTLY ASKED QUESTIONS:\n" +
			"\n" +
			"SUPPORT:\n" +
			"When experiencing issues with the bridge, you should report the issues in a manner that is reproducible by the support engineers.  " +
			"In order to provide a complete set of source metadata to reproduce the issue, please export and attach the Data Service(dtsx) files.  " +
			"As always, attach the MIMB Log file, as well."
		);

		/**
		 * Export counterpart of the import description; its text opens with \n, so it starts with
		 * an empty line.
		 */
		public static final TextLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERIS_EXPORT_DESCRIPTION
		= COLLECTION.new TextLiteral("bridge_spec_microsoftsqlserveris_export_description",
			"\nExporting ETL objects into Microsoft Data Transformation Service formated package (dtsx).\n" +
			"The export bridge isn't dependent on any Microsoft libraries and can be used on Linux systems. Supports exporting for Data Flow Task with most common Transformations.\n\n" +
			"FREQUENTLY ASKED QUESTIONS:\n" +
			"\n" +
			"SUPPORT:\n" +
			"When experiencing issues with the bridge, you should report the issues in a manner that is reproducible by the support engineers.  " +
			"In order to provide a complete set of source metadata to reproduce the issue, please export and attach files with Meta Integration Repository (MIR) Model bridge.  " +
			"As always, attach the MIMB Log file, as well."
		);

    /**
     * Parameter texts come in groups of a name, a description and sometimes a default. Keys use
     * _I_ on the import side and _E_ on the export side, so the same "File" label is stored twice
     * under separate keys.
     */
    public static final TextLiteral BP_FILE_I_NAME
		= COLLECTION.new TextLiteral("bp_file_i_name",
			"File");
	/**
	 * The two sentences are joined by \n, so the help shows as two lines: where the DTSX file is,
	 * and where its connection files must sit.
	 */
	public static final TextLiteral BP_FILE_I_DESC
		= COLLECTION.new TextLiteral("bp_file_i_desc",
			"Specify here the DTSX file path to import from.\n" +
			"All depended external connection files with 'conmg' extension must be in the same directory.");
	/**
	 * Default-value text for the import File parameter, kept under its own key beside the name and
	 * description.
	 */
	public static final TextLiteral BP_FILE_I_DEFAULT
		= COLLECTION.new TextLiteral("bp_file_i_default",
			"");

		/**
		 * Same label as the import File name but under a separate key, so the export label can
		 * change without touching the import one.
		 */
		public static final TextLiteral BP_FILE_E_NAME
		= COLLECTION.new TextLiteral("bp_file_e_name",
			"File");
	public static final TextLiteral BP_FILE_E_DESC
		= COLLECTION.new TextLiteral("bp_file_e_desc",
			"Specify here the DTSX output file path.");

	/**
	 * Directory is the alternative to File on import; its help asks that it be left empty when
	 * File is used.
	 */
	public static final TextLiteral BP_DIR_I_NAME
		= COLLECTION.new TextLiteral("bp_dir_i_name",
			"Directory");
	public static final TextLiteral BP_DIR_I_DESC
		= COLLECTION.new TextLiteral("bp_dir_i_desc",
			"Path to directory containing DTSX files to import. Leave it empty when using the 'File' parameter.\n" +
			"All depended external connection files with 'conmg' extension must be in the same directory.");

  /**
   * Name and description of the configuration file parameter; the description warns that this file
   * name ends up inside the output dtsx file.
   */
  public static final TextLiteral BP_CONFIG_FILE_NAME
	  = COLLECTION.new TextLiteral("bp_config_file_name",
		  "Configuration file");
	public static final TextLiteral BP_CONFIG_FILE_DESC
	  =	COLLECTION.new TextLiteral("bp_config_file_desc",
			  "Connection information for each schema will be written in this dtsConfig file.  " +
				"  Edit this file before adding the output dtsx file to your project.  " +
				"  Name this carefully- the output dtsx file will contain this configuration file name.");

	/**
	 * Label and help for the password of a protected package; unlike the file keys, these carry no
	 * _I_ or _E_ tag.
	 */
	public static final TextLiteral BP_PACKAGE_PASSWORD_NAME
		= COLLECTION.new TextLiteral("bp_package_password_name",
			"Password");
	public static final TextLiteral BP_PACKAGE_PASSWORD_DESC
		= COLLECTION.new TextLiteral("bp_package_password_desc",
			"The value of the password for the protected package.");

	/**
	 * Keyed without the package prefix, unlike the password name and description above it.
	 */
	public static final TextLiteral BP_PASSWORD_DEFAULT
		= COLLECTION.new TextLiteral("bp_password_default",
			"");

	/**
	 * Label for the variable values file; its description below shows the expected layout.
	 */
	public static final TextLiteral BP_VARIABLE_VALUES_FILE_NAME
		= COLLECTION.new TextLiteral("bp_variable_values_file_name",
			"Variable values file");
	/**
	 * Each \n ends a displayed line, so the sample reads as a header line [Package.Task] followed
	 * by Namespace::Variable=Value. Per the text, a [Package.Task] entry wins over the same
	 * variable in [Package], and within one context the last definition wins.
	 */
	public static final TextLiteral BP_VARIABLE_VALUES_FILE_DESC
		= COLLECTION.new TextLiteral("bp_variable_values_file_desc",
			"File defines values for SSIS variables. Variables are grouped by their package and task context, and prefixed with namespace:\n" +
			"[Package.Task]\n" +
			"Namespace::Variable=Value\n" +
			"\n" +
			"Consider using the file when SSIS employs variables (without reasonable default values) in SQL statements. It should help with understanding lineage through SQL statements.\n" +
			"\n" +
			"The file supports SSIS 2005, 2008 and 2012 variables. It does not support SSIS 2012 parameters.\n" +
			"\n" +
			"Use the [Package] context to define variables for all tasks in in the Package.\n" +
			"When the same variable is defined multiple times in a context, the latest definition is used. However, when the same variable is defined in [Package] and [Package.Task] contexts the definition in the higher level context, [Package.Task] is used.\n" +
		  "\n" +
			"Variable names are case sensitive. The file overrides default variable values if any defined in SSIS.");

	/**
	 * Default for the variable values file parameter, under the same _default suffix the import
	 * File parameter uses.
	 */
	public static final TextLiteral BP_VARIABLE_VALUES_FILE_DEFAULT
		= COLLECTION.new TextLiteral("bp_variable_values_file_default",
			"");

	/**
	 * Per its help, Encoding applies only when an Execute SQL Task reads its SQL from a file
	 * connection.
	 */
	public static final TextLiteral BP_ENCODING_NAME
		= COLLECTION.new TextLiteral("bp_encoding_name",
			"Encoding");
	public static final TextLiteral BP_ENCODING_DESC
		= COLLECTION.new TextLiteral("bp_encoding_desc",
			"Specifies an encoding character set of the source file for 'Execute SQL Task' " +
			" when property 'SQLSourceType' is set to 'File connection'.");

	/**
	 * The label names the True setting ("Hide"), while the description explains both True and
	 * False.
	 */
	public static final TextLiteral BP_TRANSFORMATION_SCRIPT_NAME
		= COLLECTION.new TextLiteral("bp_transformation_script_name",
			"Hide transformation scripts");
	/**
	 * Per this text, False routes script inputs to a table in a '_Script' database and takes
	 * outputs from one, so mappings between those tables define the lineage.
	 */
	public static final TextLiteral BP_TRANSFORMATION_SCRIPT_DESC
		= COLLECTION.new TextLiteral("bp_transformation_script_desc",
			"Set to True (Default) to interconnect all inputs to all outputs in Transformation Scripts.\n" +
			"Set to 'False' to enable specifying mappings between Transformation Script inputs and outputs externally. " +
			"In this case, the inputs go to a table in '_Script' database and outputs come from a table in the database. " +
			"One can specify mapping relationships between inputs and outputs by defining a mapping between their tables.");

	/**
	 * Miscellaneous takes a free-form option string; its help lists each recognised flag.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_NAME
		= COLLECTION.new TextLiteral("bp_miscellaneous_name",
			"Miscellaneous");
	/**
	 * In Java source \\ is one backslash, so the -p example displays as 'C:\Program
	 * Files\...\dtutil.exe', and "-cd C:\\=B:\\\n" displays as -cd C:\=B:\ followed by a line
	 * break. The -j flag is described as last because everything after it is passed to Java.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC
		= COLLECTION.new TextLiteral("bp_miscellaneous_desc",
		  "Specify miscellaneous options identified with a -letter and value.\n" +
			"\n" +
		  "For example, -l -c -m 4G -j -Dname=value -Xms1G\n" +
			"\n" +
			"-s enable specifying mappings between Transformation Script inputs and outputs externally. " +
			"In this case, the inputs go to a table in '_Script_' database and outputs come from a table in the database. " +
			"One can specify mapping relationships between inputs and outputs by defining a mapping between their tables.\n" +
			"By default the bridge interconnect all inputs to all outputs in Transformation Scripts.\n" +
			"-v set environment variable(s) (e.g. -v var1=value -v var2='value with spaces').\n" +
			"-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
			"-p full path to the dtutil.exe\n" +
			"The dtutil.exe is the Microsoft utility that can decrypt protected files. It is available on Windows only. The utility is SQL Server version specific. When multiple versions of SQL Server are installed use the appropriate utility version.\n" +
			"The application tries to find and use dtutil.exe automatically. It looks for the file in default locations for different SQL Server versions starting from the latest. Use this option when the application cannot find dtutil.exe and reports an error.\n" +
			"Example:\n" +
			"-p 'C:\\Program Files\\Microsoft SQL Server\\120\\DTS\\Binn\\dtutil.exe'\n" +
			"\n" +
			"-cd: split or merge file system connections by a directory path.\n" +
			"\n" +
			"For example, a connection can have two root folders, a and b. When you imported separate File stores for each root folder you would want to split the connection into two connections that can be resolved using these File stores. It can be achieved with option:\n" +
			"-cd a_con=orig_con:/a\n" +
			"requesting to create 'a_con' connection and move the 'a' folder to it from the 'orig_con' connection. The result will have a_con and orig_con connections. The orig_con connection will have the folder branch 'b' that is left over after splinting the folder branch 'a' out.\n" +
			"\n" +
			"Here is a little bit more complex example:\n" +
			"-cd a_con=orig_con:/root/a - create 'a_con' connection for the 'root/a' folder branch in the 'a_con' connection.\n" +
			"\n" +
			"You can use the option to merge several connections into one. For example, when you have two file stores C:\\a and B:\\b you can merge them with the option:\n" +
			"-cd C:\\=B:\\\n" +
			"that will move all folders from B:\\ connection to C:\\ that will end up with a and b root folders.\n" +
			"\n" +
			"-pppd enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.\n" +
			"-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).");

	// Error/Warning/Msg

	public static final TextLiteral ERR_CANT_WRITE_FILE
		= COLLECTION.new TextLiteral("err_cant_write_file",
		"Can not write output file: {0}");

	/**
	 * Together with the error above, this forms the output-file pair: an error when the file
	 * cannot be written and a warning before an existing one is replaced, each with the path in
	 * {0}.
	 */
	public static final TextLiteral WRN_OVERWRITE_FILE
		= COLLECTION.new TextLiteral("wrn_overwrite_file",
		"The existing output file will be overwritten: {0}");

	/**
	 * Same error and warning pair as the output file, but for the configuration file; a message
	 * for a successful write follows.
	 */
	public static final TextLiteral ERR_CANT_WRITE_CONFIG_FILE
		= COLLECTION.new TextLiteral("err_cant_write_config_file",
			"Can not write configuration file: {0}");

	public static final TextLiteral WRN_OVERWRITE_CONFIG_FILE
		= COLLECTION.new TextLiteral("wrn_overwrite_config_file",
			"The existing configuration file will be overwritten: {0}");

	public static final TextLiteral MSG_WROTE_CONFIG_FILE
		= COLLECTION.new TextLiteral("msg_wrote_config_file",
			"Wrote configuration file: {0}");

	/**
	 * Two slots: {0} is the connection name and {1} the count of parsing errors, in that order.
	 */
	public static final TextLiteral MSG_PARSE_ERROR_ODBC
		= COLLECTION.new TextLiteral("msg_parse_error_odbc",
			"Connection '{0}' uses an ambiguous 'ODBC' database type. It encountered '{1}' expression parsing error(s).");

	/**
	 * The general form of the ODBC message above, without the ambiguous-type remark.
	 */
	public static final TextLiteral MSG_PARSE_ERROR
		= COLLECTION.new TextLiteral("msg_parse_error",
			"Connection '{0}' encountered {1} expression parsing errors.");

	/**
	 * Progress messages with a single path or name in {0}.
	 */
	public static final TextLiteral MSG_PARSING_FILE
		= COLLECTION.new TextLiteral("msg_parsing_file",
			"Parsing XML file '{0}'...");

	public static final TextLiteral MSG_PROCESSING_MODEL
		= COLLECTION.new TextLiteral("msg_processing_model",
			"Processing Package '{0}'...");

	/**
	 * Error text for an input file that is not SSIS XML; {0} is the file.
	 */
	public static final TextLiteral ERR_NOT_SSIS_FILE
	= COLLECTION.new TextLiteral("err_not_ssis_file",
      "File '{0}' is not Microsoft SSIS XML");

	/**
	 * Has only a {0} slot, so the whole message is whatever single argument is supplied. ERROR_MSG
	 * and INFO_MSG below follow the same shape at other levels.
	 */
	public static final TextLiteral DEBUG_MSG
	= COLLECTION.new TextLiteral("debug_msg",
		"{0}"
	);

	public static final TextLiteral ERROR_MSG
	= COLLECTION.new TextLiteral("error_msg",
		"{0}"
	);

	/**
	 * Progress text for each external connection manager loaded.
	 */
	public static final TextLiteral MSG_PROCESSING_EXTERNAL_CONNECTION
		= COLLECTION.new TextLiteral("msg_processing_external_connection",
			"Loading external connection manager '{0}'...");

	/**
	 * {0} names the required bridge parameter that was left unset.
	 */
	public static final TextLiteral TOOL_INVALID_MANDATORY_OPTION
		= COLLECTION.new TextLiteral("tool_invalid_mandatory_option",
			"Mandatory bridge parameter '{0}' is not set");

	/**
	 * The decryption messages from here cover the stages of opening an encrypted file: detection,
	 * the platform limit, failure, a missing or invalid dtutil.exe path, and success.
	 */
	public static final TextLiteral MSG_PROCESSING_ENCRYPTED_FILE
		= COLLECTION.new TextLiteral("msg_processing_encrypted_file",
			"The file {0} is encrypted.");

	public static final TextLiteral ERROR_DECRYPT_WINDOWS_ONLY
		= COLLECTION.new TextLiteral("error_decrypt_windows_only",
			"The source file {0} is encrypted. It can be decrypted on Windows only.");

	public static final TextLiteral ERROR_CAN_NOT_DECRYPT
		= COLLECTION.new TextLiteral("error_can_not_decrypt",
			"Can not decrypt the source file {0}. Please check tool's output in the log for details.");

	/**
	 * Points the user to the -p flag described in the Miscellaneous help.
	 */
	public static final TextLiteral ERROR_CAN_NOT_DECRYPT_MISSING_UTIL
		= COLLECTION.new TextLiteral("error_can_not_decrypt_missing_util",
			"The dtutil.exe tool is not found in default locations. Please provide the path to dtutil.exe with -p option in the Miscellaneous parameter.");

	public static final TextLiteral DEBUG_DECRYPTED_FILE
		= COLLECTION.new TextLiteral("debug_decrypted_file",
			"The file {0} is decrypted successfully.");

	public static final TextLiteral ERROR_CAN_NOT_DECRYPT_PATH_INVALID
		= COLLECTION.new TextLiteral("error_can_not_decrypt_path_invalid",
			"The path to dtutil.exe specified by -p option in the Miscellaneous parameter is not valid.");

	/**
	 * Info text for the EncryptAllWithUserKey case; it has no slots.
	 */
	public static final TextLiteral INFO_CAN_NOT_DECRYPT_WITHUSERKEY
		= COLLECTION.new TextLiteral("info_can_not_decrypt_withuserkey",
			"When a package is encrypted with the EncryptAllWithUserKey option, only the user who created/exported the package can decrypt it. Please run the application on behalf of the user who encrypted the package.");

	public static final TextLiteral INFO_MSG
	= COLLECTION.new TextLiteral("info_msg",
		"{0}"
	);

	/**
	 * Warning for a connection the package names but whose file is absent; {0} is the connection.
	 */
	public static final TextLiteral WRN_MISSING_EXTERNAL_CONNECTION
		= COLLECTION.new TextLiteral("wrn_missing_external_connection",
			"External connection '{0}' is missing. Please make sure that all project files with '.conmgr' extension are in the same directory where the package is located.");

	public static final TextLiteral MSG_PROCESSING_PARAMS
		= COLLECTION.new TextLiteral("msg_processing_params",
			"Loading parameters '{0}'...");

	/**
	 * Three slots in order: connection name, id and refId.
	 */
	public static final TextLiteral MSG_LOADING_CONNECTION
		= COLLECTION.new TextLiteral("msg_loading_connection",
			"Loading Connection '{0}' with id '{1}' and refId '{2}'...");

	public static final TextLiteral MSG_LOADING_PROJECT
	  = COLLECTION.new TextLiteral("msg_loading_project",
		  "Loading Project '{0}'");

	/**
	 * {0} is the file connection name and {1} its id; the text says a default format was applied.
	 */
	public static final TextLiteral WRN_FILEDESCRIPTOR_MISSING
	  = COLLECTION.new TextLiteral("wrn_filedescriptor_missing",
		  "File connection '{0}' with id '{1}' is missing format descriptor. Default was applied.");

	/**
	 * {0} is the parameter and {1} the unsupported database type found in it.
	 */
	public static final TextLiteral WRN_UNSUPPORTED_DB_TYPE_IN_PARAMETERS
		= COLLECTION.new TextLiteral("wrn_unsupported_db_type_in_parameters",
			"Found unsupported database connection type in parameter '{0}': '{1}'.");

}
