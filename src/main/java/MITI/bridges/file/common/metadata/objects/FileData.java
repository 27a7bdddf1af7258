package MITI.bridges.file.common.metadata.objects;

import MITI.bridges.file.common.dataquality.HierarchicalDataProfiler;
import MITI.sdk.MIRFlatFileDescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * A file (or an Excel sheet) of a file bridge's result: its columns in order, the descriptor of a
 * flat file (delimited or fixed width) and the profiler of its data when profiling is on.
 */
public class FileData
{
	private final FolderData folder;
	private final String name;
	private final List<ColumnData> items = new ArrayList<>();
	private String nativeType;
	private MIRFlatFileDescriptor fileDescriptor;
	private HierarchicalDataProfiler profiler;

	public FileData(FolderData folder, String name)
	{
		this.folder = folder;
		this.name = name;
	}

	public FolderData getFolder()
	{
		return folder;
	}

	public String getName()
	{
		return name;
	}

	public List<ColumnData> getItems()
	{
		return items;
	}

	public ColumnData getColumnByName(String columnName)
	{
		for (ColumnData column : items)
			if (column.getName().equals(columnName))
				return column;
		return null;
	}

	public String getNativeType()
	{
		return nativeType;
	}

	public void setNativeType(String nativeType)
	{
		this.nativeType = nativeType;
	}

	public MIRFlatFileDescriptor getFileDescriptor()
	{
		return fileDescriptor;
	}

	public void setFileDescriptor(MIRFlatFileDescriptor fileDescriptor)
	{
		this.fileDescriptor = fileDescriptor;
	}

	public HierarchicalDataProfiler getHierarhicalDataProfiler()
	{
		return profiler;
	}

	public void setHierarhicalDataProfiler(HierarchicalDataProfiler profiler)
	{
		this.profiler = profiler;
	}
}
