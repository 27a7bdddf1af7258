package MITI.bridges.file.avro.format;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

/** A .avro file: an Avro object container, which starts with "Obj" and the version byte 1. */
public class FileFormatRecognizerAvro extends FileFormatRecognizer
{
	private static final byte[] MAGIC = { 'O', 'b', 'j', 1 };

	@Override
	public boolean isSimilar(String filePath)
	{
		return SupportedExtensions.AVRO.isExtensionOf(filePath);
	}

	@Override
	public boolean validateFormat(MetadataReader metadataReader)
	{
		byte[] bytes = metadataReader.readFirstBytes(MAGIC.length);
		return bytes.length == MAGIC.length && compareBytes(bytes, 0, MAGIC);
	}
}
