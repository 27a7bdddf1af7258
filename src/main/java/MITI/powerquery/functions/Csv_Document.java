/*
 * Turns a Csv.Document call into a data source. Each positional argument whose atom is a Pair
 * contributes its right-hand value. The options record is read only when no later positional
 * argument was given. Delimiter and encoding, found either way, are copied as text onto the data
 * source obtained for the stream argument, and nothing is produced without that stream.
 */
package MITI.powerquery.functions;

import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.code.analyzer.Sequence;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryDataSource;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

public class Csv_Document extends PowerQueryHandlerBase {

	public Csv_Document(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) {
		List<MIRObject> r = new LinkedList<MIRObject>();

		ExecutionAtom xstream = null;
		ExecutionAtom xoptions = null;
		ExecutionAtom delimiter = null;
		ExecutionAtom columnscount = null;
		ExecutionAtom encoding = null;
		ExecutionAtom csvstyle = null;
		ExecutionAtom quotestyle = null;

		// Arguments arrive by position; a slot whose atom is not a Pair, or that lies past the end
		// of args, stays null, so Csv.Document(s) alone leaves everything but xstream null.
		if (args.size() >= 1) {
			if (args.get(0) instanceof Pair) {
				xstream = ((Pair)args.get(0)).getRight();
			}
		}
		if (args.size() >= 2) {
			if (args.get(1) instanceof Pair) {
				xoptions = ((Pair)args.get(1)).getRight();
			}
		}
		if (args.size() >= 3) {
			if (args.get(2) instanceof Pair) {
				delimiter = ((Pair)args.get(2)).getRight();
			}
		}
		if (args.size() >= 4) {
			if (args.get(3) instanceof Pair) {
				columnscount = ((Pair)args.get(3)).getRight();
			}
		}
		if (args.size() >= 5) {
			if (args.get(4) instanceof Pair) {
				encoding = ((Pair)args.get(4)).getRight();
			}
		}


		// The record is read only when arguments three to five are all absent: for Csv.Document(s,
		// [Delimiter=";"]) the delimiter comes from the record, but for Csv.Document(s,
		// [Delimiter=";"], ",") the positional "," is kept and the record is ignored.
		if (xoptions instanceof Sequence && delimiter == null && columnscount == null && encoding == null) {
			Sequence options = (Sequence)xoptions;
			List<ExecutionAtom> ops = options.getValues();

			// process options if provided
			delimiter = MUtil.getOperand(ops, "Delimiter");		// value before Columns

			Object columns = MUtil.getOperand(ops, "Columns");			// number of columns or list of columns

			encoding = MUtil.getOperand(ops, "Encoding");

			csvstyle = MUtil.getOperand(ops, "CsvStyle");

			quotestyle = MUtil.getOperand(ops, "QuoteStyle");
		}

		// create data source
		if (xstream != null) {
			PowerQueryDataSource dataSource = MUtil.getPowerQueryDataSource(xstream, this, mirModel);
			dataSource.setExtraHandler(this);
			if (encoding != null) {
				dataSource.setEncoding(encoding.getValue());
			}
			if (delimiter != null) {
				dataSource.setDelimiter(delimiter.getValue());
			}
			r.add(dataSource);
		}
		// Without a stream argument the returned list is empty.
		return r;
	}
}
