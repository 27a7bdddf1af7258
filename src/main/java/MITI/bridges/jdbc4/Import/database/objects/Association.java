package MITI.bridges.jdbc4.Import.database.objects;

/** One column pair of a foreign key: the referenced key column and the foreign key column. */
public class Association extends DbObject {

	private static final long serialVersionUID = 1L;

	private final KeyColumn pkColumn;
	private final KeyColumn fkColumn;
	private boolean disabled;

	public Association(KeyColumn pkColumn, KeyColumn fkColumn) {
		this.pkColumn = pkColumn;
		this.fkColumn = fkColumn;
	}

	public KeyColumn getPkColumn() {
		return pkColumn;
	}
	public KeyColumn getFkColumn() {
		return fkColumn;
	}
	public boolean isDisabled() {
		return disabled;
	}
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
}
