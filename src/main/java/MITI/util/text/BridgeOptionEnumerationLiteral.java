package MITI.util.text;

/** The values an enumerated bridge option accepts. */
public class BridgeOptionEnumerationLiteral
{
	private final BridgeEnumerationLiteral[] values;

	public BridgeOptionEnumerationLiteral(BridgeEnumerationLiteral[] values)
	{
		this.values = values;
	}

	public BridgeEnumerationLiteral[] getValues()
	{
		return values.clone();
	}

	/** @return the value with that id, or null */
	public BridgeEnumerationLiteral find(String id)
	{
		for (BridgeEnumerationLiteral value : values)
			if (value.getId().equals(id))
				return value;
		return null;
	}
}
