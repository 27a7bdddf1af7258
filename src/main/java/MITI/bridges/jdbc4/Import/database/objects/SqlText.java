/*
 * Holds one piece of SQL source with the object it belongs to. The first constructor ties it to a
 * classifier such as a view or package; the other two tie it to a procedure or trigger and fix the
 * object type.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/** SQL code of a view, procedure, package or trigger, or one chunk of it. */
public class SqlText extends DbObject {

	private static final long serialVersionUID = 1L;

	public enum ObjectType {
		VIEW, PROCEDURE, PACKAGE_HEADER, PACKAGE_BODY, TRIGGER
	}

	private final ObjectType objectType;
	private final String sqlText;
	private Classifier classifier;
	private Procedure procedure;
	private Trigger trigger;

	public SqlText(Classifier classifier, ObjectType objectType, String sqlText) {
		this.classifier = classifier;
		this.objectType = objectType;
		this.sqlText = sqlText;
	}

	public SqlText(Procedure procedure, String sqlText) {
		// The classifier is taken from the procedure and may be null, so getClassifier can return
		// null for procedure texts. The same holds for trigger texts below.
		this(procedure.getClassifier(), ObjectType.PROCEDURE, sqlText);
		this.procedure = procedure;
	}

	public SqlText(Trigger trigger, String sqlText) {
		this(trigger.getClassifier(), ObjectType.TRIGGER, sqlText);
		this.trigger = trigger;
	}

	public ObjectType getObjectType() {
		return objectType;
	}
	public String getSqlText() {
		return sqlText;
	}
	public Classifier getClassifier() {
		return classifier;
	}
	public Procedure getProcedure() {
		return procedure;
	}
	public Trigger getTrigger() {
		return trigger;
	}
}
