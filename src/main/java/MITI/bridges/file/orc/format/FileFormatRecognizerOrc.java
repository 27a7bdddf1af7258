/*
 * Recognizes a file with the .orc extension whose first three bytes are the characters O, R, C.
 */
package MITI.bridges.file.orc.format;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

/** A .orc file, which starts with "ORC". */
public class FileFormatRecognizerOrc extends FileFormatRecognizer
{
	private static final byte[] MAGIC = { 'O', 'R', 'C' };

	@Override
	public boolean isSimilar(String filePath)
	{
		return SupportedExtensions.ORC.isExtensionOf(filePath);
	}

	@Override
	public boolean validateFormat(MetadataReader metadataReader)
	{
		byte[] bytes = metadataReader.readFirstBytes(MAGIC.length);
		// A file shorter than three bytes returns fewer bytes and is rejected before any
		// comparison.
		return bytes.length == MAGIC.length && compareBytes(bytes, 0, MAGIC);
	}
}
