/*
 * Holds the user-facing text for the multi-model XML export bridge specification, each entry
 * pairing a lookup key with its English text. A private constructor registers the collection under
 * its name, and one static COLLECTION instance creates every literal as an inner TextLiteral
 * through COLLECTION.new. Literals come in groups per parameter: a name, a description and, where
 * present, a default or enumeration values. Static fields are initialized in source order, so
 * COLLECTION has to be set before any literal is built.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * This class lists the literals to be published in the multi-model xml export bridge specification.
 */
public class MetaIntegrationMultiModelXmlExportLiterals extends TextLiteralCollection {
  
  /**
   * Being private, the constructor can only be run by the COLLECTION initializer below, so there
   * is exactly one collection for this name.
   */
  private MetaIntegrationMultiModelXmlExportLiterals () {
    super("MetaIntegrationMultiModelXmlExport");
  }
  
  /**
   * Keep this field above every literal, because static initializers run top to bottom and a
   * literal declared earlier would call COLLECTION.new on null and throw NullPointerException.
   */
  private static TextLiteralCollection COLLECTION = 
    new MetaIntegrationMultiModelXmlExportLiterals();

      /**
       * The bridge specification description, which says the bridge exports to a directory of
       * files.
       */
      public static final TextLiteral BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT_DESCRIPTION =
          COLLECTION.new TextLiteral(
              "bridge_spec_metaintegrationmultimodelxml_export_description",
              "This bridge exports a multi-model to a directory of files in Meta Integration Xmi format." //$NON-NLS-1$
          );
      
  /**
   * Display name of the output directory parameter.
   */
  public static final TextLiteral BP_DIRECTORY_NAME =
      COLLECTION.new TextLiteral(
          "bp_directory_name",
          "Directory" //$NON-NLS-1$
      );
  
  /**
   * Help text for the output directory parameter, stating that the output is a directory of XML
   * files.
   */
  public static final TextLiteral BP_DIRECTORY_DESC =
      COLLECTION.new TextLiteral(
          "bp_directory_desc",
          "The bridge generates a directory of XML files, which are an XMI representation of the imported models in MIR." //$NON-NLS-1$
      );
  
  /**
   *  Default value for the parameter.
   */
  public static final TextLiteral BP_DIRECTORY_DEFAULT =
      COLLECTION.new TextLiteral(
          "bp_directory_default",
          "" //$NON-NLS-1$
      );
      
/**
 * Display name of the verboseness parameter, whose allowed values are the three enum literals Low,
 * High and Custom below.
 */
public static final MITI.util.text.TextLiteralCollection.TextLiteral BP_VERBOSENESS_LEVEL_NAME =
          COLLECTION.new TextLiteral(
              "bp_verboseness_level_name",
              "Verboseness Level" //$NON-NLS-1$
          );

/**
 * Explains each level: Low leaves out defaults and reverse links, groups IDrefs and prints IDs for
 * names; High prints everything; Custom leaves out only defaults and reverse links.
 */
public static final MITI.util.text.TextLiteralCollection.TextLiteral BP_VERBOSENESS_LEVEL_DESC =
          COLLECTION.new TextLiteral(
              "bp_verboseness_level_desc",
              "Verboseness level:\n\n"+
"Specify 'Low' for maximum optimization. In this case, the default values are not printed, reverse links"+
" are not printed, IDrefs are grouped and IDs are printed instead of tag, element and attribute names.\n\n"+
"Specify 'High' for minimum optimization, all possible information is printed.\n\n"+
"Specify 'Custom' for customized optimization. In this case, only default values and reverse links are not printed." //$NON-NLS-1$
          );

public static final MITI.util.text.TextLiteralCollection.TextLiteral BP_VERBOSENESS_LEVEL_ENUM_LOW =
          COLLECTION.new TextLiteral(
              "bp_verboseness_level_enum_low",
              "Low" //$NON-NLS-1$
          );

public static final MITI.util.text.TextLiteralCollection.TextLiteral BP_VERBOSENESS_LEVEL_ENUM_HIGH =
          COLLECTION.new TextLiteral(
              "bp_verboseness_level_enum_high",
              "High" //$NON-NLS-1$
          );

public static final MITI.util.text.TextLiteralCollection.TextLiteral BP_VERBOSENESS_LEVEL_ENUM_CUSTOM =
          COLLECTION.new TextLiteral(
              "bp_verboseness_level_enum_custom",
              "Custom" //$NON-NLS-1$
          );

/**
 * Display name of the boolean parameter that attaches a default XML schema to the generated file.
 */
public static final MITI.util.text.TextLiteralCollection.TextLiteral BP_ASSIGN_SCHEMA_NAME =
          COLLECTION.new TextLiteral(
              "bp_assign_schema_name",
              "Assign Schema" //$NON-NLS-1$
          );

/**
 * The help text says the schema file must sit in the same directory as the XML file for validation
 * to work.
 */
public static final MITI.util.text.TextLiteralCollection.TextLiteral BP_ASSIGN_SCHEMA_DESC =
          COLLECTION.new TextLiteral(
              "bp_assign_schema_desc",
              "Assign a default schema:\n\nSpecify True if you would like to assign a default schema"+
" to the generated XML.\n\nSpecify False otherwise.\n\nYou can assign XML schema (XSD) to XML file"+
" to enable XML validation.\n\nPlease place the MIR_XMI_51.xsd file in the same directory where the XML file is." //$NON-NLS-1$
          );

/**
 * Display name of the boolean parameter that strips names and descriptions from the exported XML.
 */
public static final MITI.util.text.TextLiteralCollection.TextLiteral BP_REMOVE_TEXTUAL_INFORMATION_NAME =
          COLLECTION.new TextLiteral(
              "bp_remove_textual_information_name",
              "Remove textual information" //$NON-NLS-1$
          );

public static final MITI.util.text.TextLiteralCollection.TextLiteral BP_REMOVE_TEXTUAL_INFORMATION_DESC =
          COLLECTION.new TextLiteral(
              "bp_remove_textual_information_desc",
              "Remove Testual Information:\n\nSpecify True if you would like to remove textual"+
" information like object names and descriptions in the XML file. It can be used when one needs to"+
" remove proprietary or confidential metadata information from a model.\n\nSpecify False otherwise." //$NON-NLS-1$
          );

      public static final TextLiteral BP_MISCELLANEOUS_NAME =
          COLLECTION.new TextLiteral(
              "bp_miscellaneous_name",
              "Miscellaneous" //$NON-NLS-1$
          );

      /**
       * Help text for the -v, -m and -j miscellaneous flags, which says -j must come last because
       * everything after it goes to the Java command line.
       */
      public static final TextLiteral BP_MISCELLANEOUS_DESC =
          COLLECTION.new TextLiteral(
              "bp_miscellaneous_desc",
              "Specify miscellaneous options identified with a -letter and value.\n\nFor example, -m 4G\n\n" //$NON-NLS-1$
          + "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" //$NON-NLS-1$
          + "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" //$NON-NLS-1$
          + "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G)." //$NON-NLS-1$
          );

      /**
       * Default value shown for the miscellaneous parameter.
       */
      public static final TextLiteral BP_MISCELLANEOUS_DEFAULT =
          COLLECTION.new TextLiteral(
              "bp_miscellaneous_default",
              "" //$NON-NLS-1$
          );

  
  /**
   * <b>Status Literal</b> - Displayed while the requested operation is running.
   */
  public static final TextLiteral PROCESSING =
      COLLECTION.new TextLiteral(
          "processing",
          "Processing..." //$NON-NLS-1$
      );
}
