package MITI.bridges.Informatica.PowerCenterRepository.Import;

import MITI.MIRException;
import MITI.messages.MIRInformaticaPowerCenterRepository.MBI_IPCR;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs pmrep on a script of its commands: the script starts with the connect command, and
 * "pmrep run -f script" runs it with its output going to a file.
 */
public class PmRepScript
{
	/** The environment variable that holds the encrypted password the connect command names. */
	static final String PASSWORD_VARIABLE = "INFA_REPOSITORY_PASSWORD";

	/**
	 * Splits a repository subset path folder/type/name; the folder may be quoted when it holds
	 * spaces or '/'. @return false when a part is missing
	 */
	public static boolean parsePath(String raw, StringBuilder folder, StringBuilder type, StringBuilder name)
	{
		String path = raw.trim();
		int end;
		if (path.startsWith("'") || path.startsWith("\""))
		{
			end = path.indexOf(path.charAt(0), 1);
			if (end < 0)
				return false;
			folder.append(path, 1, end);
			end++;
		}
		else
		{
			end = path.indexOf('/');
			if (end < 0)
				return false;
			folder.append(path, 0, end);
		}
		if (end >= path.length() || path.charAt(end) != '/')
			return false;
		int slash = path.indexOf('/', end + 1);
		if (slash < 0)
			return false;
		type.append(path.substring(end + 1, slash).trim());
		name.append(path.substring(slash + 1).trim());
		return folder.length() > 0 && type.length() > 0 && name.length() > 0;
	}

	static String quote(String value)
	{
		return "\"" + value.replace("\"", "") + "\"";
	}

	/**
	 * Writes the connect command: the repository, the user and the password (an encrypted one
	 * through PASSWORD_VARIABLE), then the domain with the security domain, or the gateway host
	 * and port.
	 */
	static void generatePmRepConnectScriptCommand(Environment env, Util.FileHelper script) throws MIRException
	{
		StringBuilder command = new StringBuilder("connect -r ").append(quote(env.getRepositoryName()));
		command.append(" -n ").append(quote(env.getRepositoryUserName()));
		if (env.isPasswordEncrypted())
			command.append(" -X ").append(PASSWORD_VARIABLE);
		else
			command.append(" -x ").append(quote(env.getRepositoryUserPassword()));
		if (!env.getDomainName().isEmpty())
		{
			command.append(" -d ").append(quote(env.getDomainName()));
			if (!env.getSecurityDomainName().isEmpty())
				command.append(" -s ").append(quote(env.getSecurityDomainName()));
		}
		else
			command.append(" -h ").append(quote(env.getHostName())).append(" -o ").append(env.getPortNumber());
		script.write(command.append("\n").toString());
	}

	/**
	 * Runs the script with pmrep (the "Path to PMREP" option, else pmrep on the path), its output
	 * in the output file. The environment gets INFA_HOME_PATH (-l: pmrep's folder),
	 * INFA_CODEPAGENAME (-cp), the variables of -v and the encrypted password.
	 * @return pmrep's exit code
	 */
	static int executePmRep(Environment env, Util.FileHelper script, Util.FileHelper output) throws MIRException
	{
		script.close();
		output.close();
		String pmrep = env.getInfaHomeDir().isEmpty() ? "pmrep" : env.getInfaHomeDir();
		ProcessBuilder builder = new ProcessBuilder(pmrep, "run", "-f", script.getAbsolutePath());
		builder.redirectErrorStream(true);
		builder.redirectOutput(output);
		Map<String, String> variables = builder.environment();
		List<String[]> shown = new ArrayList<>();
		if (env.getMiscellaneousBoolean("-l", false))
			shown.add(new String[] { "INFA_HOME_PATH", new File(pmrep).getAbsoluteFile().getParent() });
		if (!env.getMiscellaneous("-cp").isEmpty())
			shown.add(new String[] { "INFA_CODEPAGENAME", env.getMiscellaneous("-cp") });
		for (String variable : env.getMiscellaneous("-v").split("\n"))
			if (variable.indexOf('=') > 0)
				shown.add(new String[] { variable.substring(0, variable.indexOf('=')).trim(), variable.substring(variable.indexOf('=') + 1) });
		for (String[] variable : shown)
		{
			variables.put(variable[0], variable[1]);
			if (env.isShowEnvironmentParam())
				MBI_IPCR.MSG_LIBRARY_PATH.log(env.getLog(), variable[0], variable[1]);
		}
		env.setShowEnvironmentParam(false);
		if (env.isPasswordEncrypted())
			variables.put(PASSWORD_VARIABLE, env.getRepositoryUserPassword());
		MBI_IPCR.DBG_PMREP_CMD_LINE.log(env.getLog(), String.join(" ", builder.command()));
		try
		{
			int exitCode = builder.start().waitFor();
			for (String line : readLines(env, output))
				MBI_IPCR.DBG_PMREP_OUT_LINE.log(env.getLog(), line);
			return exitCode;
		}
		catch (IOException e)
		{
			throw new MIRException(MBI_IPCR.EX_FAILED_TO_EXECUTE_PMREP.getMessage() + " " + e.getMessage(), e);
		}
		catch (UncheckedIOException e)
		{
			throw new MIRException(MBI_IPCR.EX_FAILED_TO_EXECUTE_PMREP.getMessage() + " " + e.getCause().getMessage(), e.getCause());
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
			throw new MIRException(MBI_IPCR.EX_FAILED_TO_EXECUTE_PMREP.getMessage(), e);
		}
	}

	/** The lines pmrep wrote, read in the code page of -cp (UTF-8 when not given). */
	static List<String> readLines(Environment env, Util.FileHelper output)
	{
		Charset charset = env.getCodePage().isEmpty() ? StandardCharsets.UTF_8 : Charset.forName(env.getCodePage());
		try
		{
			return Files.readAllLines(output.toPath(), charset);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	/** Logs a message and then each line of pmrep's output. */
	public static class LogPrinter
	{
		private final Environment env;
		private final MessageLiteral message;

		public LogPrinter(Environment env, MessageLiteral message)
		{
			this.env = env;
			this.message = message;
		}

		public void run(Util.FileHelper output, MIRLogger log)
		{
			message.log(log);
			for (String line : readLines(env, output))
				MBI_IPCR.MSG_LOG_LINE.log(log, line);
		}
	}
}
