package MITI.bridges.qliksense.Import.QlikSenseObject;

/**
 * What every object read from a Qlik Sense app has: its name.
 */
public class BaseQlikSenseObject
{
	protected String name = "";

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
