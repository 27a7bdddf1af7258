/*
 * Turns the components of one job into transformations of its DI model and links them. Converters
 * are found by component name in a static table of suppliers, filled once when the class loads, so
 * each getConverter call gets a fresh converter; names not in the table get GenericComponent.
 * process works in a fixed order: it converts each enabled component, connects output to input
 * data sets along each data-flow connection, resolves the operations of the transformations'
 * classifier maps, then post-processes JSON in the model. The map it returns, keyed by component
 * id, is what ETLProcessor2 uses to evaluate context values.
 */
package MITI.bridges.Talend.Import.Processor;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.GenericComponent;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;
import MITI.bridges.Talend.Import.ComponentConverters.GenericFileWriter;
import MITI.bridges.Talend.Import.ComponentConverters.GenericSCD;
import MITI.bridges.Talend.Import.ComponentConverters.IComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.tAggregateRow;
import MITI.bridges.Talend.Import.ComponentConverters.tDataprepRun;
import MITI.bridges.Talend.Import.ComponentConverters.tExtractDelimitedFields;
import MITI.bridges.Talend.Import.ComponentConverters.tExtractXMLField;
import MITI.bridges.Talend.Import.ComponentConverters.tFileCopy;
import MITI.bridges.Talend.Import.ComponentConverters.tFileInputDelimited;
import MITI.bridges.Talend.Import.ComponentConverters.tFileInputExcel;
import MITI.bridges.Talend.Import.ComponentConverters.tFileInputFullRow;
import MITI.bridges.Talend.Import.ComponentConverters.tMap;
import MITI.bridges.Talend.Import.ComponentConverters.tMongoDBInput;
import MITI.bridges.Talend.Import.ComponentConverters.tMongoDBOutput;
import MITI.bridges.Talend.Import.ComponentConverters.tParseRecordSet;
import MITI.bridges.Talend.Import.ComponentConverters.tRESTClient;
import MITI.bridges.Talend.Import.ComponentConverters.tRest;
import MITI.bridges.Talend.Import.ComponentConverters.tRowGenerator;
import MITI.bridges.Talend.Import.ComponentConverters.tRunJob;
import MITI.bridges.Talend.Import.ComponentConverters.tS3Get;
import MITI.bridges.Talend.Import.ComponentConverters.tS3Input;
import MITI.bridges.Talend.Import.ComponentConverters.tS3Output;
import MITI.bridges.Talend.Import.ComponentConverters.tS3Put;
import MITI.bridges.Talend.Import.ComponentConverters.tWriteJsonField;
import MITI.bridges.Talend.Import.ComponentConverters.tWriteXMLField;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tGenericRow;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AS400Connection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AccessConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AuroraConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.CassandraConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.DB2Connection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.InformixConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.JDBCConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MSSQLConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.OracleConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.RedShiftConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SnowflakeConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SybaseConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.tHiveConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.tSalesforceConnection;
import MITI.bridges.Talend.Import.ComponentConverters.StoredProcedure.GenericSP;
import MITI.bridges.Talend.Import.ComponentConverters.azure.AzureStorageGet;
import MITI.bridges.Talend.Import.ComponentConverters.azure.AzureStoragePut;
import MITI.bridges.Talend.Import.ComponentConverters.azure.sqldw.SQLDWHBulkExec;
import MITI.bridges.Talend.Import.ComponentConverters.azure.sqldw.SQLDWHInput;
import MITI.bridges.Talend.Import.ComponentConverters.azure.sqldw.SQLDWHOutput;
import MITI.bridges.Talend.Import.ComponentConverters.azure.sqldw.SQLDWHRow;
import MITI.bridges.Talend.Import.ComponentConverters.azure.table.AzureStorageInputTable;
import MITI.bridges.Talend.Import.ComponentConverters.azure.table.AzureStorageOutputTable;
import MITI.bridges.Talend.Import.ComponentConverters.kafka.tKafkaInput;
import MITI.bridges.Talend.Import.ComponentConverters.kafka.tKafkaOutput;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRTransformation;

/**
 * Converts the enabled components of a job, each by the converter of its component name (a
 * generic one for the others), then links the data sets along the job's data connections.
 */
public class FlowProcessor {
	/** A component of a job. */
	public static class JobComponent {
		/**
		 * Held as given; JobComponent only carries the node to converters and to getEmbeddingName.
		 */
		private final INodeType node;

		public JobComponent(INodeType node) {
			this.node = node;
		}

		public INodeType getNode() {
			return node;
		}
	}

	/**
	 * Suppliers rather than converters, so every component gets its own converter; filled only in
	 * the static block, where a later put for a name would replace an earlier one.
	 */
	private static final Map<String, Supplier<IComponentConverter>> converters = new HashMap<>();

	static {
		converters.put("tAggregateRow", tAggregateRow::new);
		converters.put("tDataprepRun", tDataprepRun::new);
		converters.put("tExtractDelimitedFields", tExtractDelimitedFields::new);
		converters.put("tExtractXMLField", tExtractXMLField::new);
		converters.put("tFileCopy", tFileCopy::new);
		converters.put("tFileInputDelimited", tFileInputDelimited::new);
		converters.put("tFileInputExcel", tFileInputExcel::new);
		converters.put("tFileInputFullRow", tFileInputFullRow::new);
		converters.put("tMap", tMap::new);
		converters.put("tMongoDBInput", tMongoDBInput::new);
		converters.put("tMongoDBOutput", tMongoDBOutput::new);
		converters.put("tParseRecordSet", tParseRecordSet::new);
		converters.put("tRESTClient", tRESTClient::new);
		converters.put("tRest", tRest::new);
		converters.put("tRowGenerator", tRowGenerator::new);
		converters.put("tRunJob", tRunJob::new);
		converters.put("tS3Get", tS3Get::new);
		converters.put("tS3Input", tS3Input::new);
		converters.put("tS3Output", tS3Output::new);
		converters.put("tS3Put", tS3Put::new);
		converters.put("tWriteJsonField", tWriteJsonField::new);
		converters.put("tWriteXMLField", tWriteXMLField::new);
		converters.put("tKafkaInput", tKafkaInput::new);
		converters.put("tKafkaOutput", tKafkaOutput::new);
		converters.put("tAzureStorageGet", AzureStorageGet::new);
		converters.put("tAzureStoragePut", AzureStoragePut::new);
		converters.put("tSQLDWHBulkExec", SQLDWHBulkExec::new);
		converters.put("tSQLDWHInput", SQLDWHInput::new);
		converters.put("tSQLDWHOutput", SQLDWHOutput::new);
		converters.put("tSQLDWHRow", SQLDWHRow::new);
		converters.put("tAzureStorageInputTable", AzureStorageInputTable::new);
		converters.put("tAzureStorageOutputTable", AzureStorageOutputTable::new);
		// tFileOutputDelimited has no converter class of its own; it uses the generic file writer
		// with a file connection and the delimited file descriptor that tFileInputDelimited
		// collects.
		converters.put("tFileOutputDelimited", FlowProcessor::delimitedFileWriter);
		// Each call registers five names, e.g. "tOracle" gives tOracleInput, tOracleOutput,
		// tOracleRow, tOracleSCD and tOracleSP, all on OracleConnection; the 14 calls add 70
		// names.
		database("tOracle", OracleConnection.class);
		database("tDB2", DB2Connection.class);
		database("tMSSql", MSSQLConnection.class);
		database("tSybase", SybaseConnection.class);
		database("tInformix", InformixConnection.class);
		database("tAS400", AS400Connection.class);
		database("tAccess", AccessConnection.class);
		database("tAmazonAurora", AuroraConnection.class);
		database("tRedshift", RedShiftConnection.class);
		database("tJDBC", JDBCConnection.class);
		database("tHive", tHiveConnection.class);
		database("tCassandra", CassandraConnection.class);
		database("tSnowflake", SnowflakeConnection.class);
		database("tSalesforce", tSalesforceConnection.class);
	}

	/** The Input, Output, Row, SCD and SP components of a database, on its connection class. */
	private static void database(String prefix, Class<? extends AbstractConnectionProperties> connection) {
		// The captured connection class makes the reader, writer, SCD and SP converters get their
		// connection properties through tGenericRow.createConnection with that class; only the Row
		// converter takes the class in its constructor.
		converters.put(prefix + "Input", () -> new GenericDatabaseReader() {
			@Override
			protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
				return tGenericRow.createConnection(connection, converter);
			}
		});
		converters.put(prefix + "Output", () -> new GenericDatabaseWriter() {
			@Override
			protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
				return tGenericRow.createConnection(connection, converter);
			}
		});
		converters.put(prefix + "Row", () -> new tGenericRow(connection));
		converters.put(prefix + "SCD", () -> new GenericSCD() {
			@Override
			protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
				return tGenericRow.createConnection(connection, converter);
			}
		});
		converters.put(prefix + "SP", () -> new GenericSP() {
			@Override
			protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
				return tGenericRow.createConnection(connection, converter);
			}
		});
	}

	/**
	 * Builds a new writer on each call, as the supplier table expects.
	 */
	private static IComponentConverter delimitedFileWriter() {
		return new GenericFileWriter() {
			@Override
			protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node) {
				return new FileConnection(converter);
			}

			@Override
			protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
				return tFileInputDelimited.CollectDemilitedFileDescriptor(node);
			}
		};
	}

	/** A new converter for the component, a generic one when none serves it. */
	public static IComponentConverter getConverter(String componentName) {
		// Unknown names fall back to GenericComponent instead of failing; for example
		// "tMysqlInput" is not registered, so it gets the generic converter.
		Supplier<IComponentConverter> supplier = converters.get(componentName);
		return supplier == null ? new GenericComponent() : supplier.get();
	}

	private final ProjectStructure.ProjectItem item;
	private final MIRDiModel model;
	private final ContextProcessor contextProcessor;
	private final ProjectStructure structure;

	public FlowProcessor(ProjectStructure.ProjectItem item, MIRDiModel model, ContextProcessor contextProcessor, ProjectStructure structure) {
		this.item = item;
		this.model = model;
		this.contextProcessor = contextProcessor;
		this.structure = structure;
	}

	/** Converts the job's components and links them; returns the transformations by component id. */
	public Map<String, MIRTransformation> process() {
		ProcessTypeWrapper process = item.getProcess();
		Map<String, MIRTransformation> transformations = new LinkedHashMap<>();
		for (INodeType node : process.getNodes()) {
			// Disabled components get no transformation, so connections touching them fail the end
			// check below and are warned about.
			if (!node.isEnabled()) {
				continue;
			}
			MIRTransformation transformation = getConverter(node.getComponentName()).Convert(item, new JobComponent(node), model, contextProcessor, structure);
			// A converter may return null; that component is then absent from the map, and its
			// connections are warned about and skipped.
			if (transformation != null) {
				transformations.put(node.getId(), transformation);
			}
		}
		for (ConnectionTypeWrapper connection : process.getConnections(null, null, null)) {
			// Only data-flow connections with a metaname link data sets; all other connections are
			// skipped here.
			if (connection.getMetaname().isEmpty() || !connection.isDataFlow()) {
				continue;
			}
			MIRTransformation source = transformations.get(connection.getSource());
			MIRTransformation target = transformations.get(connection.getTarget());
			if (source == null || target == null) {
				// When both ends are missing, only the source is named in the warning.
				MBI_TALEND.WARN_CONNECTION_POINT_NOT_FOUND.log(source == null ? connection.getSource() : connection.getTarget(), connection.getLabel());
				continue;
			}
			// Example: source "tMap_1" with metaname "out1" gives id "tMap_1.out1", which is
			// looked up on both sides, so a converter must give the target's input data set the id
			// of the source that feeds it.
			String id = connection.getSource() + "." + connection.getMetaname();
			MIRClassifier out = find(id, source.getOutputTransformationDataSets(),
					source instanceof MIRCallTransformation ? ((MIRCallTransformation) source).getOutputConnectionDataSets() : null);
			MIRClassifier in = find(id, target.getInputTransformationDataSets(),
					target instanceof MIRCallTransformation ? ((MIRCallTransformation) target).getInputConnectionDataSets() : null);
			if (out == null || in == null) {
				MBI_TALEND.WARN_CONNECTION_POINT_NOT_FOUND.log(out == null ? connection.getSource() : connection.getTarget(), connection.getLabel());
				continue;
			}
			// An input data set takes at most one incoming map; a second connection to it is
			// warned about and dropped, so the first connection in order wins.
			if (in.getDestinationOfClassifierMap() != null) {
				MBI_TALEND.WARN_DATASET_ALREADY_CONNECTED.log(in.getName(), connection.getTarget());
				continue;
			}
			// The map is named after the connection's label and added to the model, not to either
			// transformation.
			MIRClassifierMap map = TalendHelper.connectInputOutputDatasets(out, in);
			map.setName(connection.getLabel());
			model.addClassifierMap(map);
		}
		// Operations are resolved only after every connection has been linked.
		for (MIRTransformation transformation : transformations.values()) {
			for (MIRClassifierMap map : transformation.getClassifierMaps()) {
				TalendHelper.resolveOperations(map);
			}
		}
		// JSON post-processing runs last, on the whole linked model.
		JSONPostProcessor.getInstance().process(model);
		return transformations;
	}

	/** The data set of that id (node.schema) among the transformation data sets, then the call's connection data sets (or null). */
	private static MIRClassifier find(String id, java.util.SortedSet<?> dataSets, java.util.SortedSet<?> connectionDataSets) {
		// The transformation data sets are searched first, so they win when both lists hold the
		// id; the fallback call passes null for its own fallback, so the search goes only one
		// level deep.
		for (Object dataSet : dataSets) {
			if (id.equals(((MIRClassifier) dataSet).getNativeId())) {
				return (MIRClassifier) dataSet;
			}
		}
		return connectionDataSets == null ? null : find(id, connectionDataSets, null);
	}
}
