package MITI.bridges.javabridge;

import java.util.LinkedHashMap;
import java.util.Map;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;

/**
 * A bridge's option values as the bridge reads them: each value is kept under its option's id,
 * and an option given no value reads as its default.
 */
public class BridgeOptions
{
	private final Map<String, String> values = new LinkedHashMap<>();

	public BridgeOptions()
	{
	}

	public void addOption(BridgeOptionLiteral option, String value)
	{
		addOption(option.getParameterId(), value);
	}

	/** Sets the value of the option with that id. */
	public void addOption(String parameterId, String value)
	{
		values.put(parameterId, value);
	}

	/** @return the values given, by option id */
	public Map<String, String> getValues()
	{
		return values;
	}

	/** @return true when the option was given, even empty */
	public boolean hasOption(BridgeOptionLiteral option)
	{
		return values.containsKey(option.getParameterId());
	}

	/** @return true when the option was given a non-empty value */
	public boolean hasValue(BridgeOptionLiteral option)
	{
		String value = values.get(option.getParameterId());
		return value != null && !value.isEmpty();
	}

	public String getValue(BridgeOptionLiteral option) throws MIRException
	{
		return getValue(option, false);
	}

	/**
	 * @return the value given, else the option's default, else ""; an enumerated value is one of
	 * its values' ids, matched without regard to case
	 * @throws MIRException when a required option has no value, or an enumerated option has a
	 * value that is not one of its values
	 */
	public String getValue(BridgeOptionLiteral option, boolean required) throws MIRException
	{
		String value = values.get(option.getParameterId());
		if (value == null || value.isEmpty())
			value = option.getDefaultValue();
		if (value == null || value.isEmpty())
		{
			if (required)
				throw new MIRException(MBCM.MISSING_REQUIRED_OPTION.getMessage(option.getParameterId()));
			return "";
		}
		if (option.getEnumeration() != null)
		{
			for (BridgeEnumerationLiteral item : option.getEnumeration().getValues())
				if (item.getId().equalsIgnoreCase(value))
					return item.getId();
			throw new MIRException(MBCM.INVALID_BRIDGE_OPTION_ENUM_VALUE.getMessage(value, option.getParameterId()));
		}
		return value;
	}

	/** @return true when the value is the id of the BOOLEAN options' True value */
	public boolean getBooleanValue(BridgeOptionLiteral option) throws MIRException
	{
		return MBCM.BOOLEAN_ENUM_VALUE_TRUE.getId().equalsIgnoreCase(getValue(option, false));
	}
}
