/*
 * Runs a bridge program as a child process: each public call builds a map of call settings and
 * hands it to run, which finds the program, writes the options and call settings to a temporary
 * properties file, starts the program on it and streams its merged output to the log line by line.
 * Success is an exit code of 0, and after deinit every call fails before anything starts.
 */
package MITI.sf.client.mimb;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import MITI.sf.client.axis.LoggerStreamLog;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.ValidationLevelType;

/**
 * Runs a native bridge installed on this machine: the program bin/<bridge name> of the install
 * folder (bin/<bridge name>.exe on Windows), as
 * {@code <program> test|browse|import <settings file>}. The settings file is a UTF-8 properties
 * file holding the bridge's options by id, and "Caller", "Direction", "Browse id", "Output" (the
 * file or folder the program writes) as the call needs them. The program runs in the install
 * folder; its output goes to the log; it succeeded when it exits with 0.
 */
public class LocalMimbDriver implements MimbDriver
{
	private final File home;
	private final String callerId;
	/**
	 * Set only by deinit and never reset; run checks it first.
	 */
	private boolean ended = false;

	public LocalMimbDriver(String homeDirectory, String callerId)
	{
		this.home = new File(homeDirectory);
		this.callerId = callerId;
	}

	public boolean test(String bridgeName, DirectionType direction, InterruptibleEnvironment environment, Map<String, String> options,
		LoggerStreamLog log) throws RemoteException
	{
		// An empty call map leaves only the options, Caller and Direction in the settings.
		return run(bridgeName, "test", direction, environment, options, new HashMap<String, String>(), log);
	}

	public boolean browse(String bridgeName, DirectionType direction, InterruptibleEnvironment environment, Map<String, String> options,
		String browseId, boolean refresh, String outputFile, LoggerStreamLog log, int timeout) throws RemoteException
	{
		Map<String, String> call = new HashMap<String, String>();
		call.put("Browse id", browseId);
		call.put("Output", outputFile);
		// A null browseId or outputFile is left out of the file, since run skips null values.
		return run(bridgeName, "browse", direction, environment, options, call, log);
	}

	public String getBridgeInfo(String bridgeName, DirectionType direction) throws RemoteException
	{
		return bridgeName + ":" + direction;
	}

	public boolean executeImportExport(String importBridge, String importBridgeInfo, Map<String, String> importOptions, String exportBridge,
		String exportBridgeInfo, Map<String, String> exportOptions, ValidationLevelType validation, LoggerStreamLog log, int timeout)
		throws RemoteException
	{
		Map<String, String> call = new HashMap<String, String>();
		// Output comes from the export options' "File" entry; the import bridge then runs with the
		// "import" command, the IMPORT direction and no abort environment.
		call.put("Output", exportOptions.get("File"));
		call.put("Validation", validation.name());
		return run(importBridge, "import", DirectionType.IMPORT, null, importOptions, call, log);
	}

	public void deinit()
	{
		ended = true;
	}

	private boolean run(String bridgeName, String command, DirectionType direction, InterruptibleEnvironment environment,
		Map<String, String> options, Map<String, String> call, LoggerStreamLog log) throws RemoteException
	{
		if (ended)
			throw new MimbErrorResponse("MIMB_E0001", "The driver has ended.");
		// The plain name is tried before the .exe name, so a file named exactly after the bridge
		// wins on any system.
		File program = new File(new File(home, "bin"), bridgeName);
		if (!program.isFile())
			program = new File(program.getPath() + ".exe");
		if (!program.isFile())
			throw new MimbErrorResponse("MIMB_E0002", "The bridge " + bridgeName + " is not installed in " + new File(home, "bin").getAbsolutePath() + ".");
		File settings = null;
		try
		{
			settings = File.createTempFile("mimb", ".properties");
			// Access is first taken from everyone and then given back to the owner alone, so only
			// this user can read the bridge options where the file system supports it.
			settings.setReadable(false, false);
			settings.setReadable(true, true);
			settings.setWritable(false, false);
			settings.setWritable(true, true);
			Properties properties = new Properties();
			for (Map.Entry<String, String> entry : options.entrySet())
				if (entry.getValue() != null)
					properties.setProperty(entry.getKey(), entry.getValue());
			// Call settings are written after the options, so a call key replaces an option of the
			// same key; Caller and Direction then replace both.
			for (Map.Entry<String, String> entry : call.entrySet())
				if (entry.getValue() != null)
					properties.setProperty(entry.getKey(), entry.getValue());
			properties.setProperty("Caller", callerId == null ? "" : callerId);
			properties.setProperty("Direction", direction.name());
			try (OutputStream out = new FileOutputStream(settings))
			{
				properties.store(new java.io.OutputStreamWriter(out, StandardCharsets.UTF_8), bridgeName);
			}
			List<String> commandLine = new ArrayList<String>(List.of(program.getAbsolutePath(), command, settings.getAbsolutePath()));
			// Merging standard error into standard output lets one reader drain both streams.
			Process process = new ProcessBuilder(commandLine).directory(home).redirectErrorStream(true).start();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)))
			{
				for (String line; (line = reader.readLine()) != null;)
				{
					log.log(line);
					// The abort check runs only after a line arrives, so a program that writes
					// nothing is not stopped by it.
					if (environment != null && environment.isAbortRequested())
						process.destroy();
				}
			}
			return process.waitFor() == 0;
		}
		catch (IOException e)
		{
			throw new MimbErrorResponse("MIMB_E0003", e.getMessage());
		}
		catch (InterruptedException e)
		{
			// The interrupt flag is restored so callers still see it, and the run counts as
			// failed.
			Thread.currentThread().interrupt();
			return false;
		}
		finally
		{
			// Runs on every exit, failures included; settings stays null only when creating the
			// file failed.
			if (settings != null)
				settings.delete();
		}
	}
}
