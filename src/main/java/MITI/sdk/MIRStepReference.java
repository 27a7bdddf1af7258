/*
 * Connects a predecessor step element and a successor step element through this reference object,
 * one add method for each side.
 */
package MITI.sdk;

public class MIRStepReference extends MIRObject
{
	public boolean addPredecessorStepElement(MIRStepElement stepElement)
	{
		return addLink("PredecessorStepElement", "SuccessorStepReference", stepElement);
	}

	public boolean addSuccessorStepElement(MIRStepElement stepElement)
	{
		return addLink("SuccessorStepElement", "PredecessorStepReference", stepElement);
	}
}
