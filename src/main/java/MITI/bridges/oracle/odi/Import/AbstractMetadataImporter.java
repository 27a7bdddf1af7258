package MITI.bridges.oracle.odi.Import;

/**
 * The ODI import's reader of a repository, as far as the post-processor names it. The ODI SDK and
 * repository can't be had here, so the import itself is not in this project.
 */
public abstract class AbstractMetadataImporter
{
	/** Evaluates what depends on an ODI context (the physical schemas of the logical ones). */
	public interface ContextEvaluator
	{
	}
}
