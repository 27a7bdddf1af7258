/*
 * Replaces one column with the parts a splitter produces. The step receives every input feature
 * and the split column is deleted from it. Each part column is then created with a feature map
 * sourced from the original input column, carrying the splitter text as its operation. Part names
 * come from a list argument, or else are generated as column.1 to column.N. When the input or the
 * column name is missing, nothing happens beyond the propagated features.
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
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Handler for Table.SplitColumn(table, column, splitter, namesOrCount, default, extraValues): the
 * column is replaced by the parts, named by the list or column.1 to column.N, each fed by the column
 * through the splitter.
 */
public class Table_SplitColumn extends PowerQueryHandlerBase {

	public Table_SplitColumn(PowerQueryParseContext ctx) {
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
		// The split column must have a literal name; without one no parts can be named, so only
		// the propagated features remain.
		if (source != null && column != null && column.getValue() != null) {
			ExecutionAtom parts = Arguments.get(args, 3);
			List<String> names = parts instanceof Sequence ? Arguments.values(parts) : new ArrayList<String>();
			// A numeric fourth argument gives the part count, and any other value, or none,
			// defaults to 2. For example, "3" on column Name yields Name.1, Name.2 and Name.3.
			// Only plain digits match, so a negative or decimal count falls back to 2, while a
			// digit string too large for an int makes parseInt throw.
			int count = parts != null && parts.getValue() != null && parts.getValue().matches("\\d+") ? Integer.parseInt(parts.getValue()) : 2;
			// Generated names are used only when the fourth argument is not a Sequence or its list
			// is empty.
			if (names.isEmpty()) for (int i = 1; i <= count; i++) names.add(column.getValue() + "." + i);
			// The input column is fetched before the step's copy is deleted, so every part still
			// traces back to the input's column.
			MIRFeature from = Util.getPreviousStepColumn(source, column.getValue(), true);
			Util.deleteColumn(Util.getStepColumn(step, column.getValue(), false));
			ExecutionAtom splitter = Arguments.get(args, 2);
			for (String name : names) {
				// Part columns are obtained with true. A part name equal to the split column's
				// name gives that name a column on the step again, after the deletion above.
				MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap(Util.getStepColumn(step, name, true), true);
				MIRBridgeLib.addSourceFeature(map, from);
				// A missing splitter leaves the parts with a source but no operation.
				if (splitter != null) map.setOperation(splitter.toString());
			}
		}
		return r;
	}
}
