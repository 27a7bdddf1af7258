package MITI.server.services.log;

/** The counts of a repository's objects per type, which Log.getRepositoryObjectsStatistic answers. */
public class RepositoryObjectRecord
{
}
