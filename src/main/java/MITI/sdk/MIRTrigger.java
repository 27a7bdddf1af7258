package MITI.sdk;

public class MIRTrigger extends MIROperation
{
	public boolean getFireOnDelete()
	{
		return getBool("FireOnDelete");
	}

	public void setFireOnDelete(boolean fireOnDelete)
	{
		setProperty("FireOnDelete", fireOnDelete);
	}

	public boolean getFireOnInsert()
	{
		return getBool("FireOnInsert");
	}

	public void setFireOnInsert(boolean fireOnInsert)
	{
		setProperty("FireOnInsert", fireOnInsert);
	}

	public boolean getFireOnUpdate()
	{
		return getBool("FireOnUpdate");
	}

	public void setFireOnUpdate(boolean fireOnUpdate)
	{
		setProperty("FireOnUpdate", fireOnUpdate);
	}

	public String getTriggerType()
	{
		return getText("TriggerType");
	}

	public void setTriggerType(String triggerType)
	{
		setProperty("TriggerType", triggerType);
	}
}
