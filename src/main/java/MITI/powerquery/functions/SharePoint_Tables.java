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
 * <h1>Handler for Power Query Function SharePoint.Tables</h1>
 *
 *         The function connects to a sharepoint site and loads tables available in the site.
 */
public class SharePoint_Tables extends PowerQueryHandlerBase {

	/**
	 * Constructs the function handler
	 * @param ctx parsing context
	 */
	public SharePoint_Tables(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) throws MIRException {
		List<MIRObject> r = new LinkedList<MIRObject>();

		ExecutionAtom url = null;
		ExecutionAtom options = null;

		if (args.size() >= 1) {
			if (args.get(0) instanceof Pair) {
				url = ((Pair)args.get(0)).getRight();
			}
		}
		if (args.size() >= 2) {
			if (args.get(1) instanceof Pair) {
				options = ((Pair)args.get(1)).getRight();
			}
		}

		// The site URL is stored as the server of the data source; without a URL nothing is
		// returned.
		if (url != null) {
			PowerQueryDataSource dataSource = MUtil.getPowerQueryDataSource(url, this, mirModel);
			r.add(dataSource);
			dataSource.setServer(url.getValue());
		}

		return r;
	}
}
