/*
 * Unpacks a data mashup file into temporary files and indexes them by name. extract checks for a
 * leading header whose first four bytes are zero and skips 8 bytes if it finds one. It copies each
 * non-directory zip entry to its own temp file under its entry name. It then rescans the raw file
 * for two embedded XML blocks with BinaryFileParser and saves each under its tag name. extract
 * must run before the getters, which only read the shared map, and cleanup deletes the files but
 * keeps the map entries.
 */
package MITI.bridges.MicrosoftSqlServerAs.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.util.file.FileUtil;
import MITI.util.file.ZipInputStream;
import MITI.util.rest.RestUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;

public class DataMashupArchive
{
  public static final String CONFIG_PACKAGE       = "Config/Package.xml";
  public static final String CONTENT_TYPES        = "[Content_Types].xml";
  public static final String FORMULAS_SECTION     = "Formulas/Section%d.m";
  public static final String PERMISSION_LIST      = "PermissionList";
  public static final String LOCAL_PACKAGE_METADATA = "LocalPackageMetadataFile";
  
  private File file;

  // Map of collected files based using the zip format entry name or the embedded XML tag name: 
  // CONFIG_PACKAGE/CONTENT_TYPES/FORMULAS_SECTION/PERMISSION_LIST/LOCAL_PACKAGE_METADATA
  private Map<String, File> extractedFiles = new TreeMap<>();

  public DataMashupArchive(File file)
  {
    this.file = file;
  }

  /**
   * Reads up to 8 bytes but tests only the first four; positions the read does not fill stay 0.
   * Any open or read failure gives false, so extract then treats the file as starting directly
   * with zip data.
   */
  private boolean startsWithNulls()
  {
    InputStream in = null;

    try
    {
      in = new FileInputStream(file);

      try
      {
        byte[] headerBytes = new byte[8];
        
        in.read(headerBytes, 0, 8);

        if (headerBytes[0] != 0 || headerBytes[1] != 0 || headerBytes[2] != 0 || headerBytes[3] != 0)
        {
          return false;
        }
        else 
        {
          return true;
        }
      }
      catch (IOException e)
      {
        return false;
      }
    }
    catch (IOException e)
    {
      return false;
    }
    finally
    {
      if (in != null) try { in.close(); } catch (IOException e) { /* ignored */ }
    }
  }

  public void extract(File tempDir) throws MIRException
  {
    // A data mashup file may start with a header of zero bytes;
    // the zip archive follows that header

    boolean mashupStartsWithNulls = startsWithNulls();
    
    InputStream          in  = null;
    BufferedInputStream  bin = null;
    
    try
    {
      in = new FileInputStream(file);

      // This is a fresh stream, so these are the same 8 bytes that startsWithNulls inspected.
      if (mashupStartsWithNulls)
      {
        // Skip the 8 header bytes
        try
        {
          byte[] headerBytes = new byte[8];
          
          in.read(headerBytes, 0, 8);
        }
        catch (IOException ignored)
        {
        }
      }
      ZipInputStream  zin = null;
      
      try
      {
        bin = new BufferedInputStream(in);
        zin = new ZipInputStream(bin);

        ZipEntry ze = null;

        while ((ze = zin.getNextEntry()) != null)
        {
          String name = ze.getName();
          
          if (ze.isDirectory())
          {
            continue;
          }

          // This local shadows the field; the FileNotFoundException handler below still reports
          // the field's path.
          File file = MIRBridgeLib.makeTempFile(tempDir, name, ".tmp");

          RestUtil.downloadFile(zin, file);

          extractedFiles.put(name, file);
        }
      }
      catch (IOException e)
      {
        throw new MIRException(e.getMessage(), e);
      }
      finally
      {
        if (zin  != null) try { zin.myClose(); } catch (IOException e) { /* ignored */ }
      }
    }
    catch (FileNotFoundException e)
    {
      throw new MIRException("Exception opening file: " + file.getPath(), e);
    }
    finally
    {
      if (bin  != null) try { bin.close(); } catch (IOException e) { /* ignored */ }
      if (in   != null) try { in.close();  } catch (IOException e) { /* ignored */ }
    }
    
    // Both scans read the whole raw file, header and compressed zip bytes included, once per tag.
    extractEmbeddedXmlFile(PERMISSION_LIST, tempDir);
    extractEmbeddedXmlFile(LOCAL_PACKAGE_METADATA, tempDir);
  }
  
  private void extractEmbeddedXmlFile(String tag, File tempDir) throws MIRException
  {
    // The open tag has no closing bracket so that tags carrying attributes still match; the kept
    // block runs through the close tag.
    String openTag       = "<"  + tag;
    String closeTag      = "</" + tag + ">";
    
    BinaryFileParser             parser = new BinaryFileParser(file, openTag, closeTag);
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    
    parser.extract(output);
    
    // An empty buffer means the tag pair was not found, and nothing is recorded for that tag.
    if (output.size() > 0)
    {
      String content = new String(output.toByteArray(), FileUtil.UTF8);
      File   file = MIRBridgeLib.makeTempFile(tempDir, tag, ".xml");
      
      try
      {
        // A write failure is ignored, but the file is still recorded under the tag.
        MIRBridgeLib.writeXmlFile(content, file);
      }
      catch (IOException ignored) 
      { /* ignore */ }
      
      extractedFiles.put(tag, file);
    }
  }
  
  public File getFile(String name)
  {
    return extractedFiles.get(name);
  }
  
  /**
   * Collects Formulas/Section1.m, Section2.m and so on, stopping at the first missing number. If
   * Section1 and Section3 exist but Section2 does not, only Section1 is returned; with no Section1
   * the list is empty.
   */
  public List<File> getFormulaSectionFiles()
  {
    List<File>    files = new ArrayList<>();
    int         i     = 1;
    File        file  = null;
    
    do
    {
      file = getFile(String.format(FORMULAS_SECTION, i++));
      
      if (file != null)
      {
        files.add(file);
      }
    }
    while (file != null);
    
    return files;
  }
  
  public List<String> getFormulaSectionFilesContent()
  {
    List<String> list  = new ArrayList<>();
    List<File> files = getFormulaSectionFiles();

    for (File file : files)
    {
      // Contents come back in section order, decoded as UTF-8.
      list.add(FileUtil.readContent(file, StandardCharsets.UTF_8));
    }
  
    return list;
  }
  
  /**
   * Delete results are ignored and the map is not cleared, so getFile still returns File objects
   * for the deleted files.
   */
  public void cleanup()
  {
    for (File file : extractedFiles.values())
    {
      file.delete();
    }
  }
}
