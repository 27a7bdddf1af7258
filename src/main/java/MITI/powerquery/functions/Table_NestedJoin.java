/*
 * Models Table.NestedJoin as a step that carries table1's columns and adds the nested column. That
 * column has every column of table2 as a source and the key columns of both tables as control, and
 * it stores the join kind as its operation. The step's classifier map also takes table2 as a
 * source. Nothing beyond the copy is built unless the new column has a literal name.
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
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Handler for Table.NestedJoin(table1, keys1, table2, keys2, newColumn, joinKind): every column of
 * table1, plus the nested table column fed by the columns of table2; the keys control it and the
 * join kind is its operation.
 */
public class Table_NestedJoin extends PowerQueryHandlerBase {

	public Table_NestedJoin(PowerQueryParseContext ctx) {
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
		ExecutionAtom other = Arguments.get(args, 2);
		ExecutionAtom name = Arguments.get(args, 4);
		MIRDataSet right = other == null ? null : MUtil.getResolvedStepAttachment(other, stepsNamespace);
		// Without a literal name for the new column no join is modelled, even when both tables
		// resolve.
		if (name != null && name.getValue() != null) {
			MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap(Util.getStepColumn(step, name.getValue(), true), true);
			ExecutionAtom kind = Arguments.get(args, 5);
			// A missing join kind is recorded as JoinKind.LeftOuter; otherwise the argument's
			// text, for example JoinKind.Inner, is stored as written.
			map.setOperation(kind != null ? kind.toString() : "JoinKind.LeftOuter");
			if (right != null) {
				MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(step, true), right);
				// A right table with no columns first gets a "*" column, so the nested column
				// still has at least one source feature.
				if (right.getFeatures().isEmpty()) Util.getStepColumn(right, "*", true);
				for (MIRFeature column : right.getFeatures()) MIRBridgeLib.addSourceFeature(map, column);
				// The keys are control features rather than sources: they decide which rows match
				// but feed no values. Keys from the fourth argument are looked up in table2.
				for (String key : Arguments.values(Arguments.get(args, 3))) MIRBridgeLib.addControlFeature(map, Util.getPreviousStepColumn(right, key, true));
			}
			if (source != null) {
				// The first-side keys from the second argument are looked up in table1, whose
				// columns were already copied onto the step.
				for (String key : Arguments.values(Arguments.get(args, 1))) MIRBridgeLib.addControlFeature(map, Util.getPreviousStepColumn(source, key, true));
			}
		}
		return r;
	}
}
