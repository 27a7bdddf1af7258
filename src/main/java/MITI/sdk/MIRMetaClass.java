package MITI.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The description of one object as generic code (the checksum) sees it: its properties and its
 * links, each in name order.
 */
public class MIRMetaClass
{
	private final MIRObject object;

	MIRMetaClass(MIRObject object)
	{
		this.object = object;
	}

	public String getName()
	{
		return object.getClass().getSimpleName();
	}

	public List<MIRMetaAttribute> getAttributes()
	{
		List<MIRMetaAttribute> l = new ArrayList<MIRMetaAttribute>();
		for (String name : new TreeSet<String>(object.properties.keySet()))
			l.add(new MIRMetaAttribute(name));
		return l;
	}

	public List<MIRMetaLink> getLinks()
	{
		List<MIRMetaLink> l = new ArrayList<MIRMetaLink>();
		for (String name : new TreeSet<String>(object.linkRoles.keySet()))
			l.add(new MIRMetaLink(object.linkRoles.get(name)));
		return l;
	}
}
