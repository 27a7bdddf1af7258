package MITI.bridges.hive.Import.service;

import MITI.MIRException;
import MITI.bridges.hive.Import.DatabaseImporter;
import MITI.bridges.hive.Import.HiveImportOptions;
import MITI.bridges.hive.Import.HiveSqlFilterPrinter;
import MITI.bridges.hive.Import.ImportBridge;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.IMultiModelDatabaseBridge;
import MITI.bridges.jdbc4.Import.database.ModelItemImporter;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Import bridge for Hive system.
 */
public class HiveImportBridge extends ImportBridge
{
	/**
	 * Driver class names passed to the options in this order; the array is public and can be
	 * changed.
	 */
	public static String[] HIVE_DRIVERS = {
		"org.apache.hadoop.hive.jdbc.HiveDriver", 
		"org.apache.hive.jdbc.HiveDriver",
		"com.simba.hive.jdbc41.HS2Driver",
		"com.cloudera.hive.jdbc4.HS2Driver", //Cloudera
		"com.cloudera.hive.jdbc41.HS2Driver", //Cloudera
		"com.amazon.hive.jdbc41.HS2Driver",
		};
	
	public static class HiveImportBridgeMultiModel extends HiveImportBridge implements MultiModelImport, IMultiModelDatabaseBridge {
		/**
		 * Bridge entry point for multi-model database import.
		 *
		 * @param options the bridge options as entered by the user.
		 * @param mgr the mix manager.
		 * @return MIRDirectoryStructureModel object
		 * @throws MIRException if a critical error occurs
		 */
		public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mgr) throws MIRException {		
			return runMultiModelImport(options, mgr);
		}
	}
	public static class HiveImportBridgeSingleModel extends HiveImportBridge implements ModelImport {
		/**
		 * Bridge entry point for single-model database import.
		 * @param options the options as entered by the user.
		 * @return {@link MIRStoreModel} model object
		 * @throws MIRException if a critical error occurs
		 */
		public MIRStoreModel run(BridgeOptions options) throws MIRException {
			return runSingleModelImport(options);
		}
	}

	protected HiveDatabaseImporter dbImporter = null;
	
	/**
	 * Configures log4j with a basic console appender at INFO level.
	 */
	public HiveImportBridge() {
		super();
		// The console appender is added only when the root logger has no appender yet.
		if(!Logger.getRootLogger().getAllAppenders().hasMoreElements()){
			BasicConfigurator.configure();
		}
		Logger.getRootLogger().setLevel(Level.INFO);
	}
	
	/**
	 * Creates options from the bridge options.
	 * @param options the bridge options as entered by the user.
	 * @throws MIRException if a critical error occurs
	 */
	@Override
	protected HiveImportOptions createOptions(BridgeOptions options) throws MIRException {
		
		this.options = createHiveConnectionOptions(options);
		
		// An empty connection string stops the import with an IllegalArgumentException.
		if(this.options.getConnectionString().isEmpty()){
			throw new IllegalArgumentException(
					MBCM.MISSING_REQUIRED_OPTION.getMessage(new Object[]{MBI_APCHHIVE.BP_HIVE_URL.getText()}));
		}
		
		//Optional
		String schemaFilterString = options.getValue(MBI_APCHHIVE.BP_HIVE_SCHEMA, false);
		String tableFilterString = options.getValue(MBI_APCHHIVE.BP_HIVE_TABLE, false);
		
		// Runs before the filter printers are built, so those printers don't depend on it.
		setMiscellaneous(options, this.options);
		
		//Initialize SQL filter printers
		JdbcSqlFilterPrinter schemaPrinter = 
				new JdbcSqlFilterPrinter(new SqlFilterParser(schemaFilterString), SqlFilterPrinter.TargetType.Schema);				
		this.options.setSchemaPrinter(schemaPrinter);	
		
		HiveSqlFilterPrinter tablePrinter =
				new HiveSqlFilterPrinter(new SqlFilterParser(tableFilterString), SqlFilterPrinter.TargetType.Table);		
		this.options.setTablePrinter(tablePrinter);
		
		return this.options;
	}	
	
	public static HiveImportOptions createHiveConnectionOptions(BridgeOptions options) throws MIRException {
		String jdbcUrl = options.getValue(MBI_APCHHIVE.BP_HIVE_URL, false);
		String schema = options.getValue(MBI_APCHHIVE.BP_HIVE_SCHEMA, false);
		String user = options.getValue(MBI_APCHHIVE.BP_HIVE_USER, false);
		String password = options.getValue(MBI_APCHHIVE.BP_PASSWORD, false);
		String kerberosConfigFile = options.getValue(MBI_APCHHIVE.BP_KERBEROS_CONFIG_FILE, false);
		String kerberosKeytabFile = options.getValue(MBI_APCHHIVE.BP_KERBEROS_KEYTAB_FILE, false);
		String kerberosUserProxy = options.getValue(MBI_APCHHIVE.BP_KERBEROS_USER_PROXY, false);
		String serDeJars = options.getValue(MBI_APCHHIVE.BP_HIVE_SERDE_JARS, false);
		String workerThreads = options.getValue(BLIB.BP_WORKER_THREADS, false);
		
		HiveImportOptions hiveImportOptions = new HiveImportOptions(
				HIVE_DRIVERS, 
				jdbcUrl, 
				kerberosKeytabFile,
				user, 
				kerberosUserProxy, 
				password);
		
		// The schema option must not be null here, or toLowerCase throws.
		hiveImportOptions.setSchemasText(schema.toLowerCase());
		hiveImportOptions.setSerDeJars(serDeJars);
		hiveImportOptions.setMaxWorkerThreads(workerThreads);
		
		//Kerberos configuration file property
		System.setProperty("java.security.krb5.conf", kerberosConfigFile);
		
		//Add hadoop jar store directory
		String hadoopJarsDir = options.getValue(MBI_APCHHIVE.BP_JAVA_DRIVER_DIR, false);
		// This reads a JVM system property named HADOOP_HOME, not the environment variable.
		String currentHadoopHome = System.getProperty("HADOOP_HOME");
		if(currentHadoopHome == null){
			// When that property is unset, the driver directory option must be non-null or
			// setProperty throws.
			System.setProperty("hadoop.home.dir", hadoopJarsDir);
		}else{
			System.setProperty("hadoop.home.dir", currentHadoopHome);
		}
		
		return hiveImportOptions;
	}
	
	@Override
	protected boolean isSchemaParameter(String name) {
		return name.equals(MBI_APCHHIVE.BP_HIVE_SCHEMA.getParameterId());
	}	

	@Override
	public DatabaseImporter getDatabaseImporter() throws MIRException {
		// Creates a new importer on each call; the dbImporter field is not assigned here.
		HiveDatabaseImporter dbImporter = null;
		
        // Check bridge name to pick the importer
		//Hortonworks Data Platform
        if(bridgeName.indexOf("Hortonworks") != -1) {
        	dbImporter = new HiveHortonworksDatabaseImporter(options);
        } else if(bridgeName.indexOf("Databricks") != -1) {
        	dbImporter = new HiveDatabricksDatabaseImporter(options);
        } else {
        	dbImporter = new HiveDatabaseImporter(options);
        }
		
		return dbImporter;
	}
	
	@Override
	public String getSystemType() {
		return "HIVE";
	}
	
	/**
	 * Run import bridge from command line. 
	 * @param args The startup arguments. No arguments show the usage.
	 */
	public static void main(String[] args) {
		System.out.println("Started " + HiveImportBridge.class.getCanonicalName());
		// With no arguments the usage is printed and the run stops.
		if(args.length == 0){
			System.out.println("Usage:");
			System.out.println("\tHiveImportBridge "
					+ "-jdbcUrl:%HIVE_JDBC_URL% "
					+ "[-user:jdbc:hive2://192.168.56.90:10000/] "
					+ "[-password:] "
					+ "[-userProxy:] "
					+ "[-kerberosConfig:] "
					+ "[-kerberosKeytab:]");
			return;
		}
		String jdbcUrl = null;
		String user = null;
		String password = null;
		String userProxy = null;
		String kerberosConfig = null;
		String kerberosKeytab = null;
		String jdbcDriverDir = null;

		System.out.println();
		System.out.println("-------------------------------------------------------------------------------");
		System.out.println("Bridge options list:");
		for(String arg: args){
			if(arg.startsWith("-jdbcUrl:")){
				jdbcUrl = arg.replaceFirst("^[^:]*:", "");
			} else if(arg.startsWith("-user:")){
				// Only the option name up to the first colon is stripped, so values may contain
				// colons: "-kerberosConfig:C:\krb5.conf" gives "C:\krb5.conf".
				user = arg.replaceFirst("^[^:]*:", "");
			} else if(arg.startsWith("-password:")){
				password = arg.replaceFirst("^[^:]*:", "");
			} else if(arg.startsWith("-userProxy:")){
				userProxy = arg.replaceFirst("^[^:]*:", "");
			} else if(arg.startsWith("-kerberosConfig:")){
				kerberosConfig = arg.replaceFirst("^[^:]*:", "");
			} else if(arg.startsWith("-kerberosKeytab:")){
				kerberosKeytab = arg.replaceFirst("^[^:]*:", "");
			} else if(arg.startsWith("-hiveDriversPath:")) {
				jdbcDriverDir = arg.replaceFirst("^[^:]*:", "");
			}
		}
		
		if(jdbcUrl != null){
			System.out.println("\tUrl: '" + jdbcUrl + "'");
		}
		if(user != null){
			System.out.println("\tUser: '" + user + "'");
		}
		if(password != null){
			// The password is never echoed.
			System.out.println("\tPassword: '****'");
		}
		if(userProxy != null){
			System.out.println("\tUser Proxy: '" + userProxy + "'");
		}
		if(kerberosConfig != null){
			System.out.println("\tKerberos Config: '" + kerberosConfig + "'");
		}
		if(kerberosKeytab != null){
			System.out.println("\tKerberos Keytab: '" + kerberosKeytab + "'");
		}		
		
		System.out.println("-------------------------------------------------------------------------------");		

		HiveImportBridge bridgeImport = new HiveImportBridge();

		System.out.println("\nCreated bridge");
		try{
			BridgeOptions options = new BridgeOptions();
			
			options.addOption(MBI_APCHHIVE.BP_HIVE_URL, jdbcUrl);
			// The command-line run always uses the "default" schema with no table filter or SerDe
			// jars.
			options.addOption(MBI_APCHHIVE.BP_HIVE_SCHEMA, "default");
			options.addOption(MBI_APCHHIVE.BP_HIVE_USER, user);
			options.addOption(MBI_APCHHIVE.BP_PASSWORD, password);
			options.addOption(MBI_APCHHIVE.BP_HIVE_TABLE, null);
			options.addOption(MBI_APCHHIVE.BP_KERBEROS_CONFIG_FILE, kerberosConfig);
			options.addOption(MBI_APCHHIVE.BP_KERBEROS_KEYTAB_FILE, kerberosKeytab);
			options.addOption(MBI_APCHHIVE.BP_KERBEROS_USER_PROXY, userProxy);
			options.addOption(MBI_APCHHIVE.BP_HIVE_SERDE_JARS, null);
			options.addOption(MBI_APCHHIVE.BP_JAVA_DRIVER_DIR, jdbcDriverDir);
			System.out.println("\nCreated bridge options");
			
			System.out.println("\nRunning bridge test");
			System.out.println();
			
			boolean success = bridgeImport.test(options);
			
			if(success){
				System.out.println("\nTest passed");
			}else{
				System.err.println("\nTest failed");					
			}
			
		}catch(MIRException e){
			// Failures are reported on the error stream and logged at debug level.
			System.err.println("\nTest failed: " + e.getMessage());
			BLIB.DBG_DEBUG.log(e, new Object[]{"Exception"});
		}
		System.out.println("\nFinished " + HiveImportBridge.class.getCanonicalName());
	}

	@Override
	protected ModelItemImporter getHiveModelImporter() {
		return new HiveModelItemImporter(this, false);
	}
}
