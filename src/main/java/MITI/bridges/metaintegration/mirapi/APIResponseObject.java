package MITI.bridges.metaintegration.mirapi;

/** A reply of the repository API: its result, an error, both or neither. */
public class APIResponseObject
{
	/** The kinds of error the API reports, matched by name without regard to case. */
	public enum ErrorCode
	{
		AUTHENTICATION_ERROR, AUTHORIZATION_ERROR, NOT_FOUND, INVALID_ARGUMENT, INTERNAL_ERROR
	}

	private Object result;
	private APIError error;

	public Object getResult()
	{
		return result;
	}

	public void setResult(Object result)
	{
		this.result = result;
	}

	/** @return the reply's error, or null when it carries none */
	public APIError getError()
	{
		return error;
	}

	public void setError(APIError error)
	{
		this.error = error;
	}
}
