package MITI.bridges.concurrent;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCacheResourceFile;

/**
 * A task that downloads one native file into the cache: prepareParameters, displayStartMessage,
 * then download into nativeResource.getFile(). A download that succeeds marks the file written; one
 * that fails or throws (kept in exception) is reported by displayErrorMessage.
 */
public abstract class DownloadTask extends Task
{
	protected MIMBCacheResourceFile nativeResource;

	protected DownloadTask(MIMBCacheResourceFile nativeResource)
	{
		this.nativeResource = nativeResource;
	}

	public void prepareParameters() throws MIRException
	{
	}

	/** @return true when the file was downloaded */
	public abstract boolean download() throws Exception;

	public void displayStartMessage()
	{
	}

	public void displayErrorMessage()
	{
	}

	@Override
	protected Boolean internalCall() throws Exception
	{
		try
		{
			prepareParameters();
			displayStartMessage();
			success = download();
		}
		catch (Exception e)
		{
			exception = e;
			success = false;
		}
		if (success)
			nativeResource.setWritten();
		else
			displayErrorMessage();
		return success;
	}
}
