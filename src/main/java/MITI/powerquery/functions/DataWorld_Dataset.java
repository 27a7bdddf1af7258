/*
 * Builds a data source for a DataWorld.Dataset call. The server comes from the first argument and
 * an optional database from the second. The fixed names of the columns that call produces are also
 * exposed.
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

/**
 * <h1>Handler for the powerquery function <code>DataWorld.Dataset</code></h1>
 */
public class DataWorld_Dataset extends PowerQueryHandlerBase {

	/**
	 * Constructs the function handler
	 * @param ctx parsing context
	 */
	public DataWorld_Dataset(PowerQueryParseContext ctx) {
		super(ctx);
	}

	/**
	 * Returns DataWorld_Dataset function output shape columns
	 * @return columns' name
	 */
	public static String[] getOutputColumns() {
		// A new array is built on every call, so a caller may change the result without affecting
		// later calls; the order of the entries is the column order.
		return new String[] {
				"tableId",
				"tableName",
				"tableTitle",
				"tableDescription",
				"owner",
				"dataset",
				"ItemKind",
				"ItemName",
				"IsLeaf"
		};
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) {
		List<MIRObject> r = new LinkedList<MIRObject>();

		ExecutionAtom server = null;
		ExecutionAtom database = null;
		ExecutionAtom options = null;


		if (args.size() >= 1) {
			if (args.get(0) instanceof Pair) {
				server = ((Pair)args.get(0)).getRight();
			}
		}
		if (args.size() >= 2) {
			if (args.get(1) instanceof Pair) {
				database = ((Pair)args.get(1)).getRight();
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
			// The source is added before its properties are set; the list holds the same object
			// reference, so the later setters show through it.
			r.add(dataSource);
			dataSource.setServer(server.getValue());
			// The database is set only when a second argument was given as a Pair.
			if (database != null) {
				dataSource.setDatabase(database.getValue());
			}
		}
		return r;
	}
}
