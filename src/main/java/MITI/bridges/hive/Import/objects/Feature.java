/*
 * Holds one column's identity and description: the constructor passes the schema, table and column
 * names through the inherited getNameString, while type, comment and position start as null, null
 * and 0 and are filled in afterwards by their setters.
 */
package MITI.bridges.hive.Import.objects;

/** A column of a table or view, with its Hive type as DESCRIBE shows it. */
public class Feature extends DbObject
{
	private String schemaName = null;
	private String classifierName = null;
	private String name = null;
	private String type = null;
	private String comment = null;
	/**
	 * Stays zero until setPosition is called, since nothing in this class numbers the columns.
	 */
	private int position = 0;

	public Feature(String schemaName, String classifierName, String name) {
		this.schemaName = getNameString(schemaName);
		this.classifierName = getNameString(classifierName);
		this.name = getNameString(name);
	}

	public String getSchemaName() {
		return schemaName;
	}
	public String getClassifierName() {
		return classifierName;
	}
	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}

	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}

	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
}
