/*
 * Turns an AnalysisServices.Database call into one data source carrying the server, the database
 * and, when the options record has a Query field, its SQL text; returns an empty list when the
 * server argument is missing.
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
 * Handler for AnalysisServices.Database(server, database, [Query=...]): a SQL Server connection
 * "server;database"; the query, when given, is parsed into the step.
 */
public class AnalysisServices_Database extends PowerQueryHandlerBase {

	public AnalysisServices_Database(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) {
		List<MIRObject> r = new LinkedList<MIRObject>();
		// Arguments.get yields null when there is no first argument or when it is not a Pair, and
		// that skips all the rest.
		ExecutionAtom argument = Arguments.get(args, 0);
		if (argument != null) {
			PowerQueryDataSource dataSource = MUtil.getPowerQueryDataSource(argument, this, mirModel);
			dataSource.setServer(argument.getValue());
			ExecutionAtom database = Arguments.get(args, 1);
			if (database != null) dataSource.setDatabase(database.getValue());
			ExecutionAtom options = Arguments.get(args, 2);
			// Only a record (Sequence) third argument is searched for Query; for example, ("srv",
			// "db", [Query="select 1"]) sets server srv, database db and query select 1.
			String query = options instanceof Sequence ? MUtil.getOptionValue((Sequence) options, "Query") : null;
			if (query != null) dataSource.setSqlQuery(query);
			r.add(dataSource);
		}
		return r;
	}
}
