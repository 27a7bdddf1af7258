/*
 * Profiles the data of an imported model's tables and views. It collects every classifier with at
 * least one column and submits one task per classifier to a fixed pool. Each task builds a SELECT
 * of all columns, feeds every row as strings to a MIRDataProfiler and closes it. The tasks share
 * the environment's single connection, so the queries themselves run one at a time. Tasks are
 * awaited in submission order, and the first failure found that way is rethrown from
 * setDataProfilingStatistic.
 */
package MITI.bridges.jdbc4.Import.DataQuality;

import MITI.MIRException;
import MITI.bridges.dataquality.DataQualityBridgeOptions;
import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.database.IMultiModelDatabaseImporter;
import MITI.dataquality.DataAnalyzerType;
import MITI.dataquality.DataQualityException;
import MITI.dataquality.MIRDataProfiler;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreModel;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Adds data profiling statistics to the tables and views of an imported model: reads at most the
 * profiling row count of rows of each (the Miscellaneous option's -dp) and posts what a
 * MIRDataProfiler computes from them.
 */
public class DatabaseDataProfiler {

	private final DatabaseEnvironmentImporter environment;
	private final MIRStoreModel model;
	private final int threads;
	private final DataQualityBridgeOptions options;
	private final boolean successOnNetworkErrors;

	/** The importer that loaded the model (JDBC or Hive) takes no part: the rows are read through the environment's connection. */
	public DatabaseDataProfiler(DatabaseEnvironmentImporter environment, MIRStoreModel model, int threads, IMultiModelDatabaseImporter importer,
			DataQualityBridgeOptions options, boolean successOnNetworkErrors) {
		this.environment = environment;
		this.model = model;
		// A thread count of zero or less becomes one worker, since a fixed pool needs at least one
		// thread.
		this.threads = Math.max(1, threads);
		this.options = options;
		this.successOnNetworkErrors = successOnNetworkErrors;
	}

	/** Profiles every table and view of the model; a network failure ends it unless -success_on_network_errors. */
	public void setDataProfilingStatistic() throws MIRException {
		// Classifiers with no columns are left out, because their SELECT would have an empty
		// column list.
		List<MIRClassifier> classifiers = new ArrayList<MIRClassifier>();
		for (MIRDataPackage schema : model.getDataPackages())
			for (MIRNamespaceElement element : schema.getNamespaceElements())
				if (element instanceof MIRClassifier && ((MIRClassifier) element).getFeatureByPosition().size() > 0)
					classifiers.add((MIRClassifier) element);
		ExecutorService pool = Executors.newFixedThreadPool(threads);
		try {
			List<Future<?>> tasks = new ArrayList<Future<?>>();
			for (MIRClassifier classifier : classifiers)
				tasks.add(pool.submit(() -> {
					profile(classifier);
					return null;
				}));
			// Waits for each task in turn; get rethrows a task's exception wrapped in an
			// ExecutionException.
			for (Future<?> task : tasks)
				task.get();
		} catch (Exception e) {
			// Unwraps the ExecutionException so that a MIRException thrown in profile reaches the
			// caller as itself; any other cause is wrapped in a new MIRException.
			Throwable cause = e.getCause() != null ? e.getCause() : e;
			throw cause instanceof MIRException ? (MIRException) cause : new MIRException(cause);
		} finally {
			pool.shutdown();
		}
	}

	private void profile(MIRClassifier classifier) throws MIRException {
		List<MIRFeature> features = classifier.getFeatureByPosition();
		Connection connection = environment.getDbConnection();
		// Built outside the lock, so only the query and the reading of its rows are serialized.
		MIRDataProfiler profiler = new MIRDataProfiler(classifier, null, options.getProfileSamplesCount(), (DataAnalyzerType[]) null);
		// the environment's single connection is shared by all worker threads, so its use is serialized
		synchronized (connection) {
			try (Statement statement = connection.createStatement()) {
				// JDBC returns a space when identifier quoting is unsupported; trimmed, that gives
				// an empty quote string, which leaves names bare.
				String quote = connection.getMetaData().getIdentifierQuoteString().trim();
				StringBuilder sql = new StringBuilder("SELECT ");
				for (int i = 0; i < features.size(); i++)
					sql.append(i > 0 ? ", " : "").append(quote(quote, features.get(i).getName()));
				// For example, with the quote " and a view v in schema s with columns a and b, the
				// SQL is SELECT "a", "b" FROM "s"."v".
				sql.append(" FROM ").append(quote(quote, classifier.getNamespace().getName())).append('.').append(quote(quote, classifier.getName()));
				// A row count of zero or less leaves the statement unlimited, so every row is
				// read.
				if (options.getProfilingRowCount() > 0)
					statement.setMaxRows(options.getProfilingRowCount());
				try (ResultSet rs = statement.executeQuery(sql.toString())) {
					// One array is reused for every row. Result column i+1 holds feature i,
					// because the SELECT lists the features in position order.
					String[] row = new String[features.size()];
					while (rs.next()) {
						for (int i = 0; i < row.length; i++)
							row[i] = rs.getString(i + 1);
						profiler.analyze(row);
					}
				}
				profiler.close();
				BLIB.DBG_DEBUG.log("\tprofiled " + classifier.getPath(false));
			} catch (SQLException e) {
				// SQLState class 08 is the SQL standard's connection-exception class. Only such
				// errors can stop the run; any other SQL error just skips this classifier.
				boolean network = e.getSQLState() != null && e.getSQLState().startsWith("08");
				if (network && !successOnNetworkErrors)
					throw new MIRException(e);
				BLIB.DBG_DEBUG.log("Can't profile " + classifier.getName() + ": " + e.getMessage());
			} catch (DataQualityException e) {
				BLIB.DBG_DEBUG.log("Can't profile " + classifier.getName() + ": " + e.getMessage());
			}
		}
	}

	private static String quote(String quote, String name) {
		// Doubles any quote character inside the name: with the quote " and the name a"b, the
		// result is "a""b".
		return quote.isEmpty() ? name : quote + name.replace(quote, quote + quote) + quote;
	}
}
