/*
 * Downloads one Cognos object's XML specification into a cache resource file as a download task.
 * prepareParameters borrows a driver from the pool and resolves the object's search path, and the
 * download and the start and error messages all use those results. A failure is stored in
 * exception for displayErrorMessage.
 */
package MITI.bridges.cognos.repository.common.tasks;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.cognos.repository.common.CognosDriver;
import MITI.bridges.cognos.repository.common.CognosDriverPool;
import MITI.bridges.concurrent.DownloadTask;
import MITI.messages.MIRCognosRepositoryCommon.MBI_COGNR;
import MITI.server.services.common.LogEvent;

import java.io.File;

public class CognosDownloadTask extends DownloadTask
{
	private Object cognosObject = null;
	private CognosDriverPool driverPool = null;
	private String searchPath = null;
	private CognosDriver driver = null;
	
	public CognosDownloadTask(Object cognosObject, MIMBCacheResourceFile nativeResource, CognosDriverPool driverPool)
	{
		super(nativeResource);
		this.cognosObject = cognosObject;
		this.driverPool = driverPool;
	}

	@Override
	public void prepareParameters() throws MIRException
	{
		driver = driverPool.getDriver();
		searchPath = driver.getObjectSearchPath(cognosObject);
	}

	@Override
	public void displayStartMessage()
	{
		MBI_COGNR.MSG_DOWNLOADING_XML_SPECIFICATION.log(logger, searchPath);
	}

	@Override
	public boolean download() throws Exception
	{
		File outputFile = nativeResource.getFile();
		try
		{
			if (outputFile != null)
			{
				// Success needs the driver call to return true and a non-empty output file to
				// exist; a null file leaves success unchanged.
				success = (driver.queryObjectSpecification(searchPath, outputFile, driver.isModel(cognosObject)) && outputFile.exists() && (outputFile.length() > 0));
			}
		}
		catch (Exception e)
		{
			printCognosError(MBI_COGNR.ERR_QUERY_FAILED.generateLogEvent(e,searchPath), e);
			exception = e;
			success = false;
		}
		// release references held for this download
		driverPool = null;
		driver = null;
		cognosObject = null;
		return success;
	}

	private void printCognosError(LogEvent logEvent, Exception e)
	{
		// Falls back to the plain exception text when there is no driver; the message is put
		// before the event's existing stack trace.
		String fullErrorMessage = driver == null ? e.toString() : driver.getExceptionMessage(e);
		logEvent.setStackTrace(fullErrorMessage + '\n' + logEvent.getStackTrace());
		logger.log(logEvent);
	}
	
	@Override
	public void displayErrorMessage()
	{
		MBI_COGNR.ERR_CANNOT_GET_SPECIFICATION.log(logger, exception, searchPath);
	}
}
