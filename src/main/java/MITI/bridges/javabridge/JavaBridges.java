package MITI.bridges.javabridge;

import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCache;
import MITI.literals.ModelBridgeLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;

/**
 * The Java bridges execution tool: creates the bridge class named by -c and runs its import,
 * export or browse on the model file -f, with the bridge options -o "Id=value". IMPORT with no
 * model file runs the bridge's test. The log goes to the standard output, one event a line.
 */
public class JavaBridges
{
	/** Starts each log line, followed by the level, the code and the text, '|' between them. */
	static final String LOG_LINE = "#MIRLOG|";

	private String bridgeClass;
	private String command;
	private String file;
	private String browseId;
	private MIRValidationLevel validation = MIRValidationLevel.NONE;
	private int cacheReset;
	private final BridgeOptions options = new BridgeOptions();

	public static void main(String[] args)
	{
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		MIRLogger.setLogger(new MIRLogger(out, MIRLogger.DEBUG)
		{
			@Override
			protected void write(LogEvent event)
			{
				out.println(toLogLine(event));
			}
		});
		System.exit(execute(args));
	}

	/** Runs the tool with the calling thread's logger; @return the exit code: 0 done, 1 failed, 2 wrong arguments */
	public static int execute(String... args)
	{
		JavaBridges tool = new JavaBridges();
		if (!tool.parse(args))
		{
			printHelp(System.err);
			return 2;
		}
		try
		{
			tool.run();
			return 0;
		}
		catch (MIRException e)
		{
			MBCM.MIR_EXCEPTION_IN_JAVA_BRIDGE.log(e, e.getMessage());
			return 1;
		}
		catch (OutOfMemoryError e)
		{
			MBCM.ERR_MIMB_OOM.log();
			return 1;
		}
	}

	static void printHelp(PrintStream out)
	{
		out.println(ModelBridgeLiterals.TITLE1.getText());
		out.println(ModelBridgeLiterals.TITLE2.getText());
		out.println("  -c  " + ModelBridgeLiterals.PARAM_DESCR_C.getText());
		out.println("  -x  " + ModelBridgeLiterals.PARAM_DESCR_X.getText());
		out.println("  -f  " + ModelBridgeLiterals.PARAM_DESCR_F.getText());
		out.println("  -o  " + ModelBridgeLiterals.PARAM_DESCR_O.getText());
		out.println("  -b  " + ModelBridgeLiterals.PARAM_DESCR_B.getText());
		out.println("  -v  " + ModelBridgeLiterals.PARAM_DESCR_V.getText());
		out.println("  -rc " + ModelBridgeLiterals.PARAM_DESCR_RC.getText());
		out.println("  -r  " + ModelBridgeLiterals.PARAM_DESCR_R.getText());
	}

	/** @return false when an option is unknown, lacks its value or has a wrong one */
	boolean parse(String[] args)
	{
		try
		{
			for (int i = 0; i < args.length; i++)
			{
				String value = i + 1 < args.length ? args[i + 1] : null;
				if (value == null)
					return false;
				i++;
				switch (args[i - 1])
				{
					case "-c": bridgeClass = value; break;
					case "-x": command = value.toUpperCase(); break;
					case "-f": file = value; break;
					case "-b": browseId = value; break;
					case "-v": validation = MIRValidationLevel.fromString(value); break;
					case "-rc": cacheReset = Integer.parseInt(value); break;
					case "-r": readXml(new File(value)); break;
					case "-o":
						if (value.indexOf('=') <= 0)
							return false;
						options.addOption(value.substring(0, value.indexOf('=')), value.substring(value.indexOf('=') + 1));
						break;
					default: return false;
				}
			}
		}
		catch (IllegalArgumentException | MIRException e)
		{
			return false;
		}
		return bridgeClass != null && command != null && List.of("IMPORT", "EXPORT", "BROWSE").contains(command) && cacheReset >= 0 && cacheReset <= 2
			&& (file != null || command.equals("IMPORT")) && (browseId != null || !command.equals("BROWSE"));
	}

	/**
	 * Reads the same settings from an XML file: a root element whose children are class, command,
	 * file, browseId, validation and cacheReset, and one option element a bridge option, its id in
	 * the id attribute and its value as text.
	 */
	private void readXml(File xml) throws MIRException
	{
		Element root;
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			root = factory.newDocumentBuilder().parse(xml).getDocumentElement();
		}
		catch (Exception e)
		{
			throw new MIRException(MBCM.ERR_CANNOT_PARSE_CONFIG_FILE.getMessage(xml.getPath(), e.getMessage()), e);
		}
		List<String> args = new ArrayList<>();
		for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling())
		{
			if (!(node instanceof Element))
				continue;
			Element element = (Element) node;
			String text = element.getTextContent().trim();
			switch (element.getTagName())
			{
				case "class": args.add("-c"); args.add(text); break;
				case "command": args.add("-x"); args.add(text); break;
				case "file": args.add("-f"); args.add(text); break;
				case "browseId": args.add("-b"); args.add(text); break;
				case "validation": args.add("-v"); args.add(text); break;
				case "cacheReset": args.add("-rc"); args.add(text); break;
				case "option": args.add("-o"); args.add(element.getAttribute("id") + "=" + element.getTextContent()); break;
				default: throw new MIRException(MBCM.INVALID_PARAM_FORMAT.getMessage(element.getTagName()));
			}
		}
		if (!parse(args.toArray(new String[0])))
			throw new MIRException(MBCM.INVALID_PARAM_FORMAT.getMessage(xml.getPath()));
	}

	void run() throws MIRException
	{
		MIMBCache.setResetXmiCache(cacheReset >= 1);
		MIMBCache.setResetNativeCache(cacheReset >= 2);
		MBCM.DBG_LOADING_JAVA_BRIDGE_CLASS.log(bridgeClass);
		Object bridge;
		try
		{
			bridge = Class.forName(bridgeClass).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException | LinkageError e)
		{
			throw new MIRException(MBCM.COULD_NOT_LOAD_JAVA_CLASS.getMessage(bridgeClass), e);
		}
		if (command.equals("IMPORT") && file == null)
		{
			if (!((ModelTest) supports(bridge, ModelTest.class, "test")).test(options))
				throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
		}
		else if (command.equals("IMPORT"))
		{
			File target = new File(file);
			if (bridge instanceof MultiModelImport && (!(bridge instanceof ModelImport) || target.equals(MIRMixManager.getMultiModelFile(target))))
			{
				MIRMixManager mixManager = new MIRMixManager(target);
				mixManager.saveDirectoryStructure(((MultiModelImport) bridge).run(options, mixManager));
			}
			else
			{
				MIRStoreModel model = ((ModelImport) supports(bridge, ModelImport.class, "import")).run(options);
				if (model == null)
					throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
				validate(model);
				new MIRMixManager().writeFile(model, target);
			}
		}
		else if (command.equals("EXPORT"))
		{
			MIRModel model = MIRMixManager.readModel(new File(file));
			// A multi-model file: the export gets the directory structure with its contents' models.
			if (model instanceof MIRDirectoryStructureModel)
			{
				MIRMixManager mixManager = new MIRMixManager(new File(file));
				for (MIRContent content : new ObjectCollector(new short[] {159}).<MIRContent>collect(model))
					if (mixManager.getFile(content).isFile())
						mixManager.loadModel(content);
			}
			((ModelExport) supports(bridge, ModelExport.class, "export")).run(model, options);
		}
		else
		{
			MIRDirectoryStructureModel model = ((Browse) supports(bridge, Browse.class, "browse")).browse(browseId, options);
			new MIRMixManager().writeFile(model, new File(file));
		}
	}

	private Object supports(Object bridge, Class<?> operation, String name) throws MIRException
	{
		if (!operation.isInstance(bridge))
			throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(bridgeClass, name));
		return bridge;
	}

	/** Validates a model at the -v level; an invalid model fails the import. */
	private void validate(MIRModel model) throws MIRException
	{
		if (validation == MIRValidationLevel.NONE)
			return;
		List<String> errors = validation.validate(model);
		for (String error : errors)
			MBCM.MIR_EXCEPTION_IN_JAVA_BRIDGE.log(error);
		if (!errors.isEmpty())
			throw new MIRException(MBCM.ERR_VALIDATION_ERROR.getMessage());
	}

	static String toLogLine(LogEvent event)
	{
		String text = event.getText() == null ? "" : event.getText();
		return LOG_LINE + event.getLevel() + "|" + (event.getCode() == null ? "" : event.getCode()) + "|" + text.replace("\\", "\\\\").replace("\n", "\\n");
	}

	/** @return the event of a log line the tool wrote, or null for any other line */
	public static LogEvent parseLogLine(String line)
	{
		if (!line.startsWith(LOG_LINE))
			return null;
		String[] parts = line.substring(LOG_LINE.length()).split("\\|", 3);
		if (parts.length < 3)
			return null;
		LogEvent event = new LogEvent();
		event.setLevel(Integer.parseInt(parts[0]));
		event.setCode(parts[1]);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < parts[2].length(); i++)
		{
			char c = parts[2].charAt(i);
			if (c == '\\' && i + 1 < parts[2].length())
				c = parts[2].charAt(++i) == 'n' ? '\n' : parts[2].charAt(i);
			text.append(c);
		}
		event.setText(text.toString());
		event.setTime(System.currentTimeMillis());
		return event;
	}
}
