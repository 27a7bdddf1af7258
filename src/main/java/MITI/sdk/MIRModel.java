/*
 * Base for models. It keeps a modification time and an older system type text, and links a
 * metadata origin, store connections, types, content and property types, each with the inverse
 * role Model. Store connections and property types come back as lists, types as a set or a raw
 * iterator, and content and origin as single objects.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

public abstract class MIRModel extends MIRModelObject
{
	public MIRDate getModificationTime()
	{
		return getDate("ModificationTime");
	}

	/**
	 * MIRMetaAttribute gives this property the fixed id 93 instead of an id derived from its name.
	 */
	public void setModificationTime(MIRDate modificationTime)
	{
		setProperty("ModificationTime", modificationTime);
	}

	public String getSystemTypeOld()
	{
		return getText("SystemTypeOld");
	}

	public void setSystemTypeOld(String systemTypeOld)
	{
		setProperty("SystemTypeOld", systemTypeOld);
	}

	public boolean addMetadataOrigin(MIRMetadataOrigin metadataOrigin)
	{
		return addLink("MetadataOrigin", "Model", metadataOrigin);
	}

	public MIRMetadataOrigin getMetadataOrigin()
	{
		return getLink("MetadataOrigin");
	}

	public boolean addStoreConnection(MIRStoreConnection storeConnection)
	{
		// Uses the inverse role Model, unlike the SourceOfMappingModel and
		// DestinationOfMappingModel roles that MIRDiModel uses for its own connection sets.
		return addLink("StoreConnection", "Model", storeConnection);
	}

	public boolean addStoreConnectionUniqueName(MIRStoreConnection storeConnection)
	{
		return addLinkUniqueName("StoreConnection", "Model", storeConnection, '_');
	}

	public MIRStoreConnection getStoreConnection(String name)
	{
		return findLink("StoreConnection", name);
	}

	public List<MIRStoreConnection> getStoreConnections()
	{
		// Returns a List rather than a set, so callers can reach connections by index.
		return getLinkList("StoreConnection");
	}

	public boolean removeStoreConnection(MIRStoreConnection storeConnection)
	{
		return removeLink("StoreConnection", storeConnection);
	}

	public boolean addType(MIRType type)
	{
		return addLink("Type", "Model", type);
	}

	public MIRType getType(String name)
	{
		return findLink("Type", name);
	}

	public SortedSet<MIRType> getTypes()
	{
		return getLinkSet("Type");
	}

	@SuppressWarnings("rawtypes")
	public Iterator getTypeIterator()
	{
		// The iterator is raw, so callers must cast each element to MIRType.
		return getLinkIterator("Type");
	}

	public boolean removeType(MIRType type)
	{
		return removeLink("Type", type);
	}

	public boolean addContent(MIRContent content)
	{
		// MIRMetaLink.getID maps this Content role, and a Model role whose inverse is Content, to
		// 221 from either side. MIRDiModel.getRootObject starts its climb from the content read
		// back by getContent.
		return addLink("Content", "Model", content);
	}

	public MIRContent getContent()
	{
		return getLink("Content");
	}

	public boolean addPropertyType(MIRPropertyType propertyType)
	{
		return addLink("PropertyType", "Model", propertyType);
	}

	public List<MIRPropertyType> getPropertyTypes()
	{
		return getLinkList("PropertyType");
	}
}
