/*
 * Models Table.Pivot. The step takes the source as a classifier source and keeps every column
 * except the attribute and value columns. It then adds one column per pivot value, fed by the
 * value column and controlled by the attribute column. A resolved source, an attribute column and
 * a value column are all required; otherwise the step is returned with no columns.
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
 * Handler for Table.Pivot(table, values, attributeColumn, valueColumn, aggregation): the other columns,
 * plus one column per pivot value fed by the value column, controlled by the attribute column, with
 * the aggregation as operation.
 */
public class Table_Pivot extends PowerQueryHandlerBase {

	public Table_Pivot(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) throws MIRException {
		List<MIRObject> r = new LinkedList<MIRObject>();
		MIRDataSet step = Util.createStepClassifier(this, stepsNamespace);
		r.add(step);
		ExecutionAtom table = Arguments.get(args, 0);
		MIRDataSet source = table == null ? null : MUtil.getResolvedStepAttachment(table, stepsNamespace);
		ExecutionAtom attribute = Arguments.get(args, 2);
		ExecutionAtom value = Arguments.get(args, 3);
		if (source != null && attribute != null && value != null) {
			MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(step, true), source);
			for (MIRFeature column : source.getFeatures()) {
				// Both columns are matched ignoring case and are left out because the pivot
				// consumes them. For example, a source {Region, Month, Sales} pivoted on Month
				// with values from Sales keeps only Region.
				if (!column.getName().equalsIgnoreCase(attribute.getValue()) && !column.getName().equalsIgnoreCase(value.getValue())) Util.propagateFeature(step, column);
			}
			ExecutionAtom aggregation = Arguments.get(args, 4);
			for (String pivot : Arguments.values(Arguments.get(args, 1))) {
				// Continuing the example, pivot values {"Jan","Feb"} yield columns Jan and Feb,
				// each fed by Sales and controlled by Month.
				MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap(Util.getStepColumn(step, pivot, true), true);
				MIRBridgeLib.addSourceFeature(map, Util.getPreviousStepColumn(source, value.getValue(), true));
				MIRBridgeLib.addControlFeature(map, Util.getPreviousStepColumn(source, attribute.getValue(), true));
				// The aggregation text is stored on every pivot column; without an aggregation
				// argument those columns get no operation.
				if (aggregation != null) map.setOperation(aggregation.toString());
			}
		}
		return r;
	}
}
