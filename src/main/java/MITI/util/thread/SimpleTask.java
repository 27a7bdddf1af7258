package MITI.util.thread;

import java.util.concurrent.Callable;

/**
 * A task for a {@link SimpleThreadPool}. call() runs internalCall(); an exception it throws is kept
 * (getException) and thrown on, so the task's Future reports it too. internalCall may also set
 * exception and success itself.
 */
public abstract class SimpleTask<T> implements Callable<T>
{
	protected Exception exception;
	protected boolean success = true;

	protected abstract T internalCall() throws Exception;

	@Override
	public T call() throws Exception
	{
		try
		{
			return internalCall();
		}
		catch (Exception e)
		{
			exception = e;
			success = false;
			throw e;
		}
	}

	public Exception getException()
	{
		return exception;
	}

	public boolean isSuccessful()
	{
		return success;
	}
}
