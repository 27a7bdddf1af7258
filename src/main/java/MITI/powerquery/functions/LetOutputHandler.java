package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.code.analyzer.ExecutionAtom;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Handler of the in part of a let ("FINAL_STEP"). For the outermost let, the in part is the
 * table's query: its step becomes a source of the table, and each regular column of the table is
 * mapped from the step's column of the same name.
 */
public class LetOutputHandler extends PowerQueryHandlerBase {

	public LetOutputHandler(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) throws MIRException {
		List<MIRObject> r = new LinkedList<MIRObject>();
		ExecutionAtom output = Arguments.get(args, 0);
		if (output != null && (letStack == null || letStack.size() <= 1)) {
			MIRDataSet step = MUtil.getResolvedStepAttachment(output, stepsNamespace);
			if (step != null) {
				MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(table, true), step);
				if (table instanceof MIRDimension) {
					for (MIRFeature column : Util.getRegularColumns((MIRDimension) table)) {
						Util.connectColumns(Util.getPreviousStepColumn(step, MIRBridgeLib.getPhysicalName(column), true), column);
					}
				}
				r.add(step);
			}
		}
		return r;
	}
}
