/*
 * Holds the English text the SPK import bridge shows to users: bridge descriptions, option names
 * and help texts, enumeration labels and message templates. Each constant is a TextLiteral created
 * through the single COLLECTION instance, so every entry is registered in the collection named
 * "SasSpkImport" under a lowercase key with its default text. The option and message definitions
 * in MBI_SASPK carry no text of their own and point to these constants, so changing a key or text
 * here changes what those options and messages display.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * The private constructor leaves COLLECTION as the only instance. Static fields initialise in
 * textual order, so COLLECTION must stay declared above every TextLiteral constant; a constant
 * placed before it would evaluate COLLECTION.new with a null outer instance and fail with a
 * NullPointerException when the class loads.
 */
public class SasSpkImportLiterals 
	extends TextLiteralCollection
{	
   //-------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// PRIVATE CONSTRUCTOR
   //-------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	private SasSpkImportLiterals ()
	{
		// The collection name is the same string that MBI_SASPK returns from prefix().
		super ("SasSpkImport");
	}	
	
   //-------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// COLLECTION INSTANCE
   //-------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private static TextLiteralCollection COLLECTION = new SasSpkImportLiterals ();

	//---------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// BRIDGE - SPECIFIC TEXT LITERALS
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// SAS BI IMPORT BRIDGE SPEC INFORMATION
	public static final TextLiteral BRIDGE_SPEC_SASBI_IMPORT_DESCRIPTION = 
		COLLECTION.new TextLiteral ("bridge_spec_sasbi_import_description", "This bridge imports SAS Business Intelligence metadata.\nThis bridge supports reports created in SAS Visual Analytics Designer tool.\nOther report types (SAS Web Report Studio) are not supported.");

	// SAS DI IMPORT BRIDGE SPEC INFORMATION
	public static final TextLiteral BRIDGE_SPEC_SASDI_IMPORT_DESCRIPTION = 
		COLLECTION.new TextLiteral ("bridge_spec_sasdi_import_description", "This bridge imports SAS Data Integration metadata.");

	// SAS DB IMPORT BRIDGE SPEC INFORMATION
	public static final TextLiteral BRIDGE_SPEC_SASDB_IMPORT_DESCRIPTION = 
		COLLECTION.new TextLiteral ("bridge_spec_sasdb_import_description", "This bridge imports SAS Database metadata.\n\nThe bridge reads the definition of Libraries and Tables from an SPK package file.\nThe file may contains multiple libraries of different engine types, implemented on multiple servers.\nThus you must specify the Library Engine to use and which server you wish to import from.\n\nPlease work with your SAS administrator to generate the required SPK file which must contain the proper Libraries, Servers, and Tables you wish to import.");

	
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// BRIDGE - SPECIFIC OPTIONS
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// FILE TO PARSE
	public static final TextLiteral BP_FILE_NAME                         = COLLECTION.new TextLiteral ("bp_file_name"                         ,"File");
	/**
	 * Help text built from concatenated lines joined with \n, so it displays as a numbered list of
	 * export steps followed by the Libraries, Servers and Connections the package has to include
	 * for the chosen objects.
	 */
	public static final TextLiteral BP_FILE_DESC                         = 
		COLLECTION.new TextLiteral ("bp_file_desc"                         ,
				"Enter here the spk file to import from.\n" + 
				"\n" + 
				"To create a SAS Package file in SAS Management Console:\n" + 
				"1. Connect to the metadata server.\n" + 
				"2. Select the Folders tab.\n" + 
				"3. Right-click the SAS Folders node, and click 'Export SAS Package'.\n" + 
				"4. Enable the option 'Include dependent objects when retrieving initial collection of objects'.\n" + 
				"5. Follow the wizard screens to select folders and objects of interest and create the SPK file.\n" + 
				"\n" + 
				"Make sure to include the following objects required by your selection:\n" + 
				"- Libraries\n" + 
				"- Servers\n" + 
				"- Connections\n" + 
				"\n" + 
				"You can also use the ExportPackage command line utility to generate the SPK file.\n" + 
				"See this page for details:\n" + 
				"http://documentation.sas.com/?docsetId=bisag&docsetTarget=n008xsxs34mvcwn1qrgcmugpzu6i.htm&docsetVersion=9.4&locale=en");
	/**
	 * Default value text for the File option; MBI_SASPK.BP_FILE passes it as that option's
	 * default.
	 */
	public static final TextLiteral BP_FILE_DEFAULT                      = COLLECTION.new TextLiteral ("bp_file_default"                      ,""); 

	// LIBRARY ENGINE NAME
	public static final TextLiteral BP_LIBRARY_ENGINE_NAME               = COLLECTION.new TextLiteral ("bp_library_engine_name"               ,"Library Engine");
	/**
	 * Names only the two engines that have enumeration labels below and points other engine types
	 * to a direct database connection.
	 */
	public static final TextLiteral BP_LIBRARY_ENGINE_DESC               = 
		COLLECTION.new TextLiteral ("bp_library_engine_desc"               ,
				"Specify the library engine to wish to import.\n" +
				"The supported engine types are:\n" + 
				"- SAS BASE (BASE engine)\n" + 
				"- SAS LASR Analytic engine (SASIOLA in-memory engine for input-output with LASR)\n" + 
				"For other types of engines (ORACLE, TERADATA), connecting to the source database directly is recommended.");
	/**
	 * Display label only; MBI_SASPK pairs it with the stored value "BASE", so renaming the label
	 * leaves the stored value unchanged.
	 */
	public static final TextLiteral BP_LIBRARY_ENGINE_ENUM_BASE          = COLLECTION.new TextLiteral ("bp_library_engine_enum_base"          ,"SAS BASE");
	/**
	 * Display label for the entry MBI_SASPK stores as "SASIOLA", the engine the help text above
	 * describes as the in-memory LASR engine.
	 */
	public static final TextLiteral BP_LIBRARY_ENGINE_ENUM_LASR          = COLLECTION.new TextLiteral ("bp_library_engine_enum_lasr"          ,"SAS LASR");
	
	// SPECIFIC SERVER WITH LIBRARIES TO INCLUDE
	public static final TextLiteral BP_SERVER_NAME                       = COLLECTION.new TextLiteral ("bp_server_name"                       ,"Server");
	/**
	 * States that the value must match a ServerContext or SASClientConnection in the package and
	 * can be browsed, which fits the REPOSITORY_MODEL option type MBI_SASPK gives the Server
	 * option.
	 */
	public static final TextLiteral BP_SERVER_DESC                       = 
		COLLECTION.new TextLiteral ("bp_server_desc"                       , 
				"The SPK package file may contains multiple libraries of different engine types, implemented on multiple servers.\n" + 
				"Specify the server where the libraries you wish to import from are deployed.\n" + 
				"The value should match a 'ServerContext' or 'SASClientConnection' in the SPK file.\n" + 
				"You can browse this parameter to select a server available in the SPK file.");
	/**
	 * Default value text for the Server option, used by MBI_SASPK.BP_SERVER.
	 */
	public static final TextLiteral BP_SERVER_DEFAULT                    = COLLECTION.new TextLiteral ("bp_server_default"                    ,""); 
	
	/**
	 * Name and description for a free-form STRING option, which MBI_SASPK defines with a null
	 * default.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_NAME                = COLLECTION.new TextLiteral ("bp_miscellaneous_name"                ,"Miscellaneous");
	public static final TextLiteral BP_MISCELLANEOUS_DESC                = COLLECTION.new TextLiteral ("bp_miscellaneous_desc"                ,"Specify miscellaneous options");

//---------------------------------------------------------------------------------------------------------------------------------------------------------------------
// BRIDGE - MESSAGES
//---------------------------------------------------------------------------------------------------------------------------------------------------------------------
// DYNAMIC STATUS LITERALS
public static final TextLiteral STS_PARSING_FILES                    = COLLECTION.new TextLiteral ("sts_parsing_files"                    , "Parsing files...");

/**
 * Template with two positional placeholders: {0} takes the requested server and {1} the library
 * engine type; MBI_SASPK issues it at FATAL level.
 */
public static final TextLiteral ERR_SERVER_NOT_FOUND                 = COLLECTION.new TextLiteral ("err_server_not_found"                 , "Cannot find server '{0}' with libraries of type '{1}'");

/**
 * {0} takes the name of the item that could not be found; MBI_SASPK issues it at WARNING level.
 */
public static final TextLiteral WRN_REFERENCE_NOT_FOUND              = COLLECTION.new TextLiteral ("wrn_reference_not_found"              , "Cannot find item '{0}'");
/**
 * {0} takes the report name and {1} the detail shown in parentheses after it; issued as a STATUS
 * message.
 */
public static final TextLiteral STS_IMPORTING_REPORT                 = COLLECTION.new TextLiteral ("sts_importing_report"                 , "Importing report '{0}' ({1})");
/**
 * {0} takes a count and {1} an object type, so 12 and Table give "The file contains 12 object(s)
 * of type 'Table'."; MBI_SASPK issues it at INFO level although its key begins with dbg.
 */
public static final TextLiteral DBG_OBJECT_STATISTICS                = COLLECTION.new TextLiteral ("dbg_object_statistics"                , "The file contains {0} object(s) of type '{1}'.");
}
