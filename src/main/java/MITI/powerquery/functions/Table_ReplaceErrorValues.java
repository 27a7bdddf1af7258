/*
 * Models replacing error values in chosen columns. All input features are propagated to the new
 * step, then the column named first in each replacement pair is propagated individually. The
 * replacement values are never read, so they add no lineage. Only the step is returned, and it is
 * empty when the input is unresolved.
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.code.analyzer.ExecutionAtom;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Handler for Table.ReplaceErrorValues(table, {{column, value}, ...}): every column; the listed
 * columns are made in the source when missing.
 */
public class Table_ReplaceErrorValues extends PowerQueryHandlerBase {

	public Table_ReplaceErrorValues(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) throws MIRException {
		List<MIRObject> r = new LinkedList<MIRObject>();
		MIRDataSet step = Util.createStepClassifier(this, stepsNamespace);
		r.add(step);
		ExecutionAtom table = Arguments.get(args, 0);
		MIRDataSet source = table == null ? null : MUtil.getResolvedStepAttachment(table, stepsNamespace);
		if (source != null) Util.propagateFeatures(source, step);
		if (source != null) {
			// Each row is one {column, value} pair. Rows whose first element yields no name are
			// skipped instead of stopping the whole step.
			for (List<ExecutionAtom> replacement : Arguments.rows(Arguments.get(args, 1))) {
				if (Arguments.value(replacement, 0) != null) Util.propagateColumn(source, step, Arguments.value(replacement, 0));
			}
		}
		return r;
	}
}
