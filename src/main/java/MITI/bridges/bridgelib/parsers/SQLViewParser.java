package MITI.bridges.bridgelib.parsers;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.expression.analyzer.LookupOptions;
import MITI.expression.analyzer.MIRExpressionAnalyzerHelper;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDatabaseTable;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * View lineage in a database model: the SQL of each view is parsed and each view column gets a
 * feature map from the table or view columns it reads; the view's classifier map gets the tables
 * read as sources. Names resolve in the model's schemas (an unqualified table in the view's own
 * schema). A table or column that the model lacks is, when the parameters create sources, made in
 * a schema of native type "Candidate" named after the schema the SQL names, which the bridge later
 * moves under its "External" connection. A view read by another is parsed first when it is among
 * the views given; else, while it has no columns, it gets those read from it.
 */
public class SQLViewParser extends ParserBase
{
	/** What the view parser does for each view. */
	public static abstract class SQLViewParserParams
	{
		/** Make the tables and columns the model lacks. */
		public abstract boolean createSrc(MIRSQLViewEntity view);

		/** Make the view columns the view lacks. */
		public abstract boolean createDst(MIRSQLViewEntity view);

		/** Parse a view that already has its lineage again, replacing it. */
		public abstract boolean rebuildAssociations(MIRSQLViewEntity view);

		/** Make the comment that opens the view's SQL the view's comment, when it has none. */
		public abstract boolean captureComments(MIRSQLViewEntity view);

		/** Read a double-quoted text in the view's SQL as a string, not a name. */
		public boolean supportDoubleQuoteStrings(MIRSQLViewEntity view)
		{
			return false;
		}
	}

	static final String CANDIDATE = "Candidate";
	private static final Pattern LEADING_COMMENT = Pattern.compile("^\\s*(?:/\\*(.*?)\\*/|--([^\\n]*))", Pattern.DOTALL);

	protected final MIRStoreModel model;
	/** The schema of unqualified table names. */
	protected MIRDataPackage defaultSchema;
	protected boolean createSrc;
	protected boolean createDst;
	private SQLViewParserParams params;
	/** The views of the current call not parsed yet. */
	private Set<MIRSQLViewEntity> pending;
	/** Views without columns when first read: they get the columns read from them. */
	private final Set<MIRClassifier> openViews = new HashSet<MIRClassifier>();

	protected SQLViewParser(MIRLogger logger, MIRStoreModel model, int databaseType)
	{
		super(logger, 0, databaseType != 0 ? databaseType : getExpressionDatabaseType(model.getSystemType()));
		this.model = model;
	}

	/** Parses every view of the model. */
	public static void processSqlViewAssociations(MIRLogger logger, MIRStoreModel model, int processedObjects, int databaseType,
		SQLViewParserParams params) throws MIRException
	{
		Set<MIRSQLViewEntity> views = new ObjectCollector(new short[] {25}).collect(model);
		processSqlViewAssociations(logger, model, new ArrayList<MIRSQLViewEntity>(views), processedObjects, databaseType, params);
	}

	/**
	 * Parses the views given. A view whose SQL is empty, or that has lineage already when the
	 * parameters do not rebuild it, is skipped; a view whose SQL does not parse keeps no lineage.
	 * processedObjects is the count of views parsed before, carried on in the log; databaseType 0
	 * takes the model's system type.
	 */
	public static void processSqlViewAssociations(MIRLogger logger, MIRStoreModel model, List<MIRSQLViewEntity> views,
		int processedObjects, int databaseType, SQLViewParserParams params) throws MIRException
	{
		Set<MIRSQLViewEntity> pending = new LinkedHashSet<MIRSQLViewEntity>(views);
		int processed = processedObjects;
		for (MIRSQLViewEntity view : views)
			if (pending.remove(view) && processView(logger, model, databaseType, params, view, pending))
				processed++;
		BLIB.DBG_DEBUG.log("Parsed views: " + processed);
	}

	/**
	 * Parses one view. A view of the pending ones that its SQL reads is parsed first, so that its
	 * columns are known.
	 */
	private static boolean processView(MIRLogger logger, MIRStoreModel model, int databaseType, SQLViewParserParams params,
		MIRSQLViewEntity view, Set<MIRSQLViewEntity> pending) throws MIRException
	{
		String sql = view.getViewStatement();
		if (sql == null || sql.trim().isEmpty())
			return false;
		MIRClassifierMap map = view.getClassifierMap();
		if (map != null && !params.rebuildAssociations(view))
			return false;
		if (map != null)
			map.delete();
		if (params.captureComments(view) && view.getComment().isEmpty())
		{
			Matcher m = LEADING_COMMENT.matcher(sql);
			if (m.find())
				view.setComment((m.group(1) != null ? m.group(1) : m.group(2)).trim());
		}
		SQLViewParser parser = new SQLViewParser(logger, model, databaseType);
		parser.params = params;
		parser.pending = pending;
		parser.createSrc = params.createSrc(view);
		parser.createDst = params.createDst(view);
		parser.doubleQuoteStrings = params.supportDoubleQuoteStrings(view);
		parser.defaultSchema = view.getDataPackage();
		map = MIRBridgeLib.getDestinationOfClassifierMap(view, true);
		map.setOperation(sql);
		if (!parser.parse(map) || map.getSourceClassifierCount() == 0 && map.getFeatureMaps().isEmpty())
		{
			BLIB.DBG_DEBUG.log("No lineage from the SQL of view " + view.getPath());
			map.delete();
		}
		return true;
	}

	@Override
	public void getSrcElements(MIRElementNode node, Collection<MIRClassifier> classifiers, Collection<MIRElement> elements)
	{
		getSrcElements(new LookupOptions(node, false), classifiers, elements);
	}

	/** Tables are found in the schema named, columns in the classifiers given. */
	@Override
	public void getSrcElements(LookupOptions options, Collection<MIRClassifier> classifiers, Collection<MIRElement> elements)
	{
		MIRElementNode node = options.getNode();
		String name = options.isQuoted() ? options.getName() : MIRExpressionAnalyzerHelper.getCanonicalName(options.getName(), getDatabaseType());
		if (node.getDestinationElementType() == 75)
		{
			MIRClassifier table = getTable(node, name, options.isQuoted());
			if (table instanceof MIRSQLViewEntity && pending != null && pending.remove(table))
				try
				{
					processView(logger, model, getDatabaseType(), params, (MIRSQLViewEntity) table, pending);
				}
				catch (MIRException e)
				{
					BLIB.DBG_DEBUG.log(e.getMessage());
				}
			if (table != null)
				elements.add(table);
		}
		else if (node.getDestinationElementType() == 77 && !options.hasStar())
			for (MIRClassifier classifier : classifiers)
			{
				MIRFeature feature = MIRExpressionAnalyzerHelper.getItem(name, options.isQuoted(), classifier.getFeatures(), getCollationMode());
				if (feature == null && createSrc && classifier instanceof MIRSQLViewEntity
					&& (classifier.getFeatureCount() == 0 || openViews.contains(classifier)))
				{
					openViews.add(classifier);
					feature = new MIRSQLViewAttribute();
					feature.setName(name);
					feature.setPosition((short) (classifier.getFeatureCount() + 1));
					classifier.addFeature(feature);
				}
				if (feature == null && createSrc && isCandidate(classifier))
				{
					feature = new MIRAttribute();
					feature.setName(name);
					feature.setPosition((short) (classifier.getFeatureCount() + 1));
					MIRExpressionAnalyzerHelper.setCollationLineageOption(feature, options.isQuoted(), getCollationMode());
					classifier.addFeature(feature);
				}
				if (feature != null)
					elements.add(feature);
			}
	}

	/** Whether the classifier is one this parser made for a table the model lacks. */
	private static boolean isCandidate(MIRClassifier classifier)
	{
		return classifier.getNamespace() != null && CANDIDATE.equals(classifier.getNamespace().getNativeType());
	}

	/** The table of that name in the schema the node names, its candidate, or a new candidate. */
	private MIRClassifier getTable(MIRElementNode node, String name, boolean quoted)
	{
		List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
		MIRElementNamePart schemaPart = parts.size() >= 2 ? parts.get(parts.size() - 2) : null;
		String schemaName = schemaPart == null ? defaultSchema == null ? "" : defaultSchema.getName()
			: schemaPart.getQuoted() ? schemaPart.getName() : MIRExpressionAnalyzerHelper.getCanonicalName(schemaPart.getName(), getDatabaseType());
		boolean schemaQuoted = schemaPart != null && schemaPart.getQuoted();
		List<MIRDataPackage> schemas = schemaPart == null && defaultSchema != null ? List.of(defaultSchema)
			: MIRExpressionAnalyzerHelper.getItems(schemaName, schemaQuoted, model.getDataPackages(), getCollationMode());
		MIRDatabaseSchema candidate = null;
		for (MIRDataPackage schema : schemas)
		{
			for (MIRNamespaceElement element : MIRExpressionAnalyzerHelper.getItems(name, quoted, schema.getNamespaceElements(), getCollationMode()))
				if (element instanceof MIRClassifier)
					return (MIRClassifier) element;
			if (CANDIDATE.equals(schema.getNativeType()) && schema instanceof MIRDatabaseSchema)
				candidate = (MIRDatabaseSchema) schema;
		}
		if (candidate == null)
			for (MIRDataPackage schema : MIRExpressionAnalyzerHelper.getItems(schemaName, schemaQuoted, model.getDataPackages(), getCollationMode()))
				if (CANDIDATE.equals(schema.getNativeType()) && schema instanceof MIRDatabaseSchema)
					candidate = (MIRDatabaseSchema) schema;
		if (candidate != null)
			for (MIRNamespaceElement element : MIRExpressionAnalyzerHelper.getItems(name, quoted, candidate.getNamespaceElements(), getCollationMode()))
				if (element instanceof MIRClassifier)
					return (MIRClassifier) element;
		if (!createSrc)
			return null;
		if (candidate == null)
		{
			candidate = new MIRDatabaseSchema();
			candidate.setName(schemaName);
			candidate.setNativeType(CANDIDATE);
			model.addDataPackage(candidate);
		}
		MIRDatabaseTable table = new MIRDatabaseTable();
		table.setName(name);
		MIRExpressionAnalyzerHelper.setCollationLineageOption(table, quoted, getCollationMode());
		candidate.addNamespaceElement(table);
		return table;
	}

	/**
	 * The view column of that name; when there is none, the one at the column's position if the
	 * view has its columns, else a new one when the parameters create destinations (in a view or a
	 * data set) or sources (in a candidate table).
	 */
	@Override
	public MIRFeature getDstFeature(MIRClassifier classifier, LookupOptions options)
	{
		if (options.hasStar())
			return null;
		String name = options.isQuoted() ? options.getName() : MIRExpressionAnalyzerHelper.getCanonicalName(options.getName(), getDatabaseType());
		MIRFeature feature = MIRExpressionAnalyzerHelper.getItem(name, options.isQuoted(), classifier.getFeatures(), getCollationMode());
		List<MIRFeature> features = classifier.getFeatureByPosition();
		int index = options.getPosition() - 1;
		if (feature == null && index >= 0 && index < features.size())
			feature = features.get(index);
		boolean candidate = isCandidate(classifier);
		if (feature == null && (createDst && (classifier instanceof MIRSQLViewEntity || classifier instanceof MIRDataSet) || createSrc && candidate))
		{
			feature = candidate ? new MIRAttribute() : classifier instanceof MIRDataSet ? new MIRDataAttribute() : new MIRSQLViewAttribute();
			feature.setName(name);
			feature.setPosition((short) options.getPosition());
			MIRExpressionAnalyzerHelper.setCollationLineageOption(feature, options.isQuoted(), getCollationMode());
			classifier.addFeatureUniqueName(feature);
		}
		return feature;
	}
}
