/*
 * Plain mutable holder for one repository session: its id, its parent session's id, the login
 * time, and an operation identifier and operation type. It has no logic. Each getter returns what
 * its setter last stored, and fields that were never set keep Java defaults (0 or null).
 */
package MITI.server.services.log;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * The SessionDetails provides detailed information about a connection to a repository.
 *
 */
public class SessionDetails
{
    private int sessionId;
    /**
     * An int with no sentinel defined here, so a session whose parent was never set reports 0.
     */
    private int parentSessionId;
    private long loginTime;
    private ObjectIdentifier operationObjectId;
    private String operationType;

    public int getSessionId()
    {
        return sessionId;
    }

    public void setSessionId(int sessionId)
    {
        this.sessionId = sessionId;
    }

    public int getParentSessionId()
    {
        return parentSessionId;
    }

    public void setParentSessionId(int parentSessionId)
    {
        this.parentSessionId = parentSessionId;
    }

    public long getLoginTime()
    {
        return loginTime;
    }

    public void setLoginTime(long loginTime)
    {
        this.loginTime = loginTime;
    }

    public ObjectIdentifier getOperationObjectId()
    {
        return operationObjectId;
    }

    public void setOperationObjectId(ObjectIdentifier operationObjectId)
    {
        this.operationObjectId = operationObjectId;
    }

    public String getOperationType()
    {
        return operationType;
    }

    public void setOperationType(String operationType)
    {
        this.operationType = operationType;
    }
}
