/*
 * Keeps an argument's default value and kind as named properties and links the argument to a type;
 * the kind is read back as an int and narrowed to a byte.
 */
package MITI.sdk;

public class MIRArgument extends MIRModelObject
{
	public String getDefaultValue()
	{
		return getText("DefaultValue");
	}

	public void setDefaultValue(String defaultValue)
	{
		setProperty("DefaultValue", defaultValue);
	}

	public byte getKind()
	{
		return (byte) getInt("Kind");
	}

	public void setKind(byte kind)
	{
		setProperty("Kind", kind);
	}

	public boolean addType(MIRType type)
	{
		return addLink("Type", "Argument", type);
	}
}
