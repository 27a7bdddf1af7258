package MITI.bridges.datatypelib;

import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;

/**
 * Records the data store of a model or a store connection, and parses SQL type names.
 */
public class MIRDataTypeLib
{
	private MIRDataTypeLib()
	{
	}

	/** Sets the model's system type to the data store and, on a store model, its version. */
	public static void setDataStore(MIRModel model, MIRDataStoreVersion dataStore)
	{
		model.setSystemType(dataStore.getDataStoreType());
		if (model instanceof MIRStoreModel)
		{
			MIRStoreModel storeModel = (MIRStoreModel) model;
			storeModel.setSystemMajorVersion(dataStore.getMajorVersion());
			storeModel.setSystemMinorVersion(dataStore.getMinorVersion());
			storeModel.setSystemReleaseVersion(dataStore.getReleaseVersion());
		}
	}

	public static void setDataStore(MIRStoreConnection connection, MIRDataStoreVersion dataStore)
	{
		connection.setSystemType(dataStore.getDataStoreType());
		connection.setSystemMajorVersion(dataStore.getMajorVersion());
		connection.setSystemMinorVersion(dataStore.getMinorVersion());
		connection.setSystemReleaseVersion(dataStore.getReleaseVersion());
	}

	/** The data store recorded on the connection. */
	public static MIRDataStoreVersion getDataStore(MIRStoreConnection connection)
	{
		return new MIRDataStoreVersion(connection.getSystemType(), connection.getSystemMajorVersion(),
			connection.getSystemMinorVersion(), connection.getSystemReleaseVersion());
	}

	/**
	 * A SQL type split into its name and its size: "DECIMAL(10,2)" gives DECIMAL, 10 and 2;
	 * "TIMESTAMP(6) WITH TIME ZONE" gives "TIMESTAMP WITH TIME ZONE" and 6. A size that is not a
	 * number (VARCHAR(MAX)) counts as 0.
	 */
	public static class MIRParsedType
	{
		private final String typeName;
		private final int intLength;
		private final int intScale;

		private MIRParsedType(String typeName, int intLength, int intScale)
		{
			this.typeName = typeName;
			this.intLength = intLength;
			this.intScale = intScale;
		}

		public static MIRParsedType parseSqlType(String sqlType)
		{
			String text = sqlType == null ? "" : sqlType.trim();
			int open = text.indexOf('(');
			int close = text.indexOf(')', open + 1);
			if (open < 0 || close < 0)
				return new MIRParsedType(text, 0, 0);
			String[] size = text.substring(open + 1, close).split(",");
			String name = (text.substring(0, open).trim() + " " + text.substring(close + 1).trim()).trim();
			return new MIRParsedType(name, toInt(size[0]), size.length > 1 ? toInt(size[1]) : 0);
		}

		private static int toInt(String text)
		{
			try
			{
				return Integer.parseInt(text.trim());
			}
			catch (NumberFormatException e)
			{
				return 0;
			}
		}

		public String getTypeName()
		{
			return typeName;
		}

		public int getIntLength()
		{
			return intLength;
		}

		public int getIntScale()
		{
			return intScale;
		}
	}
}
