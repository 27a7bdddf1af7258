/*
 * Turns the first lines of a delimited file into one FileData. It drops the top rows to skip and
 * any empty lines, finds the separator with the CSV recognizer and splits each line. Types and
 * lengths are merged over the rows after the first. The first row is then judged to be a header or
 * data, and if it is data it is merged in too. The delimiter and the skip count go into a
 * delimited-file descriptor. The Excel bridge uses the static typeOf and merge as well.
 */
package MITI.bridges.file.flatfile;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.ColumnDataType;
import MITI.bridges.file.common.metadata.objects.ColumnDataType.FieldType;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.mimb.ImportBridgeCommon;
import MITI.bridges.file.flatfile.format.FileFormatRecognizerCsv;
import MITI.sdk.MIRDelimitedFileDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Imports a delimited (CSV) file: the separator and the column types come from its first 1000
 * rows, the column names from its header row when it has one (a first row of distinct texts). Miscellaneous: -delimited.top_rows_skip n,
 * -delimited.extra_separators, -delimited.no_header.
 */
public class FlatFileImportBridge extends ImportBridgeCommon
{
	/**
	 * At most 18 digits, so every match fits in a long; 19 or more digits fall through to NUMBER
	 * and become DOUBLE.
	 */
	private static final Pattern INTEGER = Pattern.compile("[+-]?\\d{1,18}");
	/**
	 * Matches decimals and exponents such as 1.5, .5, 3. and 2e10.
	 */
	private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+\\.\\d*|\\.\\d+|\\d+)([eE][+-]?\\d+)?");
	private static final Pattern BOOLEAN = Pattern.compile("(?i)true|false");
	/**
	 * Only the shapes yyyy-mm-dd and m/d/yyyy are checked; the values of month and day are not.
	 */
	private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}|\\d{1,2}/\\d{1,2}/\\d{4}");
	/**
	 * A date, then a space or T, hours and minutes, optional seconds with a fraction, and an
	 * optional Z or offset such as +0200.
	 */
	private static final Pattern TIMESTAMP = Pattern.compile("\\d{4}-\\d{2}-\\d{2}[ T]\\d{2}:\\d{2}(:\\d{2}(\\.\\d+)?)?(Z|[+-]\\d{2}:?\\d{2})?");

	/** The type of a text value: integer, long, double, boolean, date, timestamp or string; null for an empty one. */
	public static FieldType typeOf(String value)
	{
		// Values are trimmed first, so " 12 " is an integer and a value of only spaces counts as
		// empty.
		String text = value.trim();
		if (text.isEmpty())
			return null;
		// The sign is dropped before counting digits: ten digits, as in -1234567890, give LONG,
		// and nine or fewer give INTEGER.
		if (INTEGER.matcher(text).matches())
			return text.replaceFirst("^[+-]", "").length() > 9 ? FieldType.LONG : FieldType.INTEGER;
		// This test comes after INTEGER, so only numbers that are not integers reach DOUBLE.
		if (NUMBER.matcher(text).matches())
			return FieldType.DOUBLE;
		if (BOOLEAN.matcher(text).matches())
			return FieldType.BOOLEAN;
		if (DATE.matcher(text).matches())
			return FieldType.DATE;
		if (TIMESTAMP.matcher(text).matches())
			return FieldType.TIMESTAMP;
		return FieldType.STRING;
	}

	/** The type that holds both: an integer and a double make a double, other mixes a string. */
	public static FieldType merge(FieldType one, FieldType other)
	{
		// A null side gives the other side, so empty values never change a column's type, and
		// equal types stay as they are.
		if (one == null || one == other)
			return other;
		if (other == null)
			return one;
		List<FieldType> numbers = List.of(FieldType.INTEGER, FieldType.LONG, FieldType.DOUBLE);
		// Numbers widen in the order INTEGER, LONG, DOUBLE, so INTEGER with LONG gives LONG; any
		// other mix, such as DATE with TIMESTAMP, gives STRING.
		if (numbers.contains(one) && numbers.contains(other))
			return numbers.get(Math.max(numbers.indexOf(one), numbers.indexOf(other)));
		return FieldType.STRING;
	}

	@Override
	protected FileProcessorAbstract getFileProcessor()
	{
		return new FileProcessorAbstract()
		{
			// getFileFormatRecognizer returns this same instance, so its skip count and separators
			// also apply in processFile.
			private final FileFormatRecognizerCsv recognizer = new FileFormatRecognizerCsv();

			@Override
			public FileFormatRecognizer getFileFormatRecognizer()
			{
				return recognizer;
			}

			@Override
			public boolean processFile()
			{
				Map<String, String> misc = options.getMiscOptionsMap();
				int skip = recognizer.getTopRowsSkip();
				String[] read = getFSDataMetadataReader().readFirstLines(FileFormatRecognizerCsv.SAMPLE_ROWS + skip);
				// Fails when the file can't be read (null) or when nothing is left after the
				// skipped rows.
				if (read == null || read.length <= skip)
					return false;
				List<String> lines = new ArrayList<>(Arrays.asList(read).subList(skip, read.length));
				// Only empty lines are dropped; a line of spaces stays.
				lines.removeIf(String::isEmpty);
				String separator = recognizer.detectSeparator(lines.toArray(new String[0]));
				// Also null when every line was empty, so rows always has a first row after this
				// check.
				if (separator == null)
					return false;
				List<List<String>> rows = new ArrayList<>();
				for (String line : lines)
					rows.add(FileFormatRecognizerCsv.split(line, separator));
				// The first row's width sets the column count: longer rows are cut to it, and
				// shorter rows leave their last columns unmerged.
				int count = rows.get(0).size();
				FieldType[] types = new FieldType[count];
				int[] lengths = new int[count];
				// The first row is left out here because it may be the header; it is merged in
				// below only when it is data.
				for (List<String> row : rows.subList(1, rows.size()))
					for (int i = 0; i < count && i < row.size(); i++)
					{
						types[i] = merge(types[i], typeOf(row.get(i)));
						lengths[i] = Math.max(lengths[i], row.get(i).length());
					}
				// -delimited.no_header makes the first row data, whatever it holds.
				boolean header = !misc.containsKey("-delimited.no_header") && isHeader(rows.get(0));
				if (!header)
					for (int i = 0; i < count; i++)
					{
						types[i] = merge(types[i], typeOf(rows.get(0).get(i)));
						lengths[i] = Math.max(lengths[i], rows.get(0).get(i).length());
					}
				FileData file = new FileData(folder, targetFile.getName());
				file.setNativeType("CSV");
				MIRDelimitedFileDescriptor descriptor = new MIRDelimitedFileDescriptor();
				descriptor.setDelimiter(separator);
				// Covers the top rows from the Miscellaneous option plus the header: two skipped
				// rows and a header give 3.
				descriptor.setFirstRowsToSkip(skip + (header ? 1 : 0));
				file.setFileDescriptor(descriptor);
				for (int i = 0; i < count; i++)
				{
					ColumnData column = new ColumnData(header ? rows.get(0).get(i).trim() : "Column" + (i + 1));
					column.setPosition((short) (i + 1));
					// A column whose values were all empty becomes a string; only string columns
					// keep a length.
					FieldType type = types[i] == null ? FieldType.STRING : types[i];
					column.setType(new ColumnDataType(type, type == FieldType.STRING ? lengths[i] : 0, 0));
					addColumnData(file, column);
				}
				addFileToFolder(file);
				return true;
			}

			/** A first row of distinct, non-empty texts that are no numbers, dates or booleans. */
			private boolean isHeader(List<String> first)
			{
				// Any value typed other than STRING, including an empty value (null), means the
				// row is not a header.
				for (String value : first)
					if (typeOf(value) != FieldType.STRING)
						return false;
				// Repeated names, as in id,name,id, make the row data.
				return new HashSet<>(first).size() == first.size();
			}
		};
	}
}
