package MITI.bridges.PositionalFile.Import.format;

import MITI.bridges.PositionalFile.Common.PositionalCommon;
import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

/**
 * Format validator implementation for the Positional File bridge
 */
public class FileFormatRecognizerPositional extends FileFormatRecognizer {
	
    /**
     * Validates the given file format against positional specification
     * of a format file.
     *
     * @param metaReader File metadata reader
     * @return true when the file format is the same as specified, false otherwise
     */
	@Override
	public boolean validateFormat(MetadataReader metaReader) {

		boolean result = false;
		
		// Only the header line is read, so a format file with a valid header but bad column rows
		// still passes here.
		String[] lines = metaReader.readFirstLines(1);
		
		// An empty file or a failed read yields no line and the method returns false.
		if ((lines != null) && (lines.length == 1)) {
			String[] tokens = PositionalCommon.stringTokenizer(lines[0]);
			
			// Requires exactly five comma-separated header fields, and the shared header list must
			// also hold five.
			if ((tokens != null) && (tokens.length == 5) && (tokens.length == PositionalCommon.header.size())) {
				// Tokens are trimmed and lowercased before comparison, so the header entries must
				// be stored in lowercase to match.
				if ((tokens[0].trim().toLowerCase().equals(PositionalCommon.header.get(0))) &&
						(tokens[1].trim().toLowerCase().equals(PositionalCommon.header.get(1))) &&
						(tokens[2].trim().toLowerCase().equals(PositionalCommon.header.get(2))) &&
						(tokens[3].trim().toLowerCase().equals(PositionalCommon.header.get(3))) &&
						(tokens[4].trim().toLowerCase().equals(PositionalCommon.header.get(4)))) {
					result = true;
				}
			}
		}
		return result;

	}
	
    /**
     * Checks the provided fileName is like a POSITIONAL file.
     *
     * @param fileName File name to check
     * @return true when the file is named as the FIXED WIDTH DEFINITION file ends, false otherwise
     */
	@Override
	public boolean isSimilar(String fileName) {
		// Only the file name's extension is checked; the content is not read.
		return SupportedExtensions.FIXED_WIDTH_FILE_DEFINITION.isExtensionOf(fileName);
	}

}
