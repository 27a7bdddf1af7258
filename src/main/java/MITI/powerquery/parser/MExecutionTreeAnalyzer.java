package MITI.powerquery.parser;

import MITI.MIRException;
import MITI.code.analyzer.CodeInterpreter;
import MITI.code.analyzer.CodeLibUtil;
import MITI.code.analyzer.CompilationEntry;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionAtomType;
import MITI.code.analyzer.Pair;
import MITI.code.analyzer.Sequence;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.code.astree.Node;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTypeValue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Walks the tree of an M document (ParserM) and evaluates it symbolically into ExecutionAtoms,
 * calling the handlers registered for the statements and functions met:
 * <ul>
 * <li>a let calls "let" before its variables (no argument) and after its in part (the in part's
 * atom); each variable of a let, and each member of a section, calls "STEP" with a Pair of its name
 * and value; the in part calls "FINAL_STEP";</li>
 * <li>a call of a registered function calls its handler with one Pair per argument, the right side
 * a copy of the argument's atom; argument n of a conditional function arrives as a Sequence whose
 * condition is the argument;</li>
 * <li>records, lists, item and field access, type and binary operators go to the interpreters
 * ("[]", "{}", "type", the operator), and the atom of an operator, a record or a list carries the
 * attachments of its operands;</li>
 * <li>[Column] inside each gives an atom carrying a MIRTypeValue named by the column; an if gives a
 * Sequence with the condition and the two branches; an unknown function carries the attachments of
 * its arguments.</li>
 * </ul>
 * Variables are evaluated when first used, so they may be defined in any order.
 */
public class MExecutionTreeAnalyzer implements CompilationEntry.Evaluator
{
	/** A variable: its expression until it is evaluated, then its atom. */
	private static class Binding
	{
		Node expression;
		ExecutionAtom value;
		boolean evaluating;
		/** The scopes its expression is evaluated in, innermost first. */
		Deque<Map<String, Binding>> scopes;
	}

	/** A function value: its node, with the parameters first and the body last. */
	private final Map<ExecutionAtom, Node> functions = new IdentityHashMap<ExecutionAtom, Node>();
	/** The functions being called. */
	private final Set<Node> invoking = Collections.newSetFromMap(new IdentityHashMap<Node, Boolean>());

	private final MIRStoreModel model;
	private final List<CodeInterpreter> interpreters = new ArrayList<CodeInterpreter>();
	private final Map<String, TransformationHandlerBase> handlers = new HashMap<String, TransformationHandlerBase>();
	private final Map<String, Integer> conditionalFunctions = new HashMap<String, Integer>();
	/** The scopes, innermost first; the last one holds the globals. */
	private final Deque<Map<String, Binding>> scopes = new ArrayDeque<Map<String, Binding>>();

	public MExecutionTreeAnalyzer(MIRStoreModel model)
	{
		this.model = model;
	}

	/** Starts with no variable, handler or interpreter. */
	public void initialize()
	{
		interpreters.clear();
		handlers.clear();
		conditionalFunctions.clear();
		functions.clear();
		invoking.clear();
		scopes.clear();
		scopes.push(new LinkedHashMap<String, Binding>());
	}

	public void addInterpreter(CodeInterpreter interpreter)
	{
		interpreters.add(interpreter);
	}

	/** A global variable, such as a table or a parameter of the model. */
	public void registerVariable(String name, ExecutionAtom atom)
	{
		Binding binding = new Binding();
		binding.value = atom;
		scopes.getLast().put(name, binding);
	}

	public void addOperationHandler(String name, TransformationHandlerBase handler)
	{
		handlers.put(name, handler);
	}

	/** Argument index (from 0) of the function is evaluated as a condition. */
	public void addConditionalFunction(String name, int index)
	{
		conditionalFunctions.put(name, index);
	}

	@Override
	public void evaluate(CompilationEntry entry, Set<?> globals) throws MIRException
	{
		Node root = entry.getRoot();
		if (root == null)
			return;
		if ("section".equals(root.getType()))
		{
			for (Node member : root.getChildren())
				declare(scopes.getLast(), member);
			for (String name : new ArrayList<String>(scopes.getLast().keySet()))
				force(name, scopes.getLast().get(name));
		}
		else
			eval(root);
	}

	// ---- variables ----

	private void declare(Map<String, Binding> scope, Node binding)
	{
		Binding b = new Binding();
		b.expression = binding.getChild(0);
		b.scopes = new ArrayDeque<Map<String, Binding>>(scopes);
		b.scopes.push(scope);
		scope.put(binding.getText(), b);
	}

	/** Evaluates a variable once, and hands it to "STEP". */
	private ExecutionAtom force(String name, Binding binding) throws MIRException
	{
		if (binding.value == null && binding.expression != null)
		{
			if (binding.evaluating)
				return new ExecutionAtom(name);
			binding.evaluating = true;
			Deque<Map<String, Binding>> caller = new ArrayDeque<Map<String, Binding>>(scopes);
			scopes.clear();
			scopes.addAll(binding.scopes);
			ExecutionAtom alias;
			try
			{
				alias = copy(eval(binding.expression));
			}
			finally
			{
				scopes.clear();
				scopes.addAll(caller);
			}
			alias.setName(name);
			alias.setOperation(null);
			List<ExecutionAtom> arguments = Collections.<ExecutionAtom>singletonList(new Pair(name, alias));
			binding.value = callHandler("STEP", arguments, alias);
		}
		return binding.value;
	}

	private ExecutionAtom lookup(String name) throws MIRException
	{
		for (Map<String, Binding> scope : scopes)
		{
			Binding binding = scope.get(name);
			if (binding != null)
			{
				ExecutionAtom value = copy(force(name, binding));
				value.setOperation(null);
				return value;
			}
		}
		// a library name (Table.AddColumn, Int64.Type, JoinKind.LeftOuter): its owner is the part
		// before the last dot
		ExecutionAtom unknown = new ExecutionAtom(name);
		int dot = name.lastIndexOf('.');
		if (dot > 0)
		{
			unknown.setName(name.substring(dot + 1));
			unknown.setMemberOf(new ExecutionAtom(name.substring(0, dot)));
		}
		unknown.setValue(name);
		return unknown;
	}

	private ExecutionAtom copy(ExecutionAtom atom)
	{
		ExecutionAtom copy = CodeLibUtil.copyFrom(atom);
		Node function = functions.get(atom);
		if (function != null)
			functions.put(copy, function);
		return copy;
	}

	private ExecutionAtom callHandler(String name, List<? extends ExecutionAtom> arguments, ExecutionAtom result) throws MIRException
	{
		TransformationHandlerBase handler = handlers.get(name);
		return handler == null ? result : handler.execute(arguments, result, model);
	}

	/** The first interpreter's result for an operator, or null. */
	private ExecutionAtom interpret(String operator, ExecutionAtom scope, List<ExecutionAtom> operands)
	{
		for (CodeInterpreter interpreter : interpreters)
		{
			ExecutionAtom result = interpreter.interpret(operator, scope, operands);
			if (result != null)
				return result;
		}
		return null;
	}

	// ---- expressions ----

	private ExecutionAtom eval(Node node) throws MIRException
	{
		String type = node.getType();
		switch (type)
		{
			case "string":
				return new ExecutionAtom("", ExecutionAtomType.STRING, node.getText());
			case "number":
				return new ExecutionAtom("", ExecutionAtomType.NUMBER, node.getText());
			case "logical":
				return new ExecutionAtom("", ExecutionAtomType.LOGICAL, node.getText());
			case "null":
				return new ExecutionAtom("", ExecutionAtomType.NULL, null);
			case "identifier":
				return lookup(node.getText());
			case "let":
				return evalLet(node);
			case "call":
				return evalCall(node);
			case "record":
			case "list":
			{
				boolean record = type.equals("record");
				List<ExecutionAtom> operands = new ArrayList<ExecutionAtom>();
				for (Node child : node.getChildren())
				{
					ExecutionAtom value = copy(eval(record ? child.getChild(0) : child));
					if (record)
						value.setName(child.getText());
					operands.add(value);
				}
				// the interpreter keeps only the keys of a record's fields, so what they carry is
				// gathered first: a record or list carries what its values carry
				ExecutionAtom values = new ExecutionAtom(type);
				for (ExecutionAtom operand : operands)
					values.addAttachments(operand);
				ExecutionAtom result = orGeneric(interpret(record ? "[]" : "{}", null, operands), node, operands);
				result.addAttachments(values);
				return result;
			}
			case "field":
			case "projection":
				return evalField(node);
			case "item":
			{
				ExecutionAtom target = eval(node.getChild(0));
				List<ExecutionAtom> operands = Collections.singletonList(eval(node.getChild(1)));
				ExecutionAtom result = interpret("{}", target, operands);
				return result != null ? result : target;
			}
			case "type":
			{
				List<ExecutionAtom> operands = new ArrayList<ExecutionAtom>();
				ExecutionAtom name = new ExecutionAtom("type");
				name.setValue(node.getText());
				operands.add(name);
				if (!node.getChildren().isEmpty())
					operands.add(eval(node.getChild(0)));
				ExecutionAtom result = interpret("type", null, operands);
				return result != null ? result : name;
			}
			case "binary":
			case "unary":
			{
				List<ExecutionAtom> operands = new ArrayList<ExecutionAtom>();
				for (Node child : node.getChildren())
					operands.add(eval(child));
				ExecutionAtom result = orGeneric(operands.size() == 2 ? interpret(node.getText(), null, operands) : null, node, operands);
				result.setOperation(node.getSource());
				for (ExecutionAtom operand : operands)
					result.addAttachments(operand);
				if ("&".equals(node.getText()) && operands.get(0).getType() == ExecutionAtomType.STRING && operands.get(1).getType() == ExecutionAtomType.STRING)
				{
					result.setType(ExecutionAtomType.STRING);
					result.setValue(operands.get(0).getValue() + operands.get(1).getValue());
				}
				return result;
			}
			case "if":
			{
				Sequence conditional = new Sequence("if");
				conditional.setCondition(eval(node.getChild(0)));
				for (int i = 1; i < 3; i++)
				{
					ExecutionAtom branch = eval(node.getChild(i));
					conditional.addValue(branch);
					conditional.addAttachments(branch);
				}
				conditional.setOperation(node.getSource());
				return conditional;
			}
			case "each":
			{
				Map<String, Binding> scope = new HashMap<String, Binding>();
				Binding underscore = new Binding();
				underscore.value = new ExecutionAtom("_");
				scope.put("_", underscore);
				scopes.push(scope);
				try
				{
					ExecutionAtom body = copy(eval(node.getChild(0)));
					body.setOperation(node.getSource());
					return body;
				}
				finally
				{
					scopes.pop();
				}
			}
			case "function":
			{
				ExecutionAtom function = new ExecutionAtom("function");
				function.setOperation(node.getSource());
				functions.put(function, node);
				return function;
			}
			case "try":
			case "error":
			{
				ExecutionAtom result = copy(eval(node.getChild(0)));
				for (int i = 1; i < node.getChildren().size(); i++)
					result.addAttachments(eval(node.getChild(i)));
				return result;
			}
			default:
			{
				ExecutionAtom result = new ExecutionAtom(type);
				result.setOperation(node.getSource());
				return result;
			}
		}
	}

	/** An atom for an operation no interpreter served: named by the node's kind, with its text. */
	private ExecutionAtom orGeneric(ExecutionAtom result, Node node, List<ExecutionAtom> operands)
	{
		if (result != null)
			return result;
		ExecutionAtom generic = new ExecutionAtom(node.getType());
		generic.setOperation(node.getSource());
		for (ExecutionAtom operand : operands)
			generic.addAttachments(operand);
		return generic;
	}

	private ExecutionAtom evalLet(Node node) throws MIRException
	{
		ExecutionAtom let = new ExecutionAtom("let");
		callHandler("let", Collections.<ExecutionAtom>emptyList(), let);
		Map<String, Binding> scope = new LinkedHashMap<String, Binding>();
		int last = node.getChildren().size() - 1;
		for (int i = 0; i < last; i++)
			declare(scope, node.getChild(i));
		scopes.push(scope);
		try
		{
			for (Map.Entry<String, Binding> variable : scope.entrySet())
				force(variable.getKey(), variable.getValue());
			ExecutionAtom output = copy(eval(node.getChild(last)));
			output = callHandler("FINAL_STEP", Collections.<ExecutionAtom>singletonList(new Pair("in", output)), output);
			return callHandler("let", Collections.<ExecutionAtom>singletonList(new Pair("in", output)), output);
		}
		finally
		{
			scopes.pop();
		}
	}

	private ExecutionAtom evalCall(Node node) throws MIRException
	{
		Node callee = node.getChild(0);
		String name = "identifier".equals(callee.getType()) ? callee.getText() : null;
		ExecutionAtom function = name != null ? lookup(name) : eval(callee);
		Integer conditional = name == null ? null : conditionalFunctions.get(name);

		List<ExecutionAtom> arguments = new ArrayList<ExecutionAtom>();
		for (int i = 1; i < node.getChildren().size(); i++)
		{
			ExecutionAtom argument = eval(node.getChild(i));
			if (conditional != null && conditional == i - 1)
			{
				Sequence condition = new Sequence("condition");
				condition.setCondition(argument);
				condition.setOperation(argument.getOperation());
				argument = condition;
			}
			arguments.add(argument);
		}

		Node definition = functions.get(function);
		if (definition != null)
			return invoke(definition, arguments);

		ExecutionAtom result = new ExecutionAtom(name != null ? name : "call");
		result.setOperation(node.getSource());
		TransformationHandlerBase handler = name == null ? null : handlers.get(name);
		if (handler != null)
		{
			List<Pair> pairs = new ArrayList<Pair>();
			for (int i = 0; i < arguments.size(); i++)
				pairs.add(new Pair(String.valueOf(i), copy(arguments.get(i))));
			return handler.execute(pairs, result, model);
		}
		// a library function: its result carries what its arguments carry
		for (ExecutionAtom argument : arguments)
			result.addAttachments(argument);
		return result;
	}

	/**
	 * Calls a function value: its parameters are bound to the arguments, and its body evaluated. A
	 * recursive call is not followed: it gives an atom carrying what its arguments carry.
	 */
	private ExecutionAtom invoke(Node definition, List<ExecutionAtom> arguments) throws MIRException
	{
		if (!invoking.add(definition))
		{
			ExecutionAtom recursive = new ExecutionAtom("function");
			recursive.setOperation(definition.getSource());
			for (ExecutionAtom argument : arguments)
				recursive.addAttachments(argument);
			return recursive;
		}
		Map<String, Binding> scope = new HashMap<String, Binding>();
		int last = definition.getChildren().size() - 1;
		for (int i = 0; i < last; i++)
		{
			ExecutionAtom argument = i < arguments.size() ? arguments.get(i) : new ExecutionAtom("", ExecutionAtomType.NULL, null);
			for (CodeInterpreter interpreter : interpreters)
				argument = interpreter.bindParameter(argument);
			Binding binding = new Binding();
			binding.value = argument;
			scope.put(definition.getChild(i).getText(), binding);
		}
		scopes.push(scope);
		try
		{
			return eval(definition.getChild(last));
		}
		finally
		{
			scopes.pop();
			invoking.remove(definition);
		}
	}

	/**
	 * A field access. On the each parameter (or with no target) it names a column of the row:
	 * the atom carries a MIRTypeValue named by it. On a step it is served by the interpreters.
	 */
	private ExecutionAtom evalField(Node node) throws MIRException
	{
		ExecutionAtom target = node.getChildren().isEmpty() ? null : eval(node.getChild(0));
		List<String> names = new ArrayList<String>();
		for (String name : node.getType().equals("projection") ? node.getText().split(",") : new String[] {node.getText()})
			names.add(name);
		if (target == null || ("_".equals(target.getName()) && target.getAttachments().isEmpty()))
		{
			ExecutionAtom column = new ExecutionAtom(names.get(0));
			column.setOperation(node.getSource());
			for (String name : names)
			{
				MIRTypeValue field = new MIRTypeValue();
				field.setName(name);
				column.addAttachment(field);
			}
			return column;
		}
		List<ExecutionAtom> operands = new ArrayList<ExecutionAtom>();
		for (String name : names)
			operands.add(new ExecutionAtom(name));
		ExecutionAtom result = interpret("[]", target, operands);
		return result != null ? result : target;
	}
}
