package MITI.bridges.Talend.Import.entity;

import java.util.List;

/** The metadata of a dataset: its name and columns. */
public interface IDatasetMetadata {
	String getName();

	List<Column> getColumns();

	/** @return the column of that id, or null */
	Column getColumn(String id);
}
