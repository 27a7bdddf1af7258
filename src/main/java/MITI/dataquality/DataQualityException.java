package MITI.dataquality;

/**
 * A failure while profiling data: a value that can't be analyzed, or statistics that can't be
 * posted to the model.
 */
public class DataQualityException extends Exception
{
	private static final long serialVersionUID = 1L;

	public DataQualityException(String message)
	{
		super(message);
	}

	public DataQualityException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
