/*
 * Accepts a .xlsx file whose first four bytes, read through MetadataReader, are the zip signature.
 */
package MITI.bridges.file.excelfile.format;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

/** A .xlsx workbook, a zip file (starting with "PK", 3, 4). */
public class FileFormatRecognizerExcel extends FileFormatRecognizer
{
	private static final byte[] MAGIC = { 'P', 'K', 3, 4 };

	@Override
	public boolean isSimilar(String filePath)
	{
		return SupportedExtensions.XLSX.isExtensionOf(filePath);
	}

	@Override
	public boolean validateFormat(MetadataReader metadataReader)
	{
		byte[] bytes = metadataReader.readFirstBytes(MAGIC.length);
		// An unreadable file gives an empty array, and a file shorter than four bytes also fails
		// the length test.
		return bytes.length == MAGIC.length && compareBytes(bytes, 0, MAGIC);
	}
}
