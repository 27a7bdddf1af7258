/*
 * Turns a value replacement into lineage. After the input's features are propagated, each listed
 * column gets a feature map whose operation is the replacer's text. Its sources are whatever the
 * old-value and new-value expressions read from the input. Columns not named in the fifth argument
 * get no map. Without a resolved input only the bare step is returned.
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
 * Handler for Table.ReplaceValue(table, oldValue, newValue, replacer, columns): every column; the
 * listed columns take the replacer as operation, and what the values read (columns, parameters) as
 * sources.
 */
public class Table_ReplaceValue extends PowerQueryHandlerBase {

	public Table_ReplaceValue(PowerQueryParseContext ctx) {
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
		ExecutionAtom replacer = Arguments.get(args, 3);
		if (source != null) {
			for (String column : Arguments.values(Arguments.get(args, 4))) {
				Util.propagateColumn(source, step, column);
				// The map is fetched for the step column after propagateColumn, so the replacer
				// and value sources land on the column that propagation reached.
				MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap(Util.getStepColumn(step, column, true), true);
				// A missing replacer leaves the map's operation as it was.
				if (replacer != null) map.setOperation(replacer.toString());
				// Both value arguments are scanned against the input, so a column reference in
				// either the old or the new value feeds the replaced column.
				Arguments.addSources(map, Arguments.get(args, 1), source, false);
				Arguments.addSources(map, Arguments.get(args, 2), source, false);
			}
		}
		return r;
	}
}
