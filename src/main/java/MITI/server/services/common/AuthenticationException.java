package MITI.server.services.common;

/** A service call whose session handle failed authentication. */
public class AuthenticationException extends Exception
{
	private static final long serialVersionUID = 1L;
}
