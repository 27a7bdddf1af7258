package MITI.powerquery.functions;

import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.code.analyzer.ExecutionAtom;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Handler for Table.FromList(list, splitter, columns, default, extraValues): a table whose columns are
 * fed by what the list carries (such as the column of List.Distinct); the names come from columns,
 * else Column1.
 */
public class Table_FromList extends PowerQueryHandlerBase {

	public Table_FromList(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) {
		List<MIRObject> r = new LinkedList<MIRObject>();
		MIRDataSet step = Util.createStepClassifier(this, stepsNamespace);
		r.add(step);
		ExecutionAtom list = Arguments.get(args, 0);
		for (String name : Arguments.columnNames(Arguments.get(args, 2), 1)) {
			MIRFeature column = Util.getStepColumn(step, name, true);
			Arguments.addSources(MIRBridgeLib.getDestinationOfFeatureMap(column, true), list, null, false);
		}
		return r;
	}
}
