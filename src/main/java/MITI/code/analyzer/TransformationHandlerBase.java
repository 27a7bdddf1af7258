package MITI.code.analyzer;

import MITI.MIRException;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;

import java.util.List;

/**
 * The handler of one function or statement met by the code analyzer. It turns the argument atoms
 * into the model objects the call produces, which the analyzer attaches to the call's atom.
 */
public abstract class TransformationHandlerBase
{
	/** The model objects that the call with these arguments produces; result is the call's atom. */
	protected abstract List<? extends MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom result, MIRModel model) throws MIRException;

	/** Attaches the objects that handle produces to aliasStep, in place of its own, and positions them. */
	protected ExecutionAtom handle(List<? extends ExecutionAtom> arguments, ExecutionAtom parent, MIRModel model, ExecutionAtom aliasStep) throws MIRException
	{
		List<? extends MIRObject> objects = handle(arguments, parent, model);
		if (objects != null && !objects.isEmpty())
		{
			aliasStep.clearAttachments();
			for (MIRObject object : objects)
				aliasStep.addAttachment(object);
			setPositions(aliasStep, objects, model);
		}
		return aliasStep;
	}

	/** Runs the handler for a call whose atom is result; returns that atom. */
	public ExecutionAtom execute(List<? extends ExecutionAtom> arguments, ExecutionAtom result, MIRModel model) throws MIRException
	{
		return handle(arguments, result, model, result);
	}

	/**
	 * Gives each new element (position 0) the position of its place in its namespace, so the
	 * elements that the steps produce are numbered in the order they were made.
	 */
	protected void setPositions(ExecutionAtom step, List<? extends MIRObject> objects, MIRModel model)
	{
		for (MIRObject object : objects)
		{
			if (object instanceof MIRNamespaceElement && object.getPosition() == 0)
			{
				MIRNamespace namespace = ((MIRNamespaceElement) object).getNamespace();
				if (namespace != null)
					object.setPosition((short) namespace.getNamespaceElements().size());
			}
		}
	}
}
