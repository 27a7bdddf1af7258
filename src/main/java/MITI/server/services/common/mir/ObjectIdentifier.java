package MITI.server.services.common.mir;

/** The identifier of a repository object, such as a user or the object an operation ran on. */
public class ObjectIdentifier
{
}
