/*
 * Creates a data source for an Excel.Workbook call from the workbook content given as its first
 * argument, and attaches this handler to that source as its extra handler.
 */
package MITI.powerquery.functions;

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

public class Excel_Workbook  extends PowerQueryHandlerBase {

	public Excel_Workbook(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) {
		List<MIRObject> r = new LinkedList<MIRObject>();

		ExecutionAtom filedata = null;
		ExecutionAtom usefirstrowasheaders = null;
		ExecutionAtom delayTypes = null;

		if (args.size() >= 1) {
			if (args.get(0) instanceof Pair) {
				filedata = ((Pair)args.get(0)).getRight();
			}
		}
		if (args.size() >= 2) {
			if (args.get(1) instanceof Pair) {
				usefirstrowasheaders = ((Pair)args.get(1)).getRight();
			}
		}
		if (args.size() >= 3) {
			if (args.get(2) instanceof Pair) {
				delayTypes = ((Pair)args.get(2)).getRight();
			}
		}

		// create data source
		if (filedata != null) {
			// When the first argument is absent or not a Pair, no data source is made and the list
			// stays empty.
			PowerQueryDataSource dataSource = MUtil.getPowerQueryDataSource(filedata, this, mirModel);
			// Unlike the file and folder handlers, this one attaches the handler to the source
			// instead of recording a URL.
			dataSource.setExtraHandler(this);
			r.add(dataSource);
		}

		return r;
	}
}
