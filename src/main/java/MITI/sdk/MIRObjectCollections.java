package MITI.sdk;

/**
 * Settings of the object collections: whether look-ups by name are case-sensitive (the default).
 */
public class MIRObjectCollections
{
	static volatile boolean caseSensitive = true;

	public static void __setSdkCaseSensitive(boolean sensitive)
	{
		caseSensitive = sensitive;
	}
}
