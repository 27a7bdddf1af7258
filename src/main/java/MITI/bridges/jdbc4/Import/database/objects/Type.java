package MITI.bridges.jdbc4.Import.database.objects;

/** A data type as the database names it, with its length and scale. */
public class Type extends DbObject {

	private static final long serialVersionUID = 1L;

	private final String catalogName;
	private final String schemaName;
	private String name;
	private String displayName;
	private int size;
	private int scale;

	/**
	 * @param catalogName and schemaName where a user-defined type is declared ("" for built-in types)
	 * @param name the type name, e.g. "varchar"
	 * @param displayName the type as declared, e.g. "varchar(20)"
	 */
	public Type(String catalogName, String schemaName, String name, String displayName) {
		this.catalogName = catalogName;
		this.schemaName = schemaName;
		this.name = name;
		this.displayName = displayName;
	}

	public Type(String name, String displayName, int size, int scale) {
		this("", "", name, displayName);
		this.size = size;
		this.scale = scale;
	}

	public String getCatalogName() {
		return catalogName;
	}
	public String getSchemaName() {
		return schemaName;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public int getSize() {
		return size;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public int getScale() {
		return scale;
	}
	public void setScale(int scale) {
		this.scale = scale;
	}
}
