/*
 * Holds one column's entry in a named index. The feature, the index name (trimmed in truncate
 * mode) and the column's position in the index are fixed when it is built. The unique, clustered,
 * disabled and sort-order flags and the candidate key name are set afterwards.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/** A column of an index. */
public class IndexMember extends DbObject {

	private static final long serialVersionUID = 1L;

	private final Feature feature;
	private final String indexName;
	private final short position;
	private boolean unique;
	private boolean clustered;
	private boolean disabled;
	/**
	 * Starts true, so only a descending column needs setAscending(false); unique, clustered and
	 * disabled start false.
	 */
	private boolean ascending = true;
	private String candidateKeyName;

	public IndexMember(Feature feature, String indexName, short position) {
		this.feature = feature;
		this.indexName = getNameString(indexName);
		this.position = position;
	}

	public Feature getFeature() {
		return feature;
	}
	public String getIndexName() {
		return indexName;
	}
	public short getPosition() {
		return position;
	}
	public boolean isUnique() {
		return unique;
	}
	public void setUnique(boolean unique) {
		this.unique = unique;
	}
	public boolean isClustered() {
		return clustered;
	}
	public void setClustered(boolean clustered) {
		this.clustered = clustered;
	}
	public boolean isDisabled() {
		return disabled;
	}
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
	public boolean isAscending() {
		return ascending;
	}
	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}
	/** The key the index implements, or null. */
	public String getCandidateKeyName() {
		return candidateKeyName;
	}
	public void setCandidateKeyName(String candidateKeyName) {
		this.candidateKeyName = candidateKeyName;
	}
}
