/*
 * Describes one column's place in a key, identified by catalog, schema, table and key names. It
 * also carries the position, the primary, unique and disabled flags, and can produce the Feature
 * for that column.
 */
package MITI.bridges.hive.Import.objects;

public class KeyColumn extends DbObject
{
	private String catalogName = null;
	private String schemaName = null;
	private String classifierName = null;
	private String keyName = null;
	private short position = 0;
	private boolean primary = false;
	private boolean unique = false;
	/**
	 * Starts false as the Java default, since it has no initializer.
	 */
	private boolean isDisabled;
	private String columnName;
	
	public KeyColumn(String catalogName, String schemaName, String classifierName, String keyName, String columnName) {
		// Unlike the other four names, the column name is stored as given, without trimming or
		// interning.
		this.columnName = columnName;
		this.catalogName = getNameString(catalogName);
		this.schemaName = getNameString(schemaName);
		this.classifierName = getNameString(classifierName);
		this.keyName = getNameString(keyName);
	}

	public String getCatalogName() {
		return catalogName;
	}
	public String getSchemaName() {
		return schemaName;
	}

	public String getClassifierName() {
		return classifierName;
	}
	public String getKeyName() {
		return keyName;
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

	public boolean getPrimary() {
		return primary;
	}
	public void setPrimary(boolean primary) {
		this.primary = primary;
	}
	
	public boolean getUnique() {
		return unique;
	}
	public void setUnique(boolean unique) {
		this.unique = unique;
	}
	
	/**
	 * A new Feature is built on each call. The catalog and key names are not passed to it.
	 */
	public Feature getFeature(){
		return new Feature(schemaName, classifierName, getColumnName());
	}
	
	public void setDisabled(boolean isDisabled){
		this.isDisabled = isDisabled;
	}
	
	public boolean isDisabled(){
		return isDisabled;
	}
}
