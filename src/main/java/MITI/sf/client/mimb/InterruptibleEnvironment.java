package MITI.sf.client.mimb;

/** Asked while a native bridge runs whether to stop it. */
public interface InterruptibleEnvironment
{
	boolean isAbortRequested();
}
