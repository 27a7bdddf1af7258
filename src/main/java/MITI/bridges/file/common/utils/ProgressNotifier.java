package MITI.bridges.file.common.utils;

/** Calls back every few seconds with its id, from start to stop, to log a long task's progress. */
public class ProgressNotifier
{
	public interface IProgressNotifier
	{
		void updateLog(int id);
	}

	private final int id;
	private final int seconds;
	private final IProgressNotifier notifier;
	private Thread thread;

	public ProgressNotifier(int id, int seconds, IProgressNotifier notifier)
	{
		this.id = id;
		this.seconds = seconds;
		this.notifier = notifier;
	}

	public synchronized void start()
	{
		thread = new Thread(() -> {
			try
			{
				while (!Thread.currentThread().isInterrupted())
				{
					Thread.sleep(seconds * 1000L);
					notifier.updateLog(id);
				}
			}
			catch (InterruptedException e)
			{
				// stopped
			}
		}, "progress-" + id);
		thread.setDaemon(true);
		thread.start();
	}

	public synchronized void stop()
	{
		if (thread != null)
			thread.interrupt();
		thread = null;
	}
}
