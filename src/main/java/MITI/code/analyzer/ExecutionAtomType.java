package MITI.code.analyzer;

/**
 * The built-in type of a literal atom. A language interpreter names each one
 * (CodeInterpreter.inerpretBuiltinType), and that name keys its operation interpreters.
 */
public enum ExecutionAtomType
{
	STRING, NUMBER, LOGICAL, NULL
}
