package MITI.powerquery.functions;

import MITI.code.analyzer.ExecutionAtom;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryDataSource;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Handler for PowerBI.Dataflows(options): the data source is on the call's own atom; the navigation
 * workspaceId, dataflowId and entity name the table.
 */
public class PowerBI_Dataflows extends PowerQueryHandlerBase {

	public PowerBI_Dataflows(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) {
		List<MIRObject> r = new LinkedList<MIRObject>();
		ExecutionAtom argument = result;
		if (argument != null) {
			PowerQueryDataSource dataSource = MUtil.getPowerQueryDataSource(argument, this, mirModel);
			r.add(dataSource);
		}
		return r;
	}
}
