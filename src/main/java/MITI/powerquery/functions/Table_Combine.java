/*
 * Models Table.Combine as a step that gathers the columns of every table in the first argument's
 * list, in list order, by propagating each resolved table's features into the one shared step.
 * When the first argument is not a list, the step is returned with no columns.
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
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
 * Handler for Table.Combine({table, ...}, columns): the union of the tables, each column fed by the
 * same-named columns of every table.
 */
public class Table_Combine extends PowerQueryHandlerBase {

	public Table_Combine(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) throws MIRException {
		List<MIRObject> r = new LinkedList<MIRObject>();
		MIRDataSet step = Util.createStepClassifier(this, stepsNamespace);
		r.add(step);
		ExecutionAtom tables = Arguments.get(args, 0);
		if (tables instanceof Sequence) {
			for (ExecutionAtom table : ((Sequence) tables).getValues()) {
				// Each table is resolved on its own, and one that does not resolve is skipped, so
				// an unknown table does not keep the others from contributing their columns.
				MIRDataSet source = MUtil.getResolvedStepAttachment(table, stepsNamespace);
				if (source != null) Util.propagateFeatures(source, step);
			}
		}
		return r;
	}
}
