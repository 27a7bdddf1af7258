/*
 * Replays REST responses saved in a local folder in place of calling the service. doGetData maps
 * each request url to a response.json file under the dump folder and reads it back with Jackson.
 * dumpResponse, which the live client calls after each successful GET, writes those files when the
 * import options name a dump folder. A run with dumping enabled therefore leaves a folder that a
 * later run can read through this class.
 */
package MITI.bridges.azuredatafactory.client;

import MITI.bridges.azuredatafactory.Import.MIRADFImportBridge;
import MITI.messages.MIRMircrosoftAzureDataFactory.MBI_ADF;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class ADFRestAPIDump extends AbstractClient {

	/**
	 * The subscription id goes into every url that AbstractClient builds, so it must match the one
	 * used when the responses were dumped, or no file will be found.
	 */
	public ADFRestAPIDump(Path dumpFolderPath, String subscriptionId) {
		this.dumpFolderPath = dumpFolderPath;
		this.subscriptionId = subscriptionId;
	}

	Path dumpFolderPath = null;

	protected @Override <T> T doGetData(String url, TypeReference<T> typeReference) {
		// The slash-separated parts of the url become nested folders under the dump folder.
		Path path = Paths.get(dumpFolderPath.toString(), url, "response.json");
		File f = path.toFile();
		// A missing file gives null, which getEntities turns into an empty list.
		if (!f.exists() || f.isDirectory()) {
			return null;
		}
		T value = null;
		try {
			String serverResponse = new String(Files.readAllBytes(path));
			if (serverResponse != null) {
				// easy json serialize
				ObjectMapper mapper = new ObjectMapper();
				// Lets JSON property names differ in case from the entity fields.
				mapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);
				try {
					value = mapper.readValue(serverResponse, typeReference);

				} catch (IOException ex) {
					// A parse failure is only printed, and null is returned.
					ex.printStackTrace();
				}
			}

		} catch (IOException e1) {
			e1.printStackTrace();
		}

		return value;
	}

	@Override
	public String getName() {
		return "Debug Dump";
	}

	/**
	 * Dumps a server response in the debug folder.
	 *
	 * @param friendlyPathName Server relative path name.
	 * @param serverResponse   Server response string.
	 */
	public static void dumpResponse(final String friendlyPathName, final String serverResponse) {

		// Dumping does nothing unless the import options set a dump folder.
		Path dumpFolderPath = MIRADFImportBridge.importOptions.getDumpFolder();
		if (dumpFolderPath == null) {
			return;
		}

		// The url's folders become folders under the dump folder, where doGetData reads them back.
		Path dumpPath = Paths.get(dumpFolderPath.toString(), friendlyPathName);

		try {
			// ensure folders exist
			java.nio.file.Files.createDirectories(dumpPath);

			Files.write(dumpPath.resolve("response.json"), serverResponse.getBytes());
		} catch (IOException t) {
			// A write failure is only logged, so the import goes on without the dump.
			MBI_ADF.WARNING_FAILED_TO_DUMP.log(dumpPath.toString(), t.toString());
		}

	}
}
