package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryDataSource;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

/**
 * <h1>Handler for the 'let' statements.</h1>
 *
 *         this class simply returns the variable data source found in the variable definition, allowing the variable's name
 *         to be connected to the 'in' statement.
 *
 */
public class LetVariableHandler extends PowerQueryHandlerBase {

	/**
	 * Constructs the 'default' function handler
	 * @param ctx parsing context
	 */
	public LetVariableHandler(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> forms, ExecutionAtom result, MIRModel mirModel) throws MIRException {
		List<MIRObject> r = new LinkedList<MIRObject>();

		// source of the variable
		ExecutionAtom xsource = null;

		if (forms.size() > 0) {
			xsource = forms.get(0);

			if (xsource instanceof Pair) {
				xsource = ((Pair)xsource).getRight();
			}
		}


		// At most one object is returned, checked in order: data source, then step, then table.
		// Empty forms or a source with no attachment give an empty list.
		if (xsource != null) {
			PowerQueryDataSource ds = MUtil.getPowerQueryDataSource(xsource);
			MIRDataSet s = MUtil.getStepAttachment(xsource);
			MIRDimension t = MUtil.getTableAttachment(xsource);

			if (ds != null) {
				// Records the variable name on the data source so the 'in' statement can find it
				// by that name.
				ds.setVariableStepName(xsource.getName());
				r.add(ds);
			}
			else if (s != null) {
				// set unique name for the step since the first step in the variable definition is considered as the variable source
				s.setUniqueName(xsource.getName(), '_');
				r.add(s);
			}
			else if (t != null) {
				r.add(t);
			}
		}

		return r;
	}
}
