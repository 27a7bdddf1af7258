package MITI.server.services.common;

/** The handle of a client session; each thread has a current one (none by default). */
public class SessionHandle
{
	private static final ThreadLocal<SessionHandle> CURRENT = new ThreadLocal<>();

	/** @return the calling thread's session handle, or null */
	public static SessionHandle getUserSession()
	{
		return CURRENT.get();
	}

	public static void setUserSession(SessionHandle handle)
	{
		CURRENT.set(handle);
	}

	public static void clear()
	{
		CURRENT.remove();
	}
}
