package MITI.util.text;

/**
 * Points at the text that describes a bridge: the literal's key in its collection, found when the
 * description is read, so that the collection's class needs to be loaded only then.
 */
public class BridgeSpecificationLiteral
{
	private final String collection;
	private final String key;

	public BridgeSpecificationLiteral(String collection, String key)
	{
		this.collection = collection;
		this.key = key;
	}

	/** @return the description text, or the reference itself when its collection is missing */
	public String getDescription()
	{
		return TextLiteralCollection.expand("${" + collection + "." + key + "}");
	}
}
