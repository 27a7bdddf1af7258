/*
 * Builds a data source from a call's first argument and sets its URL. A RelativePath option is
 * joined in when the second argument is a Sequence. The list returned holds that one source, or is
 * empty when there is no first argument.
 */
package MITI.powerquery.functions;

import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Sequence;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryDataSource;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Handler for Web.Contents(url, [RelativePath=...]): the resource at the URL joined with the relative
 * path; its kind comes from the format function applied to it.
 */
public class Web_Contents extends PowerQueryHandlerBase {

	public Web_Contents(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) {
		List<MIRObject> r = new LinkedList<MIRObject>();
		ExecutionAtom argument = Arguments.get(args, 0);
		if (argument != null) {
			PowerQueryDataSource dataSource = MUtil.getPowerQueryDataSource(argument, this, mirModel);
			ExecutionAtom options = Arguments.get(args, 1);
			// Options that are not a Sequence, or that are missing, leave relativePath null, so
			// the URL is the first argument alone.
			String relativePath = options instanceof Sequence ? MUtil.getOptionValue((Sequence) options, "RelativePath") : null;
			dataSource.setUrl(relativePath == null ? argument.getValue() : argument.getValue().replaceAll("/$", "") + "/" + relativePath.replaceAll("^/", ""));
			r.add(dataSource);
		}
		return r;
	}
}
