package MITI.bridges.file.common.bridge;

import MITI.MIRException;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.file.common.dataquality.HierarchicalDataProfiler;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.ColumnDataType.FieldType;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.metadata.objects.FolderData;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;

import java.io.IOException;
import java.util.List;

/**
 * Builds the store model of a file bridge: a file directory per folder, a flat text file per file
 * (or sheet) with its descriptor, and an attribute per column, nested columns named by their path
 * ("address.city"); the types are the converter's. With profiling on, the columns' data records
 * go to the file's profiler.
 */
public class FileModelProcessor
{
	private final boolean profiling;
	private final MIRDataTypeConverter converter;
	private final List<FolderData> folders;
	private final String systemType;
	private final String modelName;
	private MIRStoreModel model;

	public FileModelProcessor(boolean profiling, MIRDataTypeConverter converter, List<FolderData> folders, String systemType, String modelName)
	{
		this.profiling = profiling;
		this.converter = converter;
		this.folders = folders;
		this.systemType = systemType;
		this.modelName = modelName;
	}

	public MIRStoreModel importMetadata(MIRMetadataOrigin origin) throws MIRException
	{
		model = new MIRStoreModel();
		model.setName(modelName);
		model.setSystemType(systemType);
		model.setCreationTime(MIRDate.getCurrentDate());
		model.addMetadataOrigin(origin);
		for (FolderData folder : folders)
		{
			MIRFileDirectory directory = (MIRFileDirectory) model.getDataPackage(folder.getName());
			if (directory == null)
			{
				directory = new MIRFileDirectory();
				directory.setName(folder.getName());
				model.addDataPackage(directory);
			}
			for (FileData file : folder.getItems())
			{
				MIRFlatTextFile flatFile = new MIRFlatTextFile();
				flatFile.setName(file.getName());
				flatFile.setNativeType(file.getNativeType());
				directory.addNamespaceElementUniqueName(flatFile);
				if (file.getFileDescriptor() != null)
					flatFile.addFlatFileDescriptor(file.getFileDescriptor());
				HierarchicalDataProfiler profiler = profiling ? file.getHierarhicalDataProfiler() : null;
				addColumns(flatFile, file.getItems(), "", new short[] { 1 }, profiler);
				if (profiler != null)
					try
					{
						profiler.close();
					}
					catch (IOException e)
					{
						BLIB.DBG_DEBUG.log(e, e.getMessage());
					}
			}
		}
		return model;
	}

	private void addColumns(MIRFlatTextFile flatFile, List<ColumnData> columns, String prefix, short[] position, HierarchicalDataProfiler profiler)
	{
		for (ColumnData column : columns)
		{
			MIRAttribute attribute = new MIRAttribute();
			attribute.setName(prefix + column.getName());
			attribute.setPosition(position[0]++);
			attribute.setDescription(column.getDescription());
			FieldType type = column.getType() == null ? null : column.getType().getFieldType();
			attribute.setNativeType(type != null ? type.getNativeName() : column.isArrayObject() ? FieldType.ARRAY.getNativeName() : null);
			// A record holds its columns, which follow it, and has no data type of its own.
			if (type != null && type != FieldType.RECORD && type != FieldType.ARRAY)
				attribute.addType(getType(converter.getImportType(type.getNativeName(), column.getType().getLength(), column.getType().getScale(),
					type.getNativeName())));
			flatFile.addFeatureUniqueName(attribute);
			if (profiler != null)
				for (String value : column.getDataRecords())
					profiler.addAttributeValue(attribute, value);
			addColumns(flatFile, column.getNestedColumns(), attribute.getName() + ".", position, profiler);
		}
	}

	/** The model's type of that name, the new one added when the model has none. */
	private MIRType getType(MIRDerivedType type)
	{
		MIRType existing = model.getType(type.getName());
		if (existing != null)
			return existing;
		model.addType(type);
		return type;
	}
}
