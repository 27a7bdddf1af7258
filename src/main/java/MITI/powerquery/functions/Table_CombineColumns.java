/*
 * Models Table.CombineColumns. The step first receives every source column. Then the new column
 * named by the fourth argument is fed by each listed column and takes the combiner expression as
 * its operation, and the listed columns are deleted from the step. A resolved source and a name
 * are both required; otherwise the step is only the copied columns, or empty.
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.code.analyzer.ExecutionAtom;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Handler for Table.CombineColumns(table, columns, combiner, column): the combined columns are
 * replaced by the new one, fed by them through the combiner.
 */
public class Table_CombineColumns extends PowerQueryHandlerBase {

	public Table_CombineColumns(PowerQueryParseContext ctx) {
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
		ExecutionAtom combiner = Arguments.get(args, 2);
		ExecutionAtom name = Arguments.get(args, 3);
		if (source != null && name != null) {
			MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap(Util.getStepColumn(step, name.getValue(), true), true);
			if (combiner != null) map.setOperation(combiner.toString());
			for (String column : Arguments.values(Arguments.get(args, 1))) {
				// The feed comes from the previous step's column, so deleting the step's copy on
				// the next line leaves the lineage intact.
				MIRBridgeLib.addSourceFeature(map, Util.getPreviousStepColumn(source, column, true));
				// A listed column that matches the new name, ignoring case, is kept because it is
				// the new column. For example, combining A and B into a deletes only B.
				if (!column.equalsIgnoreCase(name.getValue())) Util.deleteColumn(Util.getStepColumn(step, column, false));
			}
		}
		return r;
	}
}
