/*
 * Links a primary-key column to a foreign-key column and carries the referential rules,
 * deferrability and disabled flag for that link. Until the setters are called, both rules stay
 * UNSPECIFIED, deferrability is 0 and the link counts as enabled.
 */
package MITI.bridges.hive.Import.objects;

public class Association extends DbObject
{	
	public enum RuleType{UNSPECIFIED, NONE, CASCADE, RESTRICT, SET_NULL, SET_DEFAULT}

	private KeyColumn pkColumn = null;
	private KeyColumn fkColumn = null;
	
	private RuleType updateRule = RuleType.UNSPECIFIED;
	private RuleType deleteRule = RuleType.UNSPECIFIED;
	private short deferrability = 0;
	private boolean isDisabled = false;
	
	/**
	 * Both columns are stored as given through the setters. No check is made that either is
	 * non-null or that they differ.
	 */
	public Association(KeyColumn pkColumn, KeyColumn fkColumn) {
		setPkColumn(pkColumn);
		setFkColumn(fkColumn);
	}
	
	public KeyColumn getPkColumn() {
		return pkColumn;
	}
	public void setPkColumn(KeyColumn pkColumn) {
		this.pkColumn = pkColumn;
	}

	public void setFkColumn(KeyColumn fkColumn) {
		this.fkColumn = fkColumn;
	}
	public KeyColumn getFkColumn() {
		return fkColumn;
	}

	public RuleType getUpdateRule() {
		return updateRule;
	}
	public void setUpdateRule(RuleType updateRule) {
		this.updateRule = updateRule;
	}

	public RuleType getDeleteRule() {
		return deleteRule;
	}
	public void setDeleteRule(RuleType deleteRule) {
		this.deleteRule = deleteRule;
	}

	public short getDeferrability() {
		return deferrability;
	}
	public void setDeferrability(short deferrability) {
		this.deferrability = deferrability;
	}
	
	public void setDisabled(boolean isDisabled){
		this.isDisabled = isDisabled;
	}
	
	public boolean isDisabled(){
		return isDisabled;
	}
}
