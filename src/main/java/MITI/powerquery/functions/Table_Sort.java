/*
 * Models sorting. All input features go to the step, then each sort criterion is resolved either
 * to a named input column or to an expression registered as control. Every named sort column
 * becomes a control feature on the feature map of every step column. With an unresolved input
 * neither pass runs.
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
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Handler for Table.Sort(table, criteria): every column; the sort columns control them. A criterion
 * is a column name, {name, order} or a function of the row.
 */
public class Table_Sort extends PowerQueryHandlerBase {

	public Table_Sort(PowerQueryParseContext ctx) {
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
		ExecutionAtom criteria = Arguments.get(args, 1);
		if (source != null) {
			List<MIRFeature> sortColumns = new ArrayList<MIRFeature>();
			// A Sequence of criteria is iterated as it is, and any other non-null criterion
			// becomes a one-item list. For example, Table.Sort(t, "Date") gives the items
			// ["Date"], and a null criterion gives none.
			List<ExecutionAtom> items = criteria instanceof Sequence ? ((Sequence) criteria).getValues() : new ArrayList<ExecutionAtom>();
			if (criteria != null && !(criteria instanceof Sequence)) items.add(criteria);
			for (ExecutionAtom item : items) {
				// A {name, order} pair is reduced to its first element. An empty Sequence or a
				// non-Sequence stays as the item itself.
				ExecutionAtom name = item instanceof Sequence && !((Sequence) item).getValues().isEmpty() ? ((Sequence) item).getValues().get(0) : item;
				// An atom with both a value and a type is read as a column name. Anything else,
				// such as a function of the row, goes to addControl to contribute what it reads.
				if (name.getValue() != null && name.getType() != null) sortColumns.add(Util.getPreviousStepColumn(source, name.getValue(), true));
				else Arguments.addControl(step, name, source);
			}
			// The feature list is copied so iteration is unaffected by any change the loop body
			// makes to the step's features.
			for (MIRFeature column : new ArrayList<MIRFeature>(step.getFeatures())) {
				// Every step column gets every sort column as a control. For example, two sort
				// columns over five step columns add ten control links.
				for (MIRFeature sortColumn : sortColumns) MIRBridgeLib.addControlFeature(MIRBridgeLib.getDestinationOfFeatureMap(column, true), sortColumn);
			}
		}
		return r;
	}
}
