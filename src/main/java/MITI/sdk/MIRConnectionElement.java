package MITI.sdk;

public class MIRConnectionElement extends MIRElement
{
	public String getExternalId()
	{
		return getText("ExternalId");
	}

	public void setExternalId(String externalId)
	{
		setProperty("ExternalId", externalId);
	}
}
