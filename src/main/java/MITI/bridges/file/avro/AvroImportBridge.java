/*
 * The Avro import supplies a processor whose recognizer checks the container's magic bytes.
 * processFile reads only the file header's schema. addType turns that schema into a tree of
 * columns, and the top-level record's fields become the file's columns. A set of the records being
 * expanded, shared across the recursion, stops recursive record types from looping.
 */
package MITI.bridges.file.avro;

import MITI.bridges.file.avro.format.FileFormatRecognizerAvro;
import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.ColumnDataType;
import MITI.bridges.file.common.metadata.objects.ColumnDataType.FieldType;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.mimb.ImportBridgeCommon;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.apache.avro.LogicalType;
import org.apache.avro.LogicalTypes;
import org.apache.avro.Schema;
import org.apache.avro.file.DataFileStream;
import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.generic.GenericRecord;

/**
 * Imports the schema of an Avro object container file: a record's fields nested under it, an
 * array's items under the array, a union as its first non-null type, logical dates, times,
 * timestamps and decimals as such.
 */
public class AvroImportBridge extends ImportBridgeCommon
{
	@Override
	protected FileProcessorAbstract getFileProcessor()
	{
		return new FileProcessorAbstract()
		{
			@Override
			public FileFormatRecognizer getFileFormatRecognizer()
			{
				return new FileFormatRecognizerAvro();
			}

			@Override
			public boolean processFile()
			{
				Schema schema;
				// Only the header is read; no record is decoded. Read failures make processFile
				// return false.
				try (InputStream in = getFSDataInputStream(); DataFileStream<GenericRecord> stream = new DataFileStream<>(in, new GenericDatumReader<>()))
				{
					schema = stream.getSchema();
				}
				catch (IOException | RuntimeException e)
				{
					BLIB.DBG_DEBUG.log(e, "Failed to read " + targetFile);
					return false;
				}
				FileData file = new FileData(folder, targetFile.getName());
				file.setNativeType("Avro");
				// The root column only gathers the top-level fields and is not itself added to the
				// file.
				ColumnData record = new ColumnData(schema.getName());
				addType(record, schema);
				for (ColumnData column : record.getNestedColumns())
					addColumnData(file, column);
				addFileToFolder(file);
				return true;
			}

			// Holds, by identity, the records on the current recursion path.
			private final Set<Schema> expanding = Collections.newSetFromMap(new IdentityHashMap<>());

			private void addType(ColumnData column, Schema schema)
			{
				switch (schema.getType())
				{
					case RECORD:
						column.setType(new ColumnDataType(FieldType.RECORD));
						// A record already on the path, such as a tree node's child field, is
						// typed RECORD but not expanded again. Removing it afterwards still lets
						// sibling fields of the same record type expand.
						if (!expanding.add(schema))
							break;
						// Field positions restart at 1 within each record.
						short position = 1;
						for (Schema.Field field : schema.getFields())
						{
							ColumnData child = new ColumnData(field.name());
							child.setPosition(position++);
							child.setDescription(field.doc());
							addType(child, field.schema());
							column.addNestedColumnData(child);
						}
						expanding.remove(schema);
						break;
					case ARRAY:
						// An array keeps the same column and takes its item type, so an array of
						// arrays becomes one array column.
						column.setArrayObject(true);
						addType(column, schema.getElementType());
						break;
					case MAP:
						// A map is treated like an array of its values; the keys are not kept.
						column.setArrayObject(true);
						addType(column, schema.getValueType());
						break;
					case UNION:
						// ["null","string"] gives a string column; a union of only null leaves the
						// column untyped.
						for (Schema type : schema.getTypes())
							if (type.getType() != Schema.Type.NULL)
							{
								addType(column, type);
								break;
							}
						break;
					default:
						LogicalType logical = schema.getLogicalType();
						if (logical instanceof LogicalTypes.Decimal)
							column.setType(new ColumnDataType(FieldType.DECIMAL, ((LogicalTypes.Decimal) logical).getPrecision(),
								((LogicalTypes.Decimal) logical).getScale()));
						else if (logical != null)
							column.setType(new ColumnDataType(FieldType.getFieldType(logical.getName().replaceFirst("-.*", ""))));
						else
							column.setType(new ColumnDataType(FieldType.getFieldType(schema.getType().getName())));
				}
			}
		};
	}
}
