package MITI.code.analyzer;

import java.util.HashMap;
import java.util.Map;

/**
 * The modules compiled for one analysis, by module name.
 */
public class BootstrapModuleLoaderCache
{
	private final Map<String, CompilationEntry> modules = new HashMap<String, CompilationEntry>();

	public void register(CompilationEntry entry)
	{
		modules.put(entry.getModuleName(), entry);
	}
}
