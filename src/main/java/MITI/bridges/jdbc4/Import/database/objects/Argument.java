/*
 * Holds one procedure argument. Its procedure, name, type, kind and position are fixed when it is
 * built, and its comment and default value are set afterwards.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/** An argument of a procedure; the RESULT argument gives a function's return type. */
public class Argument extends DbObject {

	private static final long serialVersionUID = 1L;

	public enum ArgumentType {
		UNKNOWN, IN, OUT, IN_OUT, RESULT
	}

	private final Procedure procedure;
	private final String name;
	private final Type type;
	private final ArgumentType kind;
	private final int position;
	/**
	 * Comment and default value start as null and are the only state that can change.
	 */
	private String comment;
	private String defaultValue;

	public Argument(Procedure procedure, String name, Type type, ArgumentType kind, int position) {
		this.procedure = procedure;
		// The name is stored as getNameString returns it, not as it was passed.
		this.name = getNameString(name);
		this.type = type;
		this.kind = kind;
		this.position = position;
	}

	public Procedure getProcedure() {
		return procedure;
	}
	/**
	 * Delegates to the owning procedure, so calling this on an argument built with a null
	 * procedure throws a NullPointerException.
	 */
	public String getSchemaName() {
		return procedure.getSchemaName();
	}
	public String getProcedureName() {
		return procedure.getName();
	}
	public String getName() {
		return name;
	}
	public Type getType() {
		return type;
	}
	public ArgumentType getKind() {
		return kind;
	}
	public int getPosition() {
		return position;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getDefaultValue() {
		return defaultValue;
	}
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
