/*
 * Represents List.Distinct as a new step classifier that carries over the column attached to its
 * list argument.
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Implements List.Distinct function from PowerQuery
 *
 */
public class List_Distinct extends PowerQueryHandlerBase {

	/**
	 * Constructs the function handler
	 * @param ctx parsing context
	 */
	public List_Distinct(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) throws MIRException {
		List<MIRObject> r = new LinkedList<MIRObject>();

		ExecutionAtom xcolumn = null;
		ExecutionAtom equationCriteria = null;

		if (args.size() >= 1) {
			if (args.get(0) instanceof Pair) {
				xcolumn = ((Pair)args.get(0)).getRight();
			}
		}
		if (args.size() >= 2) {
			if (args.get(1) instanceof Pair) {
				equationCriteria = ((Pair)args.get(1)).getRight();
			}
		}

		// The step is created and returned even when no column can be found, so the call always
		// appears in the result as a step.
		MIRDataSet s = Util.createStepClassifier(this, stepsNamespace);
		r.add(s);

		if (xcolumn != null) {
			// Only an argument with a step column attached contributes; any other argument leaves
			// the new step without a propagated feature.
			MIRDataAttribute column = MUtil.getStepColumnAttachment(xcolumn);
			if (column != null) {
				Util.propagateFeature(s, column);
			}
		}
		return r;
	}
}
