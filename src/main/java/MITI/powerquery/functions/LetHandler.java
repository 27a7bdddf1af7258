package MITI.powerquery.functions;

import MITI.code.analyzer.ExecutionAtom;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Handler of a let expression ("let"). Called with no argument before the variables, it pushes the
 * let on the let stack; called with the in part after it, it pops the let and yields the in part's
 * attachments, so that a nested let or a section member gets the step of its output.
 */
public class LetHandler extends PowerQueryHandlerBase {

	public LetHandler(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) {
		List<MIRObject> r = new LinkedList<MIRObject>();
		if (args.isEmpty()) {
			if (letStack != null) letStack.push(result.getName());
			return r;
		}
		if (letStack != null && !letStack.isEmpty()) letStack.pop();
		ExecutionAtom output = Arguments.get(args, 0);
		if (output != null) r.addAll(output.getAttachments());
		return r;
	}
}
