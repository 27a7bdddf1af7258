package MITI.powerquery.functions;

import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Sequence;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Handler for Table.FromColumns(lists, columns): a table whose column i is fed by what list i carries;
 * the names come from columns (a list, a count or a table type), else Column1 to ColumnN.
 */
public class Table_FromColumns extends PowerQueryHandlerBase {

	public Table_FromColumns(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) {
		List<MIRObject> r = new LinkedList<MIRObject>();
		MIRDataSet step = Util.createStepClassifier(this, stepsNamespace);
		r.add(step);
		ExecutionAtom lists = Arguments.get(args, 0);
		List<ExecutionAtom> columns = lists instanceof Sequence ? ((Sequence) lists).getValues() : new ArrayList<ExecutionAtom>();
		List<String> names = Arguments.columnNames(Arguments.get(args, 1), columns.size());
		for (int i = 0; i < names.size(); i++) {
			MIRFeature column = Util.getStepColumn(step, names.get(i), true);
			if (i < columns.size()) Arguments.addSources(MIRBridgeLib.getDestinationOfFeatureMap(column, true), columns.get(i), null, false);
		}
		return r;
	}
}
