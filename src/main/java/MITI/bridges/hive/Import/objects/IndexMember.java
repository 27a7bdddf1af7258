/*
 * Describes one column's place in one index. The constructor fixes the schema, table, index and
 * column names, each passed through the inherited getNameString. The position, handler qualifier,
 * unique flag and clustered flag are set afterwards and default to 0, null, false and false.
 */
package MITI.bridges.hive.Import.objects;

/** A column of a Hive index (SHOW INDEXES). */
public class IndexMember extends DbObject
{
	private String schemaName = null;
	private String classifierName = null;
	private String indexName = null;
	private String columnName = null;
	/**
	 * Kept as a short, so a caller holding an int must cast it, and values beyond 32767 wrap in
	 * that cast.
	 */
	private short position = 0;
	private String indexQualifier = null;
	/**
	 * Both flags stay false unless set, so an unset member reads as non-unique and non-clustered.
	 */
	private boolean unique = false;
	private boolean clustered = false;

	public IndexMember(String schemaName, String classifierName, String indexName, String columnName) {
		this.schemaName = getNameString(schemaName);
		this.classifierName = getNameString(classifierName);
		this.indexName = getNameString(indexName);
		this.columnName = getNameString(columnName);
	}

	public String getSchemaName() {
		return schemaName;
	}
	public String getClassifierName() {
		return classifierName;
	}
	public String getIndexName() {
		return indexName;
	}
	public String getColumnName() {
		return columnName;
	}

	public short getPosition() {
		return position;
	}
	public void setPosition(short position) {
		this.position = position;
	}

	/** The index handler class, e.g. compact. */
	public String getIndexQualifier() {
		return indexQualifier;
	}
	public void setIndexQualifier(String indexQualifier) {
		this.indexQualifier = indexQualifier;
	}

	public boolean isUnique() {
		return unique;
	}
	public void setUnique(boolean unique) {
		this.unique = unique;
	}

	public boolean isClustered() {
		return clustered;
	}
	public void setClustered(boolean clustered) {
		this.clustered = clustered;
	}
}
