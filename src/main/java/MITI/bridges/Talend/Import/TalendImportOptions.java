package MITI.bridges.Talend.Import;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.util.Exec;

/**
 * The options of the Talend DI import: the project directory, the project items, the job context,
 * the context file directory and the Miscellaneous switches (-cfd delimiter, -script file, -dsrc
 * the dump folder of Talend Data Preparation that tDataprepRun reads).
 */
public class TalendImportOptions {
	private final String installDirectory;
	private final File projectDirectory;
	private final String projectItems;
	private final String jobContext;
	private final String contextFileDirectory;
	private final String miscellaneousText;
	private final Map<String, String> miscellaneous;

	public TalendImportOptions(BridgeOptions options) throws MIRException {
		installDirectory = options.getValue(MBI_TALEND.BP_INSTALL_DIR);
		projectDirectory = new File(options.getValue(MBI_TALEND.BP_PROJECT_FOLDER, true));
		projectItems = options.getValue(MBI_TALEND.BP_JOBS_TO_IMPORT);
		jobContext = options.getValue(MBI_TALEND.BP_JOB_CONTEXT);
		contextFileDirectory = options.getValue(MBI_TALEND.BP_CONTEXT_FILE_DIR);
		miscellaneousText = options.getValue(MBI_TALEND.BP_MISCELLANEOUS);
		miscellaneous = Exec.getArguments(miscellaneousText);
	}

	public String getInstallDirectory() {
		return installDirectory;
	}

	public File getProjectDirectory() {
		return projectDirectory;
	}

	/** The item paths (process/folder/job, metadata/connections/x) and folders (ending in /), trimmed. */
	public List<String> getProjectItems() {
		List<String> ret = new ArrayList<>();
		for (String item : (projectItems == null ? "" : projectItems).split(";")) {
			if (!item.trim().isEmpty()) {
				ret.add(item.trim());
			}
		}
		return ret;
	}

	public String getJobContext() {
		return jobContext;
	}

	/** The context file directory, by default the project's data folder. */
	public File getContextFileDirectory() {
		return contextFileDirectory == null || contextFileDirectory.isEmpty() ? null : new File(contextFileDirectory);
	}

	/** The name-value delimiter of the context files (-cfd), or null. */
	public String getContextFileDelimiter() {
		return miscellaneous.get("-cfd");
	}

	/** The JavaScript of the -script file, run before the context expressions. */
	public String getAdditionalScript() {
		String file = miscellaneous.get("-script");
		if (file == null || file.isEmpty()) {
			return "";
		}
		try {
			return new String(Files.readAllBytes(new File(file).toPath()));
		} catch (IOException e) {
			MBI_TALEND.ERROR_READING_FILE_CONTENTS.log(file, e.toString());
			return "";
		}
	}

	/** The Talend Data Preparation dump folder (-dsrc), or null. */
	public String getDataPreparationFolder() {
		return miscellaneous.get("-dsrc");
	}

	public String getMiscellaneous() {
		return miscellaneousText;
	}
}
