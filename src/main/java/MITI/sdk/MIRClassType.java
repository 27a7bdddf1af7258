/*
 * A type for classes; adding a class links it back under the name ClassType.
 */
package MITI.sdk;

public class MIRClassType extends MIRType
{
	public boolean addAssociatedClass(MIRClass klass)
	{
		return addLink("AssociatedClass", "ClassType", klass);
	}
}
