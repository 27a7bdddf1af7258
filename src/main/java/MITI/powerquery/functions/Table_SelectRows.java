/*
 * Models a row filter. All input features are propagated to the step, and the condition argument
 * is registered as control over the step. The condition's operation text is then set on the step's
 * classifier map. When the condition is a Sequence carrying its own inner condition, that inner
 * condition's operation is used instead. The step alone is returned.
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Sequence;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Handler for Table.SelectRows(table, each condition): every column; the columns and parameters the
 * condition reads control them, and the condition is the step's operation.
 */
public class Table_SelectRows extends PowerQueryHandlerBase {

	public Table_SelectRows(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) throws MIRException {
		List<MIRObject> r = new LinkedList<MIRObject>();
		MIRDataSet step = Util.createStepClassifier(this, stepsNamespace);
		r.add(step);
		ExecutionAtom table = Arguments.get(args, 0);
		MIRDataSet source = table == null ? null : MUtil.getResolvedStepAttachment(table, stepsNamespace);
		// Propagation comes first so the columns the condition controls are already on the step.
		if (source != null) Util.propagateFeatures(source, step);
		ExecutionAtom condition = Arguments.get(args, 1);
		if (condition != null) {
			// Control is added even when the input is unresolved, with the source passed as null.
			Arguments.addControl(step, condition, source);
			// A Sequence may hold its predicate in getCondition(). When it does, that predicate's
			// operation is preferred to the Sequence's own.
			String operation = condition instanceof Sequence && ((Sequence) condition).getCondition() != null ? ((Sequence) condition).getCondition().getOperation() : condition.getOperation();
			// A null operation leaves the classifier map's operation as it was.
			if (operation != null) MIRBridgeLib.getDestinationOfClassifierMap(step, true).setOperation(operation);
		}
		return r;
	}
}
