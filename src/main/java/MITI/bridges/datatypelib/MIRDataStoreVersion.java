package MITI.bridges.datatypelib;

/**
 * A data store (a database, a file format, a tool's API) and its version, e.g. "OPEN API" 2.0.0.
 */
public class MIRDataStoreVersion
{
	private final String dataStoreType;
	private final int majorVersion;
	private final int minorVersion;
	private final int releaseVersion;

	public MIRDataStoreVersion(String system, int major, int minor, int release)
	{
		dataStoreType = system == null ? "" : system;
		majorVersion = major;
		minorVersion = minor;
		releaseVersion = release;
	}

	/** The name of the data store, e.g. "OPEN API". */
	public String getDataStoreType()
	{
		return dataStoreType;
	}

	public int getMajorVersion()
	{
		return majorVersion;
	}

	public int getMinorVersion()
	{
		return minorVersion;
	}

	public int getReleaseVersion()
	{
		return releaseVersion;
	}

	@Override
	public String toString()
	{
		return dataStoreType + " " + majorVersion + "." + minorVersion + "." + releaseVersion;
	}
}
