package MITI.util.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes threads named "name-1", "name-2", ... */
public class SimpleThreadFactory implements ThreadFactory
{
	private final String name;
	private final boolean daemon;
	private final AtomicInteger count = new AtomicInteger();

	public SimpleThreadFactory(String name, boolean daemon)
	{
		this.name = name;
		this.daemon = daemon;
	}

	@Override
	public Thread newThread(Runnable runnable)
	{
		Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
		thread.setDaemon(daemon);
		return thread;
	}
}
