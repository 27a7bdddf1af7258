package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.bridges.dom.MIRDOMElement;

/**
 * Reads the fields of a serialised object: each field is a child element named after it,
 * holding the value as text.
 */
public class DOMUtil
{
	/** @return the field's number, 0 when the field is absent or empty */
	public long getFieldLongValue(MIRDOMElement element, String fieldName)
	{
		MIRDOMElement field = element.getFirstElement(fieldName);
		String value = field == null ? "" : field.getValue().trim();
		return value.isEmpty() ? 0 : Long.parseLong(value);
	}
}
