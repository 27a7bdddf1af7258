package MITI.bridges.jdbc4.Import.database.objects;

/** A stored procedure or function of a schema, or of a package classifier. */
public class Procedure extends DbObject {

	private static final long serialVersionUID = 1L;

	private final Schema schema;
	private final Classifier classifier;
	private final String name;
	private final String nativeType;
	private int position;
	private String nativeId;
	private String comment;
	private boolean quotedIdentifier = true;

	public Procedure(Schema schema, Classifier classifier, String name, String nativeType) {
		this.schema = schema;
		this.classifier = classifier;
		this.name = getNameString(name);
		this.nativeType = nativeType;
	}

	public Schema getSchema() {
		return schema;
	}
	public String getSchemaName() {
		return schema.getName();
	}
	public Classifier getClassifier() {
		return classifier;
	}
	public String getName() {
		return name;
	}
	public String getNativeType() {
		return nativeType;
	}
	/** Tells overloads apart: 0, 1, ... for procedures of the same name. */
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	/** Unique within the schema, also for overloads (e.g. the name with its argument types). */
	public String getNativeId() {
		return nativeId;
	}
	public void setNativeId(String nativeId) {
		this.nativeId = nativeId;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public boolean getQuotedIdentifier() {
		return quotedIdentifier;
	}
	public void setQuotedIdentifier(boolean quotedIdentifier) {
		this.quotedIdentifier = quotedIdentifier;
	}
}
