package MITI.bridges.jdbc4;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;

/**
 * The databases of the Jdbc tests and the execution tool that imports them. MariaDB and
 * PostgreSQL run on the host of the jdbc.host setting (system property, or the JDBC_HOST
 * environment variable; 127.0.0.1) at the jdbc.mysql.port and jdbc.postgresql.port settings (3306,
 * 5432), with user and password "bridges", as .ci/run starts them.
 */
public class JdbcTestSupport
{
	static final String USER = "bridges";
	static final String PASSWORD = "bridges";
	static final String HOST = setting("jdbc.host", "127.0.0.1");
	static final String MYSQL_PORT = setting("jdbc.mysql.port", "3306");
	static final String POSTGRESQL_PORT = setting("jdbc.postgresql.port", "5432");
	static final String POSTGRESQL_DATABASE = "jdbc_test";

	static String setting(String name, String defaultValue)
	{
		String env = System.getenv(name.toUpperCase().replace('.', '_'));
		return System.getProperty(name, env == null || env.isEmpty() ? defaultValue : env);
	}

	/** Runs the script's statements (separated by lines holding "/") on a new connection. */
	static void runScript(String url, String script) throws Exception
	{
		String text = new String(Files.readAllBytes(Paths.get(JdbcTestSupport.class.getResource("/jdbc/" + script).toURI())), StandardCharsets.UTF_8);
		try (Connection connection = DriverManager.getConnection(url, USER, PASSWORD); Statement statement = connection.createStatement())
		{
			for (String sql : text.split("\n/\n"))
				statement.execute(sql);
		}
	}

	static void createMySqlDatabases() throws Exception
	{
		runScript("jdbc:mysql://" + HOST + ":" + MYSQL_PORT, "mysql.sql");
	}

	static void createPostgreSqlDatabase() throws Exception
	{
		try (Connection connection = DriverManager.getConnection("jdbc:postgresql://" + HOST + ":" + POSTGRESQL_PORT + "/postgres", USER, PASSWORD);
			Statement statement = connection.createStatement())
		{
			ResultSet rs = statement.executeQuery("SELECT 1 FROM pg_database WHERE datname = '" + POSTGRESQL_DATABASE + "'");
			if (!rs.next())
				statement.execute("CREATE DATABASE " + POSTGRESQL_DATABASE);
		}
		runScript(postgreSqlUrl(), "postgresql.sql");
	}

	static String postgreSqlUrl()
	{
		return "jdbc:postgresql://" + HOST + ":" + POSTGRESQL_PORT + "/" + POSTGRESQL_DATABASE;
	}

	/** The exit code and the log of a run of the execution tool in a Java process of its own. */
	static class Run
	{
		final int exit;
		final String log;

		Run(int exit, String log)
		{
			this.exit = exit;
			this.log = log;
		}
	}

	/**
	 * Runs the execution tool on the bridge class with the install folder home (its cache) in a
	 * new Java process, working in home's parent folder: the bridges keep the cache and the
	 * offline mode in static fields.
	 */
	static Run tool(File home, String bridgeClass, String... args) throws Exception
	{
		List<String> command = new ArrayList<>(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
			"-cp", System.getProperty("java.class.path"), "-DMODEL_BRIDGE_HOME=" + home, "MITI.bridges.javabridge.JavaBridges", "-c", bridgeClass));
		command.addAll(Arrays.asList(args));
		Process process = new ProcessBuilder(command).directory(home.getParentFile()).redirectErrorStream(true).start();
		String log = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		return new Run(process.waitFor(), log);
	}

	/** Every object of the model by its class and path, e.g. "MIRAttribute shop/customer/name". */
	public static Map<String, MIRObject> objects(MIRModel model) throws Exception
	{
		Map<String, MIRObject> objects = new HashMap<>();
		model.depthTraversal(new MIR_Object.MIRTraversalOperation()
		{
			public boolean traverse(MIRObject object)
			{
				return true;
			}

			public void pre_process(MIRObject object, boolean down)
			{
				objects.put(object.getClass().getSimpleName() + " " + object.getPath(false), object);
			}

			public void post_process(MIRObject object)
			{
			}
		});
		return objects;
	}

	/** Asserts that the feature (a key of objects) is mapped from the source feature. */
	static void assertMappedFrom(Map<String, MIRObject> objects, String feature, String source)
	{
		MIRFeature target = (MIRFeature) objects.get(feature);
		assertNotNull(target, feature + " in " + objects.keySet());
		MIRFeatureMap map = target.getDestinationOfFeatureMap();
		assertNotNull(map, "no lineage to " + feature);
		assertTrue(map.getSourceFeatures().contains(objects.get(source)), feature + " from " + source);
	}
}
