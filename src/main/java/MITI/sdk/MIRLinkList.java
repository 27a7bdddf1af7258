package MITI.sdk;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;

/**
 * The objects of a role, in the order they were added, seen both as a List and as a SortedSet
 * (callers use either). The set order is the list order. It is a copy: changing it does not change
 * the model.
 */
public final class MIRLinkList<T> extends ArrayList<T> implements SortedSet<T>
{
	private static final long serialVersionUID = 1L;

	MIRLinkList(List<? extends T> objects)
	{
		super(objects);
	}

	public Comparator<? super T> comparator()
	{
		return new Comparator<T>()
		{
			public int compare(T a, T b)
			{
				return Integer.compare(indexOf(a), indexOf(b));
			}
		};
	}

	public SortedSet<T> subSet(T from, T to)
	{
		return new MIRLinkList<T>(subList(indexOf(from), indexOf(to)));
	}

	public SortedSet<T> headSet(T to)
	{
		return new MIRLinkList<T>(subList(0, indexOf(to)));
	}

	public SortedSet<T> tailSet(T from)
	{
		return new MIRLinkList<T>(subList(indexOf(from), size()));
	}

	/** The first object, or null when there is none (callers test the result for null). */
	public T first()
	{
		return isEmpty() ? null : get(0);
	}

	public T last()
	{
		return get(size() - 1);
	}

	@Override
	public java.util.Spliterator<T> spliterator()
	{
		return super.spliterator();
	}
}
