/*
 * Recognizes copybook candidates by file name alone: validateFormat accepts any content, and
 * isSimilar matches only the TXT or CFD extensions.
 */
package MITI.bridges.cobolcopybook.Import.format;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

public class CobolCopybookFileFormatRecognizer extends FileFormatRecognizer
{

  @Override
  public boolean validateFormat(final MetadataReader reader)
  {
    return true;
  }

  @Override
  public boolean isSimilar(final String filename)
  {
    return SupportedExtensions.TXT.isExtensionOf(filename)
      || SupportedExtensions.CFD.isExtensionOf(filename);
  }
}
