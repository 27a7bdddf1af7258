package MITI.bridges.jdbc4.Import.database.objects;

import java.util.Set;
import java.util.TreeSet;

/** A database schema, in a catalog when the database has catalogs. */
public class Schema extends DbObject {

	private static final long serialVersionUID = 1L;

	private String catalogName;
	private final String name;
	private String comment;
	private boolean system;
	private int featuresCount;
	private final Set<String> dependentSchemas = new TreeSet<String>();

	public Schema(String catalogName, String name) {
		this.catalogName = getNameString(catalogName);
		this.name = getNameString(name);
	}

	public String getCatalogName() {
		return catalogName;
	}
	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
	}
	public String getName() {
		return name;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public boolean isSystem() {
		return system;
	}
	public void setSystem(boolean system) {
		this.system = system;
	}
	/** The number of columns of the schema's tables and views (browse with dependencies). */
	public int getFeaturesCount() {
		return featuresCount;
	}
	public void setFeaturesCount(int featuresCount) {
		this.featuresCount = featuresCount;
	}
	/** The schemas whose tables this schema's foreign keys reference. */
	public Set<String> getDependentShemas() {
		return dependentSchemas;
	}

	@Override
	public String toString() {
		return catalogName == null ? name : catalogName + "." + name;
	}
}
