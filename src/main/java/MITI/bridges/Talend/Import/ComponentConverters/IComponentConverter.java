/*
 * Declares the single conversion entry point that turns one job component, with its project item,
 * context processor and project structure, into a MIR transformation in the given model.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.Processor.FlowProcessor.JobComponent;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRTransformation;

public interface IComponentConverter {
	public MIRTransformation Convert(
			ProjectStructure.ProjectItem item,
			JobComponent component,
			MIRDiModel diModel,
			ContextProcessor processor,
			ProjectStructure targetBridge);
}
