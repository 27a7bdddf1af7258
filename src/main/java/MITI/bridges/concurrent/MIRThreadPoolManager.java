package MITI.bridges.concurrent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.log.MIRLogger;
import MITI.util.thread.SimpleThreadPool;

/** Runs tasks on a pool of worker threads that log through the caller's logger. */
public class MIRThreadPoolManager
{
	private final String name;
	private final int threads;
	private final MIRLogger logger;

	public MIRThreadPoolManager(String name, int threads, MIRLogger logger)
	{
		this.name = name;
		this.threads = Math.max(1, threads);
		this.logger = logger == null ? MIRLogger.getLogger() : logger;
	}

	/**
	 * Runs the tasks, at most the manager's number of threads at a time, and waits for them all. A
	 * task that ends with an exception is logged.
	 *
	 * @return true when every task succeeded
	 */
	public boolean invokeTasks(Collection<? extends Task> tasks)
	{
		List<Task> submitted = new ArrayList<>(tasks);
		List<Future<Boolean>> results = new ArrayList<>();
		SimpleThreadPool pool = new SimpleThreadPool(name, threads);
		try
		{
			for (Task task : submitted)
			{
				task.logger = logger;
				results.add(pool.submit(() ->
				{
					MIRLogger.setLogger(logger);
					return task.call();
				}));
			}
		}
		finally
		{
			pool.close();
		}
		boolean success = true;
		for (int i = 0; i < submitted.size(); i++)
		{
			try
			{
				results.get(i).get();
			}
			catch (ExecutionException e)
			{
				MBCM.BRIDGE_UNEXPECTED_ERROR.log(logger, e.getCause(), submitted.get(i).getClass().getName() + ": " + e.getCause().getMessage());
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
			success &= submitted.get(i).isSuccessful();
		}
		return success;
	}

	/**
	 * @param value           the number of worker threads the user gave; empty or not a number for
	 *                        the default
	 * @param singleByDefault true: the default is one thread, else one per processor
	 * @return the number of worker threads, at least 1
	 */
	public static int computeWorkerThreadsCount(String value, boolean singleByDefault)
	{
		try
		{
			if (value != null)
				return Math.max(1, Integer.parseInt(value.trim()));
		}
		catch (NumberFormatException e)
		{
			// the default
		}
		return singleByDefault ? 1 : Runtime.getRuntime().availableProcessors();
	}
}
