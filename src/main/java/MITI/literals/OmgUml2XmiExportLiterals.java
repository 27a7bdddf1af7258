/*
 * Holds the English text of the OMG UML XMI export bridge as TextLiteral constants in one
 * collection named OmgUml2XmiExport: the bridge description, the name, description, default and
 * version value of its parameters, and two messages. Each literal pairs a lowercase key with its
 * default text, created against the single COLLECTION instance.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class OmgUml2XmiExportLiterals extends TextLiteralCollection
{
  private OmgUml2XmiExportLiterals()
  {
    super("OmgUml2XmiExport");
  }
  
  /**
   * Declared before every literal because static fields initialise in textual order; each
   * COLLECTION.new TextLiteral(...) needs a non-null outer instance, so moving this line below
   * them would make class initialisation throw.
   */
  private static TextLiteralCollection COLLECTION = new OmgUml2XmiExportLiterals();

  /**
   * The same sentence is reused as the file parameter description below.
   */
  public static final TextLiteral BRIDGE_SPEC_OMGUML2XMI_EXPORT_DESCRIPTION = COLLECTION.new TextLiteral(
      "bridge_spec_omguml2xmi_export_description",
      "This bridge generates an XML file compliant to the Object Management Group (OMG) Unified Modeling Language (UML) XML Metadata Interchange (XMI) file format.");

  // Bridge parameters
  public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral(
      "bp_file_name",
      "File");

  public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral(
      "bp_file_desc",
      "This bridge generates an XML file compliant to the Object Management Group (OMG) Unified Modeling Language (UML) XML Metadata Interchange (XMI) file format.");

  public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral(
      "bp_file_default",
      "");

  public static final TextLiteral BP_UML_VERSION_NAME = COLLECTION.new TextLiteral(
      "bp_uml_version_name",
      "UML Version");

  public static final TextLiteral BP_UML_VERSION_DESC = COLLECTION.new TextLiteral(
      "bp_uml_version_desc",
      "This option allows you to specify UML version you tool supports.");

  public static final TextLiteral BP_UML_VERSION_ENUM_2_1 = COLLECTION.new TextLiteral(
      "bp_uml_version_enum_2_1",
      "2.1");

  // UML2 bridge messages
  public static final TextLiteral UML2_E_UNEXPECTED_PROPERTY_VALUE = COLLECTION.new TextLiteral(
      "uml2_e_unexpected_property_value",
      "The property '{0}' has an unexpected value: '{1}'");

  /**
   * Takes no arguments, unlike the property message above, which fills {0} and {1} in order.
   */
  public static final TextLiteral UML2_E_EXPORTING = COLLECTION.new TextLiteral(
      "uml2_e_exporting",
      "Exporting...");

}
