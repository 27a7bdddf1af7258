/*
 * Turns one importer read into the model in a fixed order. Schemas are built first, then tables
 * and views sorted by name, then columns, candidate keys, foreign keys, index members, external
 * files and view statements, and last the SQL lineage and type merging. Each step after the
 * schemas finds its parent by schema and name through getClassifier and quietly skips rows whose
 * parent is missing. So the order of calls in importMetadata matters. The model and the type
 * converter are shared state that importMetadata sets before any create method runs.
 */
package MITI.bridges.hive.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.bridgelib.parsers.SQLViewParser;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.hive.Import.objects.Association;
import MITI.bridges.hive.Import.objects.Classifier;
import MITI.bridges.hive.Import.objects.DbObject;
import MITI.bridges.hive.Import.objects.Feature;
import MITI.bridges.hive.Import.objects.IndexMember;
import MITI.bridges.hive.Import.objects.KeyColumn;
import MITI.bridges.hive.Import.objects.Schema;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRType;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the model of what a Hive importer read: a schema per database, a table per managed or
 * external table and a view per view (with its SQL, parsed into lineage), columns with their Hive
 * types, keys and indexes, the table properties, partition locations as properties, and, unless
 * -location.skip, the files that external tables read, as store connections.
 */
public class ModelProcessor
{
	/**
	 * Native type set on each connection folder made for an external location; the next one is set
	 * on each file placed in such a folder.
	 */
	public static final String externalFolderNativeType = "External Connection Folder";
	public static final String externalFileNativeType = "EXTERNAL_FILE";

	private final HiveImportOptions options;
	/**
	 * Null after the one-argument constructor until importMetadata creates it; every create method
	 * writes into it.
	 */
	private MIRStoreModel model;
	/**
	 * Built at the start of importMetadata from the bridge's system type; createType depends on
	 * it, so it is only valid inside that call.
	 */
	private MIRDataTypeConverter typeConverter;

	public ModelProcessor(HiveImportOptions options) {
		this.options = options;
	}

	/** Fills the given model instead of a new one. */
	public ModelProcessor(HiveImportOptions options, MIRStoreModel model) {
		this.options = options;
		this.model = model;
	}

	public MIRStoreModel importMetadata(ImportBridge bridge, DatabaseImporter db) throws MIRException {
		if (model == null) {
			model = new MIRStoreModel();
			// An empty database name gives the model the name "Hive".
			model.setName(db.getDbName().isEmpty() ? "Hive" : db.getDbName());
		}
		model.setSystemType(bridge.getSystemType());
		model.setSystemCase((byte) (db.getCaseSensitive() ? 1 : 0));
		model.setCreationTime(db.getCreationDate());
		model.setModificationTime(db.getModificationDate());
		// A model passed in to be filled keeps its existing origin, so re-importing does not add a
		// second one.
		if (model.getMetadataOrigin() == null)
			model.addMetadataOrigin(bridge.generateMetadataOrigin());
		typeConverter = new MIRDataTypeConverter(new MIRDataStoreVersion(bridge.getSystemType(), 0, 0, 0));

		// Schemas come first because createClassifier drops any table whose schema package is
		// missing.
		for (Schema schema : db.getSelectedSchemas())
			createSchema(schema);

		MBI_APCHHIVE.MSG_CREATING_CLASSFIERS.log(db.getClassifiers().size());
		// Sorting a copy by name makes creation order repeatable; the same sorted list is reused
		// for external files below.
		List<Classifier> classifiers = new ArrayList<Classifier>(db.getClassifiers());
		classifiers.sort(Comparator.comparing(Classifier::getName));
		for (Classifier classifier : classifiers)
			createClassifier(classifier);

		MBI_APCHHIVE.MSG_CREATING_FEATURES.log(db.getFeatures().size());
		for (Feature feature : db.getFeatures())
			createFeature(feature);

		// Candidate keys must exist before foreign keys, which attach to the parent table's
		// primary key.
		for (KeyColumn column : db.getCandidateKeyColumns())
			createCandidateKey(column);
		for (Association association : db.getForeignKeyColumns())
			createForeignKey(association);
		for (IndexMember member : db.getIndexMembers())
			createIndexMember(member);

		// Runs after the columns exist, because each external file copies its table's columns.
		if (!options.getIgnoreExternalFiles())
			for (Classifier classifier : classifiers)
				createExternalFiles(classifier);

		MBI_APCHHIVE.MSG_CREATING_STATEMENT.log(db.getSqlTexts().size());
		// A statement is set only when the classifier became a SQL view entity and the text is not
		// null; texts for tables are ignored.
		for (Map.Entry<Classifier, String> text : db.getSqlTexts()) {
			MIRClassifier view = getClassifier(text.getKey().getSchemaName(), text.getKey().getName());
			if (view instanceof MIRSQLViewEntity && text.getValue() != null)
				((MIRSQLViewEntity) view).setViewStatement(text.getValue());
		}
		// Source links are always built. Destination columns come from the SQL only for views that
		// got no columns from the feature rows. Existing associations are kept, and comments are
		// not captured.
		SQLViewParser.processSqlViewAssociations(MIRLogger.getLogger(), model, 0, 0, new SQLViewParser.SQLViewParserParams() {
			public boolean createSrc(MIRSQLViewEntity view) {
				return true;
			}

			public boolean createDst(MIRSQLViewEntity view) {
				return view.getFeatureCount() == 0;
			}

			public boolean rebuildAssociations(MIRSQLViewEntity view) {
				return false;
			}

			public boolean captureComments(MIRSQLViewEntity view) {
				return false;
			}
		});
		// Runs after every column has its type, so it sees all types that createType added.
		MIRTypeLib.factorizeTypes(model, true, true);
		return model;
	}

	private void createSchema(Schema schema) {
		// An existing package of that name is reused, and its description and properties are
		// overwritten.
		MIRDataPackage mschema = model.getDataPackage(schema.getName());
		if (mschema == null) {
			mschema = new MIRDatabaseSchema();
			mschema.setName(schema.getName());
			model.addDataPackage(mschema);
		}
		mschema.setDescription(schema.getComment() == null ? "" : schema.getComment());
		setProperties(schema, (short) 17, mschema);
	}

	private MIRClassifier getClassifier(String schemaName, String name) {
		MIRDataPackage schema = model.getDataPackage(schemaName);
		// Returns null when the schema is missing or the name belongs to something that is not a
		// classifier.
		MIRNamespaceElement element = schema == null ? null : schema.getNamespaceElement(name);
		return element instanceof MIRClassifier ? (MIRClassifier) element : null;
	}

	private void createClassifier(Classifier classifier) {
		MIRDataPackage schema = model.getDataPackage(classifier.getSchemaName());
		if (schema == null) {
			BLIB.DBG_DEBUG.log("Can't get schema for " + classifier.getName());
			return;
		}
		MIRClassifier old = getClassifier(classifier.getSchemaName(), classifier.getName());
		// An existing classifier of the same name is deleted before being recreated, so filling a
		// given model replaces it rather than adding a second one.
		if (old != null)
			old.delete();
		MIRClassifier mir;
		short elementType;
		// Views and materialized views become SQL view entities. Every other type, managed or
		// external, becomes a class.
		if (classifier.getType() == Classifier.ClassifierType.VIEW || classifier.getType() == Classifier.ClassifierType.MATERIALIZED_VIEW) {
			mir = new MIRSQLViewEntity();
			elementType = 25;
		} else {
			mir = new MIRClass();
			((MIRClass) mir).setCppClassType((byte) 0);
			((MIRClass) mir).setCppPersistent(true);
			elementType = 13;
		}
		mir.setName(classifier.getName());
		mir.setDescription(classifier.getComment() == null ? "" : classifier.getComment());
		mir.setNativeType(classifier.getType().toString());
		schema.addNamespaceElement(mir);
		setProperties(classifier, elementType, mir);
		if (classifier.isPartitioned()) {
			// Set values are joined one per line, e.g. locations "a" and "b" give "a\nb".
			setProperty(elementType, "Partition locations", String.join("\n", classifier.getPartitionMergedLocations()), mir);
			setProperty(elementType, "Partition location samples", String.join("\n", classifier.getPartitionLocationSamples()), mir);
		}
	}

	private void setProperties(DbObject object, short elementType, MIRModelObject element) {
		// Null or empty values are skipped, so no empty property is written.
		for (Map.Entry<String, String> udp : object.getUDPs())
			if (udp.getValue() != null && !udp.getValue().isEmpty())
				setProperty(elementType, udp.getKey(), udp.getValue(), element);
	}

	private void setProperty(short elementType, String name, String value, MIRModelObject element) {
		// Every property is typed as SQL_VARCHAR, whatever its content.
		MIRPropertyType type = MIRUdpLib.fetchPropertyType(model, elementType, name, (byte) 0, "", "", "SQL_VARCHAR", true);
		MIRUdpLib.setPropertyValue(type, value, element);
	}

	private void createFeature(Feature feature) {
		MIRClassifier classifier = getClassifier(feature.getSchemaName(), feature.getClassifierName());
		if (classifier == null) {
			BLIB.DBG_DEBUG.log("Can't get Classifier '" + feature.getClassifierName() + "' for " + feature.getName());
			return;
		}
		// The column kind follows the classifier kind: view columns for views, attributes for
		// tables.
		MIRStructuralFeature mir = classifier instanceof MIRSQLViewEntity ? new MIRSQLViewAttribute() : new MIRAttribute();
		mir.setName(feature.getName());
		mir.setDescription(feature.getComment() == null ? "" : feature.getComment());
		mir.setPosition((short) feature.getPosition());
		mir.setOptional(true);
		mir.setNativeType("COLUMN");
		mir.addType(createType(feature.getType()));
		// a second column of the same name gets a suffix
		if (classifier.addFeatureUniqueName(mir))
			MBI_APCHHIVE.ERR_NAME_COLLISION.log("table", classifier.getName(), "column", feature.getName());
	}

	/** The model's type of that Hive type, e.g. "decimal(10,2)" or "array<string>". */
	private MIRType createType(String typeName) {
		// A null or empty Hive type is imported as "undefined".
		String name = typeName == null || typeName.isEmpty() ? "undefined" : typeName;
		MIRDataTypeLib.MIRParsedType parsed = MIRDataTypeLib.MIRParsedType.parseSqlType(name);
		// Negative length or scale from the parser is clamped to 0 before conversion.
		MIRDerivedType type = typeConverter.getImportType(parsed.getTypeName(), Math.max(parsed.getIntLength(), 0), Math.max(parsed.getIntScale(), 0), name);
		// An existing derived type with the same name and native text is reused; text is compared
		// case-insensitively, so "DECIMAL(10,2)" and "decimal(10,2)" share one type, and the new
		// one is not added.
		for (MIRType each : model.getTypes())
			if (each instanceof MIRDerivedType && each.getName().equals(type.getName()) && name.equalsIgnoreCase(((MIRDerivedType) each).getNativeDataType()))
				return each;
		// Only a newly kept type is linked to its base type and added to the model.
		type.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(type.getDataType())));
		model.addType(type);
		return type;
	}

	private MIRAttribute getAttribute(KeyColumn column) {
		MIRClassifier classifier = getClassifier(column.getSchemaName(), column.getClassifierName());
		// Only tables hold keys; a view or a missing table yields null, and so does a missing
		// column.
		if (!(classifier instanceof MIRClass))
			return null;
		return (MIRAttribute) classifier.getFeature(column.getColumnName());
	}

	private void createCandidateKey(KeyColumn column) {
		MIRAttribute attribute = getAttribute(column);
		if (attribute == null)
			return;
		MIRClass classifier = (MIRClass) attribute.getClassifier();
		// Rows are grouped by key name: the first row of a key creates it, and later rows only add
		// columns. It becomes primary only if the table has no primary key yet.
		MIRCandidateKey key = (MIRCandidateKey) classifier.getKey(column.getKeyName());
		if (key == null) {
			key = new MIRCandidateKey();
			key.setName(column.getKeyName());
			key.setUniqueKey(column.getUnique());
			key.addAssociatedClass(classifier);
			if (column.getPrimary() && classifier.getPrimaryCandidateKey() == null)
				key.addPrimaryOfClass(classifier);
		}
		key.addAttribute(attribute);
	}

	/** Links the column to the primary key of the parent table. */
	private void createForeignKey(Association association) {
		MIRAttribute pkAttribute = getAttribute(association.getPkColumn());
		MIRAttribute fkAttribute = getAttribute(association.getFkColumn());
		if (pkAttribute == null || fkAttribute == null)
			return;
		// A foreign key always points to the parent table's primary key; without one the row is
		// skipped.
		MIRCandidateKey key = ((MIRClass) pkAttribute.getClassifier()).getPrimaryCandidateKey();
		if (key == null)
			return;
		MIRClass classifier = (MIRClass) fkAttribute.getClassifier();
		// Rows of the same foreign key name on the child table add columns to one key.
		MIRForeignKey foreignKey = (MIRForeignKey) classifier.getKey(association.getFkColumn().getKeyName());
		if (foreignKey == null) {
			foreignKey = new MIRForeignKey();
			foreignKey.setName(association.getFkColumn().getKeyName());
			foreignKey.addCandidateKey(key);
			foreignKey.addAssociatedClass(classifier);
		}
		foreignKey.addAttribute(fkAttribute);
	}

	private void createIndexMember(IndexMember member) {
		MIRClassifier classifier = getClassifier(member.getSchemaName(), member.getClassifierName());
		// Skipped unless the classifier is a table and already has the named column.
		if (!(classifier instanceof MIRClass) || classifier.getFeature(member.getColumnName()) == null)
			return;
		MIRIndex index = ((MIRClass) classifier).getIndex(member.getIndexName());
		if (index == null) {
			index = new MIRIndex();
			index.setName(member.getIndexName());
			index.setUnique(member.isUnique());
			index.setClustered(member.isClustered());
			// A null qualifier leaves the native type empty.
			index.setNativeType(member.getIndexQualifier() == null ? "" : member.getIndexQualifier());
			((MIRClass) classifier).addIndex(index);
		}
		// Each member row adds one member with its own position; the sort order is fixed at 1.
		MIRIndexMember mir = new MIRIndexMember();
		mir.addAttribute((MIRAttribute) classifier.getFeature(member.getColumnName()));
		mir.setName(member.getColumnName());
		mir.setSortOrder((byte) 1);
		mir.setPosition(member.getPosition());
		mir.addIndex(index);
	}

	/**
	 * An external table reads the files of its location, or of its partitions' merged locations:
	 * each becomes a file (with the table's columns) in a folder of a store connection, the source
	 * of the table.
	 */
	private void createExternalFiles(Classifier classifier) {
		// Only external tables get files; managed tables and views are skipped.
		if (!classifier.isExternal())
			return;
		MIRClassifier table = getClassifier(classifier.getSchemaName(), classifier.getName());
		if (table == null)
			return;
		Set<String> locations = classifier.getPartitionMergedLocations();
		// With no partition locations the table's default location is used alone. A table with two
		// merged partition locations gets two files.
		for (String location : locations.isEmpty() ? Set.of(classifier.getDefaultLocation()) : locations) {
			StringBuilder fileName = new StringBuilder();
			// The builder is filled with the file part of the location, and the returned folder
			// holds that file.
			MIRConnectionNamespace folder = MIRBridgeLib.getConnectionNamespace(model, location, fileName);
			folder.setNativeType(externalFolderNativeType);
			MIRClassifier file = (MIRClassifier) folder.getNamespaceElement(fileName.toString());
			// Tables sharing a location share one file. Its columns are copied only when it is
			// created, so they come from the first table in sorted order.
			if (file == null) {
				file = new MIRFlatTextFile();
				file.setName(fileName.toString());
				file.setNativeType(externalFileNativeType);
				folder.addNamespaceElement(file);
				for (Object each : table.getFeatureByPosition()) {
					MIRAttribute column = new MIRAttribute();
					column.setName(((MIRAttribute) each).getName());
					column.setPosition(((MIRAttribute) each).getPosition());
					column.addType(((MIRAttribute) each).getType());
					file.addFeature(column);
					// Each file column is mapped as the source of the matching table column.
					MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap((MIRAttribute) each, true), column);
				}
			}
			// The table is mapped to the file even when the file was reused from another table.
			MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(table, true), file);
		}
	}
}
