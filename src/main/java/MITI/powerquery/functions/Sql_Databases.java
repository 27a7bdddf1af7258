package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryDataSource;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

/**
 * <h1>Handler for Power Query Function Sql.Databases</h1>
 *
 *         This class simply returns the data source for the server given to a PowerQuery Sql.Databases function.
 */
public class Sql_Databases  extends PowerQueryHandlerBase {

	/**
	 * Constructs the function handler
	 * @param ctx parsing context
	 */
	public Sql_Databases(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) throws MIRException {
		List<MIRObject> r = new LinkedList<MIRObject>();

		ExecutionAtom server = null;
		ExecutionAtom options = null;

		if (args.size() >= 1) {
			if (args.get(0) instanceof Pair) {
				server = ((Pair)args.get(0)).getRight();
			}
		}
		if (args.size() >= 3) {
			if (args.get(2) instanceof Pair) {
				options = ((Pair)args.get(2)).getRight();
			}
		}

		// create data source
		if (server != null) {
			PowerQueryDataSource dataSource = MUtil.getPowerQueryDataSource(server, this, mirModel);
			r.add(dataSource);
			dataSource.setServer(server.getValue());
		}
		return r;
	}
}
