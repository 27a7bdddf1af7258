package MITI.bridges.concurrent;

import MITI.util.log.MIRLogger;
import MITI.util.thread.SimpleTask;

/**
 * A unit of work that a MIRThreadPoolManager runs: call() answers whether it succeeded, and keeps
 * the exception that ended it (getException, isSuccessful). It logs through logger, which the
 * manager sets to its own.
 */
public abstract class Task extends SimpleTask<Boolean>
{
	protected MIRLogger logger = MIRLogger.getLogger();
}
