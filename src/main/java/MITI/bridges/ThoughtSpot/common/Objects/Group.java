package MITI.bridges.ThoughtSpot.common.Objects;

import MITI.bridges.ThoughtSpot.common.ObjectCache;
import MITI.bridges.ThoughtSpot.common.RestClient;

/** A user group: its header only. */
public class Group extends BaseObject
{
	@Override
	public void getDependencies(RestClient client, ObjectCache objCache)
	{
	}
}
