package MITI.sf.client.axis.gen;

import java.rmi.RemoteException;

/** A native bridge that could not be run, with the error code of the failure. */
public class MimbErrorResponse extends RemoteException
{
	private final String errorCode;

	public MimbErrorResponse(String errorCode, String message)
	{
		super(message);
		this.errorCode = errorCode;
	}

	public String getErrorCode()
	{
		return errorCode;
	}
}
