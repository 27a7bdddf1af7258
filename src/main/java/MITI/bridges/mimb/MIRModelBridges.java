/*
 * Instantiates a bridge's interface class through its no-argument constructor and combines its
 * parameters with the bridge's name, direction, description and message prefix into a
 * BridgeSpecification.
 */
package MITI.bridges.mimb;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.util.text.BridgeSpecificationLiteral;

/** Builds the specification of a bridge from its interface class. */
public class MIRModelBridges
{
	private MIRModelBridges()
	{
	}

	public static BridgeSpecification buildSpecification(String bridgeName, boolean isExport, BridgeSpecificationLiteral specification,
			String messagePrefix, Class<?> interfaceClass) throws MIRException
	{
		BridgeInterface bridge;
		try
		{
			// A class with no accessible no-argument constructor, whose constructor throws, or
			// that isn't a BridgeInterface ends up as an MIRException.
			bridge = (BridgeInterface) interfaceClass.getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException | ClassCastException e)
		{
			throw new MIRException(e);
		}
		return new BridgeSpecification(bridgeName, isExport, specification.getDescription(), messagePrefix, bridge.getParameters().getParameters());
	}
}
