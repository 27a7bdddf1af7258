package MITI.bridges.bridgelib.session;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Sessions (e.g. database connections) shared by worker threads: each thread takes a free
 * session on its first getSession and keeps it; CloseAll closes every session that can be closed.
 */
public class SessionPool<T>
{
	private final List<T> sessions = new ArrayList<T>();
	private final ConcurrentLinkedQueue<T> free = new ConcurrentLinkedQueue<T>();
	private final ThreadLocal<T> current = new ThreadLocal<T>();
	private final ThreadLocal<Integer> currentGeneration = new ThreadLocal<Integer>();
	private volatile int generation;

	public synchronized void addSession(T session)
	{
		sessions.add(session);
		free.add(session);
	}

	/** The session of the calling thread, or null when none is free. */
	public T getSession()
	{
		int gen = generation;
		T session = current.get();
		if (session == null || currentGeneration.get() != gen)
		{
			session = free.poll();
			current.set(session);
			currentGeneration.set(gen);
		}
		return session;
	}

	public synchronized void CloseAll()
	{
		for (T session : sessions)
			if (session instanceof AutoCloseable)
			{
				try
				{
					((AutoCloseable) session).close();
				}
				catch (Exception e)
				{
					// a session that fails to close is left as it is
				}
			}
		sessions.clear();
		free.clear();
		generation++;
	}
}
