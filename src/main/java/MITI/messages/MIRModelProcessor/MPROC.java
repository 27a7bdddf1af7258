/*
 * Declares three model-processor options, each built from an id, a type (FILE or DIRECTORY), and a
 * name and description from ModelProcessorLiterals. All three pass null as the fifth argument, so
 * none declares a default. prefix() always returns "ModelProcessor".
 */
package MITI.messages.MIRModelProcessor;

import MITI.literals.ModelProcessorLiterals;
import MITI.util.text.BridgeOptionLiteral;

/** Options of the model processor that an import bridge may declare. */
public class MPROC
{
	private static final String PREFIX = "ModelProcessor";

	public static String prefix()
	{
		return PREFIX;
	}

	/**
	 * Typed FILE, as is the subset-file option below; the diagrams option is the only DIRECTORY
	 * one here.
	 */
	public static final BridgeOptionLiteral BP_ANNOTATION_FILE = new BridgeOptionLiteral("Annotation file", BridgeOptionLiteral.BridgeOptionType.FILE,
		ModelProcessorLiterals.BP_ANNOTATION_FILE_NAME, ModelProcessorLiterals.BP_ANNOTATION_FILE_DESC, null);
	public static final BridgeOptionLiteral BP_SUBSET_FILE = new BridgeOptionLiteral("Subset file", BridgeOptionLiteral.BridgeOptionType.FILE,
		ModelProcessorLiterals.BP_SUBSET_FILE_NAME, ModelProcessorLiterals.BP_SUBSET_FILE_DESC, null);
	public static final BridgeOptionLiteral BP_DIAGRAMS_DIR = new BridgeOptionLiteral("Diagrams directory", BridgeOptionLiteral.BridgeOptionType.DIRECTORY,
		ModelProcessorLiterals.BP_DIAGRAMS_DIR_NAME, ModelProcessorLiterals.BP_DIAGRAMS_DIR_DESC, null);
}
