/*
 * Models an R.Execute call as a new step data set whose only column is "*", fed by whatever the
 * second argument carries, with the script text recorded as the operation of the step's classifier
 * map. The step is created and returned first, so the caller gets exactly one object even when
 * neither a script nor inputs are present.
 */
package MITI.powerquery.functions;

import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.code.analyzer.ExecutionAtom;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Handler for R.Execute(script, [name = input, ...]): a step computed by the script, its "*" column
 * fed by the steps and columns that the inputs carry.
 */
public class R_Execute extends PowerQueryHandlerBase {

	public R_Execute(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) {
		List<MIRObject> r = new LinkedList<MIRObject>();
		MIRDataSet step = Util.createStepClassifier(this, stepsNamespace);
		r.add(step);
		ExecutionAtom script = Arguments.get(args, 0);
		// The literal value is preferred; an atom without one, such as an expression, is stored
		// through its toString form, so the operation always has the script's text.
		if (script != null) MIRBridgeLib.getDestinationOfClassifierMap(step, true).setOperation(script.getValue() != null ? script.getValue() : script.toString());
		MIRFeatureMap star = MIRBridgeLib.getDestinationOfFeatureMap(Util.getStepColumn(step, "*", true), true);
		ExecutionAtom inputs = Arguments.get(args, 1);
		// The inputs atom goes straight to the shared helper, with no null check here, so a call
		// with only a script still reaches it.
		Arguments.addSources(star, inputs, null, false);
		return r;
	}
}
