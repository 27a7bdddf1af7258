/*
 * Defines the import bridge's user-facing texts: names, descriptions and defaults for its input
 * parameters, plus the warning, error, progress and debug messages it can report. One private
 * instance, COLLECTION, is created with a collection name passed to the base class. The static
 * block then builds one TextLiteral per public constant as an inner object of that instance,
 * pairing a lower-case key with default English text. Other code only reads the public static
 * final constants and never constructs the class. The static block relies on COLLECTION being
 * assigned first, which holds because static initializers run in source order and its declaration
 * precedes the block.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Subclassing TextLiteralCollection lets each literal be created as an inner TextLiteral bound to
 * this collection. Beyond the constructor and the constants, the class adds no behavior of its
 * own.
 */
public class InformaticaPowerCenterImportLiterals extends TextLiteralCollection {
   /**
    * Private, so no code outside this class can create a second collection; the only instance is
    * the one stored in COLLECTION.
    */
   private InformaticaPowerCenterImportLiterals() {
      // Passes the collection name to the base constructor. This runs while COLLECTION is being
      // initialized, before the static block creates any literal, so the collection is fully
      // constructed when literals are attached to it.
      super("InformaticaPowerCenterImport");
   }

   /**
    * Holds the sole instance and must stay declared above the static block. Static initializers
    * run in textual order, so if this declaration moved below the block, COLLECTION would still be
    * null there. The first getClass() call would then throw a NullPointerException and class
    * initialization would fail. The field is not final, but nothing in this class reassigns it.
    */
   private static TextLiteralCollection COLLECTION = new InformaticaPowerCenterImportLiterals();
   /**
    * Every public constant is static final with no initializer, so Java requires the static block
    * to assign each one exactly once. Adding a constant without its assignment, or assigning one
    * twice, will not compile. This one holds the long help text for the bridge as a whole.
    */
   public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT_DESCRIPTION;
   /**
    * Parameter texts come in NAME, DESC and DEFAULT groups that share a key prefix, here bp_file_.
    * The input file and the parameter files directory have all three, while CacheId and
    * Miscellaneous have only NAME and DESC.
    */
   public static final TextLiteralCollection.TextLiteral BP_FILE_NAME;
   public static final TextLiteralCollection.TextLiteral BP_FILE_DESC;
   public static final TextLiteralCollection.TextLiteral BP_FILE_DEFAULT;
   public static final TextLiteralCollection.TextLiteral BP_VARIABLE_VALUES_DIR_NAME;
   public static final TextLiteralCollection.TextLiteral BP_VARIABLE_VALUES_DIR_DESC;
   public static final TextLiteralCollection.TextLiteral BP_VARIABLE_VALUES_DIR_DEFAULT;
   /**
    * Neither this parameter nor Miscellaneous has a DEFAULT literal, so code pairing names with
    * defaults must not expect one for them.
    */
   public static final TextLiteralCollection.TextLiteral BP_CACHE_ID_NAME;
   public static final TextLiteralCollection.TextLiteral BP_CACHE_ID_DESC;
   public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_NAME;
   public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_DESC;
   /**
    * Display name of the input format, separate from the per-parameter texts above it.
    */
   public static final TextLiteralCollection.TextLiteral BRIDGE_FORMAT_NAME;
   /**
    * Message constants begin here. Their prefixes WRN_, ERR_, ERROR_, MSG_ and DEBUG_, and
    * HARVESTING_USE_NEW with none, group them by name only. All share the same TextLiteral type,
    * and nothing in this class attaches a severity to them.
    */
   public static final TextLiteralCollection.TextLiteral WRN_UNKNOWN_PROPERTY_VALUE;
   public static final TextLiteralCollection.TextLiteral MSG_PARSING_FILE;
   public static final TextLiteralCollection.TextLiteral ERR_NOT_POWERCENTER_FILE;
   public static final TextLiteralCollection.TextLiteral MSG_JAVAPROCESSING_MODEL;
   public static final TextLiteralCollection.TextLiteral MSG_PROCESSING_OBJECT;
   public static final TextLiteralCollection.TextLiteral WRN_CANNOT_ACCEPT_FK;
   public static final TextLiteralCollection.TextLiteral WRN_INCONSISTENT_INDEX_FIELD;
   public static final TextLiteralCollection.TextLiteral WRN_UNSUPPORTED_TRANSFORMATION_TYPE;
   public static final TextLiteralCollection.TextLiteral ERR_VARS_DIR_NOT_FOUND;
   public static final TextLiteralCollection.TextLiteral MSG_PROCESSING_FOLDER;
   public static final TextLiteralCollection.TextLiteral ERR_CANNOT_FIND_SHORTCUT_FOLDER;
   public static final TextLiteralCollection.TextLiteral ERR_CANNOT_FIND_SHORTCUT_OBJECT;
   public static final TextLiteralCollection.TextLiteral ERR_CANNOT_PROCESS_CONNECTOR;
   public static final TextLiteralCollection.TextLiteral ERR_CANNOT_FIND_SESSION;
   public static final TextLiteralCollection.TextLiteral WRN_PK_FIELD_IS_MISSING;
   public static final TextLiteralCollection.TextLiteral ERR_MISSING_TRANSFORMATION_ELEMENT;
   public static final TextLiteralCollection.TextLiteral ERR_CORRUPTED_MAPPLET;
   public static final TextLiteralCollection.TextLiteral ERR_CANT_FIND_REFERENCED_OBJECT;
   public static final TextLiteralCollection.TextLiteral ERR_CORRUPTED_UNION_TRANSFORMATION;
   public static final TextLiteralCollection.TextLiteral WRN_UNSUPPORTED_DB_TYPE_IN_PARAMETERS;
   /**
    * These parameter-file messages, together with DEBUG_LOCATING_PARAMETER_FILE, report successive
    * stages of locating a file: trying, found, not found, and resolved to another path.
    */
   public static final TextLiteralCollection.TextLiteral MSG_LOCATING_PARAMETER_FILE;
   public static final TextLiteralCollection.TextLiteral MSG_FOUND_PARAMETER_FILE;
   public static final TextLiteralCollection.TextLiteral WRN_UNSUPPORTED_DB_TYPE_DEFAULT_APPLY;
   public static final TextLiteralCollection.TextLiteral MSG_NOTFOUND_PARAMETER_FILE;
   public static final TextLiteralCollection.TextLiteral MSG_RESOLVED_PARAMETER_FILE;
   public static final TextLiteralCollection.TextLiteral MSG_PARSE_ERROR_ODBC;
   public static final TextLiteralCollection.TextLiteral MSG_PARSE_ERROR;
   public static final TextLiteralCollection.TextLiteral HARVESTING_USE_NEW;
   public static final TextLiteralCollection.TextLiteral WRN_DUPLICATE_OBJECT;
   /**
    * DEBUG_LINE and DEBUG_ERROR are generic two-value templates with no fixed wording, unlike the
    * other messages.
    */
   public static final TextLiteralCollection.TextLiteral DEBUG_LINE;
   public static final TextLiteralCollection.TextLiteral ERROR_IMPORT_OBJECT;
   public static final TextLiteralCollection.TextLiteral ERROR_INVALID_XML_CHAR;
   public static final TextLiteralCollection.TextLiteral DEBUG_ERROR;
   public static final TextLiteralCollection.TextLiteral DEBUG_LOCATING_PARAMETER_FILE;
   public static final TextLiteralCollection.TextLiteral ERROR_PARSE_EXPRESSION_PRM;
   public static final TextLiteralCollection.TextLiteral ERR_CANT_FIND_INSTANCE_OBJECT;
   /**
    * Takes a single value, the name of the object whose limit was reached.
    */
   public static final TextLiteralCollection.TextLiteral WRN_MAX_FEATURE_COUNT_REACHED;
   public static final TextLiteralCollection.TextLiteral MSG_HARVESTED;
   public static final TextLiteralCollection.TextLiteral WRN_FILE_COMMAND;

   static {
      // The local alias is reloaded from COLLECTION before every literal. Each reload reads the
      // same instance, so every TextLiteral gets the same enclosing collection.
      TextLiteralCollection collection = COLLECTION;
      // getClass() is called only for its side effect. It dereferences the collection so that a
      // null reference fails here with a NullPointerException, before the qualified creation on
      // the next line. The same reload-and-check pair repeats before every literal below.
      collection.getClass();
      // collection.new TextLiteral(key, text) creates an inner object tied to this collection. The
      // key is always the constant's name in lower case, e.g.
      // BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT_DESCRIPTION becomes
      // bridge_spec_informaticapowercenter_import_description. Keep that pattern when adding
      // literals. Paragraphs in this text are separated by \n\n, and it closes with command steps
      // for producing a repository backup.
      BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT_DESCRIPTION = collection.new TextLiteral("bridge_spec_informaticapowercenter_import_description", "This bridge imports Informatica PowerCenter metadata objects from an XML file exported from Informatica.\n\n\nNote about completeness of the Metadata Import for Lineage Presenation.\n\nWhen one asks for a lineage of a data warehouse column, one expects to get an answer reflecting the run-time reality of the whole ETL process (execution plan). The process can involve multiple source systems, multiple phases, and multiple increments.\n\nIn the case of Informatica, an ETL process executes workflows. A workflow can be executed many times with different parameters, but not every type of parameters affect lineage. Connectivity or SQL overwrite parameters that change sources or targets that affect lineage. Date parameters that control incremental loading do not affect lineage.\n\nThe Informatica repository stores workflows in folders. The Informatica folder structure can be aligned with execution process structure, but does not have to.\n\nIt is recommended that one should import Informatica metadata according to the ETL execution process.  In order to do so, please consult with the data warehouse/ETL architect/administrator to find out a list of all workflow and corresponding parameters that make up the whole ETL process.\n\nIncluded in this analysis may be:\n\n- multiple source systems - a single-source execution plan extracts data from a single instance of a single source system. A multi-source execution plan extracts data from multiple instances of the same source system, (Homogeneous) or multiple instances of dissimilar source systems (Heterogeneous). For example, a business might have an instance of ERP in one location and time zone and another instance of the same ERP in another location and time zone (Homogeneous). Or a business might have an instance of CRM in one location, an instance of ERP in another location, and a second instance of the ERP in yet a third location (Heterogeneous).\n\n- multiple phases - extraction, loading, post-proccesing\n\n- multiple increments - full, incremental and micro loads\n\n\nSUPPORT\nQ: How do I provide metadata to the support team to reproduce an issue?\n\nCreate a backup of the Informatica PowerCenter metadata you are trying to import by using the pmrep command on the command line on a machine that has a full client installation of Informatica PowerCenter and is able to connect to the repository.\n\n- Open a command line window on the app server and go to the directory where pmrep.exe is (same as for the 'Path to the Informatica binary files' parameter for the bridge)\n\n- Enter the following commands:\n- pmrep.exe\n- connect -r Repo_name -n user_name -x password -h host -o port\nwhere these variables match the entries in the bridge for the PowerCenter Repository connection\n- backup -o c:\\temp\\InfaBackup.dat\n\nThe backup file is written to the Informatica PowerCenter Server and may be retrieved there.");
      collection = COLLECTION;
      collection.getClass();
      // Short label that pairs with BP_FILE_DESC and BP_FILE_DEFAULT through the shared bp_file_
      // key prefix.
      BP_FILE_NAME = collection.new TextLiteral("bp_file_name", "File");
      collection = COLLECTION;
      collection.getClass();
      // Gives numbered steps for exporting selected repository objects to the XML file this
      // parameter names. The steps are written as separate lines using \n.
      BP_FILE_DESC = collection.new TextLiteral("bp_file_desc", "The bridge uses an XML file generated using Informatica PowerCenter object export.\n\nFor example, to export one or more objects using PowerCenter Designer or Repository Manager into an XML file:\n1. Start the PowerCenter tool.\n2. Browse the repository and select the objects to be exported\n3. Choose 'Export Objects...' from the 'Repository' menu.\n4. Export the selected objects into an XML file.\n\nFor more details about exporting and importing objects, see 'Exporting and Importing Objects' in the Informatica Repository Guide.\n\nThis bridge will use the generated XML file as input.");
      collection = COLLECTION;
      collection.getClass();
      BP_FILE_DEFAULT = collection.new TextLiteral("bp_file_default", "");
      collection = COLLECTION;
      collection.getClass();
      // Label for the directory parameter; its long description and ERR_VARS_DIR_NOT_FOUND refer
      // to the same setting.
      BP_VARIABLE_VALUES_DIR_NAME = collection.new TextLiteral("bp_variable_values_dir_name", "Parameter files directory");
      collection = COLLECTION;
      collection.getClass();
      // The text documents a four-step order for finding a substitution value. First comes a file
      // the session defines, then one the workflow defines, then a workflow-named file in a
      // folder-named subdirectory searched upward, and last a root parameters.prm file. It also
      // documents group headers such as [Folder1.WF:WF1.WT:task1.ST:session1], which scopes
      // $$MyVar=TEST to one session, and Connection.<name>.DBTYPE, ALIAS and SCHEMA entries. It is
      // help text only; nothing here applies these rules.
      BP_VARIABLE_VALUES_DIR_DESC = collection.new TextLiteral("bp_variable_values_dir_desc", "Directory containing Informatica PowerCenter parameters file(s). For detailed information about parameters files, please see the product documentation.\n\n\nInformatica uses substitution parameters that are substituted with values at ETL execution (runtime).  Just like Informatica itself, the bridge looks for these values in parameter files available to the bridge.  This bridge parameter should be given a directory name, which is the root directory for all of these parameters files.\n\nIf the bridge cannot find a name=value pair for a given substitution parameter, the bridge will generally fail to parse the metadata correctly and report warnings and errors accordingly. It will also report the name of the undefined substitution parameter.\nThere are several ways in which to define substitution parameters and place the parameter files in the directory referred to here:\n- If you are importing one workflow that uses a parameter file please name it 'parameters.prm' and place the file in the directory.\n\n- If you are importing multiple workflows that re-use the same parameter file please name it 'parameters.prm' and place it in the directory.\n\n- If you are importing multiple workflows that use different parameter files please place these files under the directory in sub-directories. Each parameter file has a name of the workflow that uses it (with extension '.prm') and is placed in a sub-directory that has a name of the workflow's repository folder.\n\n\nPath Prefix:\nYou can use a special substitution parameter (look at the variable definition section below) '$Static_Directory_Prefix@@' to prefix any relative paths for your parameter files. For example, if your session refers to a parameter file 'folder/subfolder/param.txt', then when this variable is defined, MIMB will prefix the value to the relative path and try to find the parameter file. You can also use this special substitution parameter to resolve any files, only if your Informatica server is running on Unix and the parameter files are based on Unix absolute paths. For example, if your parameter files are being referred to as '/opt/params/param.txt', then you can create this directory structure on the windows machine and specify the top directory as the value for the special substitution parameter '$Static_Directory_Prefix@@'.\n\nGroups: One may place group headers in the parameters.prm file in order to specify context for a name=value pair. Examples of groups:\n[Global] - applies to all objects in the import.\n[folder name.WF:workflow name.ST:session name] - applies to a specified session task in the specified workflow.\n[folder name.WF:workflow name.WT:worklet name.ST:session name] - applies to a specified session tasks from a specified worklet in a specified workflow. If session path has more than one worklet, use additional '.WT:worklet' constructs.\n[folder name.session name] - applies to all sessions in the specified folder.\n[folder name.workflow name] - applies to all workflows in the specified folder.\n[session name] - applies to all sessions with specified name.\n\nExamples of global vs. local group context:\n- Defines source connection 'src1' name as 'customer_source_DB' for all imported objects:\n[Global]\n$DBConnection_src1=customer_source_DB\n\n- Defines variable 'MyVar' value for session task 'session1' in the worklet 'task1' of the workflow 'WF1' in the folder 'Folder1':\n[Folder1.WF:WF1.WT:task1.ST:session1]\n$$MyVar=TEST\n\n\nThe bridge looks for substitution parameter values in the following order:\n1.) If a session in Informatica actually has defined a specific substitution parameter pathname, then the bridge first looks for that file and if found looks for that substitution parameter name and value\n2.) Otherwise, if a workflow in Informatica actually has defined a specific substitution parameter pathname, then the bridge first looks for that file and if found looks for that substitution parameter name and value\n3.) Otherwise, if there is a pathname in the directory specified here that matches the name of the workflow, the bridge then  looks for that substitution parameter name and value. It works its way 'up' the directory stucture (to a more general context) until it finds that substitution parameter name and value.  One may specify a group in this file to apply name=value pairs to specific sessions.\n4.) Otherwise, if there is still not value assigned, the bridge looks in the parameters.prm file in the directory specified here for the substitution parameter name and value.\n\n\nWhen the bridge reports that a particular substitution parameter value is not found, this situation may occur when either:\n- You have not collected all of the proper parameter files used by Informatica when executing ETL\n- There are additional substitution parameter assignments made globally through environment variables to Informatica when executing ETL.\n\nObviously, if it is the first case, you should obtain the correct set of parameter files and not try to reproduce these assignments by hand. However, in the second case, here is the process one should follow to address this situation:\n1.) Add the substitution parameter name=value pair to the parameters.prm file in the directory specified here.  This value will then apply globally  but be overridden if that same substitution parameter is defined in a narrower context.  Hence, it will address the missing substitution parameter issue but not disturb already defined values.\n2.) If you need to provide different values depending upon the context (say different workflows have different substitution values),   add the substitution parameter name=value pair in a group (see above). This value will then apply only to the context defined in the group header, but again will be overridden if that same substitution parameter is defined in a narrower context. Hence, it will address the missing substitution parameter  issue but not disturb already defined values.\n3.) If you need to provide different values depending upon the context (say different workflows have different substitution values), you may also add the substitution parameter name=value pair in a file in the sub-directory structure for that context. Again, this value will then apply only to the  context where you placed this name=value pair, however it is given precedence over any name=value pairs defined in a group in the root  parameters.prm file. Hence, it will address the missing substitution parameter issue and be the value substituted, unless the session in Informatica was defined with a specific pathname for the substitution parameters.\n4.) There should be no need to update the files at pathnames defined within Informatica for specific sessions, as these should be collected properly and made available to the bridge.\n\n\nConnection types:\nYou can define target DB types for the a connection (that is not properly defined in Informatica) with a substitution parameter name like:\nConnection.[name].DBTYPE\n\nFor example if a connection with the name 'ODBC_Connections' is assigned the Oracle database type at runtime, you can use the 'DBTYPE' name=value pair (in this case the bridge will know that 'ODBC_Connection' is of type Oracle and will use the proper handler to parse its metadata):\nConnection.ODBC_Connection.DBTYPE=ORACLE\n\nThe database type is case insensitive. The list of possible values: Oracle,ODBC,Netezza,Microsoft SQL Server,DB2,Sybase,Informix,SAP BW, SAP R/3,Teradata.\n\nAliases:\nWhen you know that two connections with different names target the same data in a database, one may use an 'ALIAS' to tell the bridge to treat them as the same data source in the lineage like this:\nConnection.ODBC_Connection.ALIAS=oracleDB\nConnection.Oracle_Connection.ALIAS=oracleDB\nwith these definitions, the names of the specified connections will be replaced with 'oracleDB' on runtime and linages will be computed accordingly.\n\nSchemas:\nYou can override default schema for connection with 'SCHEMA':\nConnection.DB_Conn.SCHEMA=dbo\nempty schema for DB_Conn will be replaced with 'dbo' in this case.");
      collection = COLLECTION;
      collection.getClass();
      BP_VARIABLE_VALUES_DIR_DEFAULT = collection.new TextLiteral("bp_variable_values_dir_default", "");
      collection = COLLECTION;
      collection.getClass();
      // Label that pairs with BP_CACHE_ID_DESC through the bp_cache_id_ prefix.
      BP_CACHE_ID_NAME = collection.new TextLiteral("bp_cache_id_name", "CacheId");
      collection = COLLECTION;
      collection.getClass();
      BP_CACHE_ID_DESC = collection.new TextLiteral("bp_cache_id_desc", "Cache Id using by repository and file bridges");
      collection = COLLECTION;
      collection.getClass();
      // Label that pairs with BP_MISCELLANEOUS_DESC, whose text lists the options this parameter
      // accepts.
      BP_MISCELLANEOUS_NAME = collection.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
      collection = COLLECTION;
      collection.getClass();
      // The text is built from adjacent string literals joined with +. All operands are constants,
      // so the result is one compile-time constant string. It documents -e, -i, -cpd, -v, -cd, -m
      // and -j, and -j is described as the last option, followed by Java options. Each \\ escape
      // yields one backslash, so the merge example in the source reads C:\=B:\ to the user.
      BP_MISCELLANEOUS_DESC = collection.new TextLiteral("bp_miscellaneous_desc", "Specify miscellaneous options identified with a -letter and value.\n\n" +
              "For example, -l -c -m 4G -j -Dname=value -Xms1G\n\n" +
              "-e allow any parameter file extensions. By default .TXT and .PRM file extensions for 'Parameter files directory' are supported.\n" +
              "-i remove illegal xml characters.\n" +
              "-cpd disable Cartesian product lineage for custom transformations with no port dependencies.\n" +
              "-v set environment variable(s) (e.g. -v var1=value -v var2='value with spaces').\n\n" +
              "-cd: split or merge file system connections by a directory path.\n\n" +
              "For example, a connection can have two root folders, a and b. When you imported separate File stores for each root folder you would want to" +
              " split the connection into two connections that can be resolved using these File stores. It can be achieved with option:\n" +
              "-cd a_con=orig_con:/a\n" +
              "requesting to create 'a_con' connection and move the 'a' folder to it from the 'orig_con' connection. The result will have a_con and orig_con connections. The orig_con connection will have the folder branch 'b' that is left over after splinting the folder branch 'a' out.\n\n" +
              "Here is a little bit more complex example:\n" +
              "-cd a_con=orig_con:/root/a - create 'a_con' connection for the 'root/a' folder branch in the 'a_con' connection.\n\n" +
              "You can use the option to merge several connections into one. For example, when you have two file stores C:\\a and B:\\b you can merge them with the option:\n" +
              "-cd C:\\=B:\\\n" +
              "that will move all folders from B:\\ connection to C:\\ that will end up with a and b root folders.\n\n" +
              "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
              "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).");
      collection = COLLECTION;
      collection.getClass();
      // Names the accepted input format as shown to users, next to the parameter labels.
      BRIDGE_FORMAT_NAME = collection.new TextLiteral("bridge_format_name", "Informatica Export XML");
      collection = COLLECTION;
      collection.getClass();
      // Two values in order: {0} the property name and {1} the value that was not recognized.
      WRN_UNKNOWN_PROPERTY_VALUE = collection.new TextLiteral("wrn_unknown_property_value", "The property '{0}' has an unknown value '{1}'. Ignoring it.");
      collection = COLLECTION;
      collection.getClass();
      // One value, the path of the XML file being parsed.
      MSG_PARSING_FILE = collection.new TextLiteral("msg_parsing_file", "Parsing XML file '{0}'...");
      collection = COLLECTION;
      collection.getClass();
      // One value, the file that failed the format check.
      ERR_NOT_POWERCENTER_FILE = collection.new TextLiteral("err_not_powercenter_file", "File '{0}' is not Informatica PowerCenter XML");
      collection = COLLECTION;
      collection.getClass();
      MSG_JAVAPROCESSING_MODEL = collection.new TextLiteral("msg_javaprocessing_model", "Processing Model...");
      collection = COLLECTION;
      collection.getClass();
      // Takes two values. If each placeholder is replaced by its argument, the kind "folder" and
      // the name "f1" would read Processing folder 'f1'...
      MSG_PROCESSING_OBJECT = collection.new TextLiteral("msg_processing_object", "Processing {0} '{1}'...");
      collection = COLLECTION;
      collection.getClass();
      // {0} is the table and {1} the primary key that the foreign key fails to match.
      WRN_CANNOT_ACCEPT_FK = collection.new TextLiteral("wrn_cannot_accept_fk", "Foreign key in table '{0}' is not matching primary key '{1}'. Foreign key is not imported.");
      collection = COLLECTION;
      collection.getClass();
      // Three values: {0}.{1} forms the qualified index name and {2} the field that could not be
      // found.
      WRN_INCONSISTENT_INDEX_FIELD = collection.new TextLiteral("wrn_inconsistent_index_field", "Inconsistent index '{0}.{1}' definition. Index field '{2}' is not found.");
      collection = COLLECTION;
      collection.getClass();
      // The text states that the unsupported transformation falls back to an 'undefined' type.
      WRN_UNSUPPORTED_TRANSFORMATION_TYPE = collection.new TextLiteral("wrn_unsupported_transformation_type", "Unsupported transformation type '{0}'. Using 'undefined' type instead.");
      collection = COLLECTION;
      collection.getClass();
      // One value, the configured parameter files directory that does not exist.
      ERR_VARS_DIR_NOT_FOUND = collection.new TextLiteral("err_vars_dir_not_found", "Parameter files directory does not exist: '{0}'");
      collection = COLLECTION;
      collection.getClass();
      MSG_PROCESSING_FOLDER = collection.new TextLiteral("msg_processing_folder", "Processing folder '{0}'...");
      collection = COLLECTION;
      collection.getClass();
      // One value, the folder named by a shortcut that could not be located.
      ERR_CANNOT_FIND_SHORTCUT_FOLDER = collection.new TextLiteral("err_cannot_find_shortcut_folder", "Cannot find folder '{0}' referred in a shortcut. Source metadata is not consistent.");
      collection = COLLECTION;
      collection.getClass();
      // In the source, \\ yields a single backslash, so the values a, b and c render as a\b\c
      // inside the quotes.
      ERR_CANNOT_FIND_SHORTCUT_OBJECT = collection.new TextLiteral("err_cannot_find_shortcut_object", "Cannot find object '{0}\\{1}\\{2}' referred in a shortcut. Source metadata is not consistent.");
      collection = COLLECTION;
      collection.getClass();
      // Two values joined by a single backslash, in the same style as the shortcut message above.
      ERR_CANNOT_PROCESS_CONNECTOR = collection.new TextLiteral("err_cannot_process_connector", "Cannot find connector reference to '{0}\\{1}'. Import metadata is not consistent.");
      collection = COLLECTION;
      collection.getClass();
      // One value, the task instance whose session was not found.
      ERR_CANNOT_FIND_SESSION = collection.new TextLiteral("err_cannot_find_session", "Cannot find session for task instance '{0}'. Import metadata is not consistent.");
      collection = COLLECTION;
      collection.getClass();
      // Four values: {0}.{1} is the missing primary key field and {2}.{3} the foreign key field
      // that refers to it.
      WRN_PK_FIELD_IS_MISSING = collection.new TextLiteral("wrn_pk_field_is_missing", "Primary key field '{0}.{1}' for foreign key field '{2}.{3}' is missing. Import metadata is not consistent.");
      collection = COLLECTION;
      collection.getClass();
      // One value, the instance that has no transformation element.
      ERR_MISSING_TRANSFORMATION_ELEMENT = collection.new TextLiteral("err_missing_transformation_element", "Missing transformation element for instance '{0}'. Import metadata is not consistent.");
      collection = COLLECTION;
      collection.getClass();
      // One value, the name of the mapplet whose definition is corrupted.
      ERR_CORRUPTED_MAPPLET = collection.new TextLiteral("err_corrupted_mapplet", "Corrupted mapplet '{0}' definition.");
      collection = COLLECTION;
      collection.getClass();
      // One value, the object that a reference points to but that could not be found.
      ERR_CANT_FIND_REFERENCED_OBJECT = collection.new TextLiteral("err_cant_find_referenced_object", "Cannot find referenced object: '{0}'. Import metadata is not consistent.");
      collection = COLLECTION;
      collection.getClass();
      // One value, the union transformation's name; the rest of the text is fixed advice.
      ERR_CORRUPTED_UNION_TRANSFORMATION = collection.new TextLiteral("err_corrupted_union_transformation", "Union transformation '{0}' metadata is corrupted in the Informatica object import/export XML file. Please contact Informatica tech support to resolve the issue.");
      collection = COLLECTION;
      collection.getClass();
      // Two values: {0} the parameter and {1} the connection type found in it.
      WRN_UNSUPPORTED_DB_TYPE_IN_PARAMETERS = collection.new TextLiteral("wrn_unsupported_db_type_in_parameters", "Found unsupported database connection type in parameter '{0}': '{1}'");
      collection = COLLECTION;
      collection.getClass();
      MSG_LOCATING_PARAMETER_FILE = collection.new TextLiteral("msg_locating_parameter_file", "Trying to find parameter file: '{0}'");
      collection = COLLECTION;
      collection.getClass();
      MSG_FOUND_PARAMETER_FILE = collection.new TextLiteral("msg_found_parameter_file", "Found parameter file at: '{0}'");
      collection = COLLECTION;
      collection.getClass();
      // {0} is the rejected type and {1} the connection. Unlike the message above, the text states
      // that a default type was used instead.
      WRN_UNSUPPORTED_DB_TYPE_DEFAULT_APPLY = collection.new TextLiteral("wrn_unsupported_db_type_default_apply", "Unsupported database connection type '{0}' for connection '{1}' was ignored. Default was applied instead.");
      collection = COLLECTION;
      collection.getClass();
      // Two values: {0} the path tried and {1} the object that needed the file.
      MSG_NOTFOUND_PARAMETER_FILE = collection.new TextLiteral("msg_notfound_parameter_file", "Cannot find parameter file at: '{0}'.  object: '{1}'");
      collection = COLLECTION;
      collection.getClass();
      // Two paths: {0} the path as given and {1} what it was resolved to.
      MSG_RESOLVED_PARAMETER_FILE = collection.new TextLiteral("msg_resolved_parameter_file", "Parameter file at: '{0}' resolved to '{1}'");
      collection = COLLECTION;
      collection.getClass();
      // {0} occurs twice, so one connection-name argument fills both the opening and the sample
      // CONNECTION.{0}.DBTYPE entry; {1} is the error count. The text points users to the DBTYPE
      // entry documented in BP_VARIABLE_VALUES_DIR_DESC.
      MSG_PARSE_ERROR_ODBC = collection.new TextLiteral("msg_parse_error_odbc", "Connection '{0}' uses an ambiguous 'ODBC' database type. It encountered '{1}' expression parsing error(s). Try to resolve them by specifying appropriate database type in the parameter file (e.g. CONNECTION.{0}.DBTYPE=Teradata)");
      collection = COLLECTION;
      collection.getClass();
      // General version of MSG_PARSE_ERROR_ODBC without the DBTYPE hint. {1} is the error count
      // and, unlike there, is not quoted.
      MSG_PARSE_ERROR = collection.new TextLiteral("msg_parse_error", "Connection '{0}' encountered {1} expression parsing errors.");
      collection = COLLECTION;
      collection.getClass();
      // Three values: {0} whether new content was applied, then the old version {1} and the new
      // version {2}.
      HARVESTING_USE_NEW = collection.new TextLiteral("harvesting_use_new", "Harvesting new content applied: {0}. Versions old - {1}, new - {2}.");
      collection = COLLECTION;
      collection.getClass();
      // Three values: the object's name {0}, its type {1}, and {2}, the place it was found.
      WRN_DUPLICATE_OBJECT = collection.new TextLiteral("wrn_duplicate_object", "Duplicate object '{0}' of type '{1}' found in {2}. Ignoring...");
      collection = COLLECTION;
      collection.getClass();
      DEBUG_LINE = collection.new TextLiteral("debug_line", "{0} '{1}'");
      collection = COLLECTION;
      collection.getClass();
      // Two values: {0} the object and {1} the failure text.
      ERROR_IMPORT_OBJECT = collection.new TextLiteral("error_import_object", "Failed to import '{0}': '{1}'.");
      collection = COLLECTION;
      collection.getClass();
      // The text points users to the -i option, which BP_MISCELLANEOUS_DESC documents as removing
      // illegal XML characters. Keep the two texts in step if that option changes.
      ERROR_INVALID_XML_CHAR = collection.new TextLiteral("error_invalid_xml_char", "The source file contains one or more invalid XML character(s). Please specify -i option in the Miscellaneous parameter to replace them. '{0}'");
      collection = COLLECTION;
      collection.getClass();
      DEBUG_ERROR = collection.new TextLiteral("debug_error", "'{0}' '{1}'");
      collection = COLLECTION;
      collection.getClass();
      // Debug counterpart of MSG_LOCATING_PARAMETER_FILE, taking the same single path value.
      DEBUG_LOCATING_PARAMETER_FILE = collection.new TextLiteral("debug_locating_parameter_file", "Looking for parameter file at: '{0}'...");
      collection = COLLECTION;
      collection.getClass();
      // The text has no space or line break after the colon, so any separation between the listed
      // parameter names has to come from the {0} argument itself.
      ERROR_PARSE_EXPRESSION_PRM = collection.new TextLiteral("error_parse_expression_prm", "List of undefined parameters that could be the reason for failure to parse the expression(s):{0}");
      collection = COLLECTION;
      collection.getClass();
      // Three values: {0} the instance type shown in brackets, {1} the object, and {2} what refers
      // to it.
      ERR_CANT_FIND_INSTANCE_OBJECT = collection.new TextLiteral("err_cant_find_instance_object", "Cannot find instance object [{0}]: '{1}' for '{2}'. Import metadata is not consistent.");
      collection = COLLECTION;
      collection.getClass();
      // One value, the name of the item for which the limit was hit.
      WRN_MAX_FEATURE_COUNT_REACHED = collection.new TextLiteral("wrn_max_feature_count_reached", "The features maximum number limit is reached for '{0}'.");
      collection = COLLECTION;
      collection.getClass();
      // Nine values, {0} to {8}: the total first, then counts for workflows, worklets, sessions,
      // mappings, mapplets, transformations, sources and targets. Callers must pass the arguments
      // in exactly this order.
      MSG_HARVESTED = collection.new TextLiteral("msg_harvested", "Imported {0} object(s) - workflows: {1} worklets: {2} sessions: {3} mappings: {4} mapplets: {5} transformations: {6} sources: {7} targets: {8}.");
      collection = COLLECTION;
      collection.getClass();
      // Six values, {0} to {5}. The script {0} sits between \n breaks so it shows on its own line,
      // and {1}[{2}] names the transformation. {3} is the internal parameter, {4} its current
      // value and {5} the context. The source escape path\\file* appears to users as path\file*.
      WRN_FILE_COMMAND = collection.new TextLiteral("wrn_file_command", "Cannot determine files depicted by Command script:\n'{0}'\nin the '{1}[{2}]' transformation. You can define files by specifying a value (e.g. path\\file*) of the internal parameter, '{3}' (current value is '{4}') in the '{5}' context.");
   }
}
