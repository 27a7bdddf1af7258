/*
 * Records where a model's metadata came from: bridge name, profile id, encoding, format name,
 * source and tool version, each stored as a property. Format name and tool version have no getter
 * here. MIRModel links an origin under the MetadataOrigin role.
 */
package MITI.sdk;

public class MIRMetadataOrigin extends MIRObject
{
	public String getBridgeName()
	{
		return getText("BridgeName");
	}

	public void setBridgeName(String bridgeName)
	{
		setProperty("BridgeName", bridgeName);
	}

	public int getProfileId()
	{
		return getInt("ProfileId");
	}

	public void setProfileId(int profileId)
	{
		setProperty("ProfileId", profileId);
	}

	public String getEncoding()
	{
		return getText("Encoding");
	}

	public void setEncoding(String encoding)
	{
		setProperty("Encoding", encoding);
	}

	public void setFormatName(String formatName)
	{
		setProperty("FormatName", formatName);
	}

	public String getSource()
	{
		return getText("Source");
	}

	public void setSource(String source)
	{
		setProperty("Source", source);
	}

	public void setToolVersion(String toolVersion)
	{
		setProperty("ToolVersion", toolVersion);
	}
}
