package MITI.bridges.jdbc4.Import.options;

import java.util.Properties;
import java.util.Set;

/** How to connect to a database through JDBC. */
public interface IJDBConnectionOptions {

	String getDriverClassName();

	String getConnectionString();

	String getUser();

	void setUser(String user);

	String getPassword();

	void setPassword(String password);

	Set<String> getSchemas();

	/** Driver properties beside user and password, or null. */
	Properties getDriverProperties();

	String getHost();

	String getPort();
}
