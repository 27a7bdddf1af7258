package MITI.bridges.hive.Import;

import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.options.IJDBConnectionOptions;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Set;

/**
 * A session on HiveServer2: the JDBC connection of the options, with the Kerberos keytab and proxy
 * user handed to the driver as connection properties. The data profiler reads through it too.
 */
public class HiveEnvironmentImporter extends DatabaseEnvironmentImporter implements AutoCloseable
{
	public HiveEnvironmentImporter(HiveImportOptions options) throws SQLException {
		super(new KerberosConnectionOptions(options));
	}

	/** Makes the database current on the connection (USE), so unqualified names resolve in it. */
	public static void setConnectionSchema(Connection connection, String schemaName) {
		String query = "USE `" + schemaName.replace("`", "``") + "`";
		try (Statement statement = connection.createStatement()) {
			BLIB.DBG_DEBUG.log(query);
			statement.execute(query);
		} catch (SQLException e) {
			MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log(query, e.getMessage());
		}
	}

	/** The Hive options, with the Kerberos settings as driver properties. */
	private static class KerberosConnectionOptions implements IJDBConnectionOptions
	{
		private final HiveImportOptions options;

		KerberosConnectionOptions(HiveImportOptions options) {
			this.options = options;
		}

		public Properties getDriverProperties() {
			Properties properties = new Properties();
			if (options.getKeytabFile() != null && !options.getKeytabFile().isEmpty()) {
				properties.put("principal", options.getKerberosUser());
				properties.put("keytab", options.getKeytabFile());
			}
			if (options.getKerberosProxyUser() != null && !options.getKerberosProxyUser().isEmpty())
				properties.put("hive.server2.proxy.user", options.getKerberosProxyUser());
			return properties;
		}

		public String getDriverClassName() { return options.getDriverClassName(); }
		public String getConnectionString() { return options.getConnectionString(); }
		public String getUser() { return options.getUser(); }
		public void setUser(String user) { options.setUser(user); }
		public String getPassword() { return options.getPassword(); }
		public void setPassword(String password) { options.setPassword(password); }
		public Set<String> getSchemas() { return options.getSchemas(); }
		public String getHost() { return options.getHost(); }
		public String getPort() { return options.getPort(); }
	}
}
