package MITI.code.analyzer;

import MITI.MIRException;
import MITI.code.astree.Node;

import java.io.File;
import java.util.Set;

/**
 * One module to analyze: its name and its syntax tree. It is registered in the loader cache, and
 * execute hands it to the language's evaluator. The work directory is not used by the symbolic
 * evaluation.
 */
public class CompilationEntry
{
	/** Walks the syntax tree of an entry; globals, when given, are the names the language predefines. */
	public interface Evaluator
	{
		void evaluate(CompilationEntry entry, Set<?> globals) throws MIRException;
	}

	private final String moduleName;
	private final Node root;

	public CompilationEntry(String moduleName, Node root, File workDirectory, BootstrapModuleLoaderCache loader)
	{
		this.moduleName = moduleName;
		this.root = root;
		loader.register(this);
	}

	public String getModuleName()
	{
		return moduleName;
	}

	/** The syntax tree, or null when nothing parsed. */
	public Node getRoot()
	{
		return root;
	}

	public void execute(Evaluator evaluator, Set<?> globals) throws MIRException
	{
		evaluator.evaluate(this, globals);
	}
}
