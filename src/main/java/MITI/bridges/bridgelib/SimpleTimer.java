package MITI.bridges.bridgelib;

/**
 * Measures the time since start, in milliseconds.
 */
public class SimpleTimer
{
	private long start = System.currentTimeMillis();

	public void start()
	{
		start = System.currentTimeMillis();
	}

	public long getElapsedTime()
	{
		return System.currentTimeMillis() - start;
	}
}
