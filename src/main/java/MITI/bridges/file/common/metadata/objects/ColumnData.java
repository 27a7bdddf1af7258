/*
 * Holds a file's column as a node of a tree. addNestedColumnData and removeNestedColumnData change
 * a child's parent link together with this column's list, so removeParentColumnData can detach a
 * column through its parent. Values given to addDataRecord build up in the order they arrive, and
 * getDataRecords returns that same list.
 */
package MITI.bridges.file.common.metadata.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of a file; a record or array column (a JSON object, an Avro record, a Parquet group)
 * holds its nested columns. Values added with addDataRecord are profiled.
 */
public class ColumnData
{
	private final String name;
	private short position;
	private ColumnDataType type;
	private boolean arrayObject;
	private String description;
	private ColumnData parent;
	/**
	 * getNestedColumns returns this list itself, so a column added to it directly gets no parent
	 * link.
	 */
	private final List<ColumnData> nestedColumns = new ArrayList<>();
	private final List<String> dataRecords = new ArrayList<>();

	public ColumnData(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public short getPosition()
	{
		return position;
	}

	public void setPosition(short position)
	{
		this.position = position;
	}

	public ColumnDataType getType()
	{
		return type;
	}

	public void setType(ColumnDataType type)
	{
		this.type = type;
	}

	public boolean isArrayObject()
	{
		return arrayObject;
	}

	public void setArrayObject(boolean arrayObject)
	{
		this.arrayObject = arrayObject;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public List<ColumnData> getNestedColumns()
	{
		return nestedColumns;
	}

	public void addNestedColumnData(ColumnData column)
	{
		column.parent = this;
		nestedColumns.add(column);
	}

	public void removeNestedColumnData(ColumnData column)
	{
		// The parent is cleared only when the column was in this list, so a column that belongs to
		// another parent keeps its link.
		if (nestedColumns.remove(column))
			column.parent = null;
	}

	/**
	 * The name must match exactly, case included. The first match wins when names repeat, and null
	 * means there is none.
	 */
	public ColumnData getNestedColumnByName(String columnName)
	{
		for (ColumnData column : nestedColumns)
			if (column.getName().equals(columnName))
				return column;
		return null;
	}

	public ColumnData getParentColumnData()
	{
		return parent;
	}

	/** Detaches the column from its parent. */
	public void removeParentColumnData()
	{
		// Removal goes through the parent so that its list and this link change together; a column
		// with no parent is left as is.
		if (parent != null)
			parent.removeNestedColumnData(this);
	}

	public void addDataRecord(String value)
	{
		dataRecords.add(value);
	}

	public List<String> getDataRecords()
	{
		return dataRecords;
	}
}
