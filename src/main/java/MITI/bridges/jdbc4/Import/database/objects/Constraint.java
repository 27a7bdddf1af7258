/*
 * Holds one check constraint: the classifier it belongs to, its name (trimmed in truncate mode)
 * and its condition text, all fixed when it is built and never changed.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/** A check constraint of a classifier. */
public class Constraint extends DbObject {

	private static final long serialVersionUID = 1L;

	private final Classifier classifier;
	private final String name;
	private final String text;

	public Constraint(Classifier classifier, String name, String text) {
		this.classifier = classifier;
		this.name = getNameString(name);
		this.text = text;
	}

	public Classifier getClassifier() {
		return classifier;
	}
	public String getName() {
		return name;
	}
	public String getText() {
		return text;
	}
}
