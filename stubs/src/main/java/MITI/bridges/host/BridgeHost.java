/*
 * Stand-in for the bridge host, the program that loads bridges through their BridgeInterface.
 * The host is another program; this plain stand-in lets a bridge interface run from the command
 * line: BridgeHost <BridgeInterface class> run|test|browse <file> [browseId] "Id=value"...
 * (test takes no file). The options start at the bridge's defaults; the validation level is the
 * bridge.validation system property (NONE by default).
 */
package MITI.bridges.host;

import java.io.File;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.log.MIRLogger;

public class BridgeHost
{
	public static void main(String[] args) throws Exception
	{
		System.exit(run(args));
	}

	/** @return the exit code: 0 done, 1 failed, 2 wrong arguments */
	public static int run(String... args) throws ReflectiveOperationException
	{
		if (args.length < 2 || !args[1].matches("run|test|browse") || (!args[1].equals("test") && args.length < 3))
		{
			System.err.println("BridgeHost <BridgeInterface class> run|test|browse <file> [browseId] \"Id=value\"...");
			return 2;
		}
		BridgeInterface bridge = (BridgeInterface) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		int next = args[1].equals("test") ? 2 : 3;
		String browseId = args[1].equals("browse") && args.length > next ? args[next++] : null;
		MIRLogger logger = MIRLogger.getLogger();
		try
		{
			MimbOptions options = new MimbOptions(bridge.getParameters());
			for (int i = next; i < args.length; i++)
			{
				int equals = args[i].indexOf('=');
				if (equals <= 0)
					return 2;
				options.setOptionValue(args[i].substring(0, equals), args[i].substring(equals + 1));
			}
			MIRValidationLevel level = MIRValidationLevel.fromString(System.getProperty("bridge.validation"));
			BridgeEnvironment environment = new BridgeEnvironment(MIRSetup.getDefault(), level);
			String name = bridge.getClass().getSimpleName();
			boolean done;
			if (args[1].equals("run"))
				done = bridge.run(name, new File(args[2]), options, environment, logger);
			else if (args[1].equals("test"))
				done = bridge.test(name, options, environment, logger);
			else
				done = bridge.browse(name, new File(args[2]), browseId, options, environment, logger);
			return done ? 0 : 1;
		}
		catch (MIRException e)
		{
			System.err.println(e.getMessage());
			return 1;
		}
	}
}
