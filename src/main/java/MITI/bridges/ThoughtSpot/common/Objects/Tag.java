/*
 * Represents a ThoughtSpot tag: parsing is exactly the BaseObject handling, and getDependencies
 * makes no calls on the client or the cache.
 */
package MITI.bridges.ThoughtSpot.common.Objects;

import MITI.MIRException;
import MITI.bridges.ThoughtSpot.common.ObjectCache;
import MITI.bridges.ThoughtSpot.common.RestClient;

import org.json.simple.JSONObject;

public class Tag extends BaseObject
{
	@Override
	public void parse(JSONObject jsonEl) 
	{
		super.parse(jsonEl); 
	}

	@Override
	public void getDependencies(RestClient client, ObjectCache objCache) throws MIRException
	{
		// A tag has no dependent objects to load
	}
}
