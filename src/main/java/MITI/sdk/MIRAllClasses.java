package MITI.sdk;

/**
 * Creates metamodel objects from their element type id.
 */
public class MIRAllClasses
{
	/** A new object of the class with that id, or null when the id names no concrete class. */
	public static MIRObject createMIRObject(short elementType)
	{
		String name = MIRElementType.getName(elementType);
		if (name == null)
			return null;
		try
		{
			Class<?> c = Class.forName("MITI.sdk.MIR" + name);
			return (MIRObject) c.getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			return null;
		}
	}
}
