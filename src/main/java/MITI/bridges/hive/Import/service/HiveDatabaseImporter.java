/*
 * Imports Hive database metadata over JDBC into the model built by the DatabaseImporter base
 * class. Databases come from SHOW DATABASES and DESC DATABASE EXTENDED. For each schema passed to
 * loadClassifiers, the code switches the connection to it, lists tables with SHOW TABLES, filters
 * them, then runs DESCRIBE FORMATTED per table, either inline or on a thread pool with one pooled
 * session per thread. Each description becomes a classifier with features, keys, indexes and
 * partition locations. When an HQL export folder is set, SHOW CREATE TABLE output is appended to
 * per-schema DDL files, and finish() zips them with a run script after the last schema.
 */
package MITI.bridges.hive.Import.service;

import MITI.MIRException;
import MITI.bridges.bridgelib.session.SessionPool;
import MITI.bridges.file.common.partitions.filter.PartitionsFilter;
import MITI.bridges.hive.Import.DatabaseImporter;
import MITI.bridges.hive.Import.HiveEnvironmentImporter;
import MITI.bridges.hive.Import.HiveImportOptions;
import MITI.bridges.hive.Import.HiveSqlFilterPrinter;
import MITI.bridges.hive.Import.objects.Classifier;
import MITI.bridges.hive.Import.objects.Feature;
import MITI.bridges.hive.Import.objects.IndexMember;
import MITI.bridges.hive.Import.objects.Schema;
import MITI.bridges.hive.Import.service.parser.HiveTableDescriptionLoader;
import MITI.bridges.jdbc4.Import.database.ModelItemImporter;
import MITI.bridges.jdbc4.Import.database.SchemaChecksumData;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.util.thread.SimpleTask;
import MITI.util.thread.SimpleThreadPool;

import static MITI.messages.MIRApacheHive.MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED;
import static MITI.messages.MIRApacheHive.MBI_APCHHIVE.ERR_REMOTE_JAR_NOT_FOUND;
import static MITI.messages.MIRApacheHive.MBI_APCHHIVE.MSG_START_PARALLEL_TASK;
import static MITI.messages.MIRModelBridge.BLIB.DBG_DEBUG;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Hive-specific importer; the base class drives the load order and collects the objects passed to
 * addClassifier, addFeature, addIndexMember and the key methods.
 */
public class HiveDatabaseImporter extends DatabaseImporter {
	
	/**
	 * Set from the table printer in loadSchemaClassifiers and loadChecksumData, and read by
	 * loadTable to decide whether names pass through printer.isPrinted.
	 */
	protected boolean useTableFilter = false;
	
	/**
	 * One exporter shared by every describe task; its writes are wrapped in
	 * synchronized(ddlExporter) because parallel tasks append to the same schema files and the
	 * same usedSchemas set.
	 */
	HiveQLUnloader ddlExporter = new HiveQLUnloader();

	public HiveDatabaseImporter(HiveImportOptions options) throws MIRException {
		super(options);
	}

	@Override
	protected boolean isCaseSensitive() {
		return false;
	}
	
	/**
	 * Returns true only when the connection is non-null, "set -v" runs without error and metadata
	 * is available; any SQLException is logged and gives false.
	 */
	@Override
	protected boolean testConnection(Connection connection) {
		try {
			if (connection == null) {
				return false;
			}
			DBG_DEBUG.log("Test HIVE bridge environment");
			String currentVariableText = "";
			Statement statement = createStatement(connection);
			DBG_DEBUG.log("configuration variables:");
			String tableQuery = "set -v";
			DBG_DEBUG.log(tableQuery);
			// The configuration rows are read only to write them to the debug log.
			ResultSet variableSets = statement.executeQuery(tableQuery);			
			while (variableSets.next()) {
				currentVariableText = variableSets.getString(1);
				DBG_DEBUG.log("variable - " + currentVariableText);
			}	
			if (connection.getMetaData() != null) {
				return true;
			}
		} catch (SQLException e) {

			ERR_EXECUTING_QUERY_FAILED.log("getMetaData", e.getMessage());
		}
		return false;
	}
	
	@Override
	protected void loadSchemas(Connection connection) throws MIRException {
		Statement statement = null;
		ResultSet currentSchemas = null;

		// Each row's first column becomes one Schema.
		String tableQuery = "SHOW DATABASES";
		try {
			statement = createStatement(connection);
			currentSchemas = statement.executeQuery(tableQuery);

			while (currentSchemas.next()) {
				Schema schema = new Schema(currentSchemas.getString(1));
				addSchema(schema);
			}

		} catch (SQLException e) {
			ERR_EXECUTING_QUERY_FAILED.log(tableQuery, e.getMessage());
			processCriticalException(e);
		} finally {
			close(currentSchemas);
			close(statement);
		}
	}

	@Override
	protected void initSchema(Connection connection, Schema schema) throws MIRException {
		Statement statement = null;
		ResultSet extendedInfo = null;
		
		// quoteIdentifier doubles any backtick in the name, so a name such as a`b becomes `a``b`.
		String tableQuery = "DESC DATABASE EXTENDED " + quoteIdentifier(schema.getName());
		
		try {
			statement = createStatement(connection);
			extendedInfo = statement.executeQuery(tableQuery);
			// Columns 2, 3, 4 and 6 map to the comment and the location, owner_name and parameters
			// properties; column 5 is not read, and if several rows come back the later ones
			// overwrite the comment.
			while (extendedInfo.next()) {
				schema.setComment(extendedInfo.getString(2));
				schema.addUDP("location", extendedInfo.getString(3));
				schema.addUDP("owner_name", extendedInfo.getString(4));
				schema.addUDP("parameters", extendedInfo.getString(6));
			}
		} catch (SQLException e) {
			ERR_EXECUTING_QUERY_FAILED.log(tableQuery, e.getMessage());
			processCriticalException(e);
		} finally {
			close(extendedInfo);
			close(statement);
		}

	}

	/**
	 * Registers each SerDe jar on the given statement before tables are listed, so tables whose
	 * SerDe lives in those jars can be described; empty entries are skipped and any failure is
	 * passed to processCriticalException.
	 */
	private void addJarsSerDe(Statement statement, List <String> serDeJars) throws MIRException {
		for (String jar: serDeJars) {
			if (!jar.isEmpty()) {				
				String query = "ADD JAR " + jar;
				try {
					DBG_DEBUG.log("Execute " + query);
					statement.execute(query);
				} catch (SQLException e) {
					// Error code 1 is reported as a missing remote jar; other codes only reach the
					// debug log before the same critical handling.
					if (e.getErrorCode() == 1) {
						ERR_REMOTE_JAR_NOT_FOUND.log(query);						
					} else {
						DBG_DEBUG.log(e, "SQL Exception");	
					}
					processCriticalException(e);	
				}
			}
		}
	}
	
	
	/**
	 * Table list of the schema being loaded; it is cleared at the start of each schema and read by
	 * calculateMaxThreads and runHiveCommandParallel.
	 */
	private List<HiveTable> tables = new ArrayList<>();
	
	/**
	 * Schema and table name pair queued for description.
	 */
	class HiveTable {
		public String schema;
		public String table;
		
		public HiveTable(String schema, String table) {
			this.schema = schema;
			this.table = table;
		}
	};

	@Override
	protected void loadClassifiers(Connection connection, Collection<Schema> schemas) throws MIRException {
		for (Schema schema : schemas) {

			String schemaName = schema.getName();

			// The current database must be switched first, because buildFormattedText emits only
			// the table name and relies on it to resolve the table.
			setConnectionSchema(connection, schemaName);
			loadSchemaClassifiers(connection, schemaName);
		}
		// Runs once, after the last schema: it archives all files in the export folder and
		// deletes them, so a second run would lose the first schemas' DDL.
		try {
			ddlExporter.finish();
		} catch (IOException e) {
			e.printStackTrace();
			processCriticalException(e);
		}
	}

	private void loadSchemaClassifiers(Connection connection, String schemaName) throws MIRException {
		// Clearing keeps tables from the previous schema out of this schema's describe run.
		tables.clear();
		
		Statement statement = null;
		ResultSet tableData = null;
		String tableQuery = "";
		try {
			statement = createStatement(connection);
			addJarsSerDe(statement, options.getSerDeJars());

			JdbcSqlFilterPrinter printer = options.getTablePrinter();
			
			// With a HiveSqlFilterPrinter the inclusive pattern narrows the listing on the server
			// via LIKE; loadTable still applies isPrinted to every returned name.
			useTableFilter = null != printer;
			tableQuery = "SHOW TABLES IN " + quoteIdentifier(schemaName);
			
			if (useTableFilter && printer instanceof HiveSqlFilterPrinter) {
				String pattern = ((HiveSqlFilterPrinter)printer).getInclusivePattern();
				if (!pattern.isEmpty()) {
					tableQuery += " LIKE " + quoteLiteral(pattern);
					DBG_DEBUG.log(tableQuery);
				}
			}
			
			tableData = statement.executeQuery(tableQuery);
			while (tableData.next()) {
				loadTable(schemaName, printer, tableData, tables);
			}

			// Closed here once all rows are read; nulling it means the finally block does not
			// close the same result set a second time.
			close(tableData);
			tableData = null;

		} catch (SQLException e) {
			ERR_EXECUTING_QUERY_FAILED.log(tableQuery, e.getMessage());
			processCriticalException(e);
		} finally {
			close(tableData);		
			close(statement);
		}
		
		DBG_DEBUG.log("Loaded " + tables.size() + " table" + (tables.size() > 1 ? "s" : "") + " from '" + schemaName + "' database");
		
		// With no tables, the describe step does not run for this schema.
		if (tables.size() == 0)
			return;
		try {
			// A thread count above 1 uses pooled sessions; otherwise every table is described on
			// this connection.
			int maxThreads = calculateMaxThreads();
			if (maxThreads > 1) {
				runHiveCommandParallel(maxThreads);
			} else {
				DBG_DEBUG.log("Selected single thread environment");
				for (HiveTable  table: tables) {
					// The pool-less constructor is used because describeFormatted is called
					// directly here rather than through internalCall; showIndexes runs only on
					// this single-thread path.
					new DescribeTableTask(table).describeFormatted(connection);
					if (options.isImportIndexes())
						showIndexes(connection, table.schema, table.table);
				}
			}
		} catch (SQLException e) {
			ERR_EXECUTING_QUERY_FAILED.log("DESCRIBE TABLE FORMATTED", e.getMessage());
			processCriticalException(e);
		}

	}
	

	/**
	 * Adds the name from the first result column to the list, either unconditionally or only when
	 * the printer accepts it.
	 */
	protected void loadTable(String schemaName, JdbcSqlFilterPrinter printer, ResultSet tableData, List<HiveTable> tables) throws SQLException {
		String tableName = tableData.getString(1);
		DBG_DEBUG.log("Found table '" + tableName + "'");
		if (useTableFilter) {
			if (printer.isPrinted(tableName)) {
				tables.add(new HiveTable(schemaName, tableName));
			} else {
				DBG_DEBUG.log("Filtered table '" + tableName + "'");
			}
		} else {
			tables.add(new HiveTable(schemaName, tableName));
		}
	}
	
	/**
	 * Uses about one thread per ten tables, capped at the configured maximum: with a maximum of 8,
	 * 35 tables give 35/10 = 3, 5 tables give 0 raised to 1, and 200 tables exceed 80 so all 8 are
	 * used.
	 */
	private int calculateMaxThreads() {
		int threads = options.getMaxWorkerThreads();
		int tables_count = tables.size();
		
		if (tables_count == 0)
			return 0;
		
		if (tables_count <= threads * 10) {
			threads = tables_count / 10;
			if (threads == 0) threads = 1;
		}
		return threads;
	}
	
	/**
	 * Collects SHOW CREATE TABLE text into files in the HQL export folder and records every schema
	 * it wrote for, so finish() can script their creation.
	 */
	class HiveQLUnloader {
		
		final String fileNameExtension = "ddl";
	
		final String eL = System.getProperty("line.separator");

		/**
		 * Filled by both save methods; finish() emits one CREATE DATABASE line per entry, in
		 * HashSet order.
		 */
		private Set<String> usedSchemas = new HashSet<String>();
		
		/**
		 * Writes the query as a header line followed by every result row to a per-table file named
		 * schema.table.ddl, opened in append mode.
		 */
		public void saveHiveQLTextByTable(Statement statement, String query, String schemaName, String tableName) throws SQLException {
			ResultSet scriptResult = statement.executeQuery(query);
			
			usedSchemas.add(schemaName);
			
			StringBuilder sb = new StringBuilder(eL + "----------- " + query + eL);
			while (scriptResult.next()) {
				String currentLine = scriptResult.getString(1);

				sb.append(currentLine + eL);
			}
			String exportFolder = options.getHqlExportFolder();

			if (exportFolder != null) {
				File fileDDL = new File(exportFolder, schemaName + "." + tableName + "." + fileNameExtension);
				if (!fileDDL.exists()) {
				}
				try(BufferedWriter fw = new BufferedWriter(new FileWriter(fileDDL, true)); ){
					fw.write(sb.toString());
				} catch (IOException e) {
					DBG_DEBUG.log(e, "IO Exception");
				}
			}
		}
		
		/**
		 * Finish work of writer - write the database creation script and pack the DDL files
		 * together with a shell script for executing them into a zip archive.
		 * 
		 * @throws FileNotFoundException
		 * @throws IOException
		 */
		public void finish() throws FileNotFoundException, IOException {
			
			// Nothing is written or archived when no export folder is configured.
			String exportDdlFolder = options.getHqlExportFolder();
			
			if (exportDdlFolder != null) {
				//Create global script for create HIVE databases
				StringBuilder sb = new StringBuilder();
				
				for (String schemaName: usedSchemas) {
					sb.append("CREATE DATABASE " + schemaName + ";" + eL);
				}
				
				try {
					// The names are written unquoted, one CREATE DATABASE statement per line, into
					// all_schemes.ddl.
					Files.write(Paths.get(exportDdlFolder + "/all_schemes." + fileNameExtension), sb.toString().getBytes(), StandardOpenOption.CREATE);
				} catch (IOException e) {
					DBG_DEBUG.log(e, "IO Exception");
				}
				
				File folder = new File(options.getHqlExportFolder());
		 	    // The listing is taken before imp.sh and hive_ddl.zip are created, so neither is
		 	    // copied into the archive or deleted by the loop below.
		 	    File[] listOfFiles = folder.listFiles();
		 	    	
		 	    if (listOfFiles.length > 0) {
		 	    	File fileSHScript = new File(folder, "imp.sh");
		 	    	String exportArchiveName = folder.getAbsolutePath() + "/hive_ddl.zip";
		 	    	// The databases are created first, the views after the tables.
		 	    	Arrays.sort(listOfFiles, Comparator.comparing(f -> f.getName().startsWith("all_schemes.") ? 0 : f.getName().startsWith("views_") ? 2 : 1));
		 	    	// Arrays.sort on objects is stable, so within each of the three groups the
		 	    	// listing order is kept.
		 	    	try (ZipOutputStream zo = new ZipOutputStream(new FileOutputStream(exportArchiveName));){
		 	    		// imp.sh runs each archived file with "hive -f", in that order, and is added to
		 	    		// the zip last.
		 	    		try (BufferedWriter writer = new BufferedWriter(new FileWriter(fileSHScript, false))) {
		 	    			for (File file : listOfFiles) {
		 	    				writer.write("hive -f " + file.getName() + "\n");
		 	    				// Copy file to zip archive.
		 	    				zo.putNextEntry(new ZipEntry(file.getName()));
		 	    				Files.copy(file.toPath(), zo);		 	                
		 	    			}
		 	    		}
		 	    		// The inner try has closed the writer by now, so the script is complete
		 	    		// when it is copied in.
		 	    		zo.putNextEntry(new ZipEntry(fileSHScript.getName()));
		 				Files.copy(fileSHScript.toPath(), zo);
		 				// The source files are removed only after all of them were copied into the
		 				// archive.
		 				for (File file : listOfFiles) {
		 					file.delete();
		 				}
		 				fileSHScript.delete();
		 	    	}
		 	    }
			}			
		}
		
		/**
		 * DOTALL is needed because each tested line still ends with the line separator, which
		 * plain .* would not match.
		 */
		Pattern ignorePattern = Pattern.compile(
				".*(PARTITIONED BY|CLUSTERED BY|SORTED BY|SKEWED BY|STORED AS DIRECTORIES|ROW FORMAT).*",
				Pattern.DOTALL);
		
		/**
		 * Appends a table's SHOW CREATE TABLE output to one file per schema, with views going to a
		 * separate views_ file so finish() orders them after the tables.
		 */
		public void saveHiveQLTextBySchema(Statement statement, String query, String schemaName, String tableName, Classifier.ClassifierType classifierType) throws SQLException {
			ResultSet scriptResult = statement.executeQuery(query);
			
			usedSchemas.add(schemaName);
			
			String eL = System.getProperty("line.separator");
			StringBuilder sb = new StringBuilder(eL + "----------- " + schemaName + "." + tableName + " -----------" + eL);
			boolean ignoreLines = false; 
			while (scriptResult.next()) {
				String currentLine = scriptResult.getString(1) + eL;				
				
				// Once a storage clause is seen, it and every later line are turned into "-- "
				// comments; for a CREATE TABLE with a PARTITIONED BY line, only the column part
				// stays active.
				if (ignoreLines) {
					sb.append("-- " + currentLine);
					continue;
				}
				
				if (testLine(currentLine)) {
					ignoreLines = true;
					sb.append("-- " + currentLine);
				} else {
					sb.append(currentLine);
				}
			}
			
			// The terminating semicolon goes on its own line, after any lines that were commented
			// out.
			String query_DDL = sb.toString() + ";" + eL;
			
			String exportDdlFolder = options.getHqlExportFolder();
			
			if (exportDdlFolder != null) {
				String suffix = "";
				if (classifierType == Classifier.ClassifierType.VIEW) {
					suffix = "views_";
				}
				File fileDDL = new File(exportDdlFolder, suffix + schemaName + "." + fileNameExtension);
				
				try {
					// CREATE plus APPEND lets every table of the schema accumulate in the same
					// file.
					Files.write(Paths.get(fileDDL.getPath()), query_DDL.getBytes(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
				} catch (IOException e) {
					DBG_DEBUG.log(e, "IO Exception");
				}
			}
		}

		private boolean testLine(String currentLine) {
			return ignorePattern.matcher(currentLine).matches();
		}
	}
	
	
	/**
	 * Shared progress counter of successfully described tables, used only for the log message.
	 */
	static int cnt = 0;
	
	/**
	 * Describes one table; the pool constructor serves thread-pool runs through internalCall, the
	 * table-only one serves direct describeFormatted calls.
	 */
	public class DescribeTableTask extends SimpleTask {

		private HiveTable table = null;
		private SessionPool<HiveEnvironmentImporter> connectionsPool;

		public DescribeTableTask(SessionPool<HiveEnvironmentImporter> connectionsPool, HiveTable table) throws MIRException {
			this.table = table;
			this.connectionsPool = connectionsPool;
		}
		
		public DescribeTableTask(HiveTable table) {
			this.table = table;
		}

		/**
		 * Borrows a pooled session, describes the table on its connection and records any
		 * MIRException in the task's exception and success fields.
		 */
		protected Boolean internalCall() {
			HiveEnvironmentImporter session = connectionsPool.getSession();
			if (session != null) {
				Connection connection = session.getDbConnection(); 
				if (connection != null) {
					try {
						describeFormatted(connection);
					} catch (MIRException e) {
						exception = e;
						success = isCriticalExceptionOccurred;
					}
					
					if (isSuccessful()) {
						synchronized (this) {
							++cnt;
						}
						DBG_DEBUG.log("Processed " + HiveDatabaseImporter.cnt + " tables.");
					}
				} else {
					success = false;
					DBG_DEBUG.log("Can't get Hive connection");
				}
			}
			return success;
		}

		/**
		 * Turns a SHOW PARTITIONS key into a PARTITION clause body: region=eu/kind=a yields
		 * `region`='eu',`kind`='a', after the trailing comma left by the last pair is removed.
		 */
		private final Pattern partPattern = Pattern.compile("(([^=]+)=([^=\\/]+))(\\/)?");
		
		/**
		 * Extract table parameters into temporary containers
		 * 
		 * @param connection
		 * @throws MIRException
		 */
		private void describeFormatted(Connection connection) throws MIRException {
			
			// Once any task has hit a critical error, the remaining tables are skipped.
			if (isCriticalExceptionOccurred)
				return;
			
			String schemaName = table.schema;
			String tableName = table.table;
			
			String query = buildFormattedText(schemaName, tableName);
			
			Statement statement = null;
			ResultSet describeTable = null;
			try {
				statement = createStatement(connection);
				describeTable = statement.executeQuery(query);
				// The loader parses the DESCRIBE FORMATTED rows into the classifier, columns,
				// partition columns, indexes and keys read below.
				HiveTableDescriptionLoader tableLoader = getTableDescriptionLoader(query, schemaName, tableName);
				tableLoader.loadResultSet(describeTable);
				
				Classifier classifier = tableLoader.getClassifier();

				// Export runs before the UNKNOWN check, so DDL is saved even for tables that are
				// not imported.
				if (options.getHqlExportFolder() != null) {
					query = "SHOW CREATE TABLE " + schemaName + "." + tableName;
					synchronized (ddlExporter) {
						ddlExporter.saveHiveQLTextBySchema(statement, query, schemaName, tableName,
							classifier.getType());
					}
				}
				
				// An UNKNOWN type returns before addClassifier, so the table contributes nothing
				// to the model.
				if (classifier.getType() == Classifier.ClassifierType.UNKNOWN) {
					DBG_DEBUG.log("Ignore unknown table " + tableName);
					return;
				}
				
				List<Feature> partColumns = tableLoader.getPartitionedColumns();
				if (options.isImportPartitions()	&& classifier.isPartitioned()) { 
					long start = System.currentTimeMillis();
					DBG_DEBUG.log("Detected partitioned table " + tableName);
					// LinkedHashMap keeps the SHOW PARTITIONS order, which decides which
					// partitions become the first samples.
					Map<String, String> partitions = new LinkedHashMap<>();

					query = String.format("SHOW PARTITIONS %s.`%s`", schemaName, tableName);
					describeTable.close();
					describeTable = statement.executeQuery(query);
					while (describeTable.next()) {
						String partKey = describeTable.getString(1);
						partitions.put(partKey, partPattern.matcher(partKey). 
								replaceAll("`$2`='$3',").replaceFirst(",$", ""));
					}
					
					int partitionSamples = 3;
					int partitionCount = 0;
					String partitionFilter = options.getPartitionFilter();
					boolean printPartitionDebugMessages = options.isPrintPartitionDebugMessages();
					for (Map.Entry<String, String> partition : partitions.entrySet()) {
						// Switch to the table's database
						query = String.format("USE %s", schemaName);
						statement.execute(query);
						describeTable.close();
						// Getting table properties for each partition
						// separately and add stored location into table
						// feature
						String locationKey = partition.getKey();
						String location = "";
						query = String.format("SHOW TABLE EXTENDED LIKE `%s` PARTITION(%s)", tableName,
								partition.getValue());
						describeTable = statement.executeQuery(query);

						while (describeTable.next()) {
							String column = describeTable.getString(1);
							if (column.startsWith("location:")) {
								// Nine is the length of the "location:" prefix, leaving just the
								// path.
								location = column.substring(9);
								String tableDirectory = String.format("/%s/", classifier.getName());
								if (partitionFilter != null && !partitionFilter.isEmpty()) {
									PartitionsFilter pf = new PartitionsFilter(location, options.getPartitionFilter());										
									String merged_location = pf.getDatasetPath();
									if (printPartitionDebugMessages) {
										DBG_DEBUG.log(String.format("Resolved partition pattern for '%s' to '%s' ", location, merged_location));
									}
									classifier.addPartitionMergedLocation(merged_location);
								} else if (location.contains(tableDirectory)) {
									Pattern pattern = Pattern.compile("(.*)(\\/" + classifier.getName() + ")(\\/.*)");
									String merged_location = pattern.matcher(location).replaceFirst("$1$2");
									if (printPartitionDebugMessages) {
										DBG_DEBUG.log(String.format("Detected partition in '%s'. New location - '%s' ", location, merged_location));
									}
									classifier.addPartitionMergedLocation(merged_location);
								} else {
									// Eliminate partition columns from location
									int columnsNumber = partColumns.size();
									Pattern pattern = Pattern.compile("((\\/[^\\/]+){" + columnsNumber + "})$");
									String merged_location = pattern.matcher(location).replaceFirst("");
									if (printPartitionDebugMessages) {
										DBG_DEBUG.log(String.format("Detected partition in '%s' (%d columns). New location - '%s' ", location, columnsNumber, merged_location));
									}
									classifier.addPartitionMergedLocation(merged_location);
								}
								
								// keep only the first samples unless all samples are requested
								if (options.isImportAllPartitionSamples() || partitionCount < partitionSamples) {
									classifier.addPartitionLocationSample(String.format("PARTITION(%s) location: '%s'", locationKey, location));
									partitionCount++;
								}
							}
						}
					}
					long end = System.currentTimeMillis() - start;
					DBG_DEBUG.log(String.format("Loaded %d merged locations and %s samples for %f seconds", classifier.getPartitionMergedLocations().size(), classifier.getPartitionLocationSamples().size(), (float)end / 1000)); 
				}	
				
				// Added only after the partition locations have been gathered.
				addClassifier(classifier);
				
				if (classifier.getType() == Classifier.ClassifierType.VIEW) {
					addSqlText(tableLoader.getViewText());
				}
				
				// Regular columns are numbered from 1 and partition columns continue the sequence,
				// so 3 columns and 1 partition column get positions 1 to 4.
				int featureID = 1;
				for (Feature feature : Stream.concat(tableLoader.getColumns().stream(), partColumns.stream()).collect(Collectors.toList())) {
					feature.setPosition(featureID++);
					addFeature(feature);
				}

				if (options.isImportIndexes()) {
					tableLoader.getIndexes().forEach(index -> addIndexMember(index));
				}

				tableLoader.getPrimaryKeyColumns().forEach(column -> addCandidateKeyColumn(column));

				tableLoader.getForeignKeysColumns().forEach(column -> addForeignKeyColumn(column));

			} catch (SQLException e) {
				ERR_EXECUTING_QUERY_FAILED.log(query, e.getMessage());
				processCriticalException(e);
			} finally {
				close(describeTable);
				describeTable = null;
				close(statement);
			}
		}
	}
	
	/**
	 * Factory for the result-set parser, overridable by subclasses.
	 */
	protected HiveTableDescriptionLoader getTableDescriptionLoader(String query, String schemaName, String tableName) {
		return new HiveTableDescriptionLoader(query, schemaName, tableName);
	}
	
	/**
	 * The schema name is not used; the table resolves against the database previously selected
	 * with setConnectionSchema.
	 */
	public String buildFormattedText(String schemaName, String tableName) {
		return String.format("DESCRIBE FORMATTED `%s`", tableName);
	}

	/**
	 * Set by runHiveCommandParallel so postProcessCriticalException can stop the running parallel
	 * load.
	 */
	private SimpleThreadPool tasksPool = null;
	
	@Override
	protected void postProcessCriticalException() {
		if (tasksPool != null) {
			tasksPool.shutdown();
			tasksPool.shutdownNow();
		}			
	}
	
	/**
	 * Run Hive SQL for loading tables in parallel
	 * 
	 * @param maxThreads
	 * @throws SQLException
	 * @throws MIRException
	 */
	private void runHiveCommandParallel(int maxThreads) throws SQLException, MIRException {


		// The caller passes only counts above 1, so the parallel-start message is the one normally
		// logged.
		if (maxThreads > 1) {
			MSG_START_PARALLEL_TASK.log(tables.size(), "tables", maxThreads);
		} else {
			DBG_DEBUG.log("Start to load " + tables.size() + " hive  tables");
		}

		SessionPool<HiveEnvironmentImporter> beeLineConnections = new SessionPool<HiveEnvironmentImporter>();
		// One session per worker, each switched to the first table's schema; every table in the
		// list shares that schema because the list is rebuilt per schema.
		for (int i = 0; i < maxThreads; i++) {

			/* Create a separate session for each worker thread */
			HiveEnvironmentImporter session = createDatabaseEnvironment(this.options);
			if (session == null)
				throw new IllegalStateException();
			beeLineConnections.addSession(session);

			String schemaName = tables.get(0).schema;
			setConnectionSchema(session.getDbConnection(), schemaName);
		}

		DBG_DEBUG.log(String.format("Created connections pool for %d threads", maxThreads));

		tasksPool = new SimpleThreadPool("hive tables", maxThreads);

		for (HiveTable table : tables) {
			DescribeTableTask task = new DescribeTableTask(beeLineConnections, table);
			tasksPool.submit(task);
		}

		DBG_DEBUG.log(String.format("Submitted %d parallel tasks ...", tables.size()));

		try {
			// Accepts no new tasks and waits up to 24 hours for the queued ones, then forces a
			// stop.
			tasksPool.shutdown();
			if (!tasksPool.awaitTermination(24L, TimeUnit.HOURS)) {
				tasksPool.shutdownNow();
			}
		} catch (InterruptedException e) {
			tasksPool.shutdownNow();
			DBG_DEBUG.log(e.getMessage());
			DBG_DEBUG.log(e, "Interrupted Exception");
		}

		DBG_DEBUG.log("Loaded " + getClassifiers().size() + " hive tables");

		beeLineConnections.CloseAll();
		
		// A critical error raised in any worker fails the whole import once the sessions are
		// closed.
		if (isCriticalExceptionOccurred) {
			throw new MIRException("Some critical error was ocurred. Import failed.");
		}
	}
	
	protected void setConnectionSchema(Connection connection, String schemaName) {
		HiveEnvironmentImporter.setConnectionSchema(connection, schemaName);
	}	
	
	/**
	 * Each row yields the index name, a comma-separated column list and a qualifier; one
	 * IndexMember is added per column, with positions counted from 0 and unique and clustered
	 * flags set to false.
	 */
	private void showIndexes(Connection connection, String schemaName, String tableName) throws SQLException, MIRException {
		String query = null;		
		Statement statement = null;
		ResultSet indexInfo = null;

		try {
			statement = createStatement(connection);
			query = "SHOW INDEXES ON " + tableName + " FROM " + schemaName;

			indexInfo = statement.executeQuery(query);
			while (indexInfo.next()) {
				String indexName = indexInfo.getString(1).trim();
				String columnNames = indexInfo.getString(3);
				String indexQualifier = indexInfo.getString(4);
				short indexPosition = 0;

				// A list of "a, b" gives member a at position 0 and member b at position 1.
				for (String columnName : columnNames.split(",")) {
					IndexMember indexMember = new IndexMember(schemaName, tableName, indexName, columnName.trim());
					indexMember.setPosition(indexPosition++);
					indexMember.setIndexQualifier(indexQualifier);
					indexMember.setUnique(false);
					indexMember.setClustered(false);

					addIndexMember(indexMember);
				}

			}
		} catch (SQLException e) {
			ERR_EXECUTING_QUERY_FAILED.log(query, e.getMessage());
			processCriticalException(e);
		} finally {
			close(indexInfo);
			close(statement);
		}
	}	
	
	@Override
	protected void loadTimeProperties(Connection connection) throws MIRException {
		// Both times take the default date instead of being read from Hive.
		this.creationDate = getDefaultDate();
		this.modificationDate = getDefaultDate();
	}

	/**
	 * Left empty because features and indexes are added while each table is described.
	 */
	@Override
	protected void loadFeatures(Connection connection) throws MIRException {
	}

	@Override
	protected void loadIndexes(Connection connection) {
	}
	
	private static String quoteIdentifier(String name) {
		return "`" + name.replace("`", "``") + "`";
	}

	/**
	 * Backslashes are escaped before quotes so the backslashes added for quotes are not doubled:
	 * it's becomes 'it\'s'.
	 */
	private static String quoteLiteral(String value) {
		return "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'";
	}

	public String buildSqlLimitCondition(long limit) {
		return String.format("LIMIT %d", limit);
	}

	/**
	 * The limit clause is placed after the query text.
	 */
	public boolean isSuffixLimitCondition() {
		return true;
	}
	
	/**
	 * A limit of zero or less omits the LIMIT clause.
	 */
	public String buildQueryRandom(String table, String fieldNames, long limit) {
		return "SELECT " + fieldNames + " FROM " + table + " DISTRIBUTE BY RAND() SORT BY RAND() " + (limit>0?" LIMIT " + limit:"");
	}

	/**
	 * Calculate checksum of the table names in the selected schema.
	 * 
	 */
	@Override
	public SchemaChecksumData loadChecksumData() {
		// Returned unchanged, with the empty date and a count of 0, if any exception occurs below.
		SchemaChecksumData result = new HiveDatabaseChecksumData(ModelItemImporter.EMPTY_DATE, 0L);
		
		Connection connection = this.dbEnv.getDbConnection();
		Statement statement = null;
		ResultSet tableData = null;
		
		try {
			statement = createStatement(connection);
			JdbcSqlFilterPrinter printer = options.getTablePrinter();
			
			useTableFilter = null != printer;
			
			// The schemas text is used as one database name.
			String schemaName = options.getSchemasText();
			String tableQuery = "SHOW TABLES IN " + quoteIdentifier(schemaName);
			
			if (useTableFilter && printer instanceof HiveSqlFilterPrinter) {
				String pattern = ((HiveSqlFilterPrinter)printer).getInclusivePattern();
				if (!pattern.isEmpty()) {
					tableQuery += " LIKE " + quoteLiteral(pattern);
					DBG_DEBUG.log(tableQuery);
				}
			}
			
			tableData = statement.executeQuery(tableQuery);
			List<String> tables = new ArrayList<String>();
			while (tableData.next()) {
				tables.add(tableData.getString(1));
			}
			// Sorting makes the hash independent of listing order: tables b and a both concatenate
			// to "ab" before hashCode is taken.
			Collections.sort(tables);
			StringBuilder sb = new StringBuilder();
			tables.forEach((t) -> sb.append(t));

			DBG_DEBUG.log(tables.toString());
			result.setObjectsCount(sb.toString().hashCode());
			((HiveDatabaseChecksumData) result).setTables(tables);
			
		} catch (Exception e) {
			
		}
		
		return result;
	}	
}
