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
 * Handler for SharePoint.Files(url, options): the files of a site, named by the navigation
 * "Folder Path" and "Name"; without them the step has the columns of the file list.
 */
public class SharePoint_Files extends PowerQueryHandlerBase {

	public SharePoint_Files(PowerQueryParseContext ctx) {
		super(ctx);
	}

	/**
	 * The columns of the file list that SharePoint.Files returns.
	 */
	public static String[] getOutputColumns() {
		return new String[] {
				"Content",
				"Name",
				"Extension",
				"Date accessed",
				"Date modified",
				"Date created",
				"Attributes",
				"Folder Path"
		};
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) {
		List<MIRObject> r = new LinkedList<MIRObject>();
		ExecutionAtom argument = Arguments.get(args, 0);
		if (argument != null) {
			PowerQueryDataSource dataSource = MUtil.getPowerQueryDataSource(argument, this, mirModel);
			dataSource.setUrl(argument.getValue());
			r.add(dataSource);
		}
		return r;
	}
}
