package MITI.sdk.util;

import MITI.MIRException;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collects, in traversal order, the objects below a root that are instances of one of the given
 * element types.
 */
public class ObjectCollector implements MIR_Object.MIRTraversalOperation
{
	private final short[] elementTypes;
	private final Set<MIRObject> objects = new LinkedHashSet<MIRObject>();

	public ObjectCollector(short[] elementTypes)
	{
		this.elementTypes = elementTypes;
	}

	/** Traverses root and returns what was collected so far. */
	@SuppressWarnings("unchecked")
	public <T> Set<T> collect(MIRObject root)
	{
		try
		{
			root.depthTraversal(this);
		}
		catch (MIRException e)
		{
			// this operation throws nothing
			throw new IllegalStateException(e);
		}
		return (Set<T>) objects;
	}

	@SuppressWarnings("unchecked")
	public <T extends MIRObject> Set<T> getObjects()
	{
		return (Set<T>) objects;
	}

	public boolean traverse(MIRObject object)
	{
		return true;
	}

	public void pre_process(MIRObject object, boolean down)
	{
		for (short t : elementTypes)
			if (object.isInstanceOf(t))
			{
				objects.add(object);
				return;
			}
	}

	public void post_process(MIRObject object)
	{
	}
}
