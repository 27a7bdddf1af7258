package MITI.powerquery.functions;

import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryDataSource;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements Odbc.DataSource function from PowerQuery M
 *
 */
public class Odbc_DataSource extends PowerQueryHandlerBase {

	/**
	 * Constructs the function handler
	 * @param ctx parsing context
	 */
	public Odbc_DataSource(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) {
		List<MIRObject> r = new LinkedList<MIRObject>();

		ExecutionAtom connection = null;
		ExecutionAtom options = null;

		if (args.size() >= 1) {
			if (args.get(0) instanceof Pair) {
				connection = ((Pair)args.get(0)).getRight();
			}
		}

		if (args.size() >= 2) {
			if (args.get(1) instanceof Pair) {
				options = ((Pair)args.get(1)).getRight();
			}
		}

		// create data source for ODBC
		if (connection != null) {
			PowerQueryDataSource dataSource = MUtil.getPowerQueryDataSource(connection, this, mirModel);
			r.add(dataSource);

			String connectionstring = connection.getValue();

			// fall back to the operation text when no literal connection string is given
			if (connectionstring == null) {
				connectionstring = connection.getOperation();
			}
			Map<String, String> kv = parseConnectionString(connectionstring);

			String drivername = kv.get("driver");
			String dbname = kv.get("database");

			dataSource.setServer(kv.get("dsn"));
			dataSource.setDatabase(dbname);
		}
		return r;
	}

	/**
	 * Splits "key=value" parts on ';'. For example, "dsn=A;database=B" gives {dsn: A, database:
	 * B}. A part without '=' maps to an empty value, a later duplicate key replaces an earlier
	 * one, and keys are trimmed and lowercased so they match the lowercase lookup names.
	 */
	private Map<String, String> parseConnectionString(String s) {
		Map<String, String> r = new HashMap<String, String>();

		String [] parts = s.split(";");

		for (String part : parts) {
			int index = part.indexOf('=');

			// Only the first '=' splits, so a value may itself contain '='.
			String key = (index != -1 ? part.substring(0, index) : part).trim().toLowerCase(Locale.ROOT);
			String value = (index != -1 ? part.substring(index + 1) : "").trim();

			r.put(key, value);
		}

		return r;
	}
}
