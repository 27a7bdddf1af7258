/*
 * A design package holds a user-defined flag, class diagrams (one of which can also be the
 * default), and imported namespace elements added under unique names.
 */
package MITI.sdk;

public class MIRDesignPackage extends MIRNamespace
{
	public void setUserDefined(boolean userDefined)
	{
		setProperty("UserDefined", userDefined);
	}

	public boolean addDiagram(MIRClassDiagram classDiagram)
	{
		return addLink("Diagram", "DesignPackage", classDiagram);
	}

	public boolean addDefaultDiagram(MIRClassDiagram classDiagram)
	{
		// The default diagram is a separate link, so getDiagramCount does not count it unless it
		// is also added with addDiagram.
		return addLink("DefaultDiagram", "DefaultOfDesignPackage", classDiagram);
	}

	public boolean addImportedNamespaceElementUniqueName(MIRNamespaceElement namespaceElement)
	{
		return addLinkUniqueName("ImportedNamespaceElement", "ImportedByPackage", namespaceElement, '_');
	}

	public int getDiagramCount()
	{
		return getLinkCount("Diagram");
	}

	public int getImportedNamespaceElementCount()
	{
		return getLinkCount("ImportedNamespaceElement");
	}
}
