/*
 * Holds the user-facing text for the multi-model XML import bridge specification, built the same
 * way as the export collection. A single static COLLECTION, registered under its own name, creates
 * each literal through COLLECTION.new. The literals cover the directory and miscellaneous
 * parameters, plus a processing status and a no-data message.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * This class lists the literals to be published in the multi-model xml import bridge specification.
 */
public class MetaIntegrationMultiModelXmlImportLiterals extends TextLiteralCollection {

  /**
   * A private constructor, so the static field below creates the only instance.
   */
  private MetaIntegrationMultiModelXmlImportLiterals () {
    super("MetaIntegrationMultiModelXmlImport");
  }
  
  /**
   * This field must be declared before every literal so that it is already set when their
   * initializers run.
   */
  private static TextLiteralCollection COLLECTION = 
    new MetaIntegrationMultiModelXmlImportLiterals();

      /**
       * The specification description, which says the bridge reads a multi-model from a directory.
       */
      public static final TextLiteral BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT_DESCRIPTION =
          COLLECTION.new TextLiteral(
              "bridge_spec_metaintegrationmultimodelxml_import_description",
              "This bridge imports a multi-model from a directory of files in Meta Integration Xmi format." //$NON-NLS-1$
          );

  public static final TextLiteral BP_DIRECTORY_NAME =
      COLLECTION.new TextLiteral(
          "bp_directory_name",
          "Directory" //$NON-NLS-1$
      );

  /**
   * Help text for the input directory parameter, stating that it is read as XMI files.
   */
  public static final TextLiteral BP_DIRECTORY_DESC =
      COLLECTION.new TextLiteral(
          "bp_directory_desc",
          "The bridge reads a directory of XML files, which are an XMI representation of a MIR model." //$NON-NLS-1$
      );

  /**
   *  Default value for the parameter.
   */
  public static final TextLiteral BP_DIRECTORY_DEFAULT =
      COLLECTION.new TextLiteral(
          "bp_directory_default",
          "" //$NON-NLS-1$
      );

      public static final TextLiteral BP_MISCELLANEOUS_NAME =
          COLLECTION.new TextLiteral(
              "bp_miscellaneous_name",
              "Miscellaneous" //$NON-NLS-1$
          );

      /**
       * Help text for the miscellaneous flags; it is the same as the export collection's but lives
       * in its own collection.
       */
      public static final TextLiteral BP_MISCELLANEOUS_DESC =
          COLLECTION.new TextLiteral(
              "bp_miscellaneous_desc",
              "Specify miscellaneous options identified with a -letter and value.\n\nFor example, -m 4G\n\n" //$NON-NLS-1$
          + "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" //$NON-NLS-1$
          + "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" //$NON-NLS-1$
          + "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G)." //$NON-NLS-1$
          );

      public static final TextLiteral BP_MISCELLANEOUS_DEFAULT =
          COLLECTION.new TextLiteral(
              "bp_miscellaneous_default",
              "" //$NON-NLS-1$
          );

  /**
   * <b>Status Literal</b> - Printed while the operation is running.
   */
  public static final TextLiteral PROCESSING =
      COLLECTION.new TextLiteral(
          "processing",
          "Processing...");

  /**
   * <b>Message Literal</b> - Used when there is no data.
   */
  public static final TextLiteral NO_DATA =
      COLLECTION.new TextLiteral(
          "no_data",
          "There is no data");

}
