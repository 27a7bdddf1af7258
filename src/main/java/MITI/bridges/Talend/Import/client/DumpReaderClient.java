package MITI.bridges.Talend.Import.client;

import MITI.messages.MIRTalendDataPreparation.MBI_TALENDDP;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** Replays a dump that the REST client wrote with -dump: the answer of each route is the file <route>.json in the folder. */
public class DumpReaderClient extends JsonRouteClient {
	private final Path folder;

	public DumpReaderClient(Path folder) {
		this.folder = folder;
		MBI_TALENDDP.STATUS_READING_DUMP.log(folder);
	}

	/** The file that holds the answer of a route. */
	static Path getFile(Path folder, String route) {
		return folder.resolve(route + ".json");
	}

	@Override
	protected String get(String route) {
		try {
			return Files.readString(getFile(folder, route), StandardCharsets.UTF_8);
		} catch (IOException e) {
			MBI_TALENDDP.ERROR_SERVICE_REQUEST_FAILED.log("GET", route, "", e.toString());
			return null;
		}
	}
}
