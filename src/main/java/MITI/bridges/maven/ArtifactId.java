package MITI.bridges.maven;

import java.io.File;

/** A Maven artifact: group, name (artifactId), version and packaging. */
public class ArtifactId
{
	/** The packaging, which gives the file extension. */
	public enum Type
	{
		JAR, ZIP
	}

	private final String group;
	private final String name;
	private final String version;
	private final Type type;

	public ArtifactId(String group, String name, String version)
	{
		this(group, name, version, Type.JAR);
	}

	public ArtifactId(String group, String name, String version, Type type)
	{
		this.group = group;
		this.name = name;
		this.version = version;
		this.type = type;
	}

	public String getGroup()
	{
		return group;
	}

	public String getName()
	{
		return name;
	}

	public String getVersion()
	{
		return version;
	}

	/** @return the artifact's file in the Maven layout under baseDir: group/name/version/name-version.jar */
	public File getJarFile(File baseDir)
	{
		return getFile(baseDir, type.name().toLowerCase());
	}

	/** @return the file of that extension (jar, zip, pom) in the Maven layout under baseDir */
	File getFile(File baseDir, String extension)
	{
		return new File(baseDir, group.replace('.', '/') + "/" + name + "/" + version + "/" + name + "-" + version + "." + extension);
	}

	@Override
	public String toString()
	{
		return group + ":" + name + ":" + version;
	}
}
