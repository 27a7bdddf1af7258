/*
 * Builds a file's columns from the schema held in its ORC footer; no rows are read. processFile
 * opens a reader through the processor's Hadoop configuration and file system. It then converts
 * the schema recursively with addType under a synthetic root column, whose children become the
 * file's columns. Failure to open the file is logged and returns false without adding a file.
 */
package MITI.bridges.file.orc;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.ColumnDataType;
import MITI.bridges.file.common.metadata.objects.ColumnDataType.FieldType;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.mimb.ImportBridgeCommon;
import MITI.bridges.file.orc.format.FileFormatRecognizerOrc;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.IOException;
import java.util.List;

import org.apache.orc.OrcFile;
import org.apache.orc.Reader;
import org.apache.orc.TypeDescription;

/**
 * Imports the schema of an ORC file (its footer): a struct's fields nested under it, a list's or
 * map's values under it, char and varchar with their length, decimals with precision and scale.
 */
public class OrcImportBridge extends ImportBridgeCommon
{
	@Override
	protected FileProcessorAbstract getFileProcessor()
	{
		return new FileProcessorAbstract()
		{
			@Override
			public FileFormatRecognizer getFileFormatRecognizer()
			{
				return new FileFormatRecognizerOrc();
			}

			@Override
			public boolean processFile()
			{
				TypeDescription schema;
				try
				{
					// Creating the reader reads the footer, so only the schema is loaded, not the
					// stripes.
					Reader reader = OrcFile.createReader(targetFile, OrcFile.readerOptions(hadoopConfiguration).filesystem(fileSystem));
					schema = reader.getSchema();
				}
				catch (IOException | RuntimeException e)
				{
					BLIB.DBG_DEBUG.log(e, "Failed to read " + targetFile);
					return false;
				}
				FileData file = new FileData(folder, targetFile.getName());
				file.setNativeType("ORC");
				// The root schema of an ORC file is a struct, so its fields become the nested
				// columns of this synthetic record.
				ColumnData record = new ColumnData(targetFile.getName());
				addType(record, schema);
				for (ColumnData column : record.getNestedColumns())
					addColumnData(file, column);
				addFileToFolder(file);
				return true;
			}

			private void addType(ColumnData column, TypeDescription type)
			{
				switch (type.getCategory())
				{
					case STRUCT:
						column.setType(new ColumnDataType(FieldType.RECORD));
						List<String> names = type.getFieldNames();
						for (int i = 0; i < names.size(); i++)
						{
							ColumnData child = new ColumnData(names.get(i));
							// Positions follow schema order: the third field gets 3.
							child.setPosition((short) (i + 1));
							addType(child, type.getChildren().get(i));
							column.addNestedColumnData(child);
						}
						break;
					case LIST:
					case MAP:
						column.setArrayObject(true);
						// The last child is the element type of a list and the value type of a
						// map, whose children are key then value; the map's key type is not kept.
						addType(column, type.getChildren().get(type.getChildren().size() - 1));
						break;
					case UNION:
						// A union is described by its first alternative only.
						addType(column, type.getChildren().get(0));
						break;
					case CHAR:
					case VARCHAR:
						column.setType(new ColumnDataType(FieldType.STRING, type.getMaxLength(), 0));
						break;
					case DECIMAL:
						column.setType(new ColumnDataType(FieldType.DECIMAL, type.getPrecision(), type.getScale()));
						break;
					default:
						// Any other category is mapped by its enum name, so INT looks up "INT".
						column.setType(new ColumnDataType(FieldType.getFieldType(type.getCategory().name())));
				}
			}
		};
	}
}
