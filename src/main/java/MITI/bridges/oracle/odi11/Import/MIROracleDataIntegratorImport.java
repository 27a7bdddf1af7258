package MITI.bridges.oracle.odi11.Import;

/**
 * The ODI 11 import, as far as its post-processor reads it. The ODI SDK and repository can't be
 * had here, so the bridge itself is not in this project.
 */
public class MIROracleDataIntegratorImport
{
	/** The Miscellaneous option of the import being run. */
	static String miscOptionValue = "";

	public static String getMiscOptionValue()
	{
		return miscOptionValue;
	}
}
