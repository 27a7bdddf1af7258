/*
 * Models unpivoting of all but the kept columns. The step is sourced from the input and the kept
 * columns are propagated by name. The attribute and value columns take every other input feature,
 * star ones included, as sources. Kept names are compared case-insensitively. The step stays empty
 * when the input or either target name is missing.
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

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Handler for Table.UnpivotOtherColumns(table, keepColumns, attributeColumn, valueColumn): the kept
 * columns, plus the attribute and value columns fed by every other column ("*" when they are not
 * known).
 */
public class Table_UnpivotOtherColumns extends PowerQueryHandlerBase {

	public Table_UnpivotOtherColumns(PowerQueryParseContext ctx) {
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
			Set<String> listed = new HashSet<String>();
			// Lower-cased with Locale.ROOT so that a kept "id" also holds back input column "ID"
			// in the loop below.
			for (String column : Arguments.values(Arguments.get(args, 1))) listed.add(column.toLowerCase(Locale.ROOT));
			MIRFeatureMap attributeMap = MIRBridgeLib.getDestinationOfFeatureMap(Util.getStepColumn(step, attribute.getValue(), true), true);
			MIRFeatureMap valueMap = MIRBridgeLib.getDestinationOfFeatureMap(Util.getStepColumn(step, value.getValue(), true), true);
			// Listed columns are propagated here, while the unlisted ones feed the targets: the
			// reverse of the roles they play in Table_Unpivot.
			for (String column : Arguments.values(Arguments.get(args, 1))) Util.propagateColumn(source, step, column);
			for (MIRFeature column : source.getFeatures()) {
				if (!listed.contains(column.getName().toLowerCase(Locale.ROOT))) {
					// There is no isStar test here, so a star feature on the input becomes a
					// source of both targets. For example, with inputs A, B and C and A kept, both
					// targets get B and C as sources.
					MIRBridgeLib.addSourceFeature(attributeMap, column);
					MIRBridgeLib.addSourceFeature(valueMap, column);
				}
			}
		}
		return r;
	}
}
