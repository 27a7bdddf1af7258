package MITI.bridges.cobolcopybook.Import;

import MITI.MIRException;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.ColumnDataType;
import MITI.bridges.file.common.metadata.objects.ColumnDataType.FieldType;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.metadata.objects.FolderData;
import MITI.bridges.file.common.mimb.ImportBridgeCommon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Imports a COBOL copybook as a physical hierarchical model: each 01 level record is a file, its
 * items columns nested by level; an item's PIC clause gives its type (X text, 9 and S9 numbers, V
 * the decimal point) and length, OCCURS makes it an array; FILLER items and 88 level conditions
 * are left out, the named items of a FILLER group standing in its parent. The copybook's text is
 * read between columns 7 and 72 (a * or / in column 7 marks a comment); a line whose first six
 * columns hold anything but digits and blanks is read whole.
 */
public class CobolCopybookImportBridge extends ImportBridgeCommon
{
	private static final Pattern ITEM = Pattern.compile("^(\\d{1,2})\\s+([A-Za-z0-9][A-Za-z0-9-]*)?(.*)$", Pattern.DOTALL);
	private static final Pattern PICTURE = Pattern.compile("\\bPIC(?:TURE)?\\s+(?:IS\\s+)?(\\S+)", Pattern.CASE_INSENSITIVE);
	private static final Pattern OCCURS = Pattern.compile("\\bOCCURS\\s+(\\d+)", Pattern.CASE_INSENSITIVE);
	private static final Pattern REPEAT = Pattern.compile("([XAN9PZ])\\((\\d+)\\)", Pattern.CASE_INSENSITIVE);

	private FileProcessorAbstract processor;

	@Override
	protected FileProcessorAbstract getFileProcessor()
	{
		processor = new CobolCopybookFileProcessor(hadoopConfiguration);
		return processor;
	}

	@Override
	protected List<FolderData> loadMetadata() throws MIRException
	{
		if (super.loadMetadata() == null)
			return null;
		FolderData folder = new FolderData(processor.getFSDataMetadataReader().getPath().getParent().getName());
		try (InputStream in = processor.getFSDataInputStream())
		{
			if (in == null)
				return null;
			List<String> lines = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines().toList();
			parse(folder, statements(lines));
		}
		catch (IOException | RuntimeException e)
		{
			throw new MIRException(e.getMessage(), e);
		}
		return folder.getItems().isEmpty() ? null : List.of(folder);
	}

	/** The copybook's entries, each up to its period. */
	static List<String> statements(List<String> lines)
	{
		StringBuilder text = new StringBuilder();
		for (String line : lines)
		{
			if (line.length() > 6 && line.substring(0, 6).matches("[0-9 ]*"))
			{
				char indicator = line.charAt(6);
				if (indicator == '*' || indicator == '/')
					continue;
				line = line.substring(7, Math.min(72, line.length()));
			}
			else if (line.trim().startsWith("*"))
				continue;
			text.append(' ').append(line);
		}
		List<String> statements = new ArrayList<>();
		for (String statement : text.toString().split("\\.(\\s+|$)"))
			if (!statement.trim().isEmpty())
				statements.add(statement.trim());
		return statements;
	}

	private void parse(FolderData folder, List<String> statements)
	{
		Deque<ColumnData> parents = new ArrayDeque<>();
		Deque<Integer> levels = new ArrayDeque<>();
		FileData record = null;
		for (String statement : statements)
		{
			Matcher item = ITEM.matcher(statement);
			if (!item.matches())
				return;
			int level = Integer.parseInt(item.group(1));
			String name = item.group(2) == null ? "FILLER" : item.group(2);
			if (level == 88 || level == 66)
				continue;
			if (level == 1 || level == 77)
			{
				record = new FileData(folder, name);
				record.setNativeType("COBOL Record");
				folder.getItems().add(record);
				parents.clear();
				levels.clear();
				if (level == 1)
					continue;
			}
			if (record == null)
				return;
			while (!levels.isEmpty() && levels.peek() >= level)
			{
				levels.pop();
				parents.pop();
			}
			ColumnData column = new ColumnData(name);
			Matcher occurs = OCCURS.matcher(item.group(3));
			if (occurs.find())
			{
				column.setArrayObject(true);
				column.setDescription("OCCURS " + occurs.group(1));
			}
			Matcher picture = PICTURE.matcher(item.group(3));
			if (picture.find())
				column.setType(typeOf(picture.group(1)));
			if (!name.equalsIgnoreCase("FILLER"))
			{
				List<ColumnData> siblings = parents.isEmpty() ? record.getItems() : parents.peek().getNestedColumns();
				column.setPosition((short) (siblings.size() + 1));
				if (parents.isEmpty())
					record.getItems().add(column);
				else
					parents.peek().addNestedColumnData(column);
				parents.push(column);
				levels.push(level);
			}
		}
	}

	/** The type of a PIC string: X(10) a string of 10, S9(5)V99 a decimal of 7 with scale 2, 9(4) an integer of 4. */
	static ColumnDataType typeOf(String picture)
	{
		Matcher repeat = REPEAT.matcher(picture);
		StringBuilder expanded = new StringBuilder();
		while (repeat.find())
			repeat.appendReplacement(expanded, repeat.group(1).repeat(Integer.parseInt(repeat.group(2))));
		repeat.appendTail(expanded);
		String symbols = expanded.toString().toUpperCase();
		if (symbols.matches(".*[XAN].*"))
			return new ColumnDataType(FieldType.STRING, symbols.replaceAll("[^XAN9]", "").length(), 0);
		int point = symbols.indexOf('V');
		int digits = symbols.replaceAll("[^9Z]", "").length();
		int scale = point < 0 ? 0 : symbols.substring(point).replaceAll("[^9Z]", "").length();
		if (scale > 0)
			return new ColumnDataType(FieldType.DECIMAL, digits, scale);
		return new ColumnDataType(digits > 9 ? FieldType.LONG : FieldType.INTEGER, digits, 0);
	}
}
