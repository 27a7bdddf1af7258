/*
 * Holds one trigger. Its schema, classifier, name, owner kind and firing event are fixed when it
 * is built; its timing, position, comment and disabled flag are set afterwards. Only one EventType
 * is stored per instance.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/** A trigger on a table or view, or of a schema or database. */
public class Trigger extends DbObject {

	private static final long serialVersionUID = 1L;

	public enum OwnerType {
		TABLE, VIEW, SCHEMA, DATABASE
	}

	public enum EventType {
		INSERT, UPDATE, DELETE
	}

	private final Schema schema;
	private final Classifier classifier;
	private final String name;
	private final OwnerType ownerType;
	private final EventType eventType;
	private String type;
	private int position;
	private String comment;
	/**
	 * Starts false, and position starts at 0, until a loader sets them.
	 */
	private boolean disabled;

	public Trigger(Schema schema, Classifier classifier, String name, OwnerType ownerType, EventType eventType) {
		this.schema = schema;
		this.classifier = classifier;
		// The name is trimmed only while DbObject's truncate mode is on; schema and classifier are
		// kept as passed.
		this.name = getNameString(name);
		this.ownerType = ownerType;
		this.eventType = eventType;
	}

	public Schema getSchema() {
		return schema;
	}
	public Classifier getClassifier() {
		return classifier;
	}
	public String getName() {
		return name;
	}
	public OwnerType getOwnerType() {
		return ownerType;
	}
	public EventType getEventType() {
		return eventType;
	}
	/** When it fires, e.g. "BEFORE" or "AFTER". */
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public boolean isDisabled() {
		return disabled;
	}
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
}
