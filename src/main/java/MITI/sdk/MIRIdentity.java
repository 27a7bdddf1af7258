/*
 * Stores identity settings: start, increment, minimum, maximum and cache as text properties, and
 * cycle as a boolean. Because the numeric settings are strings, parsing them, checking their
 * ranges and handling empty values are left to callers.
 */
package MITI.sdk;

public class MIRIdentity extends MIRObject
{
	public String getStartValue()
	{
		return getText("StartValue");
	}

	public void setStartValue(String startValue)
	{
		setProperty("StartValue", startValue);
	}

	public String getIncrementValue()
	{
		return getText("IncrementValue");
	}

	public void setIncrementValue(String incrementValue)
	{
		setProperty("IncrementValue", incrementValue);
	}

	public String getMinimumValue()
	{
		return getText("MinimumValue");
	}

	public void setMinimumValue(String minimumValue)
	{
		setProperty("MinimumValue", minimumValue);
	}

	public String getMaximumValue()
	{
		return getText("MaximumValue");
	}

	public void setMaximumValue(String maximumValue)
	{
		setProperty("MaximumValue", maximumValue);
	}

	public String getCache()
	{
		return getText("Cache");
	}

	public void setCache(String cache)
	{
		setProperty("Cache", cache);
	}

	public boolean getCycle()
	{
		return getBool("Cycle");
	}

	public void setCycle(boolean cycle)
	{
		setProperty("Cycle", cycle);
	}
}
