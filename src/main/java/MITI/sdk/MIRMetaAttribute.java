package MITI.sdk;

/**
 * A property as generic code sees it. The three time stamps have the ids 93, 251 and 252, which
 * the checksum leaves out; any other property gets an id above 1000 made from its name.
 */
public class MIRMetaAttribute
{
	private final String name;

	MIRMetaAttribute(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public int getID()
	{
		switch (name)
		{
			case "ModificationTime":
				return 93;
			case "CreationTime":
				return 251;
			case "LastModificationTime":
				return 252;
			default:
				return 1000 + (name.hashCode() & 0xffff);
		}
	}

	/** The property's value as text ("" when unset). */
	public String getString(MIRObject object, boolean quoted)
	{
		String v = object.getText(name);
		return quoted ? "\"" + v + "\"" : v;
	}
}
