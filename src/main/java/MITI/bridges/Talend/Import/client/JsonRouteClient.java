/*
 * Turns each IDataPreparationClient call into a route string, fetches that route's text through
 * the subclass's get, and parses it into an entity class with one Jackson mapper. A failure at
 * either step is logged and answers null, except the folder's preparation list, which becomes
 * empty.
 */
package MITI.bridges.Talend.Import.client;

import MITI.bridges.Talend.Import.entity.DatasetMetadata;
import MITI.bridges.Talend.Import.entity.Folder;
import MITI.bridges.Talend.Import.entity.FolderPreparations;
import MITI.bridges.Talend.Import.entity.FolderPreparations.FolderPreparation;
import MITI.bridges.Talend.Import.entity.IDatasetMetadata;
import MITI.bridges.Talend.Import.entity.IPreparation;
import MITI.bridges.Talend.Import.entity.Preparation;
import MITI.messages.MIRTalendDataPreparation.MBI_TALENDDP;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the JSON answers of the Data Preparation routes (api/folders/tree,
 * api/folders/{id}/preparations, api/preparations/{id}/details, api/datasets/{id}/metadata), the ids
 * URL-encoded; a subclass gets the text of a route.
 */
public abstract class JsonRouteClient implements IDataPreparationClient {
	/**
	 * One mapper shared by every instance and subclass; it is not configured here.
	 */
	protected static final ObjectMapper MAPPER = new ObjectMapper();

	/** @return the answer of the route, or null when it fails (logged) */
	protected abstract String get(String route);

	/**
	 * A null from get returns at once without a second log, because get has already logged. Only a
	 * parse failure logs here, and that log includes the target type's simple name.
	 */
	private <T> T read(String route, Class<T> type) {
		String text = get(route);
		if (text == null) {
			return null;
		}
		try {
			return MAPPER.readValue(text, type);
		} catch (IOException e) {
			MBI_TALENDDP.ERROR_READING_RESPONSE_VALUE.log("GET", route, type.getSimpleName(), e.toString());
			return null;
		}
	}

	/**
	 * Form-encodes an id so it stays one path segment: "/a b" becomes "%2Fa+b". DumpReaderClient
	 * builds its file names from these encoded routes.
	 */
	private static String encode(String id) {
		return URLEncoder.encode(id, StandardCharsets.UTF_8);
	}

	@Override
	public Folder getFolders() {
		return read("api/folders/tree", Folder.class);
	}

	@Override
	public List<FolderPreparation> getFolderPreparationsIds(String folderId) {
		FolderPreparations preparations = read("api/folders/" + encode(folderId) + "/preparations", FolderPreparations.class);
		// A failed request or parse becomes an empty list, so callers can iterate without a null
		// check.
		return preparations == null ? new ArrayList<>() : preparations.getPreparations();
	}

	@Override
	public IDatasetMetadata getDatasetMetadata(String id) {
		return read("api/datasets/" + encode(id) + "/metadata", DatasetMetadata.class);
	}

	@Override
	public IPreparation getPreparationDetails(String id) {
		return read("api/preparations/" + encode(id) + "/details", Preparation.class);
	}
}
