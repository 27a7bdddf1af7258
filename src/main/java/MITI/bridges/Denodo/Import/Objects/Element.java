package MITI.bridges.Denodo.Import.Objects;

/**
 * "Element" is a bridge object which translates the Denodo elements into MIRObjects.
 *
 *
 */
public class Element extends DObject
{
     /**
      * Construct the Elements with at least a name and a description.
      *
      * @param name Denodo element name.
      * @param description Denodo element description.
      */
	public Element(String name, String description)
	{
		super(name,description);
	}

     /**
      * Return the type of the data structure for the given element
      *
      * @return The type of the Denodo element.
      */
	public short getElementType()
	{
		// Overrides DObject's 1, so a plain Element reports 0 and each subclass returns its own
		// code.
		return 0;
	}
}
