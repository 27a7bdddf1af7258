/*
 * Base for Power Query transformation handlers, built from a PowerQueryParseContext that supplies
 * the target table and the let-name stack. The constructor finds the steps namespace through
 * Util.getStepFolder on the table's namespace. The four-argument handle runs the inherited
 * three-argument handle, moves its results onto aliasStep and positions them.
 */
package MITI.powerquery.parser;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTypeValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public abstract class PowerQueryHandlerBase extends TransformationHandlerBase {
	protected MIRClassifier table;
	protected MIRNamespace stepsNamespace;
	protected Stack<String> letStack;

	public PowerQueryHandlerBase(PowerQueryParseContext parseContext) {
		table = parseContext.table;
		stepsNamespace = Util.getStepFolder(table.getNamespace());
		letStack = parseContext.letStack;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected ExecutionAtom handle(List<? extends ExecutionAtom> atoms, ExecutionAtom parent, MIRModel model, ExecutionAtom aliasStep) throws MIRException {
		List<MIRObject> attachments = (List<MIRObject>) (List) handle(atoms, parent, model);
		List supportedForCanvasel = new ArrayList();

		if (attachments != null && !attachments.isEmpty()) {
			// Old attachments are cleared only when there are new results, so an empty or null
			// result leaves aliasStep unchanged.
			aliasStep.clearAttachments();
			
			for (MIRObject attach : attachments) {
				aliasStep.addAttachment(attach);

				// type values and class types are attached but not positioned
				if (!(attach instanceof MIRTypeValue) && !(attach instanceof MIRClassType))
					supportedForCanvasel.add(attach);
			}

			// Every result is attached, but only the objects that are neither type values nor
			// class types are passed on for positioning.
			setPositions(aliasStep, supportedForCanvasel, model);
		}
		return aliasStep;
	}
}
