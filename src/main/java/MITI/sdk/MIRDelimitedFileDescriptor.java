/*
 * A flat file descriptor that adds delimiter and escape character text properties; only the
 * delimiter has a getter.
 */
package MITI.sdk;

public class MIRDelimitedFileDescriptor extends MIRFlatFileDescriptor
{
	public String getDelimiter()
	{
		return getText("Delimiter");
	}

	public void setDelimiter(String delimiter)
	{
		setProperty("Delimiter", delimiter);
	}

	public void setEscapeCharacter(String escapeCharacter)
	{
		setProperty("EscapeCharacter", escapeCharacter);
	}
}
