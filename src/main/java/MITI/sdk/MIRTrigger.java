/*
 * Sets a trigger's type text, and whether it fires on delete, insert or update, each as a separate
 * boolean property.
 */
package MITI.sdk;

public class MIRTrigger extends MIROperation
{
	public void setFireOnDelete(boolean fireOnDelete)
	{
		setProperty("FireOnDelete", fireOnDelete);
	}

	public void setFireOnInsert(boolean fireOnInsert)
	{
		setProperty("FireOnInsert", fireOnInsert);
	}

	public void setFireOnUpdate(boolean fireOnUpdate)
	{
		setProperty("FireOnUpdate", fireOnUpdate);
	}

	public void setTriggerType(String triggerType)
	{
		setProperty("TriggerType", triggerType);
	}
}
