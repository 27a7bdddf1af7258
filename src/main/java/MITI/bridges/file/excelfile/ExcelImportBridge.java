/*
 * Reads each sheet of an .xlsx workbook into a FileData. Its columns are named from the first row
 * or numbered, and typed by merging each sampled cell's type with the flat file bridge's merge
 * rules. processFile opens the stream and walks the sheets in order, then calls addFolderData; a
 * failure is logged and makes it return false.
 */
package MITI.bridges.file.excelfile;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.ColumnDataType;
import MITI.bridges.file.common.metadata.objects.ColumnDataType.FieldType;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.metadata.objects.FolderData;
import MITI.bridges.file.common.mimb.ImportBridgeCommon;
import MITI.bridges.file.excelfile.format.FileFormatRecognizerExcel;
import MITI.bridges.file.flatfile.FlatFileImportBridge;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Imports an Excel (.xlsx) workbook: each sheet as a file, its first row the header when it holds
 * texts only (else the columns are Column1, Column2 ...), the types from up to 1000 rows below.
 */
public class ExcelImportBridge extends ImportBridgeCommon
{
	/**
	 * Sampling ends at row index first+1000, which gives 1000 data rows below a header and 1001
	 * rows when there is none.
	 */
	private static final int SAMPLE_ROWS = 1000;

	@Override
	protected FileProcessorAbstract getFileProcessor()
	{
		return new FileProcessorAbstract()
		{
			@Override
			public FileFormatRecognizer getFileFormatRecognizer()
			{
				return new FileFormatRecognizerExcel();
			}

			@Override
			public boolean processFile()
			{
				// The stream and the workbook are both closed when the block ends, on success or
				// failure.
				try (InputStream in = getFSDataInputStream(); XSSFWorkbook workbook = new XSSFWorkbook(in))
				{
					for (Sheet sheet : workbook)
						addSheet(sheet);
				}
				catch (IOException | RuntimeException e)
				{
					// Unchecked exceptions from the workbook are caught too, so a bad sheet makes
					// processFile return false instead of throwing.
					BLIB.DBG_DEBUG.log(e, "Failed to read " + targetFile);
					return false;
				}
				addFolderData(folder);
				return true;
			}

			private void addSheet(Sheet sheet)
			{
				FileData file = new FileData(folder, sheet.getSheetName());
				file.setNativeType("Excel Sheet");
				// When there is no first row, the sheet is still added, with no columns.
				Row first = sheet.getRow(sheet.getFirstRowNum());
				if (first != null)
				{
					// The row is a header only if every cell it holds is text; a numeric, boolean
					// or blank cell makes it a data row.
					boolean header = true;
					for (Cell cell : first)
						header &= cell.getCellType() == CellType.STRING;
					// getLastCellNum is one past the last cell index, so gaps count as columns:
					// cells at indexes 0 and 3 give 4 columns.
					int count = first.getLastCellNum();
					FieldType[] types = new FieldType[count];
					int[] lengths = new int[count];
					int last = Math.min(sheet.getLastRowNum(), sheet.getFirstRowNum() + SAMPLE_ROWS);
					for (int r = sheet.getFirstRowNum() + (header ? 1 : 0); r <= last; r++)
					{
						Row row = sheet.getRow(r);
						// Rows missing from the sheet, and cells beyond the first row's width, are
						// skipped.
						for (int i = 0; row != null && i < count; i++)
						{
							Cell cell = row.getCell(i);
							if (cell == null)
								continue;
							// A null type (a blank or error cell) leaves the column's merged type
							// unchanged.
							types[i] = FlatFileImportBridge.merge(types[i], typeOf(cell));
							// Only text cells add to the length; number, date and boolean cells
							// add nothing.
							if (cell.getCellType() == CellType.STRING)
								lengths[i] = Math.max(lengths[i], cell.getStringCellValue().length());
						}
					}
					for (int i = 0; i < count; i++)
					{
						Cell name = first.getCell(i);
						// When there is a header, a gap in the first row still gets a ColumnN
						// name, and header names are trimmed.
						ColumnData column = new ColumnData(header && name != null ? name.getStringCellValue().trim() : "Column" + (i + 1));
						column.setPosition((short) (i + 1));
						// A column with no typed cell becomes a string, with length 0 if it held
						// no text.
						FieldType type = types[i] == null ? FieldType.STRING : types[i];
						column.setType(new ColumnDataType(type, type == FieldType.STRING ? lengths[i] : 0, 0));
						addColumnData(file, column);
					}
				}
				addFileData(folder, file);
			}

			private FieldType typeOf(Cell cell)
			{
				// A formula is typed by its cached result, the value the workbook last computed.
				CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
				switch (type)
				{
					case NUMERIC:
						// Excel stores dates as numbers, so a date is recognised only by the
						// cell's number format.
						if (DateUtil.isCellDateFormatted(cell))
							return FieldType.DATE;
						double value = cell.getNumericCellValue();
						// A value with a fraction, such as 2.5, is a double; 7.0 goes on as a
						// whole number.
						if (value != Math.rint(value))
							return FieldType.DOUBLE;
						// Whole numbers are typed by size: 3000000000 is above 2147483647 and
						// becomes LONG, and 1e19 is above Long.MAX_VALUE and becomes DOUBLE.
						return Math.abs(value) < Integer.MAX_VALUE ? FieldType.INTEGER : Math.abs(value) < Long.MAX_VALUE ? FieldType.LONG : FieldType.DOUBLE;
					case BOOLEAN:
						return FieldType.BOOLEAN;
					case STRING:
						return FieldType.STRING;
					default:
						// Blank, error and other cells give null, which the merge ignores.
						return null;
				}
			}
		};
	}
}
