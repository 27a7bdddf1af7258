/*
 * Holds a type reference read from a DOM element: after the base parse it takes the AssemblyName
 * and FullTypeName attributes, and its string form is the full type name alone.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.System;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

public class SystemType extends SystemObject
{
	private String	assemblyName;
	private String 	fullTypeName;

	@Override
	public void parse (MIRDOMElement element, DOMUtil domutil)
	{
		super.parse (element, domutil);
		assemblyName	= element.getAttribute ("AssemblyName");
		fullTypeName	= element.getAttribute ("FullTypeName");
	}

	public String getAssemblyName() {
		return assemblyName;
	}

	public void setAssemblyName(String assemblyName) {
		this.assemblyName = assemblyName;
	}

	public String getFullTypeName() {
		return fullTypeName;
	}

	public void setFullTypeName(String fullTypeName) {
		this.fullTypeName = fullTypeName;
	}
	
	/**
	 * Returns null until parse or the setter has supplied a name.
	 */
	@Override
	public String toString()
	{
		return fullTypeName;
	}
}
