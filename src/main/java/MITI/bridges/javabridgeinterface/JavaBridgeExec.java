/*
 * Builds and runs the command line of a child JVM that executes one bridge command (IMPORT, EXPORT
 * or BROWSE) through the JavaBridges tool. A caller first sets the process settings with
 * configureMiscellaneousOptions and then calls one of the java methods. Each of these goes through
 * execute, which runs the optional pre-script and writes the option values to a temporary XML
 * file. It then starts the process, relays the child's merged output line by line, and turns a
 * non-zero exit code into a MIRException. maxMemory, javaOptions, variables, preScript and
 * bridgeName persist across later runs on the same instance.
 */
package MITI.bridges.javabridgeinterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import MITI.MIRException;
import MITI.bridges.javabridge.JavaBridges;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.JBDG;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.server.services.common.LogEvent;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;

/**
 * Runs a bridge class in its own Java process: the execution tool (JavaBridges) with the bridge's
 * class path plus this process's own. The child's log is relayed to the logger, and a failure of
 * the child becomes a MIRException.
 */
public class JavaBridgeExec
{
	private final MIRLogger logger;
	private final String javaBridgeClass;
	private final ClassPath classPath;
	private final BridgeEnvironment environment;
	/**
	 * Null means no -Xmx flag, so the child JVM keeps its default heap size.
	 */
	private String maxMemory;
	private final List<String> javaOptions = new ArrayList<>();
	/**
	 * Kept in insertion order; a later -v line with the same name replaces the earlier value. The
	 * map feeds both the pre-script's environment and the bridge process's environment.
	 */
	private final Map<String, String> variables = new LinkedHashMap<>();
	private String preScript;
	/** The name of the bridge the host runs, handed to the tool as the bridge.name property. */
	private String bridgeName;

	public JavaBridgeExec(MIRLogger logger, String javaBridgeClass, ClassPath classPath, BridgeEnvironment environment)
	{
		// A null logger falls back to the shared MIRLogger, so every later log call has a target.
		this.logger = logger == null ? MIRLogger.getLogger() : logger;
		this.javaBridgeClass = javaBridgeClass;
		this.classPath = classPath;
		this.environment = environment;
	}

	/**
	 * Reads the process settings of the Miscellaneous option: -m the maximum memory, -v NAME=value
	 * an environment variable, -prescript a script to run first, and -j the Java options, which
	 * take the rest of the value. Other settings are left to the bridge.
	 */
	public void configureMiscellaneousOptions(MimbOptions options, BridgeOptionLiteral miscellaneous) throws MIRException
	{
		// The option is read as not required, so an absent Miscellaneous value gives "". Each
		// setting below is taken only when present and non-empty, so a value set by an earlier
		// call survives otherwise.
		Map<String, String> settings = Exec.getMiscellaneousArguments(options.getOptionValue(miscellaneous.getParameterId(), false));
		if (settings.get("-m") != null && !settings.get("-m").isEmpty())
			maxMemory = settings.get("-m");
		if (settings.get("-prescript") != null && !settings.get("-prescript").isEmpty())
			preScript = settings.get("-prescript");
		// For example, -j "-Dx=1  -Xss2m" splits on runs of whitespace into the two JVM arguments
		// -Dx=1 and -Xss2m.
		if (settings.get("-j") != null && !settings.get("-j").isEmpty())
			javaOptions.addAll(List.of(settings.get("-j").split("\\s+")));
		// Each line of -v is NAME=value; a line with no '=' or with '=' first (an empty name) is
		// skipped. Only the first '=' splits, so "A=1=2" sets A to "1=2".
		for (String variable : settings.getOrDefault("-v", "").split("\n"))
			if (variable.indexOf('=') > 0)
				variables.put(variable.substring(0, variable.indexOf('=')), variable.substring(variable.indexOf('=') + 1));
	}

	public void javaImport(File modelFile, MimbOptions options, BridgeSpecification specification) throws MIRException
	{
		BLIB.DBG_DEBUG.log(logger, specification);
		// Kept in the field so that execute passes -Dbridge.name; it stays set for later calls on
		// this instance.
		bridgeName = specification == null ? null : specification.getName();
		execute("IMPORT", modelFile, null, options);
	}

	public void javaExport(File modelFile, MimbOptions options) throws MIRException
	{
		execute("EXPORT", modelFile, null, options);
	}

	/** Runs the bridge's test: the tool imports with no model file. */
	public void javaTest(MimbOptions options) throws MIRException
	{
		execute("IMPORT", null, null, options);
	}

	public void javaBrowse(File file, MimbOptions options, BridgeSpecification specification, String browseId) throws MIRException
	{
		BLIB.DBG_DEBUG.log(logger, specification);
		bridgeName = specification == null ? null : specification.getName();
		execute("BROWSE", file, browseId, options);
	}

	private void execute(String command, File file, String browseId, MimbOptions options) throws MIRException
	{
		// The pre-script runs before the command line is built, so a failing script stops the run
		// before any JVM starts.
		runPreScript();
		List<String> line = new ArrayList<>();
		// Uses the java binary under the running JVM's home, so the child runs the same Java
		// installation.
		line.add(new File(System.getProperty("java.home"), "bin/java").getPath());
		if (maxMemory != null)
			line.add("-Xmx" + maxMemory);
		line.add("-D" + "MODEL_BRIDGE_HOME=" + environment.getSetup().getHomeDirectory().getAbsolutePath());
		if (bridgeName != null)
			line.add("-Dbridge.name=" + bridgeName);
		line.addAll(javaOptions);
		String path = classPath.toString();
		line.add("-cp");
		// The bridge's jars come first, so their classes take precedence over same-named classes
		// on this process's class path. With an empty bridge path, only the host class path is
		// passed.
		line.add(path.isEmpty() ? System.getProperty("java.class.path") : path + File.pathSeparator + System.getProperty("java.class.path"));
		line.add(JavaBridges.class.getName());
		line.add("-c");
		line.add(javaBridgeClass);
		line.add("-x");
		line.add(command);
		if (file != null)
		{
			line.add("-f");
			line.add(file.getAbsolutePath());
		}
		if (browseId != null)
		{
			line.add("-b");
			line.add(browseId);
		}
		if (environment.getValidationLevel() != null)
		{
			line.add("-v");
			line.add(environment.getValidationLevel().name());
		}
		// The options, passwords among them, reach the tool in a settings file (-r) that only this
		// user reads, not on the command line, which the log and the process list show.
		File settings = null;
		int exitCode;
		String failure = null;
		Process process = null;
		try
		{
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = (Element) document.appendChild(document.createElement("bridge"));
			// Each option becomes an option element with an id attribute under the bridge root. A
			// null value is written as empty text, so the tool still receives that id.
			for (Map.Entry<String, String> option : options.getValues().entrySet())
			{
				Element element = (Element) root.appendChild(document.createElement("option"));
				element.setAttribute("id", option.getKey());
				element.setTextContent(option.getValue() == null ? "" : option.getValue());
			}
			settings = Files.createTempFile("options", ".xml").toFile();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(settings));
			line.add("-r");
			line.add(settings.getPath());
			JBDG.JB_STARTING_JVM_PROCESS.log(logger, String.join(" ", line));
			// Stderr is merged into stdout so one reader drains both streams; an unread second
			// stream could fill up and block the child.
			ProcessBuilder builder = new ProcessBuilder(line).redirectErrorStream(true);
			builder.environment().putAll(variables);
			process = builder.start();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)))
			{
				String text;
				while ((text = reader.readLine()) != null)
				{
					// Lines the tool formats as log events are relayed with their own level, and
					// any other output goes to debug. The last event at ERROR level or below
					// becomes the failure message.
					LogEvent event = JavaBridges.parseLogLine(text);
					if (event == null)
					{
						BLIB.DBG_DEBUG.log(logger, text);
						continue;
					}
					if (event.getLevel() <= MIRLogger.ERROR)
						failure = event.getText();
					logger.log(event);
				}
			}
			// Called only after the reader reached end of stream, that is, once the child closed
			// its output.
			exitCode = process.waitFor();
		}
		catch (IOException | InterruptedException | ParserConfigurationException | TransformerException e)
		{
			// Stops a child that had already started before reading or waiting failed.
			if (process != null)
				process.destroy();
			JBDG.JB_UNABLE_TO_START_JVM.log(logger, e, String.join(" ", line), e.getMessage());
			throw new MIRException(JBDG.JB_UNABLE_TO_START_JVM.getMessage(line.get(0), e.getMessage()), e);
		}
		finally
		{
			// Runs on every path: success, non-zero exit or exception.
			if (settings != null)
				settings.delete();
		}
		// exitCode is always assigned here, because every caught exception rethrows.
		if (exitCode != 0)
		{
			JBDG.JB_IMPORT_BRIDGE_FAILED.log(logger, exitCode);
			// Prefers the child's last error text over the generic exit-code message.
			throw new MIRException(failure != null ? failure : JBDG.JB_IMPORT_BRIDGE_FAILED.getMessage(exitCode));
		}
	}

	/**
	 * Runs the -prescript command: a .bat or .sh script in the home's bin folder, with no ".." in
	 * its path; a non-zero exit code fails the run.
	 */
	private void runPreScript() throws MIRException
	{
		if (preScript == null)
			return;
		// Any "..", even inside a name like a..b.sh, is refused, which keeps relative paths from
		// climbing out of bin.
		if (preScript.contains(".."))
			throw fail(MBCM.UNSUPPORTED_SCRIPT_PATH.getMessage());
		// The extension is the text after the last dot and is compared case-sensitively, so
		// run.SH, or a name with no dot (extension ""), is rejected.
		String extension = preScript.lastIndexOf('.') < 0 ? "" : preScript.substring(preScript.lastIndexOf('.') + 1);
		if (!extension.equals("bat") && !extension.equals("sh"))
			throw fail(MBCM.UNSUPPORTED_SCRIPT_EXTENSION.getMessage(extension));
		File script = new File(new File(environment.getSetup().getHomeDirectory(), "bin"), preScript);
		if (!script.isFile())
			throw fail(MBCM.SCRIPT_NOT_FOUND.getMessage(script.getPath()));
		MBCM.STARTING_SCRIPT.log(logger, script.getPath());
		try
		{
			// A .sh script runs through sh and a .bat script through cmd /c. Each runs with bin as
			// the working directory and the -v variables in its environment.
			List<String> command = extension.equals("sh") ? List.of("sh", script.getPath()) : List.of("cmd", "/c", script.getPath());
			ProcessBuilder builder = new ProcessBuilder(command).directory(script.getParentFile());
			builder.environment().putAll(variables);
			Process process = builder.redirectErrorStream(true).start();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)))
			{
				String text;
				while ((text = reader.readLine()) != null)
					MBCM.SCRIPT_MESSAGE.log(logger, text);
			}
			int exitCode = process.waitFor();
			MBCM.SCRIPT_EXIT_CODE.log(logger, script.getPath(), exitCode);
			if (exitCode != 0)
				throw fail(MBCM.SCRIPT_FAILED.getMessage());
		}
		catch (IOException | InterruptedException e)
		{
			// I/O errors and interruption both end in the same SCRIPT_FAILED error, after the
			// cause's message is logged.
			MBCM.SCRIPT_ERROR.log(logger, e.getMessage());
			throw fail(MBCM.SCRIPT_FAILED.getMessage());
		}
	}

	/**
	 * Logs the message and returns the exception rather than throwing it, so callers write throw
	 * fail(...) and the compiler sees the branch end.
	 */
	private MIRException fail(String message)
	{
		MBCM.MIR_EXCEPTION_IN_JAVA_BRIDGE.log(logger, message);
		return new MIRException(message);
	}
}
