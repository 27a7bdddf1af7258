/*
 * Imports one Teradata script into a DI model. processOptions stores the chosen utility, which
 * getToolType maps to a tool code, so processOptions must run first. processScript builds a store
 * connection with one connection package and a classifier map named from the script text, and
 * stores the full text as a property. It then hands parsing to an inner parser that resolves
 * column types through a Teradata data type converter when one exists, and places fixed-width file
 * columns by position.
 */
package MITI.bridges.sqlscript.Import;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.bridgelib.parsers.ParserBase;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.expression.analyzer.LookupOptions;
import MITI.messages.MIRSqlScript.MBI_SQLSCRPT;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRType;
import MITI.util.log.MIRLogger;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class MIRSqlScriptTeradataImport extends MIRSqlScriptImportBase {

  private static class TeradataScriptParser extends ScriptParser {

    /**
     * Null when no converter could be built; getType then falls back to the undefined type.
     */
    MIRDataTypeConverter converter;

    public TeradataScriptParser(
        final MIRLogger logger,
        final int toolType,
        final int langType,
        final MIRDataTypeConverter converter,
        final DesignTreeProcessor.GuiderConnectionGranularity granularity) {
      super(logger, toolType, langType, granularity);
      this.converter = converter;
    }

    @Override
    MIRType getType(final LookupOptions options) {
      MIRType type = null;
      // use the Teradata DataType converter to determine the logical name and concrete type
      if (converter != null) {
        // The declared SQL type is split into name, length and scale for the converter. The type
        // name is passed twice.
        MIRDataTypeLib.MIRParsedType parsedType = MIRDataTypeLib.MIRParsedType.parseSqlType(options.getDataType());
        MIRDerivedType dt = converter.getImportType(
            parsedType.getTypeName(),
            parsedType.getIntLength(),
            parsedType.getIntScale(),
            parsedType.getTypeName());
        // An existing type with the same name and element type is reused. Only when none exists is
        // the converter's type attached to the base type for its logical name and added to the
        // model.
        type = MIRTypeLib.getType(model, dt.getName(), dt.getElementType());
        if (type == null) {
          MIRType baseType = MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(dt.getDataType()));
          // newType refers to the same object as dt, so the converter's returned instance is the
          // one modified and added.
          MIRDerivedType newType = dt;
          newType.addDerivedFromConcreteType(baseType);
          model.addType(newType);
          type = newType;
        }
      }
      // UndefinedType is set as default
      if (type == null) {
        // Reached only when converter is null, because the branch above always sets type.
        type = MIRTypeLib.getUndefinedBaseType(model);
      }
      return type;
    }

    @Override
    void setFlatFileDescriptor(final MIRFlatTextFile mirFlatTextFile) {
      // Default file type is fixed-width if it was defined as
      // UNFORMATTED,FORMATTED,BINARY OR TEXT.
      List options = getExtraOptions();
      // The last extra option is taken as the file type. With no options it is empty, and the file
      // gets a delimited descriptor.
      String fileType = !options.isEmpty() ? (String) options.get(options.size() - 1) : "";
      // The comparison ignores case, so "text" matches as well.
      if ("FORMATTED".equalsIgnoreCase(fileType) ||
          "UNFORMATTED".equalsIgnoreCase(fileType) ||
          "BINARY".equalsIgnoreCase(fileType) ||
          "TEXT".equalsIgnoreCase(fileType)) {
        mirFlatTextFile.addFlatFileDescriptor(new MIRFixedWidthFileDescriptor());
      } else {
        mirFlatTextFile.addFlatFileDescriptor(new MIRDelimitedFileDescriptor());
      }
    }

    @Override
    short getPosition(final MIRClassifier classifier, final LookupOptions options) {
      // A Teradata input file proposes options UNFORMATTED,FORMATTED,BINARY OR TEXT which denote a
      // fixed-width format, this means that the columns have an order defined by the position
      // attributed.
      if (classifier instanceof MIRFlatTextFile &&
          ((MIRFlatTextFile) classifier).getFlatFileDescriptor() instanceof MIRFixedWidthFileDescriptor) {
        // Fixed-width positions follow the last feature. A last feature at 10 with type length 4
        // gives 14. Without a positive length the position advances by 1. The first feature gets
        // 0. Sums above 32767 wrap negative on the short cast.
        short position = 0;
        if (classifier.getFeatureCount() > 0) {
          MIRFeature prevFeature = (MIRFeature) classifier.getFeatureByPosition().get(classifier.getFeatureCount() - 1);
          MIRType prevType = prevFeature.getType();
          if (prevType != null && prevType.getLength() > 0) {
            position = (short) (prevFeature.getPosition() + prevType.getLength());
          } else {
            position = (short) (prevFeature.getPosition() + 1);
          }
        }
        return position;
      }
      // Other classifiers take the position from the lookup options, narrowed to short.
      return (short) options.getPosition();
    }
  }

  /** Teradata utility name selected by user */
  private String utility;

  @Override
  public int getLangType() {
    return 4;
  }

  @Override
  protected void processOptions(final BridgeOptions options) throws MIRException {
    super.processOptions(options);
    utility = options.getValue(MBI_SQLSCRPT.BP_TERADATA_UTILITY);
  }

  @Override
  public int getToolType() {
    // BTEQ gives 18, FASTLOAD 19 and FASTEXPORT 20. Any other value falls back to 18, the same as
    // BTEQ.
    if (utility.equals(MBI_SQLSCRPT.BP_TERADATA_UTILITY_ENUM_BTEQ.getId())) {
      return 18;
    } else if (utility.equals(MBI_SQLSCRPT.BP_TERADATA_UTILITY_ENUM_FASTLOAD.getId())) {
      return 19;
    } else if (utility.equals(MBI_SQLSCRPT.BP_TERADATA_UTILITY_ENUM_FASTEXPORT.getId())) {
      return 20;
    }
    return 18;
  }

  /**
   * @param model
   *          - the model
   * @param scriptBytes
   * @throws UnsupportedEncodingException
   * @throws MIRException
   */
  @Override
  protected boolean processScript(final MIRDiModel model, final byte[] scriptBytes)
      throws UnsupportedEncodingException, MIRException {

    // create the database connection
    MIRStoreConnection mirsc = new MIRStoreConnection();
    mirsc.setName("Database");
    mirsc.setStoreType((byte) 0);
    ParserBase.setSystemType(getLangType(), mirsc);
    model.addStoreConnection(mirsc);
    MIRConnectionPackage mircp = new MIRConnectionPackage();
    // Without a default schema the package is left unnamed.
    if (misc_defaultSchema != null) {
      mircp.setName(misc_defaultSchema);
    }
    mirsc.addConnectionPackage(mircp);

    MIRClassifierMap process = new MIRClassifierMap();
    // The bytes are decoded with misc_charset, and an unsupported charset name raises
    // UnsupportedEncodingException. The decoded text both names the operation, after shell
    // parameter processing, and is stored whole as the model's "Script" property.
    String title = new String(scriptBytes, misc_charset);
    String name = processShellParameters(title);
    process.setOperation(name);
    model.addClassifierMap(process);
    MIRUdpLib.setPropertyValue(
        MIRUdpLib.fetchPropertyType(model, model.getElementType(), "Script", (byte) 0, "", "",
            "SQL_VARCHAR", true),
        title, model);
    MIRDataTypeConverter converter = null;
    // A MIRException here is swallowed and leaves converter null, so parsed columns get the
    // undefined type.
    try {
      MIRDataStoreVersion version = new MIRDataStoreVersion(mirsc.getSystemType(), 0, 0, 0);
      converter = new MIRDataTypeConverter(version);
    } catch (MIRException e) {
      // No converter present for Teradata is ok
    }
    MIRLogger logger = MIRLogger.getLogger();
    ScriptParser parser =
        new TeradataScriptParser(logger, getToolType(), getLangType(), converter, guiderConnectionGranularity);
    // init is called before parse to give the parser the model and connection package. The parse
    // result becomes this method's result.
    parser.init(model, mircp);
    return parser.parse(process);
  }

}
