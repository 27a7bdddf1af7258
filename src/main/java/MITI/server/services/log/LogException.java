package MITI.server.services.log;

/** A Log service call that failed. */
public class LogException extends Exception
{
	private static final long serialVersionUID = 1L;

	public LogException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
