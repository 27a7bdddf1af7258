/*
 * Holds one sequence with its data type and numeric settings. The type name, display name, size
 * and scale are read through from the Type given when it is built, so they follow any later change
 * to that object. The four bounds are boxed Longs that stay null until setValues is called.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/** A sequence of a schema. */
public class Sequence extends DbObject {

	private static final long serialVersionUID = 1L;

	private final Schema schema;
	private final String name;
	private final Type type;
	private String comment;
	private Long startValue;
	private Long incrementalValue;
	private Long maxValue;
	private Long minValue;
	private String cacheOption;
	private boolean cycleOption;
	private boolean parentIsSchema = true;

	public Sequence(Schema schema, String name, Type type) {
		this.schema = schema;
		this.name = getNameString(name);
		this.type = type;
	}

	public Schema getSchema() {
		return schema;
	}
	public String getName() {
		return name;
	}
	public Type getType() {
		return type;
	}
	public String getTypeName() {
		return type.getName();
	}
	public String getTypeDisplayName() {
		return type.getDisplayName();
	}
	/**
	 * Delegates to the type, so a sequence built with a null Type throws NullPointerException from
	 * this and the other type getters.
	 */
	public int getSize() {
		return type.getSize();
	}
	public int getScale() {
		return type.getScale();
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public Long getStartValue() {
		return startValue;
	}
	public Long getIncrementalValue() {
		return incrementalValue;
	}
	public Long getMaxValue() {
		return maxValue;
	}
	public Long getMinValue() {
		return minValue;
	}
	/**
	 * The argument order is start, increment, min, max, which differs from the field order, where
	 * max comes before min. The Oracle loader passes last_number, increment_by, min_value and
	 * max_value in that order.
	 */
	public void setValues(Long startValue, Long incrementalValue, Long minValue, Long maxValue) {
		this.startValue = startValue;
		this.incrementalValue = incrementalValue;
		this.minValue = minValue;
		this.maxValue = maxValue;
	}
	public String getCacheOption() {
		return cacheOption;
	}
	public void setCacheOption(String cacheOption) {
		this.cacheOption = cacheOption;
	}
	public boolean getCycleOption() {
		return cycleOption;
	}
	public void setCycleOption(boolean cycleOption) {
		this.cycleOption = cycleOption;
	}
	/** False for a sequence that belongs to the model's types rather than to its schema. */
	public boolean getParentIsSchema() {
		return parentIsSchema;
	}
	public void setParentIsSchema(boolean parentIsSchema) {
		this.parentIsSchema = parentIsSchema;
	}
}
