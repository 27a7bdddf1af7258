package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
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
 * Handler for Table.ExpandTableColumn(table, column, names, newNames): the nested table column is
 * replaced by one column per name, fed by the same-named column of the nested table (the right side
 * of the join that made it), else by the nested column itself.
 */
public class Table_ExpandTableColumn extends PowerQueryHandlerBase {

	public Table_ExpandTableColumn(PowerQueryParseContext ctx) {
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
		if (source != null && column != null) {
			MIRFeature nestedColumn = Util.getPreviousStepColumn(source, column.getValue(), true);
			// walk back through the steps that only carried the column, to the step whose column was fed by
			// the nested table
			MIRDataSet nested = null;
			List<MIRFeature> sources = Util.getSourceFeatures(nestedColumn);
			while (sources.size() == 1 && sources.get(0).getName().equalsIgnoreCase(column.getValue())) sources = Util.getSourceFeatures(sources.get(0));
			if (!sources.isEmpty() && sources.get(0).getClassifier() instanceof MIRDataSet) nested = (MIRDataSet) sources.get(0).getClassifier();
			List<String> names = Arguments.values(Arguments.get(args, 2));
			List<String> newNames = Arguments.values(Arguments.get(args, 3));
			for (int i = 0; i < names.size(); i++) {
				MIRFeature from = nested != null ? Util.getPreviousStepColumn(nested, names.get(i), true) : nestedColumn;
				Util.connectColumns(from, Util.getStepColumn(step, i < newNames.size() ? newNames.get(i) : names.get(i), true));
			}
			Util.deleteColumn(Util.getStepColumn(step, column.getValue(), false));
		}
		return r;
	}
}
