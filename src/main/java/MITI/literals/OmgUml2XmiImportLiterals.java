/*
 * Holds the English text of the OMG UML 2.x XMI import bridge as TextLiteral constants in one
 * collection named OmgUml2XmiImport: two bridge descriptions, the name, description and default of
 * the file and top-package parameters, and the messages reported while parsing and loading a file.
 * Each literal pairs a lowercase key with its default text, and message texts carry numbered {0}
 * and {1} slots filled in order with the values given when the message is reported.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extends TextLiteralCollection so that TextLiteral, an inner class inherited from it, can be
 * created against the single instance held in COLLECTION.
 */
public class OmgUml2XmiImportLiterals extends TextLiteralCollection
{
  /**
   * Private, so the only instance is the one this class builds for COLLECTION; the name passed to
   * super is shared by every literal below, and differs from the export collection's name even
   * where keys such as bp_file_name repeat.
   */
  private OmgUml2XmiImportLiterals()
  {
    super("OmgUml2XmiImport");
  }
  
  /**
   * Must stay above every literal: static fields initialise in textual order, and each
   * COLLECTION.new TextLiteral(...) needs a non-null outer instance, so placing this line later
   * would make class initialisation throw.
   */
  private static TextLiteralCollection COLLECTION = new OmgUml2XmiImportLiterals();

  // Bridge descriptions
  public static final TextLiteral BRIDGE_SPEC_OMGUML2XMINOMAGICMAGICDRAW_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_omguml2xminomagicmagicdraw_import_description",
      "This bridge imports an XML file compliant to the Object Management Group (OMG) Unified Modeling Language (UML)" +
      " 2.x XML Metadata Interchange (XMI) 2.x file format. While the OMG specification is clear on some metadata concepts, some concepts are not fully defined.\n\n" + 
      "\nGenerating a supported OMG 2.x XMI file:\n\n" + 
      "1. Open the project with the model to export in MagicDraw\n\n" + 
      "2. Go to the File menu and select Export To -> UML 2.5 XMI File\n\n" + 
      "3. Specify a file to export to\n\n" +
      "\nThe bridge imports MagicDraw specific info like:\n\n" +
      "- Diagram information including objects contained, object placement, color, font and other graphical information\n\n" +
      "- The 'PrimaryKey' and 'ForeignKey' stereotypes (Cameo Data Modeler plugin)\n\n" +
      "- Database schema details (Cameo Data Modeler plugin)");
  
  /**
   * Built entirely from concatenated string literals, so it is one constant expression joined at
   * compile time. Double newlines split paragraphs, while the Visual Paradigm option list ends its
   * entries with single newlines so the dash items stay grouped under their heading.
   */
  public static final TextLiteral BRIDGE_SPEC_OMGUML2XMI_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_omguml2xmi_import_description",
      "This bridge imports an XML file compliant to the Object Management Group (OMG) Unified Modeling Language (UML)" +
      " 2.x XML Metadata Interchange (XMI)  2.x file format.  While the OMG specification is clear on some metadata concepts, some concepts are not fully defined, including:\n\n" + 
      "- Diagram information including objects contained, object placement, color, font and other graphical information\n\n" +
      "- Data type information including standard native data type information that may be mapped consistently to the MIR metamodel\n\n" + 
      "Because of this flexibility, potential non-conformities exist between XMI exported from various design tools which support the 2.x format.  Three tools are explicitly supported: Borland Together, IBM Rational Software Architect, and Sparx Enterprise Architect.  " + 
      "These tools vary in their support for the specification and the way in which they vary from it, thus it is important that one always refer to the bridge mapping specs for the specific tool " + 
      "in order to determine what metadata is migrated and to what extent.\n\n\n" + 
      "THIRD-PARTY TOOL SPECIFIC INFORMATION\n\n" + 
      "\nBORLAND TOGETHER\n\n" + 
      "Generating a supported OMG 2.x XMI file:\n\n" +
      "1. Open the project with the model to export in Borland Together\n\n" + 
      "2. Right-click on the Project in the Project Browser\n\n" + 
      "3. Select 'Export Model to XMI'\n\n" +
      "\nSummary of Known limitations:\n\n" + 
      "1. Diagramming information is not imported\n\n" +
      "\nIBM RATIONAL SOFTWARE ARCHITECT (RSA)\n\n" +
      "Generating a supported OMG 2.x XMI file:\n\n" + 
      "1. Open the model to export in IBM RSA\n\n" +
      "2. Go to the 'File' menu and select 'Export'\n\n" +
      "3. Inside the dialog box be select 'Other' -> 'UML 2.1 XMI Interchange Model'\n\n" + 
      "4. Browse to the model you wish to export and select it\n\n" +
      "5. Specify a file to export to\n\n" +
      "\nSummary of Known limitations:\n\n" + 
      "1. Diagramming information is not exported to XMI and thus not imported\n\n" +
      "2. User defined properties (UDPs) are not exported to XMI and thus not imported\n\n" + 
      "\nSPARX ENTERPRISE ARCHITECT\n\n" + 
      "Generating a supported OMG 2.x XMI file:\n\n" + 
      "1. Open the project with the model to export in Sparx EA\n\n" + 
      "2. Right-click on the Project in the Project Browser\n\n" + 
      "3. Select 'Export Model to XMI'\n\n" + 
      "4. Inside the 'Export Package to XMI' dialog box be sure to select 'XMI 2.1' in the 'XMI Type' combo box\n\n" +
      "\nSummary of Known limitations:\n\n" + 
      "1. Diagramming information is not exported to XMI and thus not imported\n\n" +
      "\nVISUAL PARADIGM FOR UML\n\n"+  
      "Generating a supported OMG 2.x UML XMI file:\n\n"+
      "1. Open the project with the model to export in the tool\n\n"+
      "2. Go to the File menu and select Export -> XMI\n\n"+
      "3. Inside the 'Export XMI' dialog box be sure to select the following items (in the 'XMI Version' section):\n" + 
      "- 'XMI 2.1'\n" +
      "- 'Export to for UML2'\n" +
      "- 'Export Data Type to: UML Primitive Type'\n" +
      "- 'Export ... to Interface'\n" +
      "- 'Export Interface Realization'\n\n" + 
      "\nSummary of Known limitations:\n\n" +      
      "1. Diagramming information is not exported to XMI and thus not imported");
  
  // Bridge parameters
  
  public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral(
      "bp_file_name",
      "File");

  /**
   * The text is split across concatenated pieces; the trailing space inside each piece, as in
   * "(UML) " before "XML", keeps words apart once joined.
   */
  public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral(
      "bp_file_desc",
      "This bridge imports an XML file compliant to the Object Management Group (OMG) Unified Modeling Language (UML) " + 
      "XML Metadata Interchange (XMI) file format. The bridge imports versions of the UML 2.1 " + 
      "metamodel and XMI 2.1 format, therefore make sure you identify the exact OMG UML XMI version produced by your " + 
      "source tool.");

  public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral(
      "bp_file_default",
      "");

  /**
   * Name of the top-package option; its description and default follow as the _DESC and _DEFAULT
   * literals, the same name, description and default triple used for the file option.
   */
  public static final TextLiteral BP_ROOT_PACKAGE_NAME = COLLECTION.new TextLiteral(
      "bp_root_package_name",
      "Top Package");

  /**
   * Double newlines separate the opening line and the two paragraphs, one paragraph for each use
   * of the option.
   */
  public static final TextLiteral BP_ROOT_PACKAGE_DESC = COLLECTION.new TextLiteral(
      "bp_root_package_desc",
      "This option is used for two purposes:\n\n" + 
          "First, the Repository metamodel requires that all model elements (Classes, Associations...) belong to a Package. So whenever an Object is not explicitly associated to a Package it is stored in a special Package and this option specifies the name of the Package.\n\n" + 
          "Second, if there is a single top level Package by that name in the Model, we mark the Package as optional so that it will not appear in the destination Model if the destination tool does not require all objects to be in a Package.");

  public static final TextLiteral BP_ROOT_PACKAGE_DEFAULT = COLLECTION.new TextLiteral(
      "bp_root_package_default",
      "");

  // UML2 bridge messages
  public static final TextLiteral UML2_I_UNKNOWN_TAG = COLLECTION.new TextLiteral(
      "uml2_i_unknown_tag",
      "{0} : Skipping the unknown tag '{1}'");

  /**
   * Takes one argument, shown in single quotes after the word file.
   */
  public static final TextLiteral UML2_I_COULD_NOT_PARSE_FILE = COLLECTION.new TextLiteral(
      "uml2_i_could_not_parse_file",
      "Could not parse file '{0}'");

  /**
   * Unlike the other messages, wraps {0} in escaped double quotes rather than single quotes.
   */
  public static final TextLiteral UML2_I_DBG_HANDLER_ERROR = COLLECTION.new TextLiteral(
      "uml2_i_dbg_handler_error",
      "Could not add a handler for \"{0}\"");

  /**
   * Takes one argument, the error text, shown in single quotes.
   */
  public static final TextLiteral UML2_I_RELATIONSHIP_CREATING_ERROR_DETAILED = COLLECTION.new TextLiteral(
      "uml2_i_relationship_creating_error_detailed",
      "An error occurred while creating a relationship: '{0}'");

  public static final TextLiteral UML2_I_XML_ERROR = COLLECTION.new TextLiteral(
      "uml2_i_xml_error",
      "An XML parsing error occurred '{0}'. This file may not be a valid XML file");

  /**
   * Takes no arguments and names no file, so it is usually read after a message that does.
   */
  public static final TextLiteral UML2_I_BAD_HEADERUML2_ERROR = COLLECTION.new TextLiteral(
      "uml2_i_bad_headeruml2_error",
      "This file may not be a valid UML2 file.");

  /**
   * Two arguments filled in order; only the second is quoted, so "UML" and "2.1" give "This file
   * follows UML '2.1' conventions".
   */
  public static final TextLiteral UML2_I_TARGET_TOOL = COLLECTION.new TextLiteral(
      "uml2_i_target_tool",
      "This file follows {0} '{1}' conventions");

  /**
   * Two arguments filled in order, so "XMI" and "2.1" give "Detected XMI version 2.1".
   */
  public static final TextLiteral UML2_I_DETECTED_VERSION = COLLECTION.new TextLiteral(
      "uml2_i_detected_version",
      "Detected {0} version {1}");

  /**
   * This message and the following processing, parsing, diagram and key messages without numbered
   * slots take no arguments and read as steps of an import.
   */
  public static final TextLiteral UML2_S_PARSING_EXTENSIONS = COLLECTION.new TextLiteral(
      "uml2_s_parsing_extensions",
      "Parsing tool specific extensions");

  public static final TextLiteral UML2_S_PROCESSING_EXTENSIONS = COLLECTION.new TextLiteral(
      "uml2_s_processing_extensions",
      "Importing tool specific extensions");

  public static final TextLiteral UML2_S_PROCESSING_ELEMENTS = COLLECTION.new TextLiteral(
      "uml2_s_processing_elements",
      "Importing elements...");

  public static final TextLiteral UML2_S_PROCESSING_TYPES = COLLECTION.new TextLiteral(
      "uml2_s_processing_types",
      "Importing types...");

  public static final TextLiteral UML2_S_PROCESSING_RELATIONSHIPS = COLLECTION.new TextLiteral(
      "uml2_s_processing_relationships",
      "Importing relations...");

  /**
   * Takes one argument naming what is versioned, so "XMI" gives "Can not detect the XMI version".
   */
  public static final TextLiteral UML2_I_CAN_NOT_DETECT = COLLECTION.new TextLiteral(
      "uml2_i_can_not_detect",
      "Can not detect the {0} version");

  /**
   * Takes one argument, shown in single quotes after the word file.
   */
  public static final TextLiteral UML2_S_PARSING_FILE = COLLECTION.new TextLiteral(
      "uml2_s_parsing_file",
      "Parsing file '{0}'");

  public static final TextLiteral UML2_S_CREATING_DIAGRAMS = COLLECTION.new TextLiteral(
      "uml2_s_creating_diagrams",
      "Importing diagrams...");

  /**
   * {0} is the object being added and {1} its owner schema, so "ORDERS" and "SALES" give "Could
   * not add 'ORDERS' to owner schema 'SALES' because it already contains an object with the same
   * name."
   */
  public static final TextLiteral UML2_W_COULD_NOT_ADD_OBJECT_TO_SCHEMA = COLLECTION.new TextLiteral(
      "uml2_w_could_not_add_object_to_schema",
      "Could not add '{0}' to owner schema '{1}' because it already contains an object with the same name.");

  /**
   * Takes no arguments, like the other import step messages.
   */
  public static final TextLiteral UML2_S_CREATING_KEYS = COLLECTION.new TextLiteral(
      "uml2_s_creating_keys",
      "Importing keys...");

}
