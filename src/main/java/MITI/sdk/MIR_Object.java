package MITI.sdk;

import MITI.MIRException;

/**
 * Holder of the traversal interface that MIRObject.depthTraversal calls.
 */
public class MIR_Object
{
	public interface MIRTraversalOperation
	{
		/** Whether the objects owned by this one are visited too. */
		boolean traverse(MIRObject object) throws MIRException;

		void pre_process(MIRObject object, boolean down) throws MIRException;

		void post_process(MIRObject object) throws MIRException;
	}
}
