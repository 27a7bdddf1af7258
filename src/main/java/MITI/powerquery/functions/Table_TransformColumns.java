/*
 * Records per-column transforms. All input features are propagated, then for each {column,
 * transform, type} row the named column is propagated. Its feature map takes the transform's text
 * as its operation and whatever the transform reads from the input as its sources. The third
 * element of a row is never used. With no resolved input only the step is returned.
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
 * Handler for Table.TransformColumns(table, {{column, transform, type}, ...}, default, missingField):
 * every column; each transformed column takes the transform as operation and what it reads as
 * sources.
 */
public class Table_TransformColumns extends PowerQueryHandlerBase {

	public Table_TransformColumns(PowerQueryParseContext ctx) {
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
			for (List<ExecutionAtom> transform : Arguments.rows(Arguments.get(args, 1))) {
				String column = Arguments.value(transform, 0);
				// Rows without a column name are skipped.
				if (column == null) continue;
				Util.propagateColumn(source, step, column);
				MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap(Util.getStepColumn(step, column, true), true);
				// A row holding only a column name, such as {"Price"}, still propagates the column
				// but sets no operation or sources.
				if (transform.size() > 1) {
					map.setOperation(transform.get(1).toString());
					// Sources are taken from the transform expression against the input, so
					// columns it reads feed this column.
					Arguments.addSources(map, transform.get(1), source, false);
				}
			}
		}
		return r;
	}
}
