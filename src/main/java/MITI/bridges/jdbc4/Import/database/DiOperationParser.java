/*
 * Turns references found while analyzing data-integration statements into model elements, and
 * creates a placeholder element whenever a lookup finds nothing. getSrcElements maps a parsed
 * element node to an existing or new data set, column, parameter attribute or flat file, chosen by
 * the node's destination element type. getDstClassifier, getDstFeature and getDstCondition build
 * the targets that statements write to. Three pieces of state persist across calls:
 * fullyDefinedTables collects tables from create statements, namespaceElementsToRename carries
 * matches between the two positions of a rename, and tableTypes keeps class types registered for
 * type declarations. The three-argument init must run before any node of destination type 24 is
 * resolved, because those features are added to paramsDataSet.
 */
package MITI.bridges.jdbc4.Import.database;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.parsers.DiParser;
import MITI.expression.analyzer.LookupOptions;
import MITI.expression.analyzer.MIRExpressionAnalyzerHelper;
import MITI.expression.analyzer.decoration.MIRDecorUtil;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryFilter;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRType;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DiOperationParser extends DiParser 
{
	/**
	 * Receives every feature created for destination type 24 in getSrcElements; only the
	 * three-argument init sets it, so it is null until that runs.
	 */
	protected MIRClassifier paramsDataSet;
    /**
     * Tables met in create-table statements, in order; getDstClassifier matches them by name and
     * package, getDstFeature and isClassifierDefined by identity, and move by name.
     */
    private List<MIRQueryTable> fullyDefinedTables = new LinkedList<>();
	/**
	 * Filled when position 0 of a rename is resolved and renamed when position 1 arrives, so both
	 * positions must be resolved in that order.
	 */
	List<MIRNamespaceElement> namespaceElementsToRename = new ArrayList<>();    
    /**
     * Keyed by the declared name as written; a later declaration with the same name replaces the
     * earlier entry.
     */
    private Map<String, MIRClassType> tableTypes = new HashMap<>();
    
	/**
	 * Prefix for unnamed destination features, as in Output_0.
	 */
	private final static String OUTPUT = "Output_";
	
	public DiOperationParser(final MIRLogger logger, final int collationMode, final int databaseType)
	{
		super(logger, null, null, collationMode, databaseType);
        
		// Canonical names and the temp-table check use getDatabaseType, so the type is set here as
		// well as being passed to the base constructor.
		setDatabaseType(databaseType);
	}
	
	/**
	 * Only statements of type 30 on database type 11 change anything; every other statement leaves
	 * defaultSchema as it is.
	 */
	public void startStatement(MIRStatementNode statementNode)
	{
		// the first element of the statement names the schema to use as default
		if(statementNode.getStatementType() == 30 && (getDatabaseType() == 11)) {
			MIRDelimiterNode select = (MIRDelimiterNode)statementNode.getExpressionNodeByPosition().get(0);
			MIRElementNode from = (MIRElementNode)select.getExpressionNodeByPosition().get(0);
			// Only the last name part is taken, so a qualified name a.b yields the schema name b.
			MIRElementNamePart tablename = from.getElementNamePartByPosition().get(from.getElementNamePartCount() - 1);
			String schemaname = tablename.getName();
			// With no default catalog, the empty string stands in as the catalog name.
			defaultSchema = getDataPackage(defaultCatalog != null ? defaultCatalog.getName() : "", schemaname, tablename.getQuoted(), true);
		}
	}

	/**
	 * Wraps the node in LookupOptions with false as the second argument and delegates to the
	 * options overload.
	 */
	public void getSrcElements(MIRElementNode node, Collection<MIRClassifier> collection, Collection<MIRElement> collection1) 
	{
		getSrcElements(new LookupOptions(node, false), collection, collection1);
	}

    /**
     * Sets the same name on every element captured at position 0; if no rename start was seen, the
     * list is empty and nothing changes.
     */
    private void renameTables(String newName) 
    {
    	for (MIRNamespaceElement namespaceElement: namespaceElementsToRename) {
			namespaceElement.setName(newName);
    	}
    }

	/**
	 * Appends the resolved elements to collection1; collection holds the classifiers already in
	 * scope and is read only for destination type 77.
	 */
	public void getSrcElements(LookupOptions options, Collection<MIRClassifier> collection, Collection<MIRElement> collection1) 
	{
		MIRElementNode node = options.getNode();
		// Unquoted names are canonicalized for the database type, while quoted names keep their
		// exact spelling; memberName drives every lookup and every created name below.
		String memberName = options.isQuoted() ? options.getName() : 
			MIRExpressionAnalyzerHelper.getCanonicalName(options.getName(), getDatabaseType());
		
		if (node.getDestinationElementType() == 75) {
			MIRConnectionPackage connectionPackage = getConnectionPackage(node, true);
			MIRElement element = null;
			if(MIRExpressionAnalyzerHelper.isRenameTable(node)) {
				// position 0 is the old table name, position 1 the new one
				if(node.getPosition() == 0) {
					// Matches are gathered from namespace elements, then imported elements, then
					// classifiers, into the list that renameTables later walks.
					namespaceElementsToRename.clear();
					namespaceElementsToRename = MIRExpressionAnalyzerHelper.getItems(memberName, options.isQuoted(), connectionPackage.getNamespaceElements(), getCollationMode());
					namespaceElementsToRename.addAll(MIRExpressionAnalyzerHelper.getItems(memberName, options.isQuoted(), connectionPackage.getImportedNamespaceElements(), getCollationMode()));
					namespaceElementsToRename.addAll(MIRExpressionAnalyzerHelper.getItems(memberName, options.isQuoted(), connectionPackage.getClassifiers(), getCollationMode()));
				} else if(node.getPosition() == 1) {
					// Takes only the last part of the new name; element stays null, so a rename
					// adds nothing to collection1.
					renameTables(MIRDecorUtil.getLastPart(node).getName());
				}
			}
			else {
				element = getClassifier(memberName, options.isQuoted(), connectionPackage);
				// If no classifier matches and the node's data type is %ROWTYPE, any namespace
				// element with that name is accepted.
				if (element == null && "%ROWTYPE".equalsIgnoreCase(node.getDataType())) {
					element = getItem(connectionPackage, memberName, options.isQuoted());
				}
				// A missing data set is added to the package so later references to the name
				// resolve to it; it copies the lineage options of a same-named classifier and gets
				// option 1 when the name is a reserved classifier keyword.
				if (connectionPackage != null && element == null) {
					MIRClassifier classifier = new MIRConnectionDataSet();
					classifier.setName(memberName);
					setCollationLineageOption(classifier, options.isQuoted());
					
					MIRNamespaceElement namespaceElement = getItem(connectionPackage, memberName, options.isQuoted());
					if (namespaceElement instanceof MIRClassifier) {
						classifier.setLineageOptions(((MIRClassifier)namespaceElement).getLineageOptions());
					}
					if (getOptions().isReservedClassifierKeyword(memberName)) {
						classifier.setLineageOption(1);
					}
					connectionPackage.addNamespaceElement(classifier);
					element = classifier;
				}
			}
			if (element != null) {
				collection1.add(element);
			}
		} else if (node.getDestinationElementType() == 24) {
			// Every reference creates a new untyped attribute on paramsDataSet without looking for
			// an existing one, so paramsDataSet must already be set.
			MIRFeature feature = new MIRConnectionDataAttribute();
			feature.addType(MIRTypeLib.getUndefinedBaseType(model));
			feature.setName(memberName);
			paramsDataSet.addFeature(feature);
			setCollationLineageOption(feature, options.isQuoted());
			collection1.add(feature);
		} else if(node.getDestinationElementType() == 77) {
			List<MIRFeature> features = new LinkedList<>();
			// With a star, each classifier contributes only its first feature carrying option 256,
			// the flag the code puts on '*' features.
			if(options.hasStar()) {
				for(MIRClassifier classifier: collection) {
					for (MIRFeature feature: classifier.getFeatures()) {
						if(feature.hasLineageOption(256)) {
							features.add(feature);							
							break;
						}
					}
				}
			} 
			else if (options.isPositionBased()) {
				// Positional references only match features flagged 512 at that position.
				for(MIRClassifier classifier: collection) {
					MIRFeature feature = getFeatureByPosition(classifier, options.getPosition());
					if(feature != null) {
						features.add(feature);
					}
				}
			}
			else {
				features.addAll(getFeatures(memberName, options.isQuoted(), collection));
			}
			if(features.isEmpty()) {
				// When nothing matched, a feature is found or created in every classifier in
				// scope; with more than one classifier the reference is ambiguous and each feature
				// gets option 1.
				boolean isAmbiguousRef = collection.size() > 1;
				for(MIRClassifier classifier: collection) {
					MIRFeature feature = null;
					if(classifier instanceof MIRQueryTable) {
						// Query tables reuse the first column matching the name and otherwise get
						// a new one.
						List<?> columns = MIRExpressionAnalyzerHelper.getItems(memberName, options.isQuoted(), classifier.getFeatures(), getCollationMode());
						if(columns.isEmpty()) {
							feature = new MIRQueryColumn();
							feature.setName(memberName);
							classifier.addFeature(feature);
						}
						else {
							feature = (MIRFeature)columns.get(0);
						}
					}
					else if(classifier instanceof MIRFlatTextFile) {
						// Flat files get a positional attribute whose type and position come from
						// the getType and getPosition hooks; an empty name becomes a colon plus
						// the position, such as :3.
						MIRAttribute attribute = new MIRAttribute();
						feature = attribute;
						attribute.setLineageOption(512);
						attribute.addType(getType(options));
						attribute.setPosition(getPosition(classifier, options));
						if(!memberName.isEmpty()) {
							attribute.setName(memberName);
						}
						else {
							attribute.setName(':' + String.valueOf(attribute.getPosition()));
						}
						classifier.addFeatureUniqueName(attribute);
					}
					else {
						// Other classifiers get an untyped attribute, named like :2 when the
						// reference is positional.
						feature = new MIRConnectionDataAttribute();
						feature.addType(MIRTypeLib.getUndefinedBaseType(model));
						if(options.isPositionBased()) {
							feature.setPosition((short)options.getPosition());
							feature.setLineageOption(512);
							feature.setName(':' + String.valueOf(options.getPosition()));
						}
						else {
							feature.setName(memberName);
						}
						classifier.addFeature(feature);
					}
					setCollationLineageOption(feature, options.isQuoted());
					if(isAmbiguousRef || getOptions().isReservedFeatureKeyword(feature.getName())) {
						feature.setLineageOption(1);
					}
					// Features of a classifier flagged 1024 inherit that flag, matching what
					// setTemporary does for features that already existed.
					if(classifier.hasLineageOption(1024)) {
						feature.setLineageOption(1024);
					}
					features.add(feature);
				}
			}
			collection1.addAll(features);
		}
		else if(node.getDestinationElementType() == 209) {
			// The raw, uncanonicalized name is used, and a trailing slash is dropped, so dir/file/
			// becomes dir/file.
			String localName = options.getName();
			if(localName.endsWith("/")) {
				localName = localName.substring(0, localName.length() - 1);
			}
			StringBuilder classifierName = new StringBuilder();
			// Returns the parent namespace and writes the element's own name into classifierName.
			MIRConnectionNamespace parent = MIRBridgeLib.getConnectionNamespace(model, localName, classifierName);
			String theName = classifierName.toString();
			// Makes sure the namespace's store connection exists in the model as a flat-file
			// source; the returned connection is not used here.
			getFileConnection(MIRBridgeLib.getStoreConnection(parent).getName());
			MIRNamespaceElement namespaceElement = parent.getNamespaceElement(theName);
			// An existing element with that name is reused; otherwise a flat text file with a
			// delimited descriptor is added.
			if(namespaceElement == null) {
				MIRFlatTextFile flatTextFile = new MIRFlatTextFile();
				flatTextFile.setName(theName);
				setFlatFileDescriptor(flatTextFile);
				parent.addNamespaceElement(flatTextFile);
				namespaceElement = flatTextFile;
			}
			collection1.add(namespaceElement);
		}
	}

	@Override
	public MIRClassifierMap getOutput(MIRElementNode node, Collection<MIRClassifier> collection, byte b)
	{
		// The base call still runs for type 66, but its result is discarded and null is returned.
		MIRClassifierMap classifierMap = super.getOutput(node, collection, b);
		if (node.getDestinationElementType() == 66) {
			return null;
		}
		return classifierMap; 
	}

	/**
	 * Returns the class type that getDstClassifier registered for a type 66 declaration with
	 * exactly this name, or null.
	 */
	public MIRType getDataType(String typeName)
	{
		return tableTypes.get(typeName);
	}

	/**
	 * Hook for flat file attribute types; here every attribute gets the model's undefined base
	 * type.
	 */
	MIRType getType(LookupOptions options) {
		return MIRTypeLib.getUndefinedBaseType(model);
	}

	/**
	 * Hook that gives each new flat text file its descriptor.
	 */
	void setFlatFileDescriptor(MIRFlatTextFile flatTextFile) {
		flatTextFile.addFlatFileDescriptor(new MIRDelimitedFileDescriptor());
	}

	/**
	 * Hook for flat file attribute positions; the int is narrowed to short, so values above 32767
	 * wrap.
	 */
	short getPosition(MIRClassifier classifier, LookupOptions options) {
		return (short)options.getPosition();
	}

	/**
	 * Finds or creates the named store connection and always forces store type 2 and system type
	 * Flat file, even on an existing one; it is added as a source only while it has no
	 * source-of-mapping model.
	 */
	private MIRStoreConnection getFileConnection(String storeConnection) {
		MIRStoreConnection sc = model.getStoreConnection(storeConnection);
		if(sc == null) {
			sc = new MIRStoreConnection();
			sc.setName(storeConnection);
			model.addStoreConnection(sc);
		}
		sc.setStoreType((byte)2);
		sc.setSystemType("Flat file");

		if (sc.getSourceOfMappingModel() == null) {
			model.addSourceStoreConnection(sc);
		}

		return sc;
	}

	/**
	 * Linear scan that returns the first feature flagged 512 at the position, or null; features at
	 * that position without the flag are ignored.
	 */
	private MIRFeature getFeatureByPosition(MIRClassifier classifier, int position) {
		MIRFeature returnValue = null;
		for(MIRFeature feature: classifier.getFeatures()) {
			if(feature.hasLineageOption(512) &&
				feature.getPosition() == position) {
				returnValue = feature;
				break;
			}
		}
		return returnValue;
	}

	/**
	 * Finds or creates the destination column for a write into classifier, through a star, a
	 * position or a name.
	 */
	public MIRFeature getDstFeature(MIRClassifier classifier, LookupOptions options)
	{
		MIRFeature feature = null;
		short position = 0;
		String memberName;
		if(options.hasStar()) {
			// A star reference keeps its name if it has one and is otherwise named '*'.
			memberName = (options.getName() != null) && !options.getName().isEmpty() ? options.getName() : "*";
			for (MIRFeature item: classifier.getFeatures()) {
				if (item.getPosition() == position && item.hasLineageOption(256)) {
					feature = item;
					break;
				}
			}
			if(feature == null) {
				feature = classifier instanceof MIRQueryTable ? new MIRQueryColumn() : new MIRConnectionDataAttribute();
				feature.setName(memberName);
				feature.setLineageOption(256);
				classifier.addFeatureUniqueName(feature);
			}
		}
		else if(options.isPositionBased()) {
			position = (short)options.getPosition();
			memberName = ':' + String.valueOf(position);
			feature = getFeatureByPosition(classifier, position);
		}
		else {
			memberName = options.isQuoted() ? options.getName() : MIRExpressionAnalyzerHelper.getCanonicalName(options.getName(), getDatabaseType());
			feature = getItem(memberName, options.isQuoted(), classifier.getFeatures());
		}
		// Star writes never reach this block. An empty name always yields Output_0, because
		// position is only set in the positional branch, whose name is never empty.
		if(feature == null) {
			feature = classifier instanceof MIRQueryTable ? new MIRQueryColumn() : new MIRConnectionDataAttribute();
			if(options.isPositionBased()) {
				feature.setPosition(position);
				feature.setLineageOption(512);
			}
			if(memberName.isEmpty()) {
				feature.setName(OUTPUT + position);
			}
			else {
				feature.setName(memberName);
		        setCollationLineageOption(feature, options.isQuoted());
				// Columns added to tables from create statements record the reference's position.
				if(fullyDefinedTables.contains(classifier)) {
					feature.setPosition((short)options.getPosition());
				}
			}
			classifier.addFeatureUniqueName(feature);
		}
		if (classifier.hasLineageOption(1024)) {
			feature.setLineageOption(1024);
		}
		return feature;
	}

    public MIRFeature getDstCondition(MIRClassifier classifier)
    {
    	// Returns the classifier's single SQL CONDITION feature, replacing it with a new query
    	// filter when it is missing or is not an instance of type 333.
    	MIRFeature condition = classifier.getFeature("SQL CONDITION");
    	if(condition == null || !condition.isInstanceOf((short)333)) {
    		condition = new MIRQueryFilter();
    		condition.setName("SQL CONDITION");
			// A feature of that name may already exist with another type, so the filter is added
			// under a unique name using '_'.
			classifier.addFeatureUniqueName(condition, '_');
			// 32767 is the largest short, so the filter's position is at or beyond that of any
			// column.
			condition.setPosition((short)32767);
			condition.setLineageOption(128);
    	}
        return condition;
    }

    /**
     * Builds a new query table on every call; where it is attached depends on the destination
     * type.
     */
    protected MIRClassifier getDstClassifier(MIRElementNode node)
    {
    	MIRQueryTable table = new MIRQueryTable();
		List<MIRElementNamePart> elementNameParts = node.getElementNamePartByPosition();
		MIRElementNamePart partElement = elementNameParts.get(elementNameParts.size() - 1);
		if(node.getDestinationElementType() == 209) {
			StringBuilder classifierName = new StringBuilder();
			// Uses the node's full name, with no slash trimming, and adds both a flat text file
			// and a query table of that name to the parent namespace.
			MIRConnectionNamespace parent = MIRBridgeLib.getConnectionNamespace(model, node.getName(), classifierName);
			getFileConnection(MIRBridgeLib.getStoreConnection(parent).getName());
        	table.setName(classifierName.toString());
			MIRFlatTextFile flatTextFile = new MIRFlatTextFile();
			flatTextFile.setName(classifierName.toString());
			setFlatFileDescriptor(flatTextFile);
			parent.addNamespaceElement(flatTextFile);
			parent.addClassifier(table);
		}
		else if (node.getDestinationElementType() == 66) {
			// A type declaration adds a table and registers a matching class type in tableTypes
			// under the last name part as written, without canonicalizing.
			MIRConnectionPackage connectionPackage = getConnectionPackage(node, false);
			table.setNativeType("TYPE");
			String name = partElement.getName();
			table.setName(name);
			connectionPackage.addClassifier(table);
			MIRClass type = new MIRClass();
			type.setNativeType("TYPE");
			type.setName(name);
			MIRClassType classType = new MIRClassType();
			classType.setName(name);
			classType.addAssociatedClass(type);
			tableTypes.put(name, classType);
		}
		else {
			MIRConnectionPackage connectionPackage = getConnectionPackage(node, false);
			table.setName(partElement.getQuoted() ? partElement.getName() : 
				MIRExpressionAnalyzerHelper.getCanonicalName(partElement.getName(), getDatabaseType()));
	        setCollationLineageOption(table, partElement.getQuoted());
	        // Looks for an earlier create-table of the same name in the same connection package;
	        // if one exists, the new table takes its lineage options and copies of its columns.
	        List<?> fullyDefinedTablesByName = MIRExpressionAnalyzerHelper.getItems(table.getName(), partElement.getQuoted(), fullyDefinedTables, getCollationMode());
	        MIRQueryTable tableWithSameName = null;
	        if(fullyDefinedTablesByName != null) {
	        	for(Object objectPerName: fullyDefinedTablesByName) {
	        		MIRQueryTable currTable = (MIRQueryTable)objectPerName;
	        		if(currTable.getConnectionDataPackage() == connectionPackage) {
		        		tableWithSameName = currTable;
		        		break;
	        		}
	        	}
        	}
			if(tableWithSameName != null) {
	    		table.setLineageOptions(tableWithSameName.getLineageOptions());
				copyFeatures(tableWithSameName, table);
			}
	        // Tables from create statements are recorded so later same-named tables inherit their
	        // columns; temporary creates are also flagged through setTemporary.
	        if(MIRExpressionAnalyzerHelper.isCreateTable(node)) {
	        	if(MIRExpressionAnalyzerHelper.isCreateTmpTable(node, getDatabaseType())) {
	        		setTemporary(table);
	        	}
	        	fullyDefinedTables.add(table);
	        }
	        else if (MIRExpressionAnalyzerHelper.isDropTable(node)) {
	        	// A drop flags all same-named classifiers when an earlier create exists, plus a
	        	// same-named data set and the new table, then returns after attaching the table.
	        	if(tableWithSameName != null) {
		        	List<MIRClassifier> classifiers = MIRExpressionAnalyzerHelper.getItems(table.getName(), partElement.getQuoted(),
		        			connectionPackage.getClassifiers(), getCollationMode());
		        	for(MIRClassifier classifier: classifiers) {
		        		setTemporary(classifier);
		        	}
	        	}
        		MIRNamespaceElement namespaceElement = connectionPackage.getNamespaceElement(table.getName());
        		if(namespaceElement instanceof MIRConnectionDataSet) {
        			setTemporary((MIRConnectionDataSet)namespaceElement);
        		}
        		setTemporary(table);
        		connectionPackage.addClassifier(table);
	        	return table;
	        }
	        connectionPackage.addClassifier(table);
		}
		return table;
    }

	/**
	 * Flags the classifier and its current features with 1024; features added later get the flag
	 * from the checks in getSrcElements and getDstFeature.
	 */
	private void setTemporary(MIRClassifier classifier) {
		classifier.setLineageOption(1024);
		for(MIRFeature feature: classifier.getFeatures()) {
			feature.setLineageOption(1024);
		}
	}

	/**
	 * Searches namespace elements, then imported elements, then classifiers, and returns the first
	 * match or null.
	 */
	private MIRNamespaceElement getItem(MIRConnectionPackage connectionPackage, final String name, final boolean isQuoted) {
		MIRNamespaceElement result = getItem(name, isQuoted, connectionPackage.getNamespaceElements());
		if (result == null) {
			result = getItem(name, isQuoted, connectionPackage.getImportedNamespaceElements());
		}
		if (result == null) {
			result = (MIRNamespaceElement)getItem(name, isQuoted, connectionPackage.getClassifiers());
		}
		return result;
	}

	/**
	 * Every feature of from must be a MIRQueryColumn for the cast; each copy is flagged 512 and
	 * 1024 and added under a unique name.
	 */
	private void copyFeatures(MIRClassifier from, MIRClassifier to) {
		for(MIRFeature feature: from.getFeatures()) {
			MIRQueryColumn column = new MIRQueryColumn((MIRQueryColumn)feature);
			column.setLineageOption(512);
			column.setLineageOption(1024);
			to.addFeatureUniqueName(column);
		}
   	}

	/**
	 * A null classifier yields false and every other yields true; when the classifier has neither
	 * a create record nor a 512 or 256 feature, a '*' feature flagged 256 is added first, so the
	 * next call finds it.
	 */
	public boolean isClassifierDefined(MIRClassifier classifier)
	{
		if(classifier == null) {
			return false;
		}
		if(fullyDefinedTables.contains(classifier)) {
			return true;
		}
		for(MIRFeature feature: classifier.getFeatures()) {
			if(feature.hasLineageOption(512) || feature.hasLineageOption(256)) {
				return true;
			}
		}
		MIRFeature feature = classifier instanceof MIRQueryTable ? new MIRQueryColumn() : (classifier instanceof MIRFlatTextFile
			? new MIRAttribute() :
			new MIRConnectionDataAttribute());
		if (classifier instanceof MIRFlatTextFile) {
			feature.addType(MIRTypeLib.getUndefinedBaseType(model));
		}
		feature.setName("*");
		feature.setLineageOption(256);
		classifier.addFeature(feature);
		return true;
	}

	public boolean isStarCandidate(MIRFeature feature, boolean hasStar) {
		// A feature takes part in star expansion only when a star is present and the feature has a
		// positive position or flag 256.
		return hasStar && ((feature.getPosition() > 0) || feature.hasLineageOption(256));
	}

	public boolean captureConstantExpressions() 
	{
		return true;
	}

	/**
	 * Fills target only when it has no features yet; the source-name check at the end runs in
	 * every case.
	 */
	public void move(MIRClassifier source, MIRClassifier target)
	{
		if(target != null && target.getFeatureCount() == 0) {
			List<MIRFeature> srcfeaturesToMove = new LinkedList<>();
			// The source's namespace must be a MIRConnectionDataPackage for this cast.
			MIRConnectionDataPackage connectionDataPackage = (MIRConnectionDataPackage)source.getNamespace();
			List<MIRClassifier> classifiers = MIRExpressionAnalyzerHelper.getItems(source.getName(), source.hasLineageOption(4096),
				connectionDataPackage.getClassifiers(), getCollationMode());
			for(MIRClassifier classifier: classifiers) {
				for(MIRFeature feature: classifier.getFeatures()) {
					if(feature.getPosition() > 0) {
						srcfeaturesToMove.add(feature);
					}
				}
				// Stops at the first same-named classifier that has positional features, so only
				// that classifier's features are used.
				if (!srcfeaturesToMove.isEmpty()) {
					break;
				}
			}
			// Without positional features, the source's '*' feature is used, and one is created
			// when it is missing.
			if(srcfeaturesToMove.isEmpty()) {
				List<MIRFeature> features = source.getFeatureByPosition();
				for(MIRFeature feature: features) {
					if(feature.hasLineageOption(256)) {
						srcfeaturesToMove.add(feature);
						break;
					}
				}
				if(srcfeaturesToMove.isEmpty()) {
					MIRFeature feature = new MIRConnectionDataAttribute();
					feature.setName("*");
					feature.setLineageOption(256);
					source.addFeature(feature);
					srcfeaturesToMove.add(feature);
				}
			}
			else {
				// Makes sure the source itself has each collected feature, matching by position
				// for positional ones and by name for the rest.
				for(MIRFeature srcfeature: srcfeaturesToMove) {
					MIRFeature feature = null;
					if(srcfeature.getPosition() > 0) {
						feature = getFeatureByPosition(source, srcfeature.getPosition());
					} else {
						feature = MIRExpressionAnalyzerHelper.getItem(srcfeature.getName(), srcfeature.hasLineageOption(4096), source.getFeatures(), getCollationMode());
					}
					if (feature == null) {
						feature = new MIRConnectionDataAttribute();
						feature.setName(srcfeature.getName());
						feature.setLineageOptions(srcfeature.getLineageOptions());
						feature.setPosition(srcfeature.getPosition());
						if (srcfeature.getPosition() > 0) {
							source.addFeatureUniqueName(feature);
						}
						else {
							source.addFeature(feature);
						}
					}
				}
			}
			// Each source feature, in position order, becomes a new column on target whose feature
			// map points back to it; star features get a bulk map.
			for(MIRFeature sourceFeature: source.getFeatureByPosition()) {
				MIRFeature feature = new MIRQueryColumn();
				feature.setName(sourceFeature.getName());
				feature.setLineageOptions(sourceFeature.getLineageOptions());
				feature.setPosition(sourceFeature.getPosition());
				target.addFeature(feature);
				MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
				if (sourceFeature.hasLineageOption(256)) {
					featureMap.setBulk(true);
				}
				MIRBridgeLib.addSourceFeature(featureMap, sourceFeature);
			}
		}
		// A source whose name matches a created table is flagged 1024 along with its features.
		List<MIRQueryTable> queryTables = MIRExpressionAnalyzerHelper.getItems(source.getName(), source.hasLineageOption(4096),
			fullyDefinedTables, getCollationMode());
		if(queryTables != null && !queryTables.isEmpty()) {
			setTemporary(source);
		}
	}

	public void init(MIRDiModel model, MIRConnectionPackage connectionPackage, MIRClassifier paramsDataSet) {
		// Base initialization runs first, then paramsDataSet is stored for the destination type 24
		// references.
		init(model, connectionPackage);
		this.paramsDataSet = paramsDataSet;
	}
}
