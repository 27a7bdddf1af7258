package MITI.bridges.Denodo.Import.Objects;

import MITI.sdk.MIRObject;

/**
 *
 * "DObject" is a bridge object which translates the Denodo elements into MIRObjects.
 *
 *
 */
public class DObject
{
	private String name;
	private String description;
	/**
	 * Stays null from construction until setMIRObject is called, so getMIRObject can return null.
	 */
	private MIRObject mirObject;

	/**
     * Construct the DObject with at least a name and a description.
     *
     * @param name Denodo element name.
     * @param description Denodo element description.
     */
	public DObject(String name, String description)
	{
		this.name=name;
		this.description=description;
		mirObject=null;
	}

     /**
	  * Return the type of the data structure for the given element
      *
      * @return The type of the Denodo element.
      */
	public short getElementType()
	{
		// Base code 1. Subclasses override it: Element returns 0, View 2, DataSourceJdbc 3 and
		// DataSourceDelimitedFile 4.
		return 1;
	}

   /**
    * Evaluate the name of the Denodo element.
    *
    * @return The name of the Denodo element.
    */
	public String getName()
	{
		return name;
	}
     /**
      * Evaluate the description of the Denodo element.
      *
      * @return The description of the Denodo element.
      */
	public String getDescription()
	{
		return description;
	}
	/**
	 * Nothing is checked here; passing null clears the association.
	 */
	public void setMIRObject(MIRObject mirObject)
	{
		this.mirObject=mirObject;
	}
	 /**
      * Get who is the MIRObject associated to this Denodo element.
      *
      * @return The  MIRObject associated to this Denodo element.
      */
	public MIRObject getMIRObject()
	{
		return mirObject;
	}
}
