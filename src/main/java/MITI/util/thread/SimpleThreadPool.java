package MITI.util.thread;

import MITI.server.services.common.SessionHandle;
import MITI.util.log.MIRLogger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This class extends <tt>ThreadPoolExecutor</tt>, calling its constructor
 * with appropriate arguments to create a pool of threads.  It estalishes the
 * name of each thread.  It also passes a logger, set for the current thread,
 * into started threads.
 */
public class SimpleThreadPool extends ThreadPoolExecutor {
    /**
     * Captured once, on the thread that constructs the pool, so every task sees this logger and
     * session, not those of the thread that submits it.
     */
    private MIRLogger mainLogger = MIRLogger.getLogger();
    private SessionHandle userSession = SessionHandle.getUserSession();

    public SimpleThreadPool(String name, int maxThreads) {
        this(name,maxThreads,false);
    }

    public SimpleThreadPool(String name, int maxThreads, boolean setDaemonThreads) {
        // Core and maximum sizes are equal and the queue is unbounded, so the pool stays at
        // maxThreads workers and extra tasks wait in the queue. maxThreads must be at least 1.
        super(maxThreads,maxThreads,0,TimeUnit.MILLISECONDS,
              new LinkedBlockingQueue<Runnable>(),
              new SimpleThreadFactory(name,setDaemonThreads));
    }

    /**
     * Shuts down the thread pool and waits for pending threads to terminate.
     */
    public void close() {
        if (!isShutdown()) shutdown();
        if (!isTerminated()) {
            // An interrupt ends the wait, and close returns even if tasks are still running.
            try {
                while (!awaitTermination(10,TimeUnit.SECONDS));
            }
            catch (InterruptedException ex) {}
        }
    }

    /**
     * Sets the <tt>MIRLogger</tt> so that one set up in the main thread is
     * passed to executing threads.  Also sets the current
     * {@link SessionHandle} to the one captured when the pool was created.
     *
     * @param thread The executing <tt>Thread</tt>
     * @param runnable The <tt>Runnable</tt> executing.
     */
    @Override
    protected void beforeExecute(Thread thread, Runnable runnable) {
        MIRLogger.setLogger(new SimpleThreadLogger(mainLogger));
        SessionHandle.setUserSession(userSession);
        super.beforeExecute(thread,runnable);
    }

    /**
     * Clears the thread logger and the current {@link SessionHandle}.
     *
     * @param runnable The <tt>Runnable</tt> just executed.
     * @param throwable <tt>null</tt>, or a <tt>Throwable</tt> if an error was thrown in run.
     */
    @Override
    protected void afterExecute(Runnable runnable, Throwable throwable) {
        // Workers are reused, so this clears the per-thread state and an idle worker holds no
        // logger or session between tasks.
        MIRLogger.clear();
        SessionHandle.clear();
        super.afterExecute(runnable,throwable);
    }
}
