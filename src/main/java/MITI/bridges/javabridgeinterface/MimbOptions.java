package MITI.bridges.javabridgeinterface;

import java.util.LinkedHashMap;
import java.util.Map;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.MBCM;

/** The host's option values for one bridge run, by option id. */
public class MimbOptions
{
	/** One option value, which a bridge interface may change before its bridge runs. */
	public static class Option
	{
		private String value;

		public Option(String value)
		{
			this.value = value;
		}

		public String getValue()
		{
			return value;
		}

		public void setValue(String value)
		{
			this.value = value;
		}
	}

	private final Map<String, Option> options = new LinkedHashMap<>();

	public MimbOptions()
	{
	}

	/** @return the declared options with their defaults */
	public MimbOptions(Parameters parameters)
	{
		for (Parameter parameter : parameters.getParameters())
		{
			String value = parameter.getOption().getDefaultValue();
			setOptionValue(parameter.getOption().getParameterId(), value == null ? "" : value);
		}
	}

	public void setOptionValue(String parameterId, String value)
	{
		getOption(parameterId).setValue(value);
	}

	/** @return the option with that id; an option not there yet is added empty */
	public Option getOption(String parameterId)
	{
		return options.computeIfAbsent(parameterId, id -> new Option(""));
	}

	/**
	 * @return the value, "" when there is none
	 * @throws MIRException when the value is required and empty
	 */
	public String getOptionValue(String parameterId, boolean required) throws MIRException
	{
		Option option = options.get(parameterId);
		String value = option == null || option.getValue() == null ? "" : option.getValue();
		if (required && value.isEmpty())
			throw new MIRException(MBCM.MISSING_REQUIRED_OPTION.getMessage(parameterId));
		return value;
	}

	/** @return the values by option id */
	public Map<String, String> getValues()
	{
		Map<String, String> values = new LinkedHashMap<>();
		options.forEach((id, option) -> values.put(id, option.getValue()));
		return values;
	}
}
