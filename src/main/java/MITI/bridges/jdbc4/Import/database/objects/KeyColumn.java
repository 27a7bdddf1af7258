package MITI.bridges.jdbc4.Import.database.objects;

/** A column of a primary, unique or foreign key. */
public class KeyColumn extends DbObject {

	private static final long serialVersionUID = 1L;

	private final Feature feature;
	private final String keyName;
	private boolean primary;
	private boolean unique;
	private boolean disabled;

	public KeyColumn(Feature feature, String keyName) {
		this.feature = feature;
		this.keyName = getNameString(keyName);
	}

	public Feature getFeature() {
		return feature;
	}
	public String getKeyName() {
		return keyName;
	}
	public boolean getPrimary() {
		return primary;
	}
	public void setPrimary(boolean primary) {
		this.primary = primary;
	}
	public boolean getUnique() {
		return unique;
	}
	public void setUnique(boolean unique) {
		this.unique = unique;
	}
	public boolean isDisabled() {
		return disabled;
	}
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
	/** Moves the key's table to another catalog, e.g. the "External" one of a multi-model. */
	public void setCatalogName(String catalogName) {
		feature.getClassifier().getSchema().setCatalogName(catalogName);
	}
}
