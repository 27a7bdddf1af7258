/*
 * A class diagram holds a notation code and links to the model objects it shows and to its
 * presentation elements.
 */
package MITI.sdk;

import java.util.List;
import java.util.SortedSet;

public class MIRClassDiagram extends MIRObject
{
	public void setNotation(byte notation)
	{
		setProperty("Notation", notation);
	}

	public boolean addModelElement(MIRModelObject modelObject)
	{
		return addLink("ModelElement", "ClassDiagramOfModelElement", modelObject);
	}

	/**
	 * Checks the same ModelElement link that addModelElement fills.
	 */
	public boolean containsModelElement(MIRModelObject modelObject)
	{
		return containsLink("ModelElement", modelObject);
	}

	public SortedSet<MIRModelObject> getModelElements()
	{
		return getLinkSet("ModelElement");
	}

	public boolean addPresentationElement(MIRPresentationElement presentationElement)
	{
		return addLink("PresentationElement", "ClassDiagram", presentationElement);
	}

	/**
	 * Presentation elements come back as a list, whereas model elements come back as a sorted set.
	 */
	public List<MIRPresentationElement> getPresentationElements()
	{
		return getLinkList("PresentationElement");
	}
}
