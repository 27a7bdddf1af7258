/*
 * Turns a Json.Document call into one data source for its first argument, registered with this
 * handler and carrying the encoding when a second argument is given.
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
 * Handler for Json.Document(text, encoding): the file read as JSON, in the given code page.
 */
public class Json_Document extends PowerQueryHandlerBase {

	public Json_Document(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) {
		List<MIRObject> r = new LinkedList<MIRObject>();
		ExecutionAtom argument = Arguments.get(args, 0);
		if (argument != null) {
			PowerQueryDataSource dataSource = MUtil.getPowerQueryDataSource(argument, this, mirModel);
			dataSource.setExtraHandler(this);
			ExecutionAtom encoding = Arguments.get(args, 1);
			// The encoding is passed as the atom's text, which may itself be null; when the second
			// argument is absent, setEncoding is not called at all.
			if (encoding != null) dataSource.setEncoding(encoding.getValue());
			r.add(dataSource);
		}
		return r;
	}
}
