/*
 * Models Table.DuplicateColumn as a step holding every source column plus a new column, named by
 * the third argument and fed directly by the source column named by the second. If the source, the
 * column or the new name is missing, no copy is made and the step carries only the propagated
 * columns.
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
 * Handler for Table.DuplicateColumn(table, column, newColumn, type): every column, plus the copy fed
 * by the column.
 */
public class Table_DuplicateColumn extends PowerQueryHandlerBase {

	public Table_DuplicateColumn(PowerQueryParseContext ctx) {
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
		ExecutionAtom column = Arguments.get(args, 1);
		ExecutionAtom name = Arguments.get(args, 2);
		if (source != null && column != null && name != null) {
			// The original is read from the source data set, not from the step, so the copy's
			// lineage points at the previous step, just as the propagated original's does.
			Util.connectColumns(Util.getPreviousStepColumn(source, column.getValue(), true), Util.getStepColumn(step, name.getValue(), true));
		}
		return r;
	}
}
