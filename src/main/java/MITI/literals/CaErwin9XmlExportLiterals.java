/*
 * Holds the user-facing English text for a bridge that exports a model to an erwin XML file or a
 * native .erwin file: parameter labels, help text, enumerated choices, progress lines, warnings
 * and errors. Every public constant is a TextLiteral created as an inner object of one shared
 * collection instance, and each pairs a key string with its default text. That instance must exist
 * before any constant is built, and declaration order ensures this. Message texts carry indexed
 * placeholders such as {0} and {1}, which the code reporting the message must supply in that
 * order.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Holds no logic of its own. Other code reads the public static constants, and the first such read
 * runs the static initializers top to bottom. Each key here matches its field name apart from
 * letter case.
 */
public class CaErwin9XmlExportLiterals extends TextLiteralCollection {

	/**
	 * Private, so the single instance is the one the static field below creates. The fixed
	 * identifier is handed to the base constructor, and every literal in the class attaches to
	 * that instance.
	 */
	private CaErwin9XmlExportLiterals() {
		super("CaErwin9XmlExport");
	}

	/**
	 * Must stay above every TextLiteral field. Static initializers run in textual order, and a
	 * qualified creation such as COLLECTION.new TextLiteral(...) on a still-null COLLECTION throws
	 * a NullPointerException, which would fail class initialization.
	 */
	private static TextLiteralCollection COLLECTION = new CaErwin9XmlExportLiterals();

	/**
	 * Help text for the bridge as a whole. The pieces joined with + form one compile-time
	 * constant, so line breaks come only from the embedded newline escapes. Inside the string,
	 * each doubled backslash yields a single backslash, and //E:jscript is plain text rather than
	 * a Java comment. The first test command therefore prints as cscript.exe //E:jscript //Nologo
	 * .\conf\MIRModelBridgeTemplate\ERwin\ERwinApi.js -version 9 -GetVersion.
	 */
	public static final TextLiteral BRIDGE_SPEC_CAERWIN9XML_EXPORT_DESCRIPTION = COLLECTION.new TextLiteral(
			"bridge_spec_caerwin9xml_export_description",
			"The bridge generates an erwin XML file.\n\nERWIN NATIVE FORMAT (.erwin):\nThe bridge requires the erwin Data Modeler COM/OLE API to export erwin metadata files.\nErwin Data Modeler must be properly installed with a valid license on the machine executing this bridge.\nStarting with Erwin Data Modeler 9.8 / 2020 R1, Erwin requires the user to re-confirm the license in the UI " +
					" if the tool has not been used for more than 72 hours.\nIn order to avoid this inconvenience, Erwin Data Modeler should be installed through the 'Offline Activation' email process " +
					" which is available only on a node locked license.\n\nERWIN WINDOWS USER:\nThe bridge must run on behalf of the Windows user that can run the erwin software.\nIf the bridge is running as part of a Windows desktop application, then you must log on windows with that user.\nIf the bridge is running as part of a Windows service, then go to the Windows services and click on the 'Properties' menu of such service, go to the 'Log On' tab, "
					+ " select 'This account' and specify the same user name and password used as Windows session when using erwin, and restart the Windows service.\n\nERWIN WINDOWS COM API:\nThe bridge uses the Erwin Windows COM API via simple scripts (ErwinApi.js and ErwinXml.js)."
					+ "\nIf these scripts are not working properly, contact Erwin support to debug the issue (which may require re-installing erwin)."
					+ "\nThe scripts can be tested as follows:"
					+ "\ncscript.exe //E:jscript //Nologo .\\conf\\MIRModelBridgeTemplate\\ERwin\\ERwinApi.js -version 9 -GetVersion"
					+ "\ncscript.exe //E:jscript //Nologo .\\conf\\MIRModelBridgeTemplate\\ERwin\\ERwinXml.js -version 9 -from eMovies.xml -to eMovies.erwin -log eMoviesLog.txt");
	/**
	 * Label of the output file parameter. Each BP_ group in this class uses the same suffixes:
	 * NAME for the short label, DESC for the help paragraph, DEFAULT for a preset value and ENUM_
	 * for each selectable choice.
	 */
	public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");
	/**
	 * The help text tells the user that the file name's extension picks XML or native output. The
	 * numbered steps form one string, and the two lines that begin with a dash continue step 3
	 * rather than starting new steps.
	 */
	public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc",
			"This bridge generates either an .XML or .erwin (native erwin) file.\n"
					+ "The bridge determines which format based upon the extension of the file name in this bridge parameter.\n"
					+ "\nIn order to load the converted .XML model in erwin:\n"
					+ "\n1. Choose 'Open' from the File menu.\n" + "2. In the 'List files of type' list box select XML Files (*.xml).\n"
					+ "3. Locate the drive and the folder that contains the file you want to open.\n"
					+ "- Double-click on the folders in the Folders list to switch to a different\n"
					+ "- folder. If necessary, switch to a different drive by selecting a drive from the Drives list.\n"
					+ "4. Locate the file you want to open. Type the name of the file in the 'File Name' text box or select it from the File Name list.\n"
					+ "5. Click 'Open'.");

	public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");
	public static final TextLiteral BP_VERSION_NAME = COLLECTION.new TextLiteral("bp_version_name", "Version");
	/**
	 * The help text separates the two outputs: a .erwin target needs the chosen release installed
	 * locally, while XML output can target any listed release. The choices follow directly below.
	 */
	public static final TextLiteral BP_VERSION_DESC = COLLECTION.new TextLiteral("bp_version_desc",
			"Specify here the version of erwin to generate the data model for.\n\nWhen generating an erwin binary file (*.erwin), this version of the software must be installed locally.\n\nWhen generating an erwin xml file (*.xml), any version can be generated for use on the local or a remote computer.");
	/**
	 * Auto Detect comes first, then releases run from newest to oldest, ending with 9.0.
	 */
	public static final TextLiteral BP_VERSION_ENUM_AUTO_DETECT = COLLECTION.new TextLiteral("bp_version_enum_auto_detect", "Auto Detect");
	/**
	 * Unlike every other key in this class, this key and the 2019 R2 key below keep an uppercase
	 * R. Any lookup or resource entry must use the exact spelling.
	 */
	public static final TextLiteral BP_VERSION_ENUM_2020_R1 = COLLECTION.new TextLiteral("bp_version_enum_2020_R1", "2020 R1");
	public static final TextLiteral BP_VERSION_ENUM_2019_R2 = COLLECTION.new TextLiteral("bp_version_enum_2019_R2", "2019 R2");
	public static final TextLiteral BP_VERSION_ENUM_2019 = COLLECTION.new TextLiteral("bp_version_enum_2019", "2019");
	public static final TextLiteral BP_VERSION_ENUM_2018 = COLLECTION.new TextLiteral("bp_version_enum_2018", "2018");
	public static final TextLiteral BP_VERSION_ENUM_9_8 = COLLECTION.new TextLiteral("bp_version_enum_9_8", "9.8");
	public static final TextLiteral BP_VERSION_ENUM_9_7 = COLLECTION.new TextLiteral("bp_version_enum_9_7", "9.7");
	public static final TextLiteral BP_VERSION_ENUM_9_6 = COLLECTION.new TextLiteral("bp_version_enum_9_6", "9.6");
	/**
	 * The key spells the three-part release 9.5.2 with underscores, giving bp_version_enum_9_5_2.
	 */
	public static final TextLiteral BP_VERSION_ENUM_9_5_2 = COLLECTION.new TextLiteral("bp_version_enum_9_5_2", "9.5.2");
	public static final TextLiteral BP_VERSION_ENUM_9_5 = COLLECTION.new TextLiteral("bp_version_enum_9_5", "9.5");
	public static final TextLiteral BP_VERSION_ENUM_9_2 = COLLECTION.new TextLiteral("bp_version_enum_9_2", "9.2");
	public static final TextLiteral BP_VERSION_ENUM_9_1 = COLLECTION.new TextLiteral("bp_version_enum_9_1", "9.1");
	public static final TextLiteral BP_VERSION_ENUM_9_0 = COLLECTION.new TextLiteral("bp_version_enum_9_0", "9.0");
	public static final TextLiteral BP_DESIGN_LEVEL_NAME = COLLECTION.new TextLiteral("bp_design_level_name", "Design level");
	/**
	 * The help text names 'Logical & physical' as the default. It quotes the exact text of the
	 * literal below, so rewording either one makes the help disagree with the choice it describes.
	 */
	public static final TextLiteral BP_DESIGN_LEVEL_DESC = COLLECTION.new TextLiteral("bp_design_level_desc",
			"Specify here the design level of the data model to generate.\n\n'Logical only' : will generate a logical data model\n\n'Physical only' : will generate a physical data model\n\n'Logical & physical' : will generate a logical and physical data model\n\nThe default value for this option is 'Logical & physical'");
	/**
	 * The ampersand and surrounding spaces of the display text show up in the key as three
	 * underscores.
	 */
	public static final TextLiteral BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL = COLLECTION.new TextLiteral(
			"bp_design_level_enum_logical___physical",
			"Logical & physical");
	public static final TextLiteral BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY = COLLECTION.new TextLiteral("bp_design_level_enum_logical_only",
			"Logical only");
	public static final TextLiteral BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY = COLLECTION.new TextLiteral(
			"bp_design_level_enum_physical_only", "Physical only");
	public static final TextLiteral BP_TARGET_DATABASE_NAME = COLLECTION.new TextLiteral("bp_target_database_name", "Target database");
	/**
	 * The quoted 'Auto Detect' matches the first choice below. That choice is a separate literal
	 * from the version parameter's Auto Detect, so the two can be reworded independently.
	 */
	public static final TextLiteral BP_TARGET_DATABASE_DESC = COLLECTION.new TextLiteral("bp_target_database_desc",
			"Specify the target database. 'Auto Detect' means that the bridge will try to auto-detect the target database from the originating model.");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_AUTO_DETECT = COLLECTION.new TextLiteral(
			"bp_target_database_enum_auto_detect",
			"Auto Detect");
	/**
	 * After Auto Detect, the database choices are grouped by vendor, with versions in ascending
	 * order within each group, for example DB2 for LUW 9.1, 9.5, 9.7, then 11.1.
	 */
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_DB2_FOR_I_5_X_6_X_7_X = COLLECTION.new TextLiteral(
			"bp_target_database_enum_db2_db2_for_i_5_x_6_x_7_x", "DB2 for i 5.x/6.x/7.x");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_1 = COLLECTION.new TextLiteral("bp_target_database_enum_db2_for_luw_9_1",
			"DB2 for LUW 9.1");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_5 = COLLECTION.new TextLiteral("bp_target_database_enum_db2_for_luw_9_5",
			"DB2 for LUW 9.5");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_7 = COLLECTION.new TextLiteral("bp_target_database_enum_db2_for_luw_9_7",
			"DB2 for LUW 9.7");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_11_1 = COLLECTION.new TextLiteral("bp_target_database_enum_db2_for_luw_11_1",
			"DB2 for LUW 11.1");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_ZOS_8_1 = COLLECTION.new TextLiteral("bp_target_database_enum_db2_zos_8_1",
			"DB2 for z/OS 8.1");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_ZOS_9_1 = COLLECTION.new TextLiteral("bp_target_database_enum_db2_zos_9_1",
			"DB2 for z/OS 9.1");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_ZOS_12 = COLLECTION.new TextLiteral("bp_target_database_enum_db2_zos_12",
			"DB2 for z/OS 12");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_HIVE_2_1_X = COLLECTION.new TextLiteral("bp_target_database_enum_hive_2_1_x",
			"Hive 2.1.x");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_INFORMIX_9_X = COLLECTION.new TextLiteral("bp_target_database_enum_informix_9_x",
			"Informix 9.x");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_MYSQL_5_X = COLLECTION.new TextLiteral("bp_target_database_enum_mysql_5_x",
			"MySQL 5.x");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_NETEZZA_7_2 = COLLECTION.new TextLiteral("bp_target_database_enum_netezza_7_2",
			"Netezza 7.2");
	/**
	 * ODBC/Generic has two entries, 2.0 and 3.0. Slashes and dots in the display text become
	 * underscores in the key.
	 */
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_2_0 = COLLECTION.new TextLiteral(
			"bp_target_database_enum_odbc_generic_2_0", "ODBC/Generic 2.0");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0 = COLLECTION.new TextLiteral(
			"bp_target_database_enum_odbc_generic_3_0", "ODBC/Generic 3.0");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_ORACLE_10_X = COLLECTION.new TextLiteral("bp_target_database_enum_oracle_10_x",
			"Oracle 10.x");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_ORACLE_11_X = COLLECTION.new TextLiteral("bp_target_database_enum_oracle_11_x",
			"Oracle 11.x");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_POSTGRESQL_9_6 = COLLECTION.new TextLiteral("bp_target_database_enum_postgresql_9_6",
			"PostgreSQL 9.6");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_PROGRESS_9_X = COLLECTION.new TextLiteral("bp_target_database_enum_progress_9_x",
			"Progress 9.x");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_REDSHIFT_1_0 = COLLECTION.new TextLiteral("bp_target_database_enum_redshift_1_0",
			"Redshift 1.0");
	/**
	 * SAS is the only database choice whose text carries no version.
	 */
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SAS = COLLECTION.new TextLiteral("bp_target_database_enum_sas", "SAS");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2000 = COLLECTION.new TextLiteral("bp_target_database_enum_sql_server_2000",
			"SQL Server 2000");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2005 = COLLECTION.new TextLiteral("bp_target_database_enum_sql_server_2005",
			"SQL Server 2005");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2008 = COLLECTION.new TextLiteral("bp_target_database_enum_sql_server_2008",
			"SQL Server 2008");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2012 = COLLECTION.new TextLiteral("bp_target_database_enum_sql_server_2012",
			"SQL Server 2012");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2014 = COLLECTION.new TextLiteral("bp_target_database_enum_sql_server_2014",
			"SQL Server 2014");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2016 = COLLECTION.new TextLiteral("bp_target_database_enum_sql_server_2016",
			"SQL Server 2016");
	/**
	 * Listed after the numbered SQL Server releases rather than among them.
	 */
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_AZURE = COLLECTION.new TextLiteral("bp_target_database_enum_sql_azure",
			"SQL Azure");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SYBASE_12_5 = COLLECTION.new TextLiteral("bp_target_database_enum_sybase_12_5",
			"Sybase 12.5");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SYBASE_15 = COLLECTION.new TextLiteral("bp_target_database_enum_sybase_15",
			"Sybase 15");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X = COLLECTION.new TextLiteral("bp_target_database_enum_sybase_iq_12_x",
			"Sybase IQ 12.x");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SYBASE_IQ_15_X = COLLECTION.new TextLiteral("bp_target_database_enum_sybase_iq_15_x",
			"Sybase IQ 15.x");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_TERADATA_2_6 = COLLECTION.new TextLiteral("bp_target_database_enum_teradata_2_6",
			"Teradata 2.6");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_TERADATA_12 = COLLECTION.new TextLiteral("bp_target_database_enum_teradata_12",
			"Teradata 12");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_TERADATA_13 = COLLECTION.new TextLiteral("bp_target_database_enum_teradata_13",
			"Teradata 13");
	/**
	 * The key writes release 14.10 as 1410 with no separator, unlike keys such as db2_for_luw_9_7.
	 */
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_TERADATA_1410 = COLLECTION.new TextLiteral("bp_target_database_enum_teradata_1410",
			"Teradata 14.10");
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_TERADATA_15 = COLLECTION.new TextLiteral("bp_target_database_enum_teradata_15",
			"Teradata 15");
	public static final TextLiteral BP_EXPORT_DIMENSIONAL_PROPERTIES_NAME = COLLECTION.new TextLiteral("bp_export_dimensional_properties_name",
			"Export dimensional properties");
	/**
	 * The help text names the dimensional roles Fact, Dimension and Outrigger, and the fixed
	 * versus slowly changing table types, that this option carries into the output.
	 */
	public static final TextLiteral BP_EXPORT_DIMENSIONAL_PROPERTIES_DESC = COLLECTION.new TextLiteral("bp_export_dimensional_properties_desc",
			"This option enables the dimensional modeling features of erwin for this model and exports the dimensional role (Fact, Dimension, Outrigger) and dimensional type (fixed vs slowly changing) of the tables.");
	public static final TextLiteral BP_XML_INDENTATION__PRETTY_PRINTING__NAME = COLLECTION.new TextLiteral(
			"bp_xml_indentation__pretty_printing__name",
			"XML Indentation (pretty printing)");
	/**
	 * The help text asks for the literal characters to indent with, such as a tab or spaces,
	 * rather than a count. It states that the unindented output is the more compact one.
	 */
	public static final TextLiteral BP_XML_INDENTATION__PRETTY_PRINTING__DESC = COLLECTION.new TextLiteral(
			"bp_xml_indentation__pretty_printing__desc",
			"This option controls the pretty printing of the XML, for the purpose of opening the generated file in a text editor.\n\nFor example, specify here a tabulation character, or some space characters.\n\nBy default, there is no indentation which leads to a more compact file.");
	public static final TextLiteral BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT = COLLECTION.new TextLiteral(
			"bp_xml_indentation__pretty_printing__default", "");
	public static final TextLiteral BP_VALIDATE_XML_NAME = COLLECTION.new TextLiteral("bp_validate_xml_name", "Validate XML");
	/**
	 * The help text limits this option to .erwin output, where the intermediate XML is checked
	 * against the erwin XML Schema before conversion. Plain XML output is never validated. It
	 * recommends 'True', which is a value the user types or picks rather than another literal in
	 * this class.
	 */
	public static final TextLiteral BP_VALIDATE_XML_DESC = COLLECTION.new TextLiteral("bp_validate_xml_desc",
			"Specify here if the generated xml file should be validated against the erwin XML Schema before it is converted to the *.erwin binary format.\n"
					+
					"This parameter is only used when generating a *.erwin binary file.\n" +
					"When generating an erwin xml file only, no validation is performed.\n" +
					"This parameter should be set to 'True' for most common usages.");
	/**
	 * First of the export messages. {0} is the output file name and appears inside single quotes
	 * in the text.
	 */
	public static final TextLiteral ERW9_E_UNABLE_TO_OPEN_OUTPUT_FILE = COLLECTION.new TextLiteral("erw9_e_unable_to_open_output_file",
			"Unable to open or create the output file '{0}'");
	/**
	 * Takes the log location as {0}. Its companion ERW9_E_ERROR_LOG_FILE further down has no
	 * placeholder and only announces that a log exists.
	 */
	public static final TextLiteral ERW9_E_ERROR_LOG_FILE2 = COLLECTION.new TextLiteral("erw9_e_error_log_file2", "For details see {0}");
	/**
	 * Progress lines for the successive kinds of model element: entities, types, diagrams,
	 * associations, generalizations, user defined properties and stored procedures. None takes an
	 * argument.
	 */
	public static final TextLiteral ERW9_E_EXPORTING_CLASS = COLLECTION.new TextLiteral("erw9_e_exporting_class", "Exporting Entities ...");
	public static final TextLiteral ERW9_E_EXPORTING_TYPE = COLLECTION.new TextLiteral("erw9_e_exporting_type", "Exporting Types ...");
	public static final TextLiteral ERW9_E_EXPORTING_DIAGRAM = COLLECTION.new TextLiteral("erw9_e_exporting_diagram", "Exporting Diagrams ...");
	public static final TextLiteral ERW9_E_EXPORTING_ASSOCIATION = COLLECTION.new TextLiteral("erw9_e_exporting_association",
			"Exporting Associations...");
	public static final TextLiteral ERW9_E_EXPORTING_GENERALIZATION = COLLECTION.new TextLiteral("erw9_e_exporting_generalization",
			"Exporting Generalizations ...");
	public static final TextLiteral ERW9_E_EXPORTING_UDP = COLLECTION.new TextLiteral("erw9_e_exporting_udp",
			"Exporting User Defined Properties ...");
	public static final TextLiteral ERW9_E_EXPORTING_STORED_PROCEDURE = COLLECTION.new TextLiteral("erw9_e_exporting_stored_procedure",
			"Exporting Stored Procedures ...");
	/**
	 * {0} is the database name that was chosen.
	 */
	public static final TextLiteral ERW9_E_TARGET_DATABASE_DETECTED = COLLECTION.new TextLiteral("erw9_e_target_database_detected",
			"Using '{0}' as target database");
	/**
	 * {0} fills in the design level, and the text reads as a sentence around it.
	 */
	public static final TextLiteral ERW9_E_DESIGN_LEVEL = COLLECTION.new TextLiteral("erw9_e_design_level", "Exporting {0} information");
	public static final TextLiteral ERW9_E_TRANSFORM_LEVEL = COLLECTION.new TextLiteral("erw9_e_transform_level", "Transform {0} during export");
	/**
	 * Reports an association that is skipped because it is not binary. {0} is the association
	 * name.
	 */
	public static final TextLiteral ERW9_E_NON_BINARY_ASSOCIATION = COLLECTION.new TextLiteral("erw9_e_non_binary_association",
			"Non binary Association not supported: skipping Association '{0}'");
	/**
	 * Reports a generalization that is skipped because it has more than one supertype. {0} is the
	 * generalization name.
	 */
	public static final TextLiteral ERW9_E_TOO_MANY_SUPERTYPES = COLLECTION.new TextLiteral("erw9_e_too_many_supertypes",
			"Generalization with multiple supertypes not supported: skipping Generalization '{0}'");
	public static final TextLiteral ERW9_E_EXPORTING_VIEW = COLLECTION.new TextLiteral("erw9_e_exporting_view", "Exporting Views...");
	/**
	 * Start of the validation messages. {0} is the schema location, and either the valid or the
	 * not-valid message below reports the outcome.
	 */
	public static final TextLiteral ERW9_E_VALIDATING_XML = COLLECTION.new TextLiteral("erw9_e_validating_xml",
			"Validating the XML file with schema '{0}'...");
	public static final TextLiteral ERW9_E_GENERATED_XML_VALID = COLLECTION.new TextLiteral("erw9_e_generated_xml_valid", "The XML file is valid");
	public static final TextLiteral ERW9_E_GENERATED_XML_NOT_VALID = COLLECTION.new TextLiteral("erw9_e_generated_xml_not_valid",
			"The XML file is not valid");
	/**
	 * Takes two arguments in this order: {0} is the error code and {1} is the accompanying message
	 * text.
	 */
	public static final TextLiteral ERW9_E_UNABLE_TO_START_CONVERTER = COLLECTION.new TextLiteral("erw9_e_unable_to_start_converter",
			"Unable to save the model in erwin format. Error code={0}. Message: {1}");
	/**
	 * Progress line for the XML-to-.erwin conversion. The next literal is the general failure text
	 * for that same step.
	 */
	public static final TextLiteral ERW9_E_LOADING_XML = COLLECTION.new TextLiteral("erw9_e_loading_xml", "Converting XML to erwin format...");
	public static final TextLiteral ERW9_E_ERROR_WHEN_LOADING_XML = COLLECTION.new TextLiteral("erw9_e_error_when_loading_xml",
			"An error occured when saving as erwin format");
	public static final TextLiteral ERW9_E_ERROR_LOG_FILE = COLLECTION.new TextLiteral("erw9_e_error_log_file", "An error log has been created.");
	/**
	 * Warning that takes two table names, {0} and {1}, the pair between which the foreign key loop
	 * was found.
	 */
	public static final TextLiteral ERW_E_LOOP_FOUND = COLLECTION.new TextLiteral("erw_e_loop_found",
			"A foreign key loop is detected between tables '{0}' and '{1}' and the export result may not be able to be properly opened");
	/**
	 * {0} is the generalization name and {1} is the child entity name where the loop was found.
	 */
	public static final TextLiteral ERW_E_LOOP_GENERALIZATION = COLLECTION.new TextLiteral("erw_e_loop_generalization",
			"A loop in the Generalization '{0}' with child Entity '{1}' has been detected, and the export result may not be able to be properly opened");
	/**
	 * Fallback message: {0} is the database text that could not be understood and {1} is the
	 * database used instead.
	 */
	public static final TextLiteral ERW9_E_SET_DEFAULT_TARGET_DB = COLLECTION.new TextLiteral("erw9_e_set_default_target_db",
			"Could not understand database '{0}'. Setting target database to '{1}'");
	public static final TextLiteral ERW9_INITIALIZED_LOGICAL_TYPES = COLLECTION.new TextLiteral("erw9_initialized_logical_types",
			"Initialized logical datatypes");
	/**
	 * Companion to ERW9_E_TARGET_DATABASE_DETECTED. It names, as {0}, the database found by
	 * auto-detection.
	 */
	public static final TextLiteral ERW9_E_AUTODETECTED_DATABASE = COLLECTION.new TextLiteral("erw9_e_autodetected_database",
			"Auto-detected database '{0}'");
	/**
	 * {0} is the database name. The text asks the user to change either the database or the tool
	 * version.
	 */
	public static final TextLiteral ERW9_E_DATABASE_NOT_SUPPORTED = COLLECTION.new TextLiteral("erw9_e_database_not_supported",
			"Database '{0}' is not supported by selected tool version. Please pick another database or select another tool version");
	/**
	 * Installation detection messages. {0} here is the API version found, and the same version
	 * becomes the output format.
	 */
	public static final TextLiteral STARTED_ERWIN = COLLECTION.new TextLiteral("started_erwin",
			"Found erwin Data Modeler API version {0}, exporting to this format.");
	/**
	 * {0} is the version assumed when detection fails. The text continues rather than stopping the
	 * export.
	 */
	public static final TextLiteral CANNOT_DETECT_ERWIN_VERSION = COLLECTION.new TextLiteral("cannot_detect_erwin_version",
			"Could not detect erwin version. erwin may not be installed correctly. Assuming version '{0}'");
	public static final TextLiteral CANNOT_DETECT_ERWIN_INSTALLATION = COLLECTION.new TextLiteral("cannot_detect_erwin_installation",
			"Could not detect erwin installation.");
	/**
	 * The text is only the placeholder, so the output is exactly the argument passed in, with
	 * nothing added.
	 */
	public static final TextLiteral BUFFERED_ERROR = COLLECTION.new TextLiteral("buffered_error", "{0}");
	public static final TextLiteral DETECTING_INSTALLATION = COLLECTION.new TextLiteral("detecting_installation",
			"Detecting erwin Data Modeler installation...");
	/**
	 * {0} is the bit width of the erwin Data Modeler installation that was found.
	 */
	public static final TextLiteral FOUND_INSTALLATION = COLLECTION.new TextLiteral("found_installation",
			"Found {0} bit version of erwin Data Modeler.");

}
