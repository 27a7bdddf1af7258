package MITI.bridges.file.common.mimb.cache;

import MITI.sdk.MIRDate;

/** A file as the cache knows it: its path, its modification time and its size. */
public class MimbCacheObject
{
	private final String resourceId;
	private final MIRDate lastModificationTime;
	private final long size;

	public MimbCacheObject(String resourceId, MIRDate lastModificationTime, long size)
	{
		this.resourceId = resourceId;
		this.lastModificationTime = lastModificationTime;
		this.size = size;
	}

	public String getResourceId()
	{
		return resourceId;
	}

	public MIRDate getLastModificationTime()
	{
		return lastModificationTime;
	}

	public long getSize()
	{
		return size;
	}
}
