/*
 * Turns an Html.Table call into one data source for the page, registered with this handler and
 * given one column for each named selector row.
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
 * Handler for Html.Table(html, {{name, selector}, ...}, options): the page read as a file, with one
 * column per named selector.
 */
public class Html_Table extends PowerQueryHandlerBase {

	public Html_Table(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) {
		List<MIRObject> r = new LinkedList<MIRObject>();
		ExecutionAtom argument = Arguments.get(args, 0);
		if (argument != null) {
			PowerQueryDataSource dataSource = MUtil.getPowerQueryDataSource(argument, this, mirModel);
			dataSource.setExtraHandler(this);
			// Arguments.rows reads {{"Title", ".t"}, {"Price", ".p"}} as two rows, giving columns
			// Title and Price; a flat {"Title", ".t"} is one row, giving Title only; an absent
			// second argument gives no rows.
			for (List<ExecutionAtom> column : Arguments.rows(Arguments.get(args, 1))) {
				// Empty rows, and rows whose first item has no text, add no column; the selector
				// at index 1 is never used.
				if (!column.isEmpty() && column.get(0).getValue() != null) dataSource.addColumn(column.get(0).getValue());
			}
			r.add(dataSource);
		}
		return r;
	}
}
