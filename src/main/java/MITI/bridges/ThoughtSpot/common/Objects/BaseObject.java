package MITI.bridges.ThoughtSpot.common.Objects;

import MITI.MIRException;
import MITI.bridges.ThoughtSpot.common.ObjectCache;
import MITI.bridges.ThoughtSpot.common.RestClient;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * A ThoughtSpot metadata object: the fields of its header (id, name, description, author, times,
 * stickers), read from an object's details (under "header") or from a header itself.
 */
public abstract class BaseObject
{
	protected String id;
	protected String name;
	protected String description;
	protected String author;
	protected String authorName;
	protected long created;
	protected long modified;
	protected final List<String> tagIds = new ArrayList<>();

	public void parse(JSONObject jsonEl)
	{
		JSONObject header = jsonEl.get("header") instanceof JSONObject ? (JSONObject) jsonEl.get("header") : jsonEl;
		id = text(header, "id");
		name = text(header, "name");
		description = text(header, "description");
		author = text(header, "author");
		authorName = text(header, "authorName");
		created = header.get("created") instanceof Number ? ((Number) header.get("created")).longValue() : 0;
		modified = header.get("modified") instanceof Number ? ((Number) header.get("modified")).longValue() : 0;
		for (JSONObject tag : list(header, "tags"))
			tagIds.add(text(tag, "id"));
	}

	/** Reads the objects this one refers to into the cache. */
	public abstract void getDependencies(RestClient client, ObjectCache objCache) throws MIRException;

	public String getId() { return id; }
	public String getName() { return name; }
	public String getDescription() { return description; }
	public String getAuthor() { return author; }
	public String getAuthorName() { return authorName; }
	public long getCreated() { return created; }
	public long getModified() { return modified; }
	public List<String> getTagIds() { return tagIds; }

	protected static String text(JSONObject json, String key)
	{
		Object value = json == null ? null : json.get(key);
		return value == null ? null : value.toString();
	}

	/** @return the objects of the array under the key, none when it is absent */
	@SuppressWarnings("unchecked")
	protected static List<JSONObject> list(JSONObject json, String key)
	{
		Object value = json == null ? null : json.get(key);
		return value instanceof JSONArray ? (List<JSONObject>) value : new ArrayList<>();
	}
}
