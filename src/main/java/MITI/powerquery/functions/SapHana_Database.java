/*
 * Turns a SapHana.Database call into a data source whose server is the first argument's value.
 * Without a first argument no lookup is done and the returned list is empty.
 */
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
 * Handler for SapHana.Database(server, options): a SAP HANA connection, whose navigation Name values
 * name the package and then the tables.
 */
public class SapHana_Database extends PowerQueryHandlerBase {

	public SapHana_Database(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) {
		List<MIRObject> r = new LinkedList<MIRObject>();
		ExecutionAtom argument = Arguments.get(args, 0);
		if (argument != null) {
			// The data source is looked up from the first argument itself, so the same server atom
			// both identifies the data source and supplies its server value.
			PowerQueryDataSource dataSource = MUtil.getPowerQueryDataSource(argument, this, mirModel);
			dataSource.setServer(argument.getValue());
			r.add(dataSource);
		}
		return r;
	}
}
