package MITI.code.analyzer;

import MITI.MIRException;
import MITI.code.astree.Node;

import java.io.File;
import java.util.Set;

/**
 * One module to analyze: its name, its syntax tree and its work directory. It is registered in the
 * loader cache, and execute hands it to the language's evaluator.
 */
public class CompilationEntry
{
	/** Walks the syntax tree of an entry; globals names the variables that outlive the run, or is null. */
	public interface Evaluator
	{
		void evaluate(CompilationEntry entry, Set<?> globals) throws MIRException;
	}

	private final String moduleName;
	private final Node root;
	private final File workDirectory;

	public CompilationEntry(String moduleName, Node root, File workDirectory, BootstrapModuleLoaderCache loader)
	{
		this.moduleName = moduleName;
		this.root = root;
		this.workDirectory = workDirectory;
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

	public File getWorkDirectory()
	{
		return workDirectory;
	}

	public void execute(Evaluator evaluator, Set<?> globals) throws MIRException
	{
		evaluator.evaluate(this, globals);
	}
}
