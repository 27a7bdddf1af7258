/*
 * Holds one log message, set and read field by field through its accessors; only toString combines
 * fields, putting the code, when there is one, in front of the text.
 */
package MITI.server.services.common;

/**
 * One logged message: its code (the message id), level (1 fatal to 6 debug), text, stack trace,
 * and where and when it was raised.
 */
public class LogEvent
{
	private String code;
	private int level;
	private long sequenceNumber;
	private int sessionId;
	private String stackTrace;
	private String text;
	private String threadId;
	private long time;

	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }
	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }
	public long getSequenceNumber() { return sequenceNumber; }
	public void setSequenceNumber(long sequenceNumber) { this.sequenceNumber = sequenceNumber; }
	public int getSessionId() { return sessionId; }
	public void setSessionId(int sessionId) { this.sessionId = sessionId; }
	public String getStackTrace() { return stackTrace; }
	public void setStackTrace(String stackTrace) { this.stackTrace = stackTrace; }
	public String getText() { return text; }
	public void setText(String text) { this.text = text; }
	public String getThreadId() { return threadId; }
	public void setThreadId(String threadId) { this.threadId = threadId; }
	public long getTime() { return time; }
	public void setTime(long time) { this.time = time; }

	@Override
	public String toString()
	{
		// With code "E1" and text "Done" this gives "E1 Done"; a null or empty code gives the text
		// alone, which is null when the text is null, while a code with a null text gives "E1
		// null".
		return code == null || code.isEmpty() ? text : code + " " + text;
	}
}
