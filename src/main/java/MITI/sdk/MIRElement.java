/*
 * Base for model elements. It stores native id, native type, comment and system type as text
 * properties, and finds the nearest enclosing model.
 */
package MITI.sdk;

public abstract class MIRElement extends MIRObject
{
	public String getNativeId()
	{
		return getText("NativeId");
	}

	public void setNativeId(String nativeId)
	{
		setProperty("NativeId", nativeId);
	}

	public String getNativeType()
	{
		return getText("NativeType");
	}

	public void setNativeType(String nativeType)
	{
		setProperty("NativeType", nativeType);
	}

	public String getComment()
	{
		return getText("Comment");
	}

	public void setComment(String comment)
	{
		setProperty("Comment", comment);
	}

	public String getSystemType()
	{
		return getText("SystemType");
	}

	public void setSystemType(String systemType)
	{
		setProperty("SystemType", systemType);
	}

	public MIRModel getRootModel()
	{
		// Starts at this element itself, so a MIRModel returns itself. Otherwise it climbs
		// getParent until it meets a MIRModel, and returns null if the chain ends without one.
		for (MIRObject o = this; o != null; o = o.getParent())
			if (o instanceof MIRModel)
				return (MIRModel) o;
		return null;
	}
}
