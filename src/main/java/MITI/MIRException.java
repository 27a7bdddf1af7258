package MITI;

/**
 * The checked exception that bridges and the bridge runtime throw: the message is the text shown
 * to the user.
 */
public class MIRException extends Exception
{
	private static final long serialVersionUID = 1L;

	public MIRException(String message)
	{
		super(message);
	}

	public MIRException(Throwable cause)
	{
		super(cause == null ? null : cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
	}

	public MIRException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
