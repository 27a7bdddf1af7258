/*
 * Maps a column rename into lineage. The new step takes the resolved input as its source
 * classifier. Every input column whose name is not being renamed is propagated unchanged, and each
 * {old, new} pair then connects the old input column to a step column of the new name. Old names
 * are compared case-insensitively, so a rename of sales holds back a column named Sales. Without a
 * resolved input the step is returned empty.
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

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Handler for Table.RenameColumns(table, renames, missingField): the columns keep their names but the
 * renamed ones, which are fed by the column of their old name. Renames are {old, new} or a list of
 * them.
 */
public class Table_RenameColumns extends PowerQueryHandlerBase {

	public Table_RenameColumns(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) throws MIRException {
		List<MIRObject> r = new LinkedList<MIRObject>();
		MIRDataSet step = Util.createStepClassifier(this, stepsNamespace);
		r.add(step);
		ExecutionAtom table = Arguments.get(args, 0);
		MIRDataSet source = table == null ? null : MUtil.getResolvedStepAttachment(table, stepsNamespace);
		if (source != null) {
			MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(step, true), source);
			List<List<ExecutionAtom>> renames = Arguments.rows(Arguments.get(args, 1));
			// Holds the lower-cased old names, built before the copy loop so that loop can skip
			// them. Locale.ROOT keeps the lower-casing independent of the default locale.
			Set<String> renamed = new HashSet<String>();
			for (List<ExecutionAtom> rename : renames) {
				if (Arguments.value(rename, 0) != null) renamed.add(Arguments.value(rename, 0).toLowerCase(Locale.ROOT));
			}
			for (MIRFeature column : source.getFeatures()) {
				// Renamed columns are held back so the step does not carry the column under its
				// old name as well as its new one.
				if (!renamed.contains(column.getName().toLowerCase(Locale.ROOT))) Util.propagateFeature(step, column);
			}
			for (List<ExecutionAtom> rename : renames) {
				// Pairs that lack either the old or the new name are skipped. This pass runs after
				// the copy loop, so the new names join a step that already holds the kept columns.
				if (Arguments.value(rename, 0) != null && Arguments.value(rename, 1) != null) {
					Util.connectColumns(Util.getPreviousStepColumn(source, Arguments.value(rename, 0), true), Util.getStepColumn(step, Arguments.value(rename, 1), true));
				}
			}
		}
		return r;
	}
}
