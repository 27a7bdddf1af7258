/*
 * Gives a synonym's link to a model object.
 */
package MITI.sdk;

public class MIRSynonym extends MIRNamespaceElement
{
	public MIRModelObject getModelObject()
	{
		return getLink("ModelObject");
	}
}
