package MITI.bridges.Informatica.PowerCenterRepository.Import;

import java.util.Objects;

/** The repository's object types and the label of one repository object. */
public class Common
{
	/** The object types the bridge exports; OBJECT_TYPE_UNKNOWN stands for all of them. */
	public enum InfaObjectType
	{
		OBJECT_TYPE_UNKNOWN, OBJECT_TYPE_SOURCE, OBJECT_TYPE_TARGET, OBJECT_TYPE_MAPPING, OBJECT_TYPE_WORKFLOW
	}

	/** A repository object: its folder, type, name and version. */
	public static class InfaObjectLabel implements Cloneable
	{
		public String folder;
		public InfaObjectType objectType;
		public String objectName;
		public String version;

		public InfaObjectLabel(String folder, InfaObjectType objectType, String objectName, String version)
		{
			this.folder = folder;
			this.objectType = objectType;
			this.objectName = objectName;
			this.version = version;
		}

		@Override
		public Object clone()
		{
			return new InfaObjectLabel(folder, objectType, objectName, version);
		}

		@Override
		public boolean equals(Object other)
		{
			if (!(other instanceof InfaObjectLabel))
				return false;
			InfaObjectLabel label = (InfaObjectLabel) other;
			return Objects.equals(folder, label.folder) && objectType == label.objectType && Objects.equals(objectName, label.objectName)
				&& Objects.equals(version, label.version);
		}

		@Override
		public int hashCode()
		{
			return Objects.hash(folder, objectType, objectName, version);
		}

		/** As a repository subset path, with the version: 'folder'/type/name (version). */
		@Override
		public String toString()
		{
			return "'" + folder + "'/" + Util.getObjectTypeName(objectType) + "/" + objectName + " (" + version + ")";
		}
	}
}
