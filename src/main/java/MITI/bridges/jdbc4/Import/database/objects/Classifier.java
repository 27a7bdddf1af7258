/*
 * Describes one classifier of a schema as the importer loads it. The schema, name and kind are
 * fixed when it is built. The comment, native and physical identifiers, external file location and
 * the case and quoting flags are filled in later by setters. The name passes through
 * getNameString, so it is trimmed only while DbObject's truncate mode is on.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/** A table, view or other classifier of a schema. */
public class Classifier extends DbObject {

	private static final long serialVersionUID = 1L;

	public enum ClassifierType {
		UNKNOWN, TABLE, VIEW, MATERIALIZED_VIEW, PACKAGE, TYPE, EXTERNAL_TABLE, CALCULATION_VIEW
	}

	private final Schema schema;
	private final String name;
	private final ClassifierType type;
	private String comment;
	private String nativeId;
	private String physicalName;
	private String externalName;
	private String externalOwnerPath;
	private boolean caseSensitive;
	/**
	 * Starts true, so only a view that uses quoted identifiers off needs a call to
	 * setQuotedIdentifier(false).
	 */
	private boolean quotedIdentifier = true;

	public Classifier(Schema schema, String name, ClassifierType type) {
		this.schema = schema;
		this.name = getNameString(name);
		this.type = type;
	}

	public Schema getSchema() {
		return schema;
	}
	public String getSchemaName() {
		// Reads through to the schema, so a classifier built with a null schema throws
		// NullPointerException here and in getCatalogName.
		return schema.getName();
	}
	public String getCatalogName() {
		return schema.getCatalogName();
	}
	public String getName() {
		return name;
	}
	public ClassifierType getType() {
		return type;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getNativeId() {
		return nativeId;
	}
	public void setNativeId(String nativeId) {
		this.nativeId = nativeId;
	}
	public String getPhysicalName() {
		return physicalName;
	}
	public void setPhysicalName(String physicalName) {
		this.physicalName = physicalName;
	}
	/** The file of an external table, and the folder that holds it. */
	public String getExternalName() {
		return externalName;
	}
	public String getExternalOwnerPath() {
		return externalOwnerPath;
	}
	public void setExternal(String externalOwnerPath, String externalName) {
		this.externalOwnerPath = externalOwnerPath;
		this.externalName = externalName;
	}
	public boolean getCaseSensitive() {
		return caseSensitive;
	}
	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}
	/** False for a view created with quoted identifiers off: its double quotes delimit strings. */
	public boolean getQuotedIdentifier() {
		return quotedIdentifier;
	}
	public void setQuotedIdentifier(boolean quotedIdentifier) {
		this.quotedIdentifier = quotedIdentifier;
	}

	@Override
	public String toString() {
		// Builds on Schema.toString. For example, table EMP in schema HR with no catalog gives
		// "HR.EMP", and with catalog DB gives "DB.HR.EMP".
		return schema + "." + name;
	}
}
