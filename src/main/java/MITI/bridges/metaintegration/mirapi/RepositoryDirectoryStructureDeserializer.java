package MITI.bridges.metaintegration.mirapi;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.json.JsonValue;
import javax.json.JsonValue.ValueType;

import MITI.MIRException;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreContent;

/**
 * Decodes the result of a repository browse into a directory structure model. The result is the
 * repository's root: {"name": "...", "folders": [...], "models": [...]}. A folder has the same
 * fields plus "id"; a model has "name", "id" and optionally "type" and "description", e.g.
 * {"name": "Orders", "id": "34", "type": "PostgreSQL"}. Absent lists are empty.
 */
public class RepositoryDirectoryStructureDeserializer
{
	public static MIRDirectoryStructureModel deserialize(JsonObject object) throws MIRException
	{
		MIRDirectoryStructureModel model = new MIRDirectoryStructureModel();
		model.setName(APIResponseObjectDeserializer.getString(object, "name", ""));
		readFolderContents(object, model::addFolderContent);
		return model;
	}

	private static void readFolderContents(JsonObject object, Predicate<MIRFolderContent> parent) throws MIRException
	{
		for (JsonObject item : objects(object, "folders"))
		{
			MIRFolder folder = new MIRFolder();
			read(item, folder);
			parent.test(folder);
			readFolderContents(item, folder::addFolderContent);
		}
		for (JsonObject item : objects(object, "models"))
		{
			MIRStoreContent content = new MIRStoreContent();
			read(item, content);
			content.setNativeType(APIResponseObjectDeserializer.getString(item, "type", null));
			parent.test(content);
		}
	}

	private static void read(JsonObject object, MIRFolderContent folderContent) throws MIRException
	{
		folderContent.setName(APIResponseObjectDeserializer.getString(object, "name", ""));
		folderContent.setNativeId(APIResponseObjectDeserializer.getString(object, "id", null));
		folderContent.setDescription(APIResponseObjectDeserializer.getString(object, "description", null));
	}

	private static List<JsonObject> objects(JsonObject object, String name) throws MIRException
	{
		List<JsonObject> result = new ArrayList<>();
		JsonArray array = APIResponseObjectDeserializer.getJsonArray(object, name);
		for (JsonValue value : array == null ? JsonValue.EMPTY_JSON_ARRAY : array)
		{
			if (value.getValueType() != ValueType.OBJECT)
				throw new MIRException("Field '" + name + "' holds '" + value + "', which is not an object");
			result.add((JsonObject)value);
		}
		return result;
	}
}
