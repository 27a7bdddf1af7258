package MITI.sdk;

import MITI.MIRException;

import java.util.concurrent.atomic.AtomicLong;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * Base of every metamodel object. One generic store holds the properties (name -> text) and the
 * links (role name -> linked objects); the typed accessors of the subclasses are thin calls on it.
 * Every link has an inverse (see MIRRole), which is kept in step on add and remove.
 */
public class MIRObject implements Comparable<MIRObject>
{
	private static final AtomicLong SEQUENCE = new AtomicLong();
	/** The order of creation, which tells apart objects of the same name in sorted sets and maps. */
	private final long sequence = SEQUENCE.incrementAndGet();

	/** Orders by name, then by creation. */
	public int compareTo(MIRObject other)
	{
		int byName = String.valueOf(getName()).compareTo(String.valueOf(other.getName()));
		return byName != 0 ? byName : Long.compare(sequence, other.sequence);
	}

	final Map<String, String> properties = new LinkedHashMap<String, String>();
	final Map<String, List<MIRObject>> links = new LinkedHashMap<String, List<MIRObject>>();
	final Map<String, MIRRole> linkRoles = new LinkedHashMap<String, MIRRole>();

	public MIRObject()
	{
	}

	/** Copies the properties of another object, not its links. */
	protected void copyProperties(MIRObject other)
	{
		if (other != null)
			properties.putAll(other.properties);
	}

	// ---- properties ----

	protected String getText(String name)
	{
		String v = properties.get(name);
		return v == null ? "" : v;
	}

	protected void setProperty(String name, Object value)
	{
		if (value == null)
			properties.remove(name);
		else
			properties.put(name, value.toString());
	}

	protected int getInt(String name)
	{
		String v = properties.get(name);
		return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
	}

	protected boolean getBool(String name)
	{
		return Boolean.parseBoolean(properties.get(name));
	}

	protected MIRDate getDate(String name)
	{
		return new MIRDate(properties.get(name));
	}

	public String getName()
	{
		return getText("Name");
	}

	public void setName(String name)
	{
		setProperty("Name", name);
	}

	public String getDescription()
	{
		return getText("Description");
	}

	public void setDescription(String description)
	{
		setProperty("Description", description);
	}

	public short getPosition()
	{
		return (short) getInt("Position");
	}

	public void setPosition(short position)
	{
		setProperty("Position", position);
	}

	public String getValue()
	{
		return getText("Value");
	}

	public void setValue(String value)
	{
		setProperty("Value", value);
	}

	public String getDataType()
	{
		return getText("DataType");
	}

	public void setDataType(String dataType)
	{
		setProperty("DataType", dataType);
	}

	public void setType(byte type)
	{
		setProperty("Type", type);
	}

	// ---- links ----

	List<MIRObject> targets(String role)
	{
		List<MIRObject> l = links.get(role);
		return l == null ? Collections.<MIRObject>emptyList() : l;
	}

	private void attach(MIRRole role, MIRObject v)
	{
		List<MIRObject> l = links.get(role.name);
		if (l == null)
		{
			l = new ArrayList<MIRObject>();
			links.put(role.name, l);
			linkRoles.put(role.name, role);
		}
		l.add(v);
	}

	private void detach(String role, MIRObject v)
	{
		List<MIRObject> l = links.get(role);
		if (l != null)
		{
			l.remove(v);
			if (l.isEmpty())
			{
				links.remove(role);
				linkRoles.remove(role);
			}
		}
	}

	/**
	 * Links v under the role; a to-one role (on either end) first drops the link it held.
	 * Returns false when v is null or already linked.
	 */
	protected boolean addLink(String role, String inverse, MIRObject v)
	{
		if (v == null || targets(role).contains(v))
			return false;
		MIRRole r = MIRRole.get(role, inverse);
		if (!r.many)
			removeLinks(role);
		if (!r.inverse.many)
			v.removeLinks(inverse);
		attach(r, v);
		v.attach(r.inverse, this);
		return true;
	}

	/** Links v after making its name unique among the role's objects; true when it was renamed. */
	protected boolean addLinkUniqueName(String role, String inverse, MIRObject v, char separator)
	{
		if (v == null)
			return false;
		String name = v.getName();
		String unique = name;
		for (int i = 1; findLink(role, unique) != null && findLink(role, unique) != v; i++)
			unique = name + separator + i;
		v.setName(unique);
		addLink(role, inverse, v);
		return !unique.equals(name);
	}

	protected boolean removeLink(String role, MIRObject v)
	{
		if (v == null || !targets(role).contains(v))
			return false;
		MIRRole r = linkRoles.get(role);
		detach(role, v);
		v.detach(r.inverse.name, this);
		return true;
	}

	protected boolean removeLinks(String role)
	{
		List<MIRObject> l = new ArrayList<MIRObject>(targets(role));
		for (MIRObject v : l)
			removeLink(role, v);
		return !l.isEmpty();
	}

	@SuppressWarnings("unchecked")
	protected <T extends MIRObject> T getLink(String role)
	{
		List<MIRObject> l = targets(role);
		return l.isEmpty() ? null : (T) l.get(0);
	}

	/** Looks an object up by name; case-insensitive when MIRObjectCollections says so. */
	@SuppressWarnings("unchecked")
	protected <T extends MIRObject> T findLink(String role, String name)
	{
		if (name == null)
			return null;
		for (MIRObject o : targets(role))
			if (MIRObjectCollections.caseSensitive ? name.equals(o.getName()) : name.equalsIgnoreCase(o.getName()))
				return (T) o;
		return null;
	}

	/** A copy of the role's objects in the order they were added, usable as List and SortedSet. */
	@SuppressWarnings("unchecked")
	protected <T extends MIRObject> SortedSet<T> getLinkSet(String role)
	{
		return new MIRLinkList<T>((List<T>) targets(role));
	}

	@SuppressWarnings("unchecked")
	protected <T extends MIRObject> List<T> getLinkList(String role)
	{
		return new MIRLinkList<T>((List<T>) targets(role));
	}

	protected <T extends MIRObject> Iterator<T> getLinkIterator(String role)
	{
		return this.<T>getLinkList(role).iterator();
	}

	protected int getLinkCount(String role)
	{
		return targets(role).size();
	}

	protected boolean containsLink(String role, MIRObject v)
	{
		return targets(role).contains(v);
	}

	// ---- containment ----

	/** The object that owns this one, or null. */
	public MIRObject getParent()
	{
		for (Map.Entry<String, MIRRole> e : linkRoles.entrySet())
			if (e.getValue().inverse.owns)
				return targets(e.getKey()).get(0);
		return null;
	}

	/** The objects this one owns, in role and insertion order. */
	List<MIRObject> getChildren()
	{
		List<MIRObject> children = new ArrayList<MIRObject>();
		for (Map.Entry<String, MIRRole> e : linkRoles.entrySet())
			if (e.getValue().owns)
				children.addAll(targets(e.getKey()));
		return children;
	}

	/** The names from the root model down, joined by '/'; the model's own name only when asked. */
	public String getPath(boolean withModel)
	{
		MIRObject parent = getParent();
		if (parent == null)
			return this instanceof MIRModel && !withModel ? "" : getName();
		String head = parent.getPath(withModel);
		return head.isEmpty() ? getName() : head + "/" + getName();
	}

	public String getPath()
	{
		return getPath(false);
	}

	/**
	 * Unlinks the object and deletes what it owns, but for the data sets that another
	 * transformation still reads or writes: those only leave it.
	 */
	public void delete()
	{
		for (MIRObject child : getChildren())
			if (!child.isUsedByTransformationOtherThan(this))
				child.delete();
		for (String role : new ArrayList<String>(links.keySet()))
			removeLinks(role);
	}

	private boolean isUsedByTransformationOtherThan(MIRObject owner)
	{
		for (List<MIRObject> targets : links.values())
			for (MIRObject target : targets)
				if (target != owner && target instanceof MIRTransformation)
					return true;
		return false;
	}

	// ---- element types ----

	public short getElementType()
	{
		for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass())
		{
			short id = MIRElementType.getId(c.getSimpleName());
			if (id >= 0)
				return id;
		}
		return -1;
	}

	public boolean isInstanceOf(short elementType)
	{
		for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass())
			if (MIRElementType.getId(c.getSimpleName()) == elementType)
				return true;
		return false;
	}

	public MIRMetaClass getMetaClass()
	{
		return new MIRMetaClass(this);
	}

	/**
	 * Visits this object and, when the operation's traverse says so, everything it owns, depth
	 * first: pre_process on the way down, post_process on the way up.
	 */
	public void depthTraversal(MIR_Object.MIRTraversalOperation operation) throws MIRException
	{
		boolean down = operation.traverse(this);
		operation.pre_process(this, down);
		if (down)
			for (MIRObject child : getChildren())
				child.depthTraversal(operation);
		operation.post_process(this);
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "[" + getName() + "]";
	}
}
