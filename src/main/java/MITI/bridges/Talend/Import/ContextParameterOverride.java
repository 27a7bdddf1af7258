package MITI.bridges.Talend.Import;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import MITI.messages.MIRTalend.MBI_TALEND;

/**
 * The context values of the Context File Directory: its files (*.txt, *.prn, *.csv) give values to
 * all jobs, and the files of a sub folder named after a job give values to that job only. A line
 * is a name and a value split by the first '=', ';', ':', ',' or white space, or by the -cfd
 * delimiter.
 */
public class ContextParameterOverride {
	private final Map<String, String> global = new HashMap<>();
	private final Map<String, Map<String, String>> local = new HashMap<>();
	private String delimiter;

	/** No values. */
	public ContextParameterOverride() {
	}

	public ContextParameterOverride(File directory, String delimiter) {
		this.delimiter = delimiter == null || delimiter.isEmpty() ? null : delimiter;
		if (!directory.isDirectory()) {
			MBI_TALEND.ERROR_CONTEXT_FILES_FOLDER_NOT_EXISTS.log(directory.getPath());
			return;
		}
		readFolder(directory, global);
	}

	private void readFolder(File folder, Map<String, String> values) {
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		java.util.Arrays.sort(files);
		for (File file : files) {
			String name = file.getName().toLowerCase();
			if (file.isDirectory()) {
				readFolder(file, local.computeIfAbsent(file.getName(), k -> new HashMap<>()));
			} else if (name.endsWith(".txt") || name.endsWith(".prn") || name.endsWith(".csv")) {
				readFile(file, values);
			}
		}
	}

	private void readFile(File file, Map<String, String> values) {
		try {
			for (String line : Files.readAllLines(file.toPath())) {
				int at = -1;
				int length = 1;
				if (delimiter != null) {
					at = line.indexOf(delimiter);
					length = delimiter.length();
				} else {
					for (int i = 0; i < line.length() && at < 0; i++) {
						if ("=;:,".indexOf(line.charAt(i)) >= 0 || Character.isWhitespace(line.charAt(i))) {
							at = i;
						}
					}
				}
				if (at <= 0) {
					continue;
				}
				String name = line.substring(0, at);
				String value = line.substring(at + length);
				String previous = values.put(name, value);
				if (previous != null) {
					MBI_TALEND.WARNING_DUPLICATE_CONTEXT_VARIABLE.log(name, value, previous);
				}
			}
		} catch (IOException e) {
			MBI_TALEND.ERROR_READING_FILE_CONTENTS.log(file.getPath(), e.toString());
		}
	}

	/** The job's own value of the parameter, else the global one, else null. */
	public String getOverrideValue(String jobName, String paramName) {
		Map<String, String> values = local.get(jobName);
		if (values != null && values.containsKey(paramName)) {
			return values.get(paramName);
		}
		return global.get(paramName);
	}
}
