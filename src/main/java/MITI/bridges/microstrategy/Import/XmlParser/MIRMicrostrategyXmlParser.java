/*
 * Builds the objects of a MicroStrategy project in two passes. First, SAX parsing of each project
 * file calls importHeader for every child of the root element. That creates folders, store
 * contents and, when a schema model exists, database tables, logical tables, facts, attributes and
 * dimensions, filed in the public maps and in the importer's objects and storeContents by project
 * unique id. Later, importDefinition reads one object's definition by DOM and completes that
 * object, or builds its model. Definitions look their objects up in the maps the header pass
 * fills, so that pass must come first; folders should be read before the objects they hold.
 */
package MITI.bridges.microstrategy.Import.XmlParser;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.microstrategy.Import.MIRMicroStrategyImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRMicroStrategy.MBI_MSTR;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRDrillPath;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRHierarchyLevelAssociation;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the files of a MicroStrategy project (the format is described in the README).
 * <p>
 * As a SAX handler it reads a project file (Folder.xml, DbTable.xml, ...): each child of the root
 * element is one object, named after its kind, whose attributes are its header (id, Name,
 * FolderId, dates, owner, ...). It makes the object's folder, schema model element or store
 * content and keeps it in the maps the bridge reads, keyed by the project unique id.
 * <p>
 * importDefinition reads the definition of one object (the file the extractor writes for a
 * request): the details of a schema object (columns, forms, expressions, levels), or the objects a
 * report, document, metric, filter, prompt or consolidation uses, which become its model.
 */
public class MIRMicrostrategyXmlParser extends DefaultHandler
{
	/**
	 * Each folder's MIRFolder holds store contents and its design package holds schema elements;
	 * the parent id lets folder() find the root.
	 */
	public HashMap<String, MSTRFolder> folders = new HashMap<String, MSTRFolder>();
	public Map<String, MIRElement> dbTables = new HashMap<String, MIRElement>();
	public HashMap<String, MIRElement> logicalTables = new HashMap<String, MIRElement>();
	public HashMap<String, MIRElement> facts = new HashMap<String, MIRElement>();
	public HashMap<String, MIRElement> mAttributes = new HashMap<String, MIRElement>();
	/**
	 * hierarchies holds the drill path made for each Dimension under the dimension's own id, the
	 * same key under which dimensions holds the MIRDimension.
	 */
	public HashMap<String, MIRElement> hierarchies = new HashMap<String, MIRElement>();

	/** Logical table id -> the id of its database table, at either design level. */
	private final Map<String, String> tableSources = new HashMap<String, String>();
	/** Hierarchy id -> the dimension that owns its levels. */
	private final Map<String, MIRDimension> dimensions = new HashMap<String, MIRDimension>();

	private final MIRLogger log;
	private final MIRMicroStrategyImport importer;
	/**
	 * Nesting depth within the current file: 1 is the root element, 2 an object header.
	 */
	private int depth = 0;

	public MIRMicrostrategyXmlParser(MIRLogger log, MIRMicroStrategyImport importer)
	{
		this.log = log;
		this.importer = importer;
	}

	@Override
	public void startDocument()
	{
		// The same handler parses each project file, so the depth starts over at each document.
		depth = 0;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		// Only the root's direct children are objects. Their nested elements, at depth 3 and
		// deeper, are ignored, though endElement still unwinds them.
		if (++depth != 2)
			return;
		try
		{
			importHeader(qName, attributes);
		}
		catch (MIRException e)
		{
			// startElement may throw only SAXException, so the bridge error travels wrapped in one
			// and ends the parse.
			throw new SAXException(e);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
	{
		depth--;
	}

	private static String attribute(Attributes attributes, String name)
	{
		String value = attributes.getValue(name);
		// An absent attribute reads as empty, so callers test isEmpty and can call equals on the
		// result without a null check.
		return value == null ? "" : value;
	}

	private static MIRDate date(String text)
	{
		// An empty time is handed to MIRDate as 0.
		return new MIRDate(text.isEmpty() ? "0" : text);
	}

	private String uid(String id)
	{
		// Ids in the files are local to the project, while every map is keyed by the unique form
		// the importer builds, so each lookup goes through this method.
		return importer.getProjectUniqueId(id);
	}

	/** The folder of that id, or the project's root folder. */
	private MSTRFolder folder(String id)
	{
		MSTRFolder folder = folders.get(uid(id));
		if (folder != null)
			return folder;
		// An unknown or empty id falls back to the first folder whose parent is not a known
		// folder, that is, a root. With several such folders the HashMap order decides which one,
		// and with no folders read the result is null.
		for (MSTRFolder f : folders.values())
			if (!folders.containsKey(f.parentId))
				return f;
		return null;
	}

	private void setCommon(MIRModelObject element, Attributes a, String uid, String nativeType)
	{
		element.setName(attribute(a, "Name"));
		element.setNativeId(uid);
		element.setNativeType(nativeType);
		importer.setCommonProperties(importer.theSchemaModel, element, attribute(a, "Description"), attribute(a, "Comments"),
			date(attribute(a, "CreationTime")), date(attribute(a, "ModificationTime")), attribute(a, "Owner"),
			attribute(a, "Hidden").equals("true"));
	}

	/** A schema element in the design package of its folder. */
	private <T extends MIRModelObject> T addSchemaElement(T element, Attributes a, String uid, String nativeType, Map<String, MIRElement> map)
	{
		MSTRFolder folder = folder(attribute(a, "FolderId"));
		// An element that is not a namespace element is still named and recorded, but is placed in
		// no design package.
		if (folder != null && element instanceof MITI.sdk.MIRNamespaceElement)
			folder.designPackage.addNamespaceElementUniqueName((MITI.sdk.MIRNamespaceElement) element);
		setCommon(element, a, uid, nativeType);
		if (map != null)
			map.put(uid, element);
		// Every schema element also goes into importer.objects, which is where a later Shortcut
		// finds its target.
		importer.objects.put(uid, element);
		return element;
	}

	/**
	 * Header element name mapped to the native type used when the header has no Type attribute;
	 * e.g. an AggMetric without Type becomes an 'Aggregation Metric' content.
	 */
	private static final String[][] CONTENT_TYPES = { { "ReportDefinition", "Report" }, { "DocumentDefinition", "Document" },
		{ "Metric", "Metric" }, { "AggMetric", "Aggregation Metric" }, { "Filter", "Filter" }, { "MDSecurityFilter", "SecurityFilter" },
		{ "Prompt", "Prompt" }, { "Consolidation", "Consolidation" } };

	private void importHeader(String kind, Attributes a) throws MIRException
	{
		String uid = uid(attribute(a, "id"));
		if (kind.equals("Folder"))
		{
			// A folder yields both a MIRFolder, for store contents, and a design package of the
			// same name and id, for schema elements.
			MSTRFolder f = new MSTRFolder();
			f.folder = new MIRFolder();
			f.folder.setName(attribute(a, "Name"));
			f.folder.setNativeId(uid);
			f.folder.setNativeType("Folder");
			f.folder.setDescription(attribute(a, "Description"));
			f.designPackage = new MIRDesignPackage();
			f.designPackage.setName(attribute(a, "Name"));
			f.designPackage.setNativeId(uid);
			// An empty ParentId stays empty instead of being made unique, so it matches no folder
			// and marks a root for folder().
			f.parentId = attribute(a, "ParentId").isEmpty() ? "" : uid(attribute(a, "ParentId"));
			folders.put(uid, f);
			return;
		}
		for (String[] type : CONTENT_TYPES)
			if (kind.equals(type[0]))
			{
				MIRStoreContent content = new MIRStoreContent();
				content.setName(attribute(a, "Name"));
				content.setNativeId(uid);
				content.setNativeType(attribute(a, "Type").isEmpty() ? type[1] : attribute(a, "Type"));
				content.setModelKey(attribute(a, "ModificationTime"));
				// Unlike schema elements, store contents record their common properties on the
				// repository model, and they keep the raw ModificationTime text as their model
				// key.
				importer.setCommonProperties(importer.repository, content, attribute(a, "Description"), attribute(a, "Comments"),
					date(attribute(a, "CreationTime")), date(attribute(a, "ModificationTime")), attribute(a, "Owner"),
					attribute(a, "Hidden").equals("true"));
				folder(attribute(a, "FolderId")).folder.addFolderContentUniqueName(content);
				importer.storeContents.put(uid, content);
				importer.objects.put(uid, content);
				return;
			}
		if (kind.equals("Shortcut"))
		{
			// a shortcut stands for its target
			MIRElement target = importer.objects.get(uid(attribute(a, "Target")));
			// Only a target read earlier can be resolved, so a shortcut read before its target's
			// file is dropped. Once resolved, the shortcut's id leads to the target element
			// itself.
			if (target != null)
				importer.objects.put(uid, target);
			return;
		}
		// Without a schema model every kind below is skipped silently, unsupported kinds included.
		if (importer.theSchemaModel == null)
			return;
		if (kind.equals("DbTable"))
		{
			String role = attribute(a, "DBRole");
			// A table naming no DBRole belongs to the warehouse connection, when there is one.
			if (role.isEmpty() && importer.dssWHDBRole != null)
				role = importer.dssWHDBRole.getAttribute("Name");
			MIRStoreConnection connection = importer.theSchemaModel.getStoreConnection(role);
			// A table with an unknown connection is logged and left out of every map, so columns
			// and logical tables that point at it find nothing.
			if (connection == null)
			{
				MBI_MSTR.GENERIC_ERROR.log(log, "The table '" + attribute(a, "Name") + "' uses the unknown database connection '" + role + "'.");
				return;
			}
			MIRConnectionPackage schema = importer.getOrCreateSchema(connection, attribute(a, "Schema"));
			String tableName = attribute(a, "TableName").isEmpty() ? attribute(a, "Name") : attribute(a, "TableName");
			MIRClass table = importer.getOrCreateTable(schema, tableName, folder(attribute(a, "FolderId")).designPackage, tableName);
			setCommon(table, a, uid, "Warehouse Table");
			// setCommon has just set the object name, so the physical name is set again after it;
			// e.g. Name 'Orders' with TableName 'ORD_T' gives a table named ORD_T.
			table.setName(tableName);
			dbTables.put(uid, table);
			importer.objects.put(uid, table);
		}
		else if (kind.equals("Table"))
		{
			// The link to the database table is kept at every design level, so dbColumn can reach
			// a column through a logical table even when no logical table element is made.
			tableSources.put(uid, uid(attribute(a, "DbTable")));
			// Logical tables become elements only when the design level is 0.
			if (importer.bo_tdesignLevel == 0)
				addSchemaElement(new MIRDimension(), a, uid, "Logical Table", logicalTables);
		}
		else if (kind.equals("Fact"))
			addSchemaElement(new MIRClass(), a, uid, "Fact", facts);
		else if (kind.equals("Attribute"))
			addSchemaElement(new MIRClass(), a, uid, "Attribute", mAttributes);
		else if (kind.equals("Dimension"))
		{
			// A Dimension gives a MIRDimension, kept in dimensions for its levels, and a
			// MIRDrillPath with the same id, whose definition later adds those levels.
			dimensions.put(uid, addSchemaElement(new MIRDimension(), a, uid, "Dimension", null));
			MIRDrillPath path = new MIRDrillPath();
			setCommon(path, a, uid, "Hierarchy");
			hierarchies.put(uid, path);
		}
		else if (importer.canComplainAboutObject(kind))
		{
			// Keyed by the kind itself, unsupportedObjects holds each reported kind once, however
			// many of its objects appear.
			importer.unsupportedObjects.put(kind, kind);
			MBI_MSTR.GENERIC_ERROR.log(log, "The objects of the kind '" + kind + "' are not supported.");
		}
	}

	/** The column of the database table under a logical table (or a database table) of that id, or null. */
	private MIRFeature dbColumn(String tableId, String column)
	{
		String uid = uid(tableId);
		// A logical table id is first turned into its database table id; an id that is not a
		// logical table is taken as a database table id.
		MIRElement table = dbTables.get(tableSources.containsKey(uid) ? tableSources.get(uid) : uid);
		return table == null ? null : importer.findDBColumn((MIRClassifier) table, column);
	}

	private static void mapFrom(MIRFeature feature, MIRFeature source)
	{
		// A missing source column adds no mapping.
		if (source != null)
			MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(feature, true), source);
	}

	/**
	 * Reads the definition of one object of the project. A store content gets its model, which is
	 * returned, and the properties that stitch it to the schema and the objects it uses.
	 */
	public MIRStoreModel importDefinition(File file, MIRElement element, Properties properties) throws MIRException
	{
		MIRDOMElement definition = new MIRDOM(log).parseFile(file);
		if (element instanceof MIRStoreContent)
			return importContentDefinition(definition, (MIRStoreContent) element, properties);
		String nativeType = element.getNativeType();
		if (element instanceof MIRDrillPath)
		{
			// The drill path shares its id with its dimension, which is where the levels are
			// added.
			MIRDimension dimension = dimensions.get(element.getNativeId());
			for (MIRDOMElement l : definition.getElements("Level"))
			{
				String id = uid(l.getAttribute("Attribute"));
				// A level is named after its attribute when the importer knows it, else after the
				// raw Attribute id from the file.
				MIRElement attribute = importer.attributes == null ? null : importer.attributes.get(id);
				MIRLevel level = new MIRLevel();
				level.setName(attribute == null ? l.getAttribute("Attribute") : attribute.getName());
				level.setNativeId(id);
				dimension.addLevelUniqueName(level);
				// Each level gets its own association on the drill path, in the order the Level
				// elements appear.
				MIRHierarchyLevelAssociation association = new MIRHierarchyLevelAssociation();
				association.addLevel(level);
				((MIRDrillPath) element).addDrillPathLevelAssociation(association);
			}
		}
		else if (nativeType.equals("Warehouse Table"))
		{
			// Each Column becomes a feature of the table, typed through the column data type
			// converter; an absent Length or Scale counts as 0.
			for (MIRDOMElement c : definition.getElements("Column"))
				importer.getOrCreateFeature((MIRClass) element, c.getAttribute("Name"), importer.columnDataTypeConverter.getImportType(
					c.getAttribute("DataType"), number(c.getAttribute("Length")), number(c.getAttribute("Scale")), c.getAttribute("DataType")));
		}
		else if (nativeType.equals("Logical Table"))
		{
			MIRDimension table = (MIRDimension) element;
			// The source database table comes from tableSources. When it is unknown, the columns
			// are still made but map to nothing.
			MIRElement source = dbTables.get(tableSources.get(element.getNativeId()));
			if (source != null)
				MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(table, true), (MIRClassifier) source);
			for (MIRDOMElement c : definition.getElements("Column"))
			{
				MIRDimensionAttribute column = new MIRDimensionAttribute();
				column.setName(c.getAttribute("Name"));
				table.addFeatureUniqueName(column);
				// A column maps from the database column named by its Column attribute, or by its
				// own name when that attribute is absent.
				String from = c.getAttribute("Column").isEmpty() ? c.getAttribute("Name") : c.getAttribute("Column");
				mapFrom(column, source == null ? null : importer.findDBColumn((MIRClassifier) source, from));
				// The lookup table id is kept as it stands in the file, not made unique.
				if (!c.getAttribute("LookupTable").isEmpty())
					importer.lookupLogicalTableID.put(column, c.getAttribute("LookupTable"));
			}
		}
		else if (nativeType.equals("Fact") || nativeType.equals("Attribute"))
		{
			boolean fact = nativeType.equals("Fact");
			// A fact gives one attribute per Expression, each named after the fact; an attribute
			// gives one per Form, named after the form. The trimmed text becomes the description,
			// and Table and Column lead to the source column through dbColumn.
			for (MIRDOMElement e : definition.getElements(fact ? "Expression" : "Form"))
			{
				MIRAttribute feature = new MIRAttribute();
				feature.setName(fact ? element.getName() : e.getAttribute("Name"));
				feature.setDescription(e.getValue().trim());
				((MIRClass) element).addFeatureUniqueName(feature);
				mapFrom(feature, dbColumn(e.getAttribute("Table"), e.getAttribute("Column")));
			}
		}
		// Schema elements are completed in place, so only store contents return a model.
		return null;
	}

	private static int number(String text)
	{
		// Non-numeric text makes Integer.parseInt throw NumberFormatException, which ends the
		// reading of that definition.
		return text.isEmpty() ? 0 : Integer.parseInt(text);
	}

	/**
	 * A report's or document's model holds a report whose page shows the objects it uses; every
	 * object's model holds a class of that name whose attributes are those objects.
	 */
	private MIRStoreModel importContentDefinition(MIRDOMElement definition, MIRStoreContent content, Properties properties)
	{
		// The model copies the content's name, id, type and description and holds one design
		// package with a class of the same name.
		MIRStoreModel model = new MIRStoreModel();
		model.setName(content.getName());
		model.setNativeId(content.getNativeId());
		model.setNativeType(content.getNativeType());
		model.setDescription(content.getDescription());
		importer.setMetadataOrigin(model, ProfileIds.MICROSTRATEGY__PROJECT);
		MIRDesignPackage designPackage = new MIRDesignPackage();
		designPackage.setName(content.getName());
		model.addDesignPackage(designPackage);
		MIRClass data = new MIRClass();
		data.setName(content.getName());
		data.setNativeType(content.getNativeType());
		designPackage.addNamespaceElement(data);
		MIRReportPage page = null;
		// Reports and documents also get a report with one page that lists the same used objects.
		boolean report = MIRMicroStrategyImport.isReport(content) || MIRMicroStrategyImport.isDocument(content);
		if (report)
		{
			MIRReport mirReport = new MIRReport();
			mirReport.setName(content.getName());
			mirReport.setNativeId(content.getNativeId());
			designPackage.addNamespaceElement(mirReport);
			page = new MIRReportPage();
			page.setName(content.getName());
			mirReport.addReportItem(page);
		}
		boolean schema = false;
		StringBuilder connections = new StringBuilder();
		for (MIRDOMElement uses : definition.getElements("Uses"))
		{
			String id = uid(uses.getAttribute("id"));
			// A used object is looked up among the project's store contents. Its feature takes
			// that content's name and type, else the Name and Type attributes, with the id as the
			// last resort for the name.
			MIRStoreContent target = importer.storeContents.get(id);
			MIRAttribute feature = new MIRAttribute();
			feature.setName(target != null ? target.getName() : uses.getAttribute("Name").isEmpty() ? id : uses.getAttribute("Name"));
			feature.setNativeId(id);
			feature.setNativeType(target != null ? target.getNativeType() : uses.getAttribute("Type"));
			data.addFeatureUniqueName(feature);
			if (page != null)
				page.addChildReportItem(feature);
			// A used object that is not a store content counts as a schema object and sets
			// hasConnection. Used contents are listed as id;name joined by |#|, e.g.
			// 'A1;Sales|#|B2;Region' for two of them.
			if (target == null)
				schema = true;
			else
				connections.append(connections.length() == 0 ? "" : "|#|").append(id).append(';').append(target.getName());
		}
		// The properties carry whether schema objects are used, the project as the schema
		// connection, and the used contents under the key for reports and documents or the key for
		// other contents.
		properties.setProperty("hasConnection", Boolean.toString(schema));
		properties.setProperty("SchemaConnection", importer.projectName);
		properties.setProperty(report ? "ReportConnections" : "SchemaObjectConnections", connections.toString());
		return model;
	}
}
