/*
 * Post-processes imported Oracle Data Integrator 11 metadata by extending the shared ODI
 * post-processor. It adds two things to the base behaviour: the importer's static miscellaneous
 * option value is fed into the base constructor, and models whose content matches one element type
 * get the interface runtime profile. Model native ids are passed through unchanged.
 */
package MITI.bridges.oracle.odi11.Import;

import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.bridges.oracle.odi.common.postprocessor.ODIPostProcessor;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * The Oracle Data Integrator post-processor
 */
public class ODI11PostProcessor extends ODIPostProcessor
{

	/**
	 * Takes the same arguments as the base class except the miscellaneous option value, which it
	 * supplies itself.
	 */
	public ODI11PostProcessor(
			MIRLogger log,
			MIRMixManager mr,
			ArrayList<MIRParameterFinder> parameterFinders,
			int startingOffset,
			MIRDirectoryStructureModel directoryStructureModel,
			List<MIRFolderContent> topFolders,
			AbstractMetadataImporter.ContextEvaluator evaluator,
			Map<String, String> subtypeMap) {
		
		// The option value is read at construction, so the base class keeps whatever the importer
		// holds at that moment, inserted just before subtypeMap.
		super(log, mr, parameterFinders, startingOffset, directoryStructureModel, topFolders, evaluator, 
				MIROracleDataIntegratorImport.getMiscOptionValue(), subtypeMap);
	}

	
	// ************************************************************************
	// For custom processing of a few models
	// ************************************************************************
	
	protected String getModelNativeId(MIRStoreContent content, String originalModelNativeId)
	{
		// Ignores content and returns the given id unchanged, so an id of "M1" stays "M1".
		return originalModelNativeId;
	}

	
	// ************************************************************************
	// Private / protected methods
	// ************************************************************************
	
	@Override
	protected int getModelProfileId(MIRModel model)
	{
		//Models whose content has element type 283 get the interface runtime
		//profile instead of the default getModelProfileId()
		if (model.getContent().getElementType() == 283)
			return (ProfileIds.ORACLE_DATA_INTEGRATOR__INTERFACERUNTIME);
		else
			return super.getModelProfileId(model);
	}

}
