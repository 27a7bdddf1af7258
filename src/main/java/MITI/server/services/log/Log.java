package MITI.server.services.log;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.SessionHandle;

/**
 * The Log service methods.
 *
 */
public abstract class Log
{
    /**
     * Provides the status of an Operation.
     * This operation can be used by clients to monitor their operation.
     *
     * @param handle - The SessionHandle of the client.
     * @param sessionId - The SessionId within the specified SessionHandle.
     * @param operationId - The Operation OperationId.
     * @param eventTime - Optional, all LogEvents up to and including eventTime will be skipped.
     * @param fromEvent - Optional, the position of the first LogEvent to be retrieved, fromEvent starts from one (1).
     * @param maxEvents - The maximum number of events required.
     * @return The Operation status.
     * @throws AuthenticationException Authentication failed.
     * @throws AuthorizationException The user is not authorized to perform this action.
     * @throws LogException
     */
    public abstract OperationStatus getOperationStatus(SessionHandle handle, int sessionId, int operationId, long eventTime, int fromEvent, int maxEvents) throws AuthenticationException, AuthorizationException, LogException;

    /**
     * Logs specific events.
     *
     * @param handle - The SessionHandle of the client.
     * @param sessionId - The SessionId within the specified SessionHandle.
     * @param events - The events to log.
     * @throws AuthenticationException Authentication failed.
     * @throws AuthorizationException The user is not authorized to perform this action.
     * @throws LogException
     */
    public abstract void logEvents(SessionHandle handle, int sessionId, LogEvent[] events) throws AuthenticationException, AuthorizationException, LogException;

    /**
     * Retrieves a specified page of Events.
     *
     * @param handle - The SessionHandle of the client.
     * @param sessionId - The SessionId within the specified SessionHandle.
     * @param operationId - The Operation OperationId.
     * @param startPosition - The start position of the first event to retrieve, start with 1.
     * @param count - The number of events to retrieve, including the event designated by position.
     * @return - The Array of retrieved events.
     * @throws AuthenticationException Authentication failed.
     * @throws AuthorizationException The user is not authorized to perform this action.
     * @throws LogException
     */
    public abstract LogEvent[] getEventsPage(SessionHandle handle, int sessionId, int operationId, int startPosition, int count) throws AuthenticationException, AuthorizationException, LogException;

    /**
     * Retrieves the next specified number of events.
     *
     * @param handle - The SessionHandle of the client.
     * @param sessionId - The SessionId within the specified SessionHandle.
     * @param operationId - The Operation OperationId.
     * @param lastSequenceNumber - The sequence number of the last retrieved event.
     * @param count - The number of events to retrieve.
     * @return - An Array of LogEvents.
     * @throws AuthenticationException Authentication failed.
     * @throws AuthorizationException The user is not authorized to perform this action.
     * @throws LogException
     */
    public abstract LogEvent[] getNextEvents(SessionHandle handle, int sessionId, int operationId, long lastSequenceNumber, int count) throws AuthenticationException, AuthorizationException, LogException;

    /**
     * Retrieves the position of the event specified by SequenceNumber.
     *
     * @param handle - The SessionHandle of the client.
     * @param sessionId - The SessionId within the specified SessionHandle.
     * @param operationId - The Operation OperationId.
     * @param sequenceNumber - The sequence number of the event to find, position starting with 1.
     * @return The position of the event in the collection of Log events.
     * @throws AuthenticationException Authentication failed.
     * @throws AuthorizationException The user is not authorized to perform this action.
     * @throws LogException
     */
    public abstract int getEventPosition(SessionHandle handle, int sessionId, int operationId, long sequenceNumber) throws AuthenticationException, AuthorizationException, LogException;

    /**
     * Returns the number of log events recorded for the operation. Event positions start at 1, so
     * this count is the last valid position for getEventsPage and getEventPosition. For example,
     * with 45 events and a page size of 20, pages start at 1, 21 and 41, and the last page holds
     * 45 - 40 = 5 events. fromEvent in getOperationStatus also counts from 1, so the same
     * positions apply there.
     */
    public abstract int getEventsCount(SessionHandle handle, int sessionId, int operationId) throws AuthenticationException, AuthorizationException, LogException;

    /**
     * Purges the specified requestor sessions events.
     *
     * @param handle - The SessionHandle to the client.
     * @param sessionId - The SessionId of the user to be purged.
     * @throws AuthenticationException Authentication failed.
     * @throws AuthorizationException The user is not authorized to perform this action.
     * @throws LogException
     */
    public abstract void purgeLogEvents(SessionHandle handle, int sessionId) throws AuthenticationException, AuthorizationException, LogException;

    /**
     * Retrive list with user statistics.
     *
     * @param handle
     * @param fromTime optional start time in seconds
     * @param toTime optional end time in seconds
     * @return array with user statistics
     * @throws AuthenticationException Authentication failed.
     * @throws AuthorizationException The user is not authorized to perform this action.
     * @throws LogException
     */
    public abstract SessionStatistics[] getUserStatistics(SessionHandle handle, long fromTime, long toTime) throws AuthenticationException, AuthorizationException, LogException;

    /**
     * Retrieves the count of the Number of Repository Objects for each type in a Repository.
     *
     * @param handle - The SessionHandle to the client.
     * @param sessionId - The SessionId within the specified SessionHandle.
     * @return - A record that provides counts for each repository object type.
     * @throws AuthenticationException Authentication failed.
     * @throws AuthorizationException The user is not authorized to perform this action.
     * @throws LogException
     */
    public abstract RepositoryObjectRecord getRepositoryObjectsStatistic(SessionHandle handle, int sessionId) throws AuthenticationException, AuthorizationException, LogException;
}
