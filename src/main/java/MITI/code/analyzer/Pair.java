package MITI.code.analyzer;

/**
 * A named value: an argument of a call (named by its position) or a variable of a let (named by
 * the variable); the value is the right side.
 */
public class Pair extends ExecutionAtom
{
	private final ExecutionAtom right;

	public Pair(String name, ExecutionAtom right)
	{
		super(name);
		this.right = right;
	}

	public ExecutionAtom getRight()
	{
		return right;
	}
}
