/*
 * Infers a column layout from a JSON file's content, with no schema read. processFile streams the
 * file's top-level values and passes each to addRecord. addRecord unwraps arrays down to objects
 * and counts them against the sample limit. addFields and addValue then merge every record into
 * one tree of columns held under a synthetic root. The root's children become the file's columns,
 * and the file is added only when reading succeeded.
 */
package MITI.bridges.file.json;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.ColumnDataType;
import MITI.bridges.file.common.metadata.objects.ColumnDataType.FieldType;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.mimb.ImportBridgeCommon;
import MITI.bridges.file.flatfile.FlatFileImportBridge;
import MITI.bridges.file.json.format.FileFormatRecognizerJson;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.MappingIterator;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Imports a JSON file (one document, or one per line): its fields are inferred from up to 1000
 * records, an object's fields nested under it, an array's elements under the array.
 */
public class JsonImportBridge extends ImportBridgeCommon
{
	/**
	 * Caps how many objects are sampled; a file with more records is read only up to this count.
	 */
	private static final int SAMPLE_RECORDS = 1000;

	@Override
	protected FileProcessorAbstract getFileProcessor()
	{
		return new FileProcessorAbstract()
		{
			// Counts the objects merged so far, shared by every addRecord call of this processor;
			// arrays and non-object values are not counted.
			private int records;

			@Override
			public FileFormatRecognizer getFileFormatRecognizer()
			{
				return new FileFormatRecognizerJson();
			}

			@Override
			public boolean processFile()
			{
				ColumnData record = new ColumnData(targetFile.getName());
				// readValues yields each top-level value in turn, so a file of several documents,
				// such as one per line, reads the same as a single one.
				try (InputStream in = getFSDataInputStream(); MappingIterator<JsonNode> values = new ObjectMapper().readerFor(JsonNode.class).readValues(in))
				{
					while (values.hasNext() && records < SAMPLE_RECORDS)
						addRecord(record, values.next());
				}
				catch (IOException | RuntimeException e)
				{
					BLIB.DBG_DEBUG.log(e, "Failed to read " + targetFile);
					return false;
				}
				FileData file = new FileData(folder, targetFile.getName());
				file.setNativeType("JSON");
				// Top-level columns are renumbered 1, 2, 3… in the order their fields were first
				// seen.
				short position = 1;
				for (ColumnData column : record.getNestedColumns())
				{
					column.setPosition(position++);
					addColumnData(file, column);
				}
				addFileToFolder(file);
				return true;
			}

			/** A record is an object; the elements of an array of records are records. */
			private void addRecord(ColumnData record, JsonNode node)
			{
				// Arrays are unwrapped recursively, so [[{…}]] still yields its object; a
				// top-level scalar adds nothing.
				if (node.isArray())
					for (JsonNode element : node)
					{
						// The limit is checked per element too, since a single document can hold
						// far more than 1000 records.
						if (records >= SAMPLE_RECORDS)
							return;
						addRecord(record, element);
					}
				else if (node.isObject())
				{
					records++;
					addFields(record, node);
				}
			}

			private void addFields(ColumnData parent, JsonNode object)
			{
				for (Iterator<Map.Entry<String, JsonNode>> fields = object.fields(); fields.hasNext();)
				{
					Map.Entry<String, JsonNode> field = fields.next();
					// Fields are merged by name across records, so a key seen in any record
					// becomes one column, numbered after the columns already present.
					ColumnData column = parent.getNestedColumnByName(field.getKey());
					if (column == null)
					{
						column = new ColumnData(field.getKey());
						column.setPosition((short) (parent.getNestedColumns().size() + 1));
						parent.addNestedColumnData(column);
					}
					addValue(column, field.getValue());
				}
			}

			private void addValue(ColumnData column, JsonNode value)
			{
				if (value.isObject())
				{
					if (column.getType() == null)
						column.setType(new ColumnDataType(FieldType.RECORD));
					// Fields of every occurrence of a nested object merge into the same child
					// columns.
					addFields(column, value);
				}
				else if (value.isArray())
				{
					// Elements are merged into the column itself rather than into child columns,
					// so [1, 2] gives an INTEGER column flagged as an array.
					column.setArrayObject(true);
					for (JsonNode element : value)
						addValue(column, element);
				}
				else if (!value.isNull())
				{
					// For example, 5 gives INTEGER, 3000000000 does not fit an int and gives LONG,
					// 1.5 gives DOUBLE, and true gives BOOLEAN.
					FieldType type = value.isIntegralNumber() ? (value.canConvertToInt() ? FieldType.INTEGER : FieldType.LONG)
						: value.isNumber() ? FieldType.DOUBLE : value.isBoolean() ? FieldType.BOOLEAN : FieldType.STRING;
					FieldType known = column.getType() == null ? null : column.getType().getFieldType();
					// The length is the longest text seen: an earlier length of 5 and then "abc"
					// keep 5.
					int length = Math.max(column.getType() == null ? 0 : column.getType().getLength(), value.isTextual() ? value.asText().length() : 0);
					FieldType merged = FlatFileImportBridge.merge(known, type);
					// The new type comes from merging the earlier field type (null at first) with
					// this value's; only a STRING keeps a length.
					column.setType(new ColumnDataType(merged, merged == FieldType.STRING ? length : 0, 0));
				}
			}
		};
	}
}
