/*
 * Extends the Log contract with two more abstract operations: listing SessionDetails for an object
 * identifier within a fromTime to toTime window, and purging system log events before a given
 * time. Both take a SessionHandle and declare the same three exceptions as the Log methods.
 */
package MITI.server.services.log.internal;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.log.Log;
import MITI.server.services.log.LogException;
import MITI.server.services.log.SessionDetails;

import java.util.Collection;

public abstract class LogInternal extends Log
{
    public abstract Collection<SessionDetails> getSessionDetails(SessionHandle handle, ObjectIdentifier objectId, long fromTime, long toTime) throws AuthenticationException, AuthorizationException, LogException;

    public abstract void purgeSystemLogEvents(SessionHandle handle, long beforeTime) throws AuthenticationException, AuthorizationException, LogException;
}
