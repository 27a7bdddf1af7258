/*
 * Reads a fixed width file definition and builds the file it describes, with one column per
 * non-blank line after the first. The anonymous file processor reads the lines, drops the header
 * line and checks each row in readColumns. A broken rule goes through fail, which logs the message
 * and keeps it in error. loadMetadata clears error first and throws it after the superclass
 * loading when it is set.
 */
package MITI.bridges.PositionalFile.Import;

import MITI.MIRException;
import MITI.bridges.PositionalFile.Common.PositionalCommon;
import MITI.bridges.PositionalFile.Import.format.FileFormatRecognizerPositional;
import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.ColumnDataType;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.metadata.objects.FolderData;
import MITI.bridges.file.common.mimb.ImportBridgeCommon;
import MITI.messages.MIRPositionalFile.MBI_POSFILE;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.util.text.MessageLiteral;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Imports a fixed width file definition (customers.dat.fixed_width_file_definition) as the fixed
 * width file it describes (customers.dat): after the header, a line per column "column name,
 * offset, width, data type, comment". Either every column has an offset (unique, increasing, 0 or
 * more) or none has, and then the offsets follow from the widths, the first column at 1. Types
 * and comments are documentation. A definition that breaks a rule fails with its message.
 */
public class MIRPositionalFileImport extends ImportBridgeCommon
{
	/**
	 * The suffix is matched without regard to case and is removed from the file name to get the
	 * described file's name.
	 */
	private static final String EXTENSION = FileFormatRecognizer.SupportedExtensions.FIXED_WIDTH_FILE_DEFINITION.getExtension();

	/**
	 * The message of the last call to fail, or null.
	 */
	private String error;

	@Override
	protected FileProcessorAbstract getFileProcessor()
	{
		return new FileProcessorAbstract()
		{
			@Override
			public FileFormatRecognizer getFileFormatRecognizer()
			{
				return new FileFormatRecognizerPositional();
			}

			@Override
			public boolean processFile()
			{
				MBI_POSFILE.PARSING_FIXED_WIDTH_FILE_DEFINITION_FILE.log();
				String name = targetFile.getName();
				if (name.toLowerCase().endsWith(EXTENSION))
					name = name.substring(0, name.length() - EXTENSION.length());
				FileData file = new FileData(folder, name);
				file.setNativeType("Fixed Width");
				file.setFileDescriptor(new MIRFixedWidthFileDescriptor());
				try (InputStream in = getFSDataInputStream())
				{
					// A missing stream is turned into an IOException, so it is reported through
					// the same catch as read errors.
					if (in == null)
						throw new IOException(targetFile.toString());
					List<String> lines = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines().toList();
					// min(1, size) skips the header line and gives an empty list for an empty
					// file. Row numbers in messages count from the first line after the header.
					if (!readColumns(file, lines.subList(Math.min(1, lines.size()), lines.size())))
						return false;
				}
				catch (IOException | RuntimeException e)
				{
					return fail(MBI_POSFILE.FILE_IO_ERROR, targetFile.toString(), e.getMessage());
				}
				// The file is added only when every row passed.
				addFileToFolder(file);
				return true;
			}

			private boolean readColumns(FileData file, List<String> lines)
			{
				// Stays null until the first non-blank row sets the mode, which depends on whether
				// that row has an offset.
				Boolean withOffsets = null;
				// Starts at -1 so that a first offset of 0 is accepted.
				int previous = -1;
				int next = 1;
				short position = 1;
				for (int i = 0; i < lines.size(); i++)
				{
					// Blank lines are skipped but still count toward the row numbers.
					if (lines.get(i).trim().isEmpty())
						continue;
					int row = i + 1;
					String[] tokens = PositionalCommon.stringTokenizer(lines.get(i));
					// split with limit -1 always returns at least one token, so tokens[0] exists.
					String columnName = tokens[0].trim();
					String offsetText = tokens.length > 1 ? tokens[1].trim() : "";
					String widthText = tokens.length > 2 ? tokens[2].trim() : "";
					if (columnName.isEmpty())
						return fail(MBI_POSFILE.COLUMN_NAME_IS_EMPTY, row);
					if (withOffsets == null)
						withOffsets = !offsetText.isEmpty();
					else if (withOffsets && offsetText.isEmpty())
						return fail(MBI_POSFILE.ALL_ROWS_MUST_HAVE_OFFSETS, row);
					else if (!withOffsets && !offsetText.isEmpty())
						return fail(MBI_POSFILE.ROW_MUST_NOT_HAVE_OFFSET, row);
					// A width that is not a number parses to Integer.MIN_VALUE. Without offsets
					// this fails the width check; with offsets it becomes 0 through Math.max and
					// is left out of the description.
					int width = widthText.isEmpty() ? 0 : parse(widthText);
					int offset;
					if (withOffsets)
					{
						offset = parse(offsetText);
						if (offset == Integer.MIN_VALUE)
							return fail(MBI_POSFILE.OFFSET_IS_INCORRECT, row, offsetText);
						if (offset < 0)
							return fail(MBI_POSFILE.OFFSET_LESS_THAN_ONE, row, offsetText);
						// Offsets must increase strictly: 0, 5, 5 fails at the third row with 5
						// and 5.
						if (offset <= previous)
							return fail(MBI_POSFILE.OFFSET_MUST_BE_GREATER_THAN_PREVIOUS, row, offset, previous);
						previous = offset;
					}
					else
					{
						if (width <= 0)
							return fail(MBI_POSFILE.WIDTH_IS_NOT_DEFINED, row);
						// Widths 3 and 4 give offsets 1 and 4, after which next is 8.
						offset = next;
						next += width;
					}
					ColumnData column = new ColumnData(columnName);
					column.setPosition(position++);
					String dataType = tokens.length > 3 ? tokens[3].trim() : "";
					// Everything from the first "[" or "(" is removed before the type lookup, so
					// "decimal(10,2)" looks up "decimal".
					column.setType(new ColumnDataType(ColumnDataType.FieldType.getFieldType(dataType.replaceAll("[\\[(].*", "")), Math.max(width, 0), 0));
					String comment = tokens.length > 4 ? tokens[4].trim() : "";
					// For example, the row "Id,,3,char,key" gives "Offset 1, width 3, char. key".
					column.setDescription("Offset " + offset + (width > 0 ? ", width " + width : "") + (dataType.isEmpty() ? "" : ", " + dataType)
						+ (comment.isEmpty() ? "" : ". " + comment));
					addColumnData(file, column);
				}
				return true;
			}

			// Integer.MIN_VALUE marks text that is not a number; callers trim the text first.
			private int parse(String number)
			{
				try
				{
					return Integer.parseInt(number);
				}
				catch (NumberFormatException e)
				{
					return Integer.MIN_VALUE;
				}
			}
		};
	}

	/**
	 * Returns false so that callers can return its result directly.
	 */
	private boolean fail(MessageLiteral message, Object... args)
	{
		message.log(args);
		error = message.getMessage(args);
		return false;
	}

	/** A definition that breaks a rule fails the import with the rule's message. */
	@Override
	protected List<FolderData> loadMetadata() throws MIRException
	{
		// Cleared so that an error from an earlier load does not fail this one.
		error = null;
		List<FolderData> folders = super.loadMetadata();
		if (error != null)
			throw new MIRException(error);
		return folders;
	}
}
