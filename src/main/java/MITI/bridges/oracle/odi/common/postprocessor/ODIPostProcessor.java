/*
 * Runs the generic design-tree processing, then visits the DI runtime contents of the directory
 * structure, stamps each loaded model's metadata origin with a profile id and saves the runtime
 * back through the mix manager. The constructor keeps none of topFolders, evaluator and
 * subtypeMap; only the arguments passed to the base processor take effect.
 */
package MITI.bridges.oracle.odi.common.postprocessor;

import MITI.MIRException;
import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The post-processor of the ODI imports: the designs are processed as by every DI import, then the
 * models of the runtimes (the scenarios) are saved with the profile getModelProfileId gives them.
 */
public class ODIPostProcessor extends DesignTreeProcessor
{
	public ODIPostProcessor(MIRLogger log, MIRMixManager mixManager, ArrayList<MIRParameterFinder> parameterFinders, int startingOffset,
			MIRDirectoryStructureModel directoryStructureModel, List<MIRFolderContent> topFolders, AbstractMetadataImporter.ContextEvaluator evaluator,
			String miscellaneousOptions, Map<String, String> subtypeMap)
	{
		super(log, mixManager, parameterFinders, startingOffset, directoryStructureModel, miscellaneousOptions);
	}

	@Override
	public void execute() throws MIRException
	{
		super.execute();
		for (MIRDiRuntimeContent runtime : new ObjectCollector(new short[] {283}).<MIRDiRuntimeContent>collect(imvDirectory))
		{
			MIRModel model = loadModel(runtime);
			// A runtime whose model can't be loaded, or has no metadata origin, is skipped and not
			// saved again.
			if (model != null && model.getMetadataOrigin() != null)
			{
				model.getMetadataOrigin().setProfileId(getModelProfileId(model));
				// The save comes after the id is set so that the saved model carries it, and the
				// model is deleted only after it is saved.
				mixManager.saveModel(runtime);
				model.delete();
			}
		}
	}
}
