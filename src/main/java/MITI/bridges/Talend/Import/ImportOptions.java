/*
 * Reads the Talend Data Preparation bridge options once in the constructor and exposes them
 * through getters. Server URL, login, password and the preparations selection come straight from
 * named options. The miscellaneous option string is parsed into a key/value map, and the three
 * folder getters look up -esrc, -dsrc and -dump in it. The two source folder getters fail when a
 * given path is missing, whereas the dump folder is created on demand and falls back to null.
 */
package MITI.bridges.Talend.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRTalendDataPreparation.MBI_TALENDDP;
import MITI.util.Exec;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

/**
 * Talend Data Preparation import options
 */
public class ImportOptions {
	/**
	 * Static, so every instance reads the map set by the most recently constructed ImportOptions,
	 * and the folder getters need a constructor call to have run first.
	 */
	private static Map<String, String> miscelleniousMap;
	private String url;
	private String login;
	private String pwd;
	private String preparationsPath;

	/**
	 * ctor from command line options
	 *
	 * @param options options incl.- user defined options
	 * @throws MIRException error handling options
	 */
	public ImportOptions(BridgeOptions options) throws MIRException {

		url = options.getValue(MBI_TALENDDP.BP_SERVER_URL);
		login = options.getValue(MBI_TALENDDP.BP_LOGIN);
		pwd = options.getValue(MBI_TALENDDP.BP_PWD);
		preparationsPath = options.getValue(MBI_TALENDDP.BP_PREPARATIONS_TO_IMPORT);

		miscelleniousMap = Exec.getArguments(options.getValue(MBI_TALENDDP.BP_MISCELLANEOUS));
	}

	public String getUrl() {
		return url;
	}

	public String getLogin() {
		return login;
	}

	public String getPwd() {
		return pwd;
	}

	public String getPreparationsToImport() {
		return preparationsPath;
	}

	public Path getExportSrcFolder() throws MIRException {
		String folderName = miscelleniousMap.get("-esrc");
		Path ret = null;
		if (folderName != null) {
			ret = Paths.get(folderName);
			if (!Files.exists(ret)) {
				// Both source folder getters return null when the option is absent, and log then
				// throw when a path is given but does not exist.
				MBI_TALENDDP.ERROR_DUMP_FOLDER_NOT_EXISTS.log(folderName);
				throw new MIRException("Folder " + folderName + " does not exists");
			}
		}
		return ret;
	}

	public Path getDumpSrcFolder() throws MIRException {
		String folderName = miscelleniousMap.get("-dsrc");
		Path ret = null;
		if (folderName != null) {
			ret = Paths.get(folderName);
			if (!Files.exists(ret)) {
				MBI_TALENDDP.ERROR_DUMP_FOLDER_NOT_EXISTS.log(folderName);
				throw new MIRException("Folder " + folderName + " does not exists");
			}
		}
		return ret;
	}

	/**
	 * get folder to dump Talend requests/responses
	 *
	 * @return where to dump request/responses or null if user do not want to dump
	 */
	public Path getDumpFolder() {
		String folderName = miscelleniousMap.get("-dump");
		Path ret = null;
		if (folderName != null) {
			ret = Paths.get(folderName);
			try {
				// createDirectories also succeeds when the folder already exists; any failure is
				// logged as a warning and turns the result into null, so dumping is skipped.
				Files.createDirectories(ret);
			} catch (IOException e) {
				MBI_TALENDDP.WARNING_FAILED_TO_DUMP.log(folderName,e.toString());
				ret = null;
			}
		}
		return ret;
	}
}
