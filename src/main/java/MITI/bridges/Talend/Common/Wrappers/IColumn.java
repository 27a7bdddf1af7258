package MITI.bridges.Talend.Common.Wrappers;

import java.util.List;

/** A column of a schema. */
public interface IColumn {
	String getName();

	/** The Talend type, e.g. id_String. */
	String getType();

	long getLength();

	long getPrecision();

	String getPattern();

	boolean isKey();

	boolean isNullable();

	String getComment();

	/** The database type of the column, or "". */
	String getSourceType();

	String getOriginalDbColumnName();

	/** The nested columns of a structured column (none for a flat schema). */
	List<IColumn> getChildren();
}
