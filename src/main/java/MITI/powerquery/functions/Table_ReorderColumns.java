/*
 * Records a column reordering. The step is sourced from the resolved input, the listed columns are
 * propagated first in the order given, and every input column is then propagated after them. When
 * the input is unresolved, only the empty step is produced.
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
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Handler for Table.ReorderColumns(table, order, missingField): the listed columns first, then the
 * others.
 */
public class Table_ReorderColumns extends PowerQueryHandlerBase {

	public Table_ReorderColumns(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) throws MIRException {
		List<MIRObject> r = new LinkedList<MIRObject>();
		MIRDataSet step = Util.createStepClassifier(this, stepsNamespace);
		r.add(step);
		ExecutionAtom table = Arguments.get(args, 0);
		MIRDataSet source = table == null ? null : MUtil.getResolvedStepAttachment(table, stepsNamespace);
		if (source != null) {
			MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(step, true), source);
			// Listed columns go first so they lead the step's columns. A listed name the input
			// lacks is still passed to propagateColumn.
			for (String column : Arguments.values(Arguments.get(args, 1))) Util.propagateColumn(source, step, column);
			// This pass covers the unlisted columns. The listed ones reach propagateFeature a
			// second time, so the final order depends on how that call treats a column already on
			// the step.
			for (MIRFeature column : source.getFeatures()) Util.propagateFeature(step, column);
		}
		return r;
	}
}
