package MITI.powerquery.functions;

import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.code.analyzer.ExecutionAtom;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Handler for #table(columns, rows): a table whose column i is fed by what value i of each row
 * carries; the names come from columns (a list or a table type), else Column1 to ColumnN.
 */
public class Table_Sharp extends PowerQueryHandlerBase {

	public Table_Sharp(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) {
		List<MIRObject> r = new LinkedList<MIRObject>();
		MIRDataSet step = Util.createStepClassifier(this, stepsNamespace);
		r.add(step);
		List<List<ExecutionAtom>> rows = Arguments.rows(Arguments.get(args, 1));
		List<String> names = Arguments.columnNames(Arguments.get(args, 0), rows.isEmpty() ? 0 : rows.get(0).size());
		for (int i = 0; i < names.size(); i++) {
			MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap(Util.getStepColumn(step, names.get(i), true), true);
			for (List<ExecutionAtom> row : rows) {
				if (i < row.size()) Arguments.addSources(map, row.get(i), null, false);
			}
		}
		return r;
	}
}
