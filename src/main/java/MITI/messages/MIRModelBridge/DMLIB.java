package MITI.messages.MIRModelBridge;

/**
 * Data mapping message prefix.
 */
public class DMLIB
{
	/**
	 * Returned unchanged by prefix(); this class declares no message literals.
	 */
	private static final String PREFIX = "DataMapping";
	
	public static String prefix() { 
		return PREFIX;
	}
	
}
