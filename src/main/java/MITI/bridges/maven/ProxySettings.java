package MITI.bridges.maven;

/**
 * The proxy through which a remote repository would be reached. MavenLibrary never downloads, so it
 * reads no setting: MavenLibrary.getProxySettings answers null, no proxy.
 */
public class ProxySettings
{
}
