package MITI.server.services.common;

/** A service call that the session's user is not allowed to make. */
public class AuthorizationException extends Exception
{
	private static final long serialVersionUID = 1L;
}
