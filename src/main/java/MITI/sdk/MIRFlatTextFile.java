/*
 * Lets a flat text file classifier read its linked flat file descriptor, which is typed as the
 * abstract base class.
 */
package MITI.sdk;

public class MIRFlatTextFile extends MIRClassifier
{
	public MIRFlatFileDescriptor getFlatFileDescriptor()
	{
		return getLink("FlatFileDescriptor");
	}
}
