package MITI.bridges.hive.Import.objects;

/** A Hive database, imported as a schema. */
public class Schema extends DbObject
{
	private String name = null;
	private String comment = null;

	public Schema(String name) {
		this.name = getNameString(name);
	}

	public String getName() {
		return name;
	}

	/** Hive's own catalog databases. */
	public boolean isSystem() {
		return "sys".equalsIgnoreCase(name) || "information_schema".equalsIgnoreCase(name);
	}

	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
}
