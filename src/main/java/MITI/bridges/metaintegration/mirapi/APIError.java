package MITI.bridges.metaintegration.mirapi;

import MITI.bridges.metaintegration.mirapi.APIResponseObject.ErrorCode;

/** The error of a repository API reply: its code (null when the reply names none), message and details. */
public class APIError
{
	private final ErrorCode errorCode;
	private final String message;
	private final String details;

	public APIError(ErrorCode errorCode, String message, String details)
	{
		this.errorCode = errorCode;
		this.message = message;
		this.details = details;
	}

	public ErrorCode getErrorCode()
	{
		return errorCode;
	}

	public String getMessage()
	{
		return message;
	}

	public String getDetails()
	{
		return details;
	}
}
