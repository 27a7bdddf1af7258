/*
 * Note carrying a native id as text, with its presentation shape reached through the
 * PresentationShape link.
 */
package MITI.sdk;

public class MIRNote extends MIRObject
{
	public String getNativeId()
	{
		return getText("NativeId");
	}

	public void setNativeId(String nativeId)
	{
		setProperty("NativeId", nativeId);
	}

	public MIRShape getPresentationShape()
	{
		return getLink("PresentationShape");
	}
}
