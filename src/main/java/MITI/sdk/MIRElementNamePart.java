package MITI.sdk;

/** One part of a dotted name in a parsed SQL statement; quoted when it was written in quotes. */
public class MIRElementNamePart extends MIRObject
{
	public boolean getQuoted()
	{
		return getBool("Quoted");
	}

	public void setQuoted(boolean quoted)
	{
		setProperty("Quoted", quoted);
	}
}
