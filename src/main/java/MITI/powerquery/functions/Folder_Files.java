/*
 * Maps a Folder.Files call to a data source whose URL is the folder path from the first argument,
 * and exposes the names of the columns such a listing yields.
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

public class Folder_Files extends PowerQueryHandlerBase {

	public Folder_Files(PowerQueryParseContext ctx) {
		super(ctx);
	}

	public static String[] getOutputColumns() {
		// Seven names are returned in a new array on each call; the trailing comma after the last
		// entry is legal Java and adds no element.
		return new String[] {
				"Name",
				"Extension",
				"Date accessed",
				"Date modified",
				"Date created",
				"Folder Path",
				"Content",
		};
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) {
		List<MIRObject> r = new LinkedList<MIRObject>();

		ExecutionAtom fpath = null;
		ExecutionAtom options = null;

		if (args.size() >= 1) {
			if (args.get(0) instanceof Pair) {
				fpath = ((Pair)args.get(0)).getRight();
			}
		}
		if (args.size() >= 2) {
			if (args.get(1) instanceof Pair) {
				options = ((Pair)args.get(1)).getRight();
			}
		}

		// create data source
		if (fpath != null) {
			PowerQueryDataSource dataSource = MUtil.getPowerQueryDataSource(fpath, this, mirModel);
			r.add(dataSource);
			// Without a first Pair argument, the list is returned empty and no URL is recorded.
			dataSource.setUrl(fpath.getValue());
		}
		return r;
	}
}
