/*
 * Mutable per-user record of session and operation totals, filled through setters and rendered by
 * toString. Every counter starts at 0 and changes only when its own setter is called. No value is
 * derived from another, so the class does not relate active counts to totals.
 */
package MITI.server.services.log;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.DateUtil;

public class SessionStatistics
{
    /**
     * The only field without a default: it stays null until set, and toString leaves it out.
     */
    private ObjectIdentifier userId;
    private int activeSessionCount = 0;
    private int totalSessionCount = 0;
    /**
     * toString prints this with a (sec) suffix, and the same holds for totalOperationTime, so both
     * are shown as seconds.
     */
    private long totalSessionTime = 0;
    private int activeOperationCount = 0;
    private int totalOperationCount = 0;
    private long totalOperationTime = 0;
    /**
     * 0 means no login was recorded; toString prints lastLogin only when this is greater than 0.
     */
    private long lastLogin = 0;

    public ObjectIdentifier getUserId()
    {
        return userId;
    }

    public void setUserId(ObjectIdentifier userId)
    {
        this.userId = userId;
    }

    public int getActiveSessionCount()
    {
        return activeSessionCount;
    }

    public void setActiveSessionCount(int activeSessionCount)
    {
        this.activeSessionCount = activeSessionCount;
    }

    public int getTotalSessionCount()
    {
        return totalSessionCount;
    }

    public void setTotalSessionCount(int totalSessionCount)
    {
        this.totalSessionCount = totalSessionCount;
    }

    public long getTotalSessionTime()
    {
        return totalSessionTime;
    }

    public void setTotalSessionTime(long totalSessionTime)
    {
        this.totalSessionTime = totalSessionTime;
    }

    public int getActiveOperationCount()
    {
        return activeOperationCount;
    }

    public void setActiveOperationCount(int activeOperationCount)
    {
        this.activeOperationCount = activeOperationCount;
    }

    public int getTotalOperationCount()
    {
        return totalOperationCount;
    }

    public void setTotalOperationCount(int totalOperationCount)
    {
        this.totalOperationCount = totalOperationCount;
    }

    public long getTotalOperationTime()
    {
        return totalOperationTime;
    }

    public void setTotalOperationTime(long totalOperationTime)
    {
        this.totalOperationTime = totalOperationTime;
    }

    public long getLastLogin()
    {
        return lastLogin;
    }

    public void setLastLogin(long lastLogin)
    {
        this.lastLogin = lastLogin;
    }

    /**
     * Begins with Object's default class-and-hash text, then appends each counter as a "
     * name=value;" pair. For example, activeSessionCount 2, totalSessionCount 5 and
     * totalSessionTime 300 append " activeSessionCount=2; totalSessionCount=5;
     * totalSessionTime=300(sec);". The last pair has no trailing semicolon.
     */
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append(super.toString());
        if (lastLogin > 0)
        {
            // Formatting goes through DateUtil, so the login appears as date text rather than as
            // the raw long.
            buffer.append(" lastLogin=").append(DateUtil.formatSimpleDate(lastLogin, false)).append(';');
        }
        buffer.append(" activeSessionCount=").append(activeSessionCount).append(';');
        buffer.append(" totalSessionCount=").append(totalSessionCount).append(';');
        buffer.append(" totalSessionTime=").append(totalSessionTime).append("(sec);");
        buffer.append(" activeOperationCount=").append(activeOperationCount).append(';');
        buffer.append(" totalOperationCount=").append(totalOperationCount).append(';');
        buffer.append(" totalOperationTime=").append(totalOperationTime).append("(sec)");
        return buffer.toString();
    }
}
