/*
 * Holds one column of a classifier. Its name, type and position are fixed when it is built; the
 * comment, title, default, nullability, computed expression, case flag and identity settings are
 * set afterwards. The Type passed in is kept by reference, and setTypeName, setTypeDisplayName,
 * setSize and setScale write into that object, so every holder of the same Type sees the change.
 */
package MITI.bridges.jdbc4.Import.database.objects;

import MITI.messages.MIRModelBridge.BLIB;

/** A column of a classifier. */
public class Feature extends DbObject {

	private static final long serialVersionUID = 1L;

	private final Classifier classifier;
	private final String name;
	private final Type type;
	private final int position;
	private String comment;
	private String title;
	private String defaultValue;
	/**
	 * Starts true, so a column stays nullable unless a loader calls setNullable(false).
	 */
	private boolean nullable = true;
	private String nativeId;
	private String definition;
	private boolean caseSensitive;
	private boolean identity;
	private String startValue;
	private String increment;
	private String maxValue;

	public Feature(Classifier classifier, String name, Type type, int position) {
		this.classifier = classifier;
		this.name = getNameString(name);
		this.type = type;
		this.position = position;
	}

	public Classifier getClassifier() {
		return classifier;
	}
	public String getName() {
		return name;
	}
	public Type getType() {
		return type;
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
	/** A column label some databases keep beside the comment. */
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDefaultValue() {
		return defaultValue;
	}
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
	public boolean isNullable() {
		return nullable;
	}
	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}
	public String getNativeId() {
		return nativeId;
	}
	public void setNativeId(String nativeId) {
		this.nativeId = nativeId;
	}
	/** The expression of a computed column. */
	public String getDefinition() {
		return definition;
	}
	public void setDefinition(String definition) {
		this.definition = definition;
	}
	public boolean getCaseSensitive() {
		return caseSensitive;
	}
	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}
	public boolean getIsIdentity() {
		return identity;
	}
	/**
	 * Identity is one way: the flag becomes true and nothing in this class resets it. A second
	 * call only replaces the three values, which are kept as strings.
	 */
	public void setIdentity(String startValue, String increment, String maxValue) {
		this.identity = true;
		this.startValue = startValue;
		this.increment = increment;
		this.maxValue = maxValue;
	}
	public String getStartValue() {
		return startValue;
	}
	public String getIncrement() {
		return increment;
	}
	public String getMaxValue() {
		return maxValue;
	}
	/** The schema of a user-defined type, or null for a built-in one. */
	public String getDataTypeSchema() {
		String schemaName = type.getSchemaName();
		// Treats null and "" alike as no schema. The built-in Type constructor stores "", so a
		// column typed Type("NUMBER", "NUMBER", 0, 0) gives null here.
		return schemaName == null || schemaName.isEmpty() ? null : schemaName;
	}
	public void setTypeName(String name) {
		type.setName(name);
	}
	public void setTypeDisplayName(String displayName) {
		type.setDisplayName(displayName);
	}
	public void setSize(int size) {
		type.setSize(size);
	}
	public void setScale(int scale) {
		type.setScale(scale);
	}

	public void debugFeature() {
		// Logs a tab-indented debug line such as "feature HR.EMP.ID NUMBER position 1", whose
		// prefix comes from Classifier.toString.
		BLIB.DBG_DEBUG.log("\tfeature " + classifier + "." + name + " " + type.getDisplayName() + " position " + position);
	}
}
