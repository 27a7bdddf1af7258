package MITI.bridges.filesystem.proxy.nonstructural;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

/** Documents, images, web files and logs: files with no structure to read. */
public class FileFormatRecognizerNonStructural extends FileFormatRecognizer
{
	/** The extensions of SupportedExtensions up to the first data format, JSON. */
	@Override
	public boolean isSimilar(String filePath)
	{
		for (SupportedExtensions extension : SupportedExtensions.values())
		{
			if (extension == SupportedExtensions.JSON)
				return false;
			if (extension.isExtensionOf(filePath))
				return true;
		}
		return false;
	}

	@Override
	public boolean validateFormat(MetadataReader metadataReader)
	{
		return true;
	}
}
