/*
 * A package that imports namespace elements. Each import links back under ImportedByPackage, and
 * imports can be found by name or counted.
 */
package MITI.sdk;

public abstract class MIRDataPackage extends MIRNamespace
{
	public boolean addImportedNamespaceElement(MIRNamespaceElement namespaceElement)
	{
		return addLink("ImportedNamespaceElement", "ImportedByPackage", namespaceElement);
	}

	public MIRNamespaceElement getImportedNamespaceElement(String name)
	{
		return findLink("ImportedNamespaceElement", name);
	}

	public int getImportedNamespaceElementCount()
	{
		return getLinkCount("ImportedNamespaceElement");
	}
}
