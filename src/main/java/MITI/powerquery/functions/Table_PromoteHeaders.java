/*
 * Models Table.PromoteHeaders as a step with a single "*" column fed by every column of the
 * resolved source. The step's classifier map also takes that source. The real column names come
 * from data, so they are not modelled one by one.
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
 * Handler for Table.PromoteHeaders(table, options): the first row names the columns, which are not
 * known here, so the step has a "*" column fed by every column.
 */
public class Table_PromoteHeaders extends PowerQueryHandlerBase {

	public Table_PromoteHeaders(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) throws MIRException {
		List<MIRObject> r = new LinkedList<MIRObject>();
		MIRDataSet step = Util.createStepClassifier(this, stepsNamespace);
		r.add(step);
		ExecutionAtom table = Arguments.get(args, 0);
		MIRDataSet source = table == null ? null : MUtil.getResolvedStepAttachment(table, stepsNamespace);
		// The "*" column is made before the source check, so an unresolved table still yields a
		// step with a lone unfed "*" column.
		MIRFeature star = Util.getStepColumn(step, "*", true);
		if (source != null) {
			MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(step, true), source);
			for (MIRFeature column : source.getFeatures()) {
				// The identity check keeps the "*" column from being wired to itself if that same
				// feature object ever appears among the source's features.
				if (column != star) Util.connectColumns(column, star);
			}
		}
		return r;
	}
}
