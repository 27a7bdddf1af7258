package MITI.bridges.cognos.repository.common;

import java.net.URL;

/**
 * The drivers of one Cognos server for the threads of a download: each thread gets its own driver
 * and keeps it for the pool's life, so a task does not give its driver back.
 */
public class CognosDriverPool
{
	private final ThreadLocal<CognosDriver> drivers;

	public CognosDriverPool(URL dispatcher)
	{
		drivers = ThreadLocal.withInitial(() -> new CognosDriver(dispatcher));
	}

	public CognosDriver getDriver()
	{
		return drivers.get();
	}
}
