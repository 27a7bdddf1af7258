package MITI.util.text;

/** One allowed value of an enumerated bridge option: the id a value is given as, and its text. */
public class BridgeEnumerationLiteral
{
	private final String id;
	private final TextLiteralCollection.TextLiteral text;

	public BridgeEnumerationLiteral(String id, TextLiteralCollection.TextLiteral text)
	{
		this.id = id;
		this.text = text;
	}

	public String getId()
	{
		return id;
	}

	public String getText()
	{
		return text == null ? id : text.getText();
	}

	@Override
	public String toString()
	{
		return id;
	}
}
