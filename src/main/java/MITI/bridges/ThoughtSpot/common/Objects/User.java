/*
 * Reads a user's header through the base parse, then the ids under "assignedGroups";
 * getDependencies asks the cache for each of those groups, so a user read through the cache brings
 * its groups with it.
 */
package MITI.bridges.ThoughtSpot.common.Objects;

import MITI.MIRException;
import MITI.bridges.ThoughtSpot.common.ObjectCache;
import MITI.bridges.ThoughtSpot.common.RestClient;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/** A user, with the ids of the groups assigned to it. */
public class User extends BaseObject
{
	private final List<String> groupIds = new ArrayList<>();

	@Override
	public void parse(JSONObject jsonEl)
	{
		super.parse(jsonEl);
		// A missing or non-array "assignedGroups" leaves the list empty; each entry is kept as its
		// text.
		if (jsonEl.get("assignedGroups") instanceof JSONArray)
			for (Object groupId : (JSONArray) jsonEl.get("assignedGroups"))
				groupIds.add(groupId.toString());
	}

	@Override
	public void getDependencies(RestClient client, ObjectCache objCache) throws MIRException
	{
		for (String groupId : groupIds)
			objCache.get(client, ObjectCache.GROUP, groupId);
	}

	public List<String> getGroupIds()
	{
		return groupIds;
	}
}
