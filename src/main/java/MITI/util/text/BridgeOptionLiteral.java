package MITI.util.text;

/**
 * A bridge option: its id (the English name, which keys the option's value), type, shown name,
 * description and default. An enumerated option also has its allowed values.
 */
public class BridgeOptionLiteral
{
	public enum BridgeOptionType
	{
		STRING, ENUMERATED, FILE, REPOSITORY_SUBSET, DIRECTORY, BOOLEAN, PASSWORD, NUMERIC, REPOSITORY_MODEL
	}

	private final String parameterId;
	private final BridgeOptionType type;
	private final TextLiteralCollection.TextLiteral name;
	private final TextLiteralCollection.TextLiteral description;
	private final TextLiteralCollection.TextLiteral defaultText;
	private final BridgeOptionEnumerationLiteral enumeration;
	private final BridgeEnumerationLiteral defaultValue;

	public BridgeOptionLiteral(String parameterId, BridgeOptionType type, TextLiteralCollection.TextLiteral name,
			TextLiteralCollection.TextLiteral description, TextLiteralCollection.TextLiteral defaultText)
	{
		this(parameterId, type, name, description, defaultText, null, null);
	}

	public BridgeOptionLiteral(String parameterId, BridgeOptionType type, TextLiteralCollection.TextLiteral name,
			TextLiteralCollection.TextLiteral description, BridgeOptionEnumerationLiteral enumeration,
			BridgeEnumerationLiteral defaultValue)
	{
		this(parameterId, type, name, description, null, enumeration, defaultValue);
	}

	private BridgeOptionLiteral(String parameterId, BridgeOptionType type, TextLiteralCollection.TextLiteral name,
			TextLiteralCollection.TextLiteral description, TextLiteralCollection.TextLiteral defaultText,
			BridgeOptionEnumerationLiteral enumeration, BridgeEnumerationLiteral defaultValue)
	{
		this.parameterId = parameterId;
		this.type = type;
		this.name = name;
		this.description = description;
		this.defaultText = defaultText;
		this.enumeration = enumeration;
		this.defaultValue = defaultValue;
	}

	public String getParameterId()
	{
		return parameterId;
	}

	public BridgeOptionType getType()
	{
		return type;
	}

	/** @return the option's shown name */
	public String getText()
	{
		return name == null ? parameterId : name.getText();
	}

	public String getDescription()
	{
		return description == null ? "" : description.getText();
	}

	/** @return the allowed values of an enumerated option, else null */
	public BridgeOptionEnumerationLiteral getEnumeration()
	{
		return enumeration;
	}

	/** @return the default: the default value's id, or the default text; null when there is none */
	public String getDefaultValue()
	{
		if (defaultValue != null)
			return defaultValue.getId();
		return defaultText == null ? null : defaultText.getText();
	}

	@Override
	public String toString()
	{
		return parameterId;
	}
}
