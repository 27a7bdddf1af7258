/*
 * Namespace owning its elements through the NamespaceElement/Namespace pair. Because an element's
 * Namespace end is to-one, adding an element takes it out of its former namespace. The unique-name
 * variants rename a clashing element with a numbered suffix before linking it.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public abstract class MIRNamespace extends MIRNamespaceElement
{
	public boolean addNamespaceElement(MIRNamespaceElement namespaceElement)
	{
		return addLink("NamespaceElement", "Namespace", namespaceElement);
	}

	public boolean addNamespaceElementUniqueName(MIRNamespaceElement namespaceElement)
	{
		// A clash on "Col" renames the element "Col_1", or "Col_2" if that is taken as well;
		// returns true only when the name changed.
		return addLinkUniqueName("NamespaceElement", "Namespace", namespaceElement, '_');
	}

	public boolean addNamespaceElementUniqueName(MIRNamespaceElement namespaceElement, char separator)
	{
		return addLinkUniqueName("NamespaceElement", "Namespace", namespaceElement, separator);
	}

	public MIRNamespaceElement getNamespaceElement(String name)
	{
		// Name match follows the MIRObjectCollections case setting.
		return findLink("NamespaceElement", name);
	}

	public SortedSet<MIRNamespaceElement> getNamespaceElements()
	{
		return getLinkSet("NamespaceElement");
	}

	@SuppressWarnings("rawtypes")
	public Iterator getNamespaceElementIterator()
	{
		return getLinkIterator("NamespaceElement");
	}

	public int getNamespaceElementCount()
	{
		return getLinkCount("NamespaceElement");
	}

	public boolean removeNamespaceElement(MIRNamespaceElement namespaceElement)
	{
		return removeLink("NamespaceElement", namespaceElement);
	}
}
