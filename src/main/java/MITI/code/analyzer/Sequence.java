package MITI.code.analyzer;

import java.util.ArrayList;
import java.util.List;

/**
 * An atom made of other atoms: a list, a record (whose values are named by their keys) or a
 * conditional, whose condition decides between its values.
 */
public class Sequence extends ExecutionAtom
{
	private final List<ExecutionAtom> values = new ArrayList<ExecutionAtom>();
	private ExecutionAtom condition;

	public Sequence(String name)
	{
		super(name);
	}

	public List<ExecutionAtom> getValues()
	{
		return values;
	}

	public void addValue(ExecutionAtom value)
	{
		values.add(value);
	}

	/** The condition of a conditional, or null. */
	public ExecutionAtom getCondition()
	{
		return condition;
	}

	public void setCondition(ExecutionAtom condition)
	{
		this.condition = condition;
	}
}
