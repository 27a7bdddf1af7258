package MITI.mimb.executable.oem;

/**
 * The maker of the program that runs the bridges (the OEM), whose caller id the bridges hand to the
 * native programs they start. It is the MODEL_BRIDGE_OEM setting (a system property or an
 * environment variable), "MIMB" by default.
 */
public class OEM
{
	private final String callerId;

	private OEM(String callerId)
	{
		this.callerId = callerId;
	}

	public static OEM getEnvOemCode()
	{
		String code = System.getProperty("MODEL_BRIDGE_OEM", System.getenv("MODEL_BRIDGE_OEM"));
		return new OEM(code == null || code.isEmpty() ? "MIMB" : code);
	}

	public String getCallerId()
	{
		return callerId;
	}
}
