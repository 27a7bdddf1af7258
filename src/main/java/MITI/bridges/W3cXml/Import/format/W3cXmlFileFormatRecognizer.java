package MITI.bridges.W3cXml.Import.format;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

/** A .xml file, whose first text (after a byte order mark and blanks) is a tag. */
public class W3cXmlFileFormatRecognizer extends FileFormatRecognizer
{
	@Override
	public boolean isSimilar(String filePath)
	{
		return SupportedExtensions.XML.isExtensionOf(filePath);
	}

	@Override
	public boolean validateFormat(MetadataReader metadataReader)
	{
		String[] lines = metadataReader.readFirstLines(20);
		if (lines == null)
			return false;
		String start = String.join("\n", lines).replace("\uFEFF", "").trim();
		return start.startsWith("<");
	}
}
