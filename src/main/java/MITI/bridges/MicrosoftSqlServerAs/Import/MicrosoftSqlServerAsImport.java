/*
 * Imports a tabular model definition file into a MIRStoreModel. Both run and test start with
 * decodeOptions, which picks the File or Directory option, checks that the path exists and loads
 * the miscellaneous key/value options. run then parses the file as JSON. When the top level is an
 * object, it passes through DataModelSchema to TabularModelImport, after which types are set and
 * factorized and the modification time and metadata origin are filled in. A temporary directory is
 * made for content extracted during the import and removed in the finally block.
 */
package MITI.bridges.MicrosoftSqlServerAs.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRMicrosoftSqlServerAs.MBC_SSASDX;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.MIRStoreModel;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class MicrosoftSqlServerAsImport extends JavaBridge implements ModelImport, ModelTest
{
  // Logger access
  private MIRLogger logger  = MIRLogger.getLogger();

  // File or Directory option
  private File file;
  
  // Miscellaneous options
  private Map<String, String> miscellaneousMap = new HashMap<>();

  /**
   * Returns the option's raw string, or the default when the key is absent.
   */
  public String getMiscellaneous(String name, String defaultValue)
  {
    String value = miscellaneousMap.get(name);
    
    if (value != null) return value;
    
    return defaultValue;
  }
  
  /**
   * Example: "yes" or "True" give true, "1" or "no" give false, and a missing key gives
   * defaultValue.
   */
  public boolean getMiscellaneousBoolean(String name, boolean defaultValue)
  {
    String value = miscellaneousMap.get(name);
    
    if (value != null)
    {
      // An empty value counts as true
      return value.isEmpty() || value.equalsIgnoreCase("TRUE") || value.equalsIgnoreCase("YES");
    }
    
    return defaultValue;
  }
  
  private void decodeOptions(BridgeOptions options) throws MIRException
  {
    // Check mandatory options
    if (!options.hasValue(MBC_SSASDX.BP_FILE_I) && !options.hasValue(MBC_SSASDX.BP_DIR_I))
    {
      throw new MIRException(MBC_SSASDX.TOOL_INVALID_MANDATORY_OPTION.getMessage("'File' or 'Directory'"));
    }
    
    // Get the option to know whether it's a file or a DIR
    String source = options.hasValue(MBC_SSASDX.BP_FILE_I) 
                    ? options.getValue(MBC_SSASDX.BP_FILE_I) 
                    : options.getValue(MBC_SSASDX.BP_DIR_I);
    
    // source comes from File when both options are set, otherwise from Directory.
    file = new File(source);
  
    if (!file.exists())
    {
      // A missing path fails before the miscellaneous options are read.
      throw new MIRException(new FileNotFoundException(source));
    }
    
    if (options.hasOption(MBC_SSASDX.BP_MISCELLANEOUS))
    {
      // When present, the parsed arguments replace the whole map.
      miscellaneousMap = Exec.getArguments(options.getValue(MBC_SSASDX.BP_MISCELLANEOUS));
    }
  }

  @Override
  public boolean test(BridgeOptions options) throws MIRException
  {
    // Only validates the options; no file content is read.
    decodeOptions(options);

    return true;
  }

  // ModelImport implementation
  @Override
  public MIRStoreModel run(BridgeOptions options) throws MIRException
  {
    MIRObjectCollections.__setSdkCaseSensitive(false);

    // Set user options
    decodeOptions(options);
    
    MBC_SSASDX.MSG_PARSING_FILE.log(file.getPath());

    MIRStoreModel model = new MIRStoreModel();
    
    InputStream    fileInputStream = null;
    InputStreamReader inputStreamReader     = null;
    File           extracted       = null;
    
    // A zero-length file skips parsing and returns an empty model.
    if (file.exists() && file.length() > 0)
    {
      try
      {
        // Temporary directory for extracted content
        extracted = MIRBridgeLib.makeTempDir(file.getName());
        
        fileInputStream = new FileInputStream(file);
        inputStreamReader     = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
        
        // Parse using JSON
        JSONParser  parser  = new JSONParser();
        // The whole file is parsed into memory; a JSON syntax error becomes a MIRException below.
        Object      content = parser.parse(inputStreamReader);
        
        // Any other top-level JSON value, such as an array, leaves the model empty without an
        // error.
        if (content instanceof JSONObject)
        {
          DataModelSchema dataModel = new DataModelSchema((JSONObject) content);
          
          TabularModelImport importer = new TabularModelImport(model, false, logger);

          importer.processModel(dataModel, extracted, true, null);

          // Types are set and factorized only after the whole model has been built by the
          // importer.
          model.depthTraversal(new Util.TypeSetter());
          MIRTypeLib.factorizeTypes(model);
          
          model.setModificationTime(new MIRDate(file.lastModified()));
        
          if (model.getMetadataOrigin() == null)
          {
            // Metadata origin does not exist, create one.
            MIRMetadataOrigin origin = generateMetadataOrigin();
            model.addMetadataOrigin(origin);
            origin.setFormatName("XML");
            origin.setEncoding(BLIB.BP_ENCODING_ENUM_UTF_8.getId());
            origin.setProfileId(ProfileIds.MICROSOFT_SQL_SERVER_ASRS__TABULAR_MODEL);
          }
        }        
      }
      catch (IOException | ParseException e)
      {
        throw new MIRException(e);
      }
      finally
      {
        // Removes the temporary directory; File.delete succeeds on a directory only when it is
        // empty.
        if (extracted != null && extracted.exists())
        {
          extracted.delete();
        }
        if (inputStreamReader != null) try { inputStreamReader.close(); } catch (IOException e) { /* ignored */ }
        if (fileInputStream   != null) try { fileInputStream.close();   } catch (IOException e) { /* ignored */ }
      }
    }
    
    // Returned even when nothing was parsed.
    return model;
  }
}
