package MITI.bridges.dataquality;

import java.util.Map;

import MITI.MIRException;

/**
 * Reads typed values from a parsed Miscellaneous option (MITI.util.Exec.getMiscellaneousArguments).
 */
public class MiscOptionHelper
{
	private MiscOptionHelper()
	{
	}

	/** The option's whole number, or null when the option is absent or has no value. */
	public static Integer getIntegerOptionValue(Map<String, String> options, String name) throws MIRException
	{
		String value = options.get(name);
		if (value == null || value.isEmpty())
			return null;
		try
		{
			return Integer.valueOf(value.trim());
		}
		catch (NumberFormatException e)
		{
			throw new MIRException("The Miscellaneous option " + name + " needs a whole number, not '" + value + "'", e);
		}
	}
}
