package MITI.code.analyzer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rules of one language for the code analyzer. An operation on a typed atom is looked up in
 * operationInterpreters under "type.operator" (an indexing or apply under the type name alone),
 * the type being the language's name of the atom's built-in type or its original type; an
 * operation found nowhere there goes to interpretOperator.
 */
public abstract class CodeInterpreter
{
	/** The rule of one operation: fills result from the target and the operands. */
	public interface OperationInterpreter
	{
		ExecutionAtom interpret(List<? extends ExecutionAtom> operands, ExecutionAtom target, ExecutionAtom result);
	}

	protected Map<String, OperationInterpreter> operationInterpreters = new HashMap<String, OperationInterpreter>();

	/** The language's name of a built-in type, or null. */
	protected abstract String inerpretBuiltinType(ExecutionAtomType type);

	/** An operation that no operation interpreter serves; null when the language has no rule. */
	protected abstract ExecutionAtom interpretOperator(String operator, ExecutionAtom target, List<ExecutionAtom> operands);

	/** The atom a function receives for an argument; null to receive the argument itself. */
	protected abstract ExecutionAtom interpretFunctionParameter(ExecutionAtom parameter);

	/** The language's type name of an atom: its built-in type's name, else its original type. */
	public String getTypeName(ExecutionAtom atom)
	{
		return atom.getType() != null ? inerpretBuiltinType(atom.getType()) : atom.getOriginalType();
	}

	/**
	 * Interprets operator (null for an indexing or apply) on target with the operands. Returns
	 * null when this language has no rule for it.
	 */
	public ExecutionAtom interpret(String operator, ExecutionAtom target, List<ExecutionAtom> operands)
	{
		String type = target == null ? null : getTypeName(target);
		OperationInterpreter rule = type == null ? null : operationInterpreters.get(operator == null ? type : type + "." + operator);
		if (rule != null)
			return rule.interpret(operands, target, new ExecutionAtom(operator == null ? type : operator));
		return interpretOperator(operator, target, operands);
	}

	/** The atom a function parameter is bound to for this argument. */
	public ExecutionAtom bindParameter(ExecutionAtom argument)
	{
		ExecutionAtom parameter = interpretFunctionParameter(argument);
		return parameter == null ? argument : parameter;
	}
}
