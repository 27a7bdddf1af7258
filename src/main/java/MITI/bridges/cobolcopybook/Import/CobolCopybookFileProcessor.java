/*
 * Checks that a COBOL copybook target can be opened: processFile builds a MetadataReader over the
 * inherited fileSystem and targetFile, opens its stream once, closes it and returns whether the
 * open succeeded. getFSDataInputStream and getFSDataMetadataReader both use that same reader, so
 * processFile must run before them. A read failure is logged at debug level and yields null.
 */
package MITI.bridges.cobolcopybook.Import;

import MITI.bridges.cobolcopybook.Import.format.CobolCopybookFileFormatRecognizer;
import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.MetadataReader;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.IOException;
import java.io.InputStream;

import org.apache.hadoop.conf.Configuration;

public class CobolCopybookFileProcessor extends FileProcessorAbstract
{
  private MetadataReader m_metadataReader;

  public CobolCopybookFileProcessor(final Configuration hadoopConfiguration)
  {
    this.hadoopConfiguration = hadoopConfiguration;
    m_metadataReader = null;
  }

  @Override
  public FileFormatRecognizer getFileFormatRecognizer()
  {
    return new CobolCopybookFileFormatRecognizer();
  }

  @Override
  public boolean processFile()
  {
    // Replaced on every call, so later reader and stream requests refer to the most recently
    // processed file.
    m_metadataReader = new MetadataReader(fileSystem,targetFile);
    final InputStream fsDataInputStream = getFSDataInputStream();

    if (fsDataInputStream != null)
    {
      try
      {
        fsDataInputStream.close();
      }
      catch (final IOException e)
      {
      }
      return true;
    }

    return false;
  }

  /**
   * Pre-processing of file system folders
   */
  @Override
  public void preProcessFolder(final String path)
  {
  }


  @Override
  public MetadataReader getFSDataMetadataReader()
  {
    return m_metadataReader;
  }

  @Override
  public InputStream getFSDataInputStream()
  {
    try
    {
      return m_metadataReader.getStream();
    }
    catch (final IOException e)
    {
      BLIB.DBG_DEBUG.log(e, "Failed to read data from " + targetFile);
    }

    return null;
  }
}
