/*
 * Accepts a file with the .json extension whose content parses as one or more JSON values. The
 * file counts as JSON only when every top-level value is an object or an array.
 */
package MITI.bridges.file.json.format;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

import java.io.IOException;
import java.io.InputStream;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.MappingIterator;
import com.fasterxml.jackson.databind.ObjectMapper;

/** A .json file whose content is JSON objects or arrays (one document, or one per line). */
public class FileFormatRecognizerJson extends FileFormatRecognizer
{
	@Override
	public boolean isSimilar(String filePath)
	{
		return SupportedExtensions.JSON.isExtensionOf(filePath);
	}

	@Override
	public boolean validateFormat(MetadataReader metadataReader)
	{
		try (InputStream in = metadataReader.getStream(); MappingIterator<JsonNode> values = new ObjectMapper().readerFor(JsonNode.class).readValues(in))
		{
			// An empty stream has no values and is rejected.
			if (!values.hasNext())
				return false;
			while (values.hasNext())
				if (!values.next().isContainerNode())
					return false;
			return true;
		}
		catch (IOException | RuntimeException e)
		{
			return false;
		}
	}
}
