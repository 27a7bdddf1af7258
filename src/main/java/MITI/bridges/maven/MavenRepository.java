package MITI.bridges.maven;

/**
 * The remote repository that serves an artifact. MavenLibrary resolves every artifact from the files
 * already on this machine, so the repository does not change where a jar is found.
 */
public enum MavenRepository
{
	CENTRAL, CONFLUENT, MAPR
}
