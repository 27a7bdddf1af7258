/*
 * Owns one JDBC connection built from connection options. The constructor connects at once, and
 * createConnection replaces the connection with a new one. Each connect also refreshes the cached
 * product name, version and major and minor numbers from the new connection's metadata. Callers
 * reach the connection through getDbConnection, which returns null after close.
 */
package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.options.IJDBConnectionOptions;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRModelBridge.BLIB;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * The connection to the database that the options name: loads the driver class, connects with
 * the user, password and driver properties, and reads the database's product and version.
 */
public class DatabaseEnvironmentImporter {

	private final IJDBConnectionOptions options;
	private Connection connection;
	private String productName;
	private String productVersion;
	private int majorVersion;
	private int minorVersion;

	public DatabaseEnvironmentImporter(IJDBConnectionOptions options) throws SQLException {
		this.options = options;
		// Connecting here means a constructed instance holds an open connection, or the
		// constructor has thrown SQLException.
		connect();
	}

	/** Opens a new connection, after closing the current one (e.g. once a driver option changed). */
	public Connection createConnection() throws MIRException {
		try {
			return connect();
		} catch (SQLException e) {
			throw new MIRException(MBI_JDBC4.MSG_CONNECTION_FAILED.getMessage(options.getConnectionString(), e.getMessage()), e);
		}
	}

	private Connection connect() throws SQLException {
		// Closing first keeps at most one connection per instance. A connect that fails before the
		// driver returns a connection leaves the connection null.
		close();
		String className = options.getDriverClassName();
		Properties properties = new Properties();
		if (options.getDriverProperties() != null)
			properties.putAll(options.getDriverProperties());
		if (options.getUser() != null && !options.getUser().isEmpty())
			properties.put("user", options.getUser());
		if (options.getPassword() != null && !options.getPassword().isEmpty())
			properties.put("password", options.getPassword());
		if (className != null && !className.isEmpty()) {
			try {
				// Loading the class through the context class loader and calling Driver.connect
				// directly can use a driver that DriverManager does not see, such as one on a
				// bridge's own class path.
				Class<?> driverClass = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
				Driver driver = (Driver) driverClass.getDeclaredConstructor().newInstance();
				connection = driver.connect(options.getConnectionString(), properties);
				// Under JDBC, a driver returns null for a URL it does not handle; this turns that
				// case into an error instead of a null connection.
				if (connection == null)
					throw new SQLException("The driver " + className + " does not accept the URL " + options.getConnectionString());
			} catch (ReflectiveOperationException | ClassCastException e) {
				// A class that cannot be loaded or instantiated, or that is not a Driver, surfaces
				// as SQLException, so both connect paths fail the same way.
				throw new SQLException("Can't load the JDBC driver " + className + ": " + e, e);
			}
		} else
			connection = DriverManager.getConnection(options.getConnectionString(), properties);
		DatabaseMetaData metaData = connection.getMetaData();
		productName = metaData.getDatabaseProductName();
		productVersion = metaData.getDatabaseProductVersion();
		majorVersion = metaData.getDatabaseMajorVersion();
		minorVersion = metaData.getDatabaseMinorVersion();
		BLIB.DBG_DEBUG.log("Connected to " + productName + " " + productVersion);
		return connection;
	}

	public Connection getDbConnection() {
		return connection;
	}

	public String getDatabaseProductName() {
		return productName;
	}

	public String getDatabaseProductVersion() {
		return productVersion;
	}

	public int getDatabaseMajorVersion() {
		return majorVersion;
	}

	public int getDatabaseMinorVersion() {
		return minorVersion;
	}

	public void close() {
		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException e) {
				BLIB.DBG_DEBUG.log(e, "Can't close the connection");
			}
			// Cleared even when close failed, so the next connect starts fresh.
			connection = null;
		}
	}
}
