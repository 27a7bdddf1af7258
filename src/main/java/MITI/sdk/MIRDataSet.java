/*
 * Renames a data set, then removes it from its namespace and adds it back so that the name is made
 * unique there.
 */
package MITI.sdk;

public class MIRDataSet extends MIRClassifier
{
	public void setUniqueName(String name, char separator)
	{
		MIRNamespace n = getNamespace();
		setName(name);
		if (n != null)
		{
			n.removeNamespaceElement(this);
			n.addNamespaceElementUniqueName(this, separator);
		}
	}
}
