/*
 * Builds a new step for a Json.FromValue call and feeds its single "*" column, either from every
 * column of the value's resolved step or, failing that, from whatever features the value
 * expression carries.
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
 * Handler for Json.FromValue(value, encoding): a step holding the JSON text of the value, fed by
 * every column of the value's step, or by what the value carries.
 */
public class Json_FromValue extends PowerQueryHandlerBase {

	public Json_FromValue(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) throws MIRException {
		List<MIRObject> r = new LinkedList<MIRObject>();
		MIRDataSet step = Util.createStepClassifier(this, stepsNamespace);
		// The step is added before the value is examined, so it is returned even when the argument
		// is missing.
		r.add(step);
		ExecutionAtom value = Arguments.get(args, 0);
		MIRDataSet source = value == null ? null : MUtil.getResolvedStepAttachment(value, stepsNamespace);
		MIRFeature star = Util.getStepColumn(step, "*", true);
		// With a resolved step, the step-to-step classifier map is also recorded, and each source
		// column is connected into "*"; three source columns, for example, give three links into
		// that one column.
		if (source != null) {
			MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(step, true), source);
			for (MIRFeature column : source.getFeatures()) Util.connectColumns(column, star);
		} else {
			// Without a step, addSources runs with no source data set and control false:
			// MIRTypeValue attachments are skipped, feature and data set attachments become plain
			// sources, and a null value adds nothing.
			Arguments.addSources(MIRBridgeLib.getDestinationOfFeatureMap(star, true), value, null, false);
		}
		return r;
	}
}
