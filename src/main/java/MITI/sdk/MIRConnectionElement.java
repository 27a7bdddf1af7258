/*
 * A connection element that exposes only its external id text property.
 */
package MITI.sdk;

public class MIRConnectionElement extends MIRElement
{
	public String getExternalId()
	{
		return getText("ExternalId");
	}
}
