package MITI.sdk;

public class MIRTransformationSortItem extends MIRObject
{
	public boolean getAscending()
	{
		return getBool("Ascending");
	}

	public void setAscending(boolean ascending)
	{
		setProperty("Ascending", ascending);
	}
}
