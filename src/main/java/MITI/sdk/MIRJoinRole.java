/*
 * One side of a join. It holds a left flag and a multiplicity text, and links a classifier with
 * the inverse role JoinRole.
 */
package MITI.sdk;

public class MIRJoinRole extends MIRModelObject
{
	public boolean getLeft()
	{
		return getBool("Left");
	}

	public void setLeft(boolean left)
	{
		setProperty("Left", left);
	}

	public void setMultiplicity(String multiplicity)
	{
		setProperty("Multiplicity", multiplicity);
	}

	public boolean addClassifier(MIRClassifier classifier)
	{
		return addLink("Classifier", "JoinRole", classifier);
	}
}
