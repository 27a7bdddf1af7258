package MITI.bridges.jdbc4.Import.database.objects;

import java.util.ArrayList;
import java.util.List;

/** A synonym (alias) of a schema, or a public one, and the classifier it stands for. */
public class Synonym extends DbObject {

	private static final long serialVersionUID = 1L;

	public enum SynonymType {
		SYNONYM, PUBLIC_SYNONYM, ALIAS
	}

	private final Schema schema;
	private final String name;
	private final Classifier classifier;
	private final SynonymType synonymType;
	private final List<Feature> dbLinkSynonymFeatures = new ArrayList<Feature>();

	public Synonym(Schema schema, String name, Classifier classifier, SynonymType synonymType) {
		this.schema = schema;
		this.name = getNameString(name);
		this.classifier = classifier;
		this.synonymType = synonymType;
	}

	public Schema getSchema() {
		return schema;
	}
	public String getName() {
		return name;
	}
	public Classifier getClassifier() {
		return classifier;
	}
	/** The referenced object's full name. */
	public String getRefName() {
		return classifier.toString();
	}
	public SynonymType getSynonymType() {
		return synonymType;
	}
	/** The columns of a synonym for a table reached through a database link, when known. */
	public List<Feature> getDbLinkSynonymFeatures() {
		return dbLinkSynonymFeatures;
	}
}
