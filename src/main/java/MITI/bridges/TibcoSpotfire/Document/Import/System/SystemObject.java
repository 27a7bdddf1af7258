package MITI.bridges.TibcoSpotfire.Document.Import.System;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A .NET System value serialised in a document's XML. Each subclass reads its own fields after
 * calling this; the base has none to read.
 */
public abstract class SystemObject
{
	public void parse(MIRDOMElement element, DOMUtil domutil)
	{
	}
}
