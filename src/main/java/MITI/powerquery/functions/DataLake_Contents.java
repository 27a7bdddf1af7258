/*
 * Maps a DataLake.Contents call to one data source whose URL is the text of its first argument, or
 * to an empty list when there is no such argument.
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
 * Handler for DataLake.Contents(url): a file whose kind comes from the format function applied to it.
 */
public class DataLake_Contents extends PowerQueryHandlerBase {

	public DataLake_Contents(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) {
		List<MIRObject> r = new LinkedList<MIRObject>();
		ExecutionAtom argument = Arguments.get(args, 0);
		if (argument != null) {
			PowerQueryDataSource dataSource = MUtil.getPowerQueryDataSource(argument, this, mirModel);
			// Unlike the Json.Document or Html.Table handlers, this handler sets only the URL and
			// does not register itself as the extra handler.
			dataSource.setUrl(argument.getValue());
			r.add(dataSource);
		}
		return r;
	}
}
