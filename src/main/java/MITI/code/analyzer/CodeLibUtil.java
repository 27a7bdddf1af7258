package MITI.code.analyzer;

/**
 * Helpers of the code analyzer.
 */
public class CodeLibUtil
{
	/**
	 * A copy of an atom: its name, value, operation, types, owner and attachments (the attached
	 * objects are shared), and for a sequence its values and condition, for a pair its right side.
	 * Changing the copy's attachments leaves the original's as they are.
	 */
	public static ExecutionAtom copyFrom(ExecutionAtom atom)
	{
		if (atom == null)
			return null;
		ExecutionAtom copy;
		if (atom instanceof Sequence)
		{
			Sequence sequence = new Sequence(atom.getName());
			sequence.getValues().addAll(((Sequence) atom).getValues());
			sequence.setCondition(((Sequence) atom).getCondition());
			copy = sequence;
		}
		else if (atom instanceof Pair)
			copy = new Pair(atom.getName(), ((Pair) atom).getRight());
		else
			copy = new ExecutionAtom(atom.getName());
		copy.setValue(atom.getValue());
		copy.setOperation(atom.getOperation());
		copy.setType(atom.getType());
		copy.setOriginalType(atom.getOriginalType());
		copy.setMemberOf(atom.getMemberOf());
		copy.addAttachments(atom);
		return copy;
	}
}
