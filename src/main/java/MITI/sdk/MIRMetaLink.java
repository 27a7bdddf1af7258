package MITI.sdk;

import java.util.Iterator;

/**
 * A link role as generic code sees it. Types: 0 reference to one object, 1 reference to many,
 * 2 owned objects, 3 the owner. Ids: the lineage roles of the maps (source and control 63, 64, 70,
 * 112; destination 71, 119; the classifier and feature ends of maps 575), 221 for the link between
 * a model and its content (which lies in another file), 0 for the rest.
 */
public class MIRMetaLink
{
	private final MIRRole role;

	MIRMetaLink(MIRRole role)
	{
		this.role = role;
	}

	public String getName()
	{
		return role.name;
	}

	public int getType()
	{
		if (role.owns)
			return 2;
		if (role.inverse.owns)
			return 3;
		return role.many ? 1 : 0;
	}

	public int getID()
	{
		switch (role.name)
		{
			case "SourceClassifier":
				return 63;
			case "SourceFeature":
				return 64;
			case "ControlClassifier":
				return 70;
			case "ControlFeature":
				return 112;
			case "DestinationClassifier":
				return 71;
			case "DestinationFeature":
				return 119;
			case "Content":
				return 221;
			case "Model":
				return "Content".equals(role.inverse.name) ? 221 : 0;
			default:
				return role.name.endsWith("OfClassifierMap") || role.name.endsWith("OfFeatureMap") ? 575 : 0;
		}
	}

	public Iterator<MIRObject> getIterator(MIRObject object)
	{
		return object.getLinkIterator(role.name);
	}
}
