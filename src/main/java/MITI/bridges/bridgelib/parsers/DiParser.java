package MITI.bridges.bridgelib.parsers;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.expression.analyzer.MIRExpressionAnalyzerHelper;
import MITI.expression.analyzer.decoration.MIRDecorUtil;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIRStoreConnection;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The SQL lineage parser of data integration models (scripts, stored procedures). Each statement
 * that writes a table becomes a transformation of the model holding one classifier map: its
 * destination is the classifier that getDstClassifier makes for the written table, its sources the
 * classifiers read, found in the connection packages of the model's store connections (a schema
 * part names the package, a catalog part the store connection; else the default schema).
 */
public abstract class DiParser extends ParserBase
{
	protected MIRDiModel model;
	/** The store connection of the default schema. */
	protected MIRStoreConnection defaultCatalog;
	/** The connection package of unqualified names. */
	protected MIRDataPackage defaultSchema;

	private final Options options = new Options();

	public DiParser(MIRLogger logger, MIRDiModel model, MIRDataPackage defaultSchema, int parserType, int databaseType)
	{
		super(logger, parserType, databaseType);
		if (model != null)
			init(model, defaultSchema);
	}

	public void init(MIRDiModel model, MIRDataPackage defaultSchema)
	{
		this.model = model;
		this.defaultSchema = defaultSchema;
		defaultCatalog = defaultSchema instanceof MIRConnectionDataPackage
			? MIRBridgeLib.getStoreConnection((MIRConnectionDataPackage) defaultSchema) : null;
	}

	/** The classifier that a statement writes, for the node naming it. */
	protected abstract MIRClassifier getDstClassifier(MIRElementNode node);

	/** A USE statement makes its schema the default one. */
	@Override
	public void startStatement(MIRStatementNode statementNode)
	{
		if (statementNode.getStatementType() != 30)
			return;
		MIRDelimiterNode clause = (MIRDelimiterNode) statementNode.getExpressionNodeByPosition().get(0);
		MIRElementNode node = (MIRElementNode) clause.getExpressionNodeByPosition().get(0);
		MIRElementNamePart name = MIRDecorUtil.getLastPart(node);
		defaultSchema = getDataPackage(defaultCatalog != null ? defaultCatalog.getName() : "", name.getName(), name.getQuoted(), true);
	}

	/**
	 * A new transformation of the model whose classifier map writes the classifier that
	 * getDstClassifier gives for the node, from the classifiers read. Its operation is the
	 * statement's text.
	 */
	@Override
	public MIRClassifierMap getOutput(MIRElementNode node, Collection<MIRClassifier> classifiers, byte exprUsage)
	{
		MIRClassifier destination = getDstClassifier(node);
		if (destination == null)
			return null;
		MIRClassifierMap map = destination.getDestinationOfClassifierMap();
		if (map == null)
		{
			MIRSqlQuery transformation = new MIRSqlQuery();
			transformation.setName(destination.getName());
			model.addTransformationUniqueName(transformation);
			map = new MIRClassifierMap();
			map.setName(destination.getName());
			map.setOperation(statementText);
			map.addDestinationClassifier(destination);
			transformation.addClassifierMap(map);
		}
		for (MIRClassifier source : classifiers)
			if (source != destination)
				MIRBridgeLib.addSourceClassifier(map, source);
		return map;
	}

	@Override
	protected void dropTable(MIRElementNode node)
	{
		getDstClassifier(node);
	}

	/**
	 * The connection package that holds a table node's classifier: the schema part names it (in
	 * the store connection the catalog part names), else the default schema. The store connection
	 * becomes a source (isSource) or destination of the model.
	 */
	public MIRConnectionPackage getConnectionPackage(MIRElementNode node, boolean isSource)
	{
		List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
		MIRDataPackage dataPackage = defaultSchema;
		int n = parts.size();
		if (n >= 2)
		{
			String catalog = n >= 3 ? parts.get(n - 3).getName() : defaultCatalog != null ? defaultCatalog.getName() : "";
			dataPackage = getDataPackage(catalog, parts.get(n - 2).getName(), parts.get(n - 2).getQuoted(), true);
		}
		else if (dataPackage == null)
			dataPackage = getDataPackage(defaultCatalog != null ? defaultCatalog.getName() : "", "", false, true);
		if (!(dataPackage instanceof MIRConnectionPackage))
			return null;
		MIRStoreConnection storeConnection = MIRBridgeLib.getStoreConnection((MIRConnectionPackage) dataPackage);
		if (storeConnection != null)
		{
			if (isSource && !model.containsSourceStoreConnection(storeConnection))
				model.addSourceStoreConnection(storeConnection);
			if (!isSource && !model.containsDestinationStoreConnection(storeConnection))
				model.addDestinationStoreConnection(storeConnection);
		}
		return (MIRConnectionPackage) dataPackage;
	}

	/**
	 * The connection package named schema in the store connection named catalog (the default
	 * catalog when empty). An unquoted schema name is taken in the database's case. When checked,
	 * a missing store connection or package is made.
	 */
	protected MIRDataPackage getDataPackage(String catalog, String schema, boolean quoted, boolean checked)
	{
		if (!quoted)
			schema = MIRExpressionAnalyzerHelper.getCanonicalName(schema, getDatabaseType());
		MIRStoreConnection storeConnection = catalog == null || catalog.isEmpty() ? defaultCatalog : model.getStoreConnection(catalog);
		if (storeConnection == null && defaultCatalog != null && defaultCatalog.getName().equalsIgnoreCase(catalog))
			storeConnection = defaultCatalog;
		if (storeConnection == null)
		{
			if (!checked)
				return null;
			storeConnection = new MIRStoreConnection();
			storeConnection.setName(catalog == null || catalog.isEmpty() ? "Database" : catalog);
			storeConnection.setStoreType((byte) 0);
			if (defaultCatalog != null)
				storeConnection.setSystemType(defaultCatalog.getSystemType());
			model.addStoreConnection(storeConnection);
			if (defaultCatalog == null)
				defaultCatalog = storeConnection;
		}
		MIRConnectionPackage connectionPackage = MIRExpressionAnalyzerHelper.getItem(schema, quoted,
			storeConnection.getConnectionPackages(), getCollationMode());
		if (connectionPackage == null && checked)
		{
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName(schema);
			setCollationLineageOption(connectionPackage, quoted);
			storeConnection.addConnectionPackage(connectionPackage);
		}
		return connectionPackage;
	}

	/**
	 * The classifier a source name stands for in the package: the first one of that name that no
	 * statement writes (tables written are the destinations of classifier maps), or null.
	 */
	public MIRClassifier getClassifier(String name, boolean quoted, MIRConnectionPackage connectionPackage)
	{
		if (connectionPackage == null)
			return null;
		for (MIRNamespaceElement element : MIRExpressionAnalyzerHelper.getItems(name, quoted, connectionPackage.getNamespaceElements(), getCollationMode()))
			if (element instanceof MIRClassifier && ((MIRClassifier) element).getDestinationOfClassifierMap() == null)
				return (MIRClassifier) element;
		for (MIRNamespaceElement element : MIRExpressionAnalyzerHelper.getItems(name, quoted, connectionPackage.getImportedNamespaceElements(), getCollationMode()))
			if (element instanceof MIRClassifier)
				return (MIRClassifier) element;
		return null;
	}

	public <T extends MIRObject> T getItem(String name, boolean quoted, Collection<? extends T> items)
	{
		return MIRExpressionAnalyzerHelper.getItem(name, quoted, items, getCollationMode());
	}

	/** The features named name in the classifiers, in classifier order. */
	public List<MIRFeature> getFeatures(String name, boolean quoted, Collection<MIRClassifier> classifiers)
	{
		List<MIRFeature> features = new ArrayList<MIRFeature>();
		for (MIRClassifier classifier : classifiers)
			features.addAll(MIRExpressionAnalyzerHelper.getItems(name, quoted, classifier.getFeatures(), getCollationMode()));
		return features;
	}

	public void setCollationLineageOption(MIRModelObject object, boolean quoted)
	{
		MIRExpressionAnalyzerHelper.setCollationLineageOption(object, quoted, getCollationMode());
	}

	public Options getOptions()
	{
		return options;
	}

	/**
	 * The options of the current statement: those of a CREATE TABLE (TEMPORARY ...), or the words
	 * of a BTEQ .IMPORT or .EXPORT around its file (VARTEXT, REPORT, FORMAT TEXT ...).
	 */
	public List<String> getExtraOptions()
	{
		return extraOptions;
	}

	/** The names of the database type that are no table or column of the model (DUAL, SYSDATE ...). */
	public class Options
	{
		private final Set<String> classifiers = new HashSet<String>(Arrays.asList("DUAL"));
		private final Set<String> features = new HashSet<String>(Arrays.asList("CURRENT_DATE", "CURRENT_TIME",
			"CURRENT_TIMESTAMP", "CURRENT_USER", "SESSION_USER", "SYSTEM_USER", "LOCALTIME", "LOCALTIMESTAMP", "NULL",
			"TRUE", "FALSE"));
		private final Set<String> oracleFeatures = new HashSet<String>(Arrays.asList("SYSDATE", "SYSTIMESTAMP", "USER",
			"ROWNUM", "ROWID", "LEVEL"));

		public boolean isReservedClassifierKeyword(String name)
		{
			return (getDatabaseType() == 1 || getDatabaseType() == 0) && classifiers.contains(name.toUpperCase(Locale.ROOT));
		}

		public boolean isReservedFeatureKeyword(String name)
		{
			String upper = name.toUpperCase(Locale.ROOT);
			return features.contains(upper) || getDatabaseType() == 1 && oracleFeatures.contains(upper);
		}
	}
}
