/*
 * run connects, fetches every logical table, resolves the sticker and group filters to id sets,
 * and builds the business content. It then calls importReports for answers and then pinboards, and
 * each selected item's model is saved through the mix manager and dropped. connect must run before
 * anything that uses client or serverUrl, and run sets incremental and models before importReports
 * reads them. The business model, report models, group checks and connection attributes all fetch
 * objects through the same ObjectCache instance.
 */
package MITI.bridges.ThoughtSpot.bi.Import;

import MITI.MIRException;
import MITI.bridges.ThoughtSpot.common.ObjectCache;
import MITI.bridges.ThoughtSpot.common.Objects.AnswerBook;
import MITI.bridges.ThoughtSpot.common.Objects.BaseObject;
import MITI.bridges.ThoughtSpot.common.Objects.Column;
import MITI.bridges.ThoughtSpot.common.Objects.LogicalTable;
import MITI.bridges.ThoughtSpot.common.Objects.User;
import MITI.bridges.ThoughtSpot.common.RestClient;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRReportingLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRThoughtSpot.MBI_THSP;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportAxis;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRReportTable;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONObject;

/**
 * Imports a ThoughtSpot server: the logical tables (worksheets, tables, views) with their columns
 * as the business model, and each answer and pinboard, chosen by the sticker and group filters,
 * as a report model whose columns map to the logical table columns they come from. The report
 * models reach the business model through a connection named after the server. With the
 * incremental import, an answer or pinboard whose modification date has not changed since the
 * last import keeps the model cached then.
 */
public class MIRThoughtSpotBiImport extends JavaBridge implements MultiModelImport, ModelTest, Browse
{
	/**
	 * Used both as the business content's name and as its model's name.
	 */
	static final String BUSINESS_MODEL = "Business Model";
	/**
	 * Names the business model's package and each report model's connection namespace, so both
	 * sides use the same name.
	 */
	static final String LOGICAL_TABLES = "Logical Tables";
	/**
	 * Names both the content's MIRConnection to the business content and the report model's
	 * MIRStoreConnection.
	 */
	static final String CONNECTION = "ThoughtSpot";

	/**
	 * Set by connect and null before it.
	 */
	private RestClient client;
	private final ObjectCache cache = new ObjectCache();
	/**
	 * Serves as the directory structure's name, the business model's native id, the store
	 * connection string, the metadata origin source and the MIMBCache key.
	 */
	private String serverUrl;
	private boolean incremental;
	/**
	 * Holds one cached XMI file per answer or pinboard id and modification date.
	 */
	private MIMBCache models;

	private void connect(BridgeOptions options) throws MIRException
	{
		// Passing true as the second argument marks this option as required here.
		serverUrl = options.getValue(MBI_THSP.BP_SERVER_URL, true);
		MBI_THSP.CONNECTING.log();
		client = new RestClient(serverUrl);
		client.login(options.getValue(MBI_THSP.BP_LOGIN_USER, true), options.getValue(MBI_THSP.BP_LOGIN_PASSWORD));
	}

	@Override
	public boolean test(BridgeOptions options) throws MIRException
	{
		connect(options);
		// Returns true only when connect got through login without an exception.
		return true;
	}

	/** Lists the stickers (browse id "Sticker filter") or the user groups (any other id) as folders. */
	@Override
	public MIRDirectoryStructureModel browse(String browseId, BridgeOptions options) throws MIRException
	{
		connect(options);
		MIRDirectoryStructureModel result = newDirectoryStructure();
		// Only an exact match with the sticker filter's parameter id lists stickers; every other
		// id lists groups.
		String type = MBI_THSP.BP_STICKER_SUBSET.getParameterId().equals(browseId) ? ObjectCache.TAG : ObjectCache.GROUP;
		for (Object header : client.listObjectHeaders(type))
		{
			MIRFolder folder = new MIRFolder();
			folder.setName((String) ((JSONObject) header).get("name"));
			folder.setNativeId((String) ((JSONObject) header).get("id"));
			// Each header becomes a folder named after the object, with its id as native id.
			result.addFolderContentUniqueName(folder);
		}
		return result;
	}

	@Override
	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException
	{
		connect(options);
		// Case-insensitive, so "TRUE" and "true" both turn it on. An absent or different value
		// means a full import.
		incremental = "True".equalsIgnoreCase(options.getValue(BLIB.BP_INCREMENTAL_IMPORT, false));
		models = new MIMBCache(getClass().getSimpleName(), serverUrl, 2, 0);
		MIRDirectoryStructureModel result = newDirectoryStructure();

		MBI_THSP.IMPORTING_LOGICAL_TABLES.log();
		List<LogicalTable> tables = new ArrayList<>();
		// Every logical table is fetched in full through the cache, so its columns are available
		// to businessModel.
		for (Object header : client.listObjectHeaders(ObjectCache.LOGICAL_TABLE))
			tables.add((LogicalTable) cache.get(client, ObjectCache.LOGICAL_TABLE, (String) ((JSONObject) header).get("id")));

		// A null set means no filter. A filter naming only unknown stickers gives an empty set
		// instead, which matches no report.
		Set<String> tags = ids(ObjectCache.TAG, options.getValue(MBI_THSP.BP_STICKER_SUBSET), true);
		Set<String> groups = ids(ObjectCache.GROUP, options.getValue(MBI_THSP.BP_GROUP_SUBSET), false);

		MBI_THSP.IMPORTING_BUSINESS_MODEL.log();
		MIRStoreContent business = new MIRStoreContent();
		business.setName(BUSINESS_MODEL);
		result.addFolderContent(business);
		// The business content exists before any report, because each report's connection points
		// to it as its supplier.
		business.addModel(businessModel(tables));

		MBI_THSP.IMPORTING_ANSWERS.log();
		importReports(result, ObjectCache.ANSWER, "Answers", tags, groups, business, mixManager);
		MBI_THSP.IMPORTING_PINBOARDS.log();
		importReports(result, ObjectCache.PINBOARD, "Pinboards", tags, groups, business, mixManager);
		return result;
	}

	private MIRDirectoryStructureModel newDirectoryStructure()
	{
		MIRDirectoryStructureModel result = new MIRDirectoryStructureModel();
		result.setName(serverUrl);
		result.setImportDate(MIRDate.getCurrentDate());
		result.addMetadataOrigin(generateMetadataOrigin());
		return result;
	}

	/**
	 * @return the ids of the stickers or groups a ';'-separated filter names, or null when the
	 * filter is empty; a name that is not found is logged
	 */
	private Set<String> ids(String type, String filter, boolean tag) throws MIRException
	{
		// A blank filter returns null, meaning every report passes.
		if (filter.trim().isEmpty())
			return null;
		// If two objects share a name, the id of the one listed last wins.
		Map<String, String> byName = new LinkedHashMap<>();
		for (Object header : client.listObjectHeaders(type))
			byName.put((String) ((JSONObject) header).get("name"), (String) ((JSONObject) header).get("id"));
		Set<String> ids = new HashSet<>();
		// For "Sales; ;Ops", the names are "Sales" and "Ops", and the blank part is skipped.
		for (String name : filter.split(";"))
		{
			name = name.trim();
			if (name.isEmpty())
				continue;
			if (byName.containsKey(name))
				ids.add(byName.get(name));
			else
				(tag ? MBI_THSP.TAG_NOT_FOUND : MBI_THSP.GROUP_NOT_FOUND).log(name);
		}
		return ids;
	}

	/** The logical tables with their columns. */
	private MIRStoreModel businessModel(List<LogicalTable> tables) throws MIRException
	{
		// Converts ThoughtSpot data type names into import type names, which are then mapped to
		// logical base types.
		MIRDataTypeConverter converter = new MIRDataTypeConverter(new MIRDataStoreVersion("THOUGHTSPOT", 0, 0, 0));
		MIRStoreModel model = newModel(BUSINESS_MODEL, null);
		model.setNativeId(serverUrl);
		MIRDesignPackage pkg = new MIRDesignPackage();
		pkg.setName(LOGICAL_TABLES);
		model.addDesignPackage(pkg);
		for (LogicalTable table : tables)
		{
			MIRClass klass = new MIRClass();
			setCommon(klass, table);
			klass.setNativeType(table.getType());
			// Each table becomes a class in one package, with its native type set to the table's
			// type.
			pkg.addNamespaceElementUniqueName(klass);
			for (Column column : table.getColumns())
			{
				MIRAttribute attribute = new MIRAttribute();
				setCommon(attribute, column);
				attribute.setNativeType(column.getType());
				// The column's data type goes through the converter, then to a logical name, then
				// to the model's base type.
				attribute.addType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(converter.getImportTypeName(column.getDataType()))));
				klass.addFeatureUniqueName(attribute);
			}
		}
		return model;
	}

	/** One content a selected answer or pinboard, in a folder of that name; its model is saved, or copied from the cache. */
	private void importReports(MIRDirectoryStructureModel result, String type, String folderName, Set<String> tags, Set<String> groups,
		MIRStoreContent business, MIRMixManager mixManager) throws MIRException
	{
		MIRFolder folder = new MIRFolder();
		folder.setName(folderName);
		for (Object header : client.listObjectHeaders(type))
		{
			JSONObject json = (JSONObject) header;
			String name = (String) json.get("name");
			try
			{
				AnswerBook book = new AnswerBook();
				book.parse(json);
				// A report passes the sticker filter when any one of its tags is in the set.
				if (tags != null && book.getTagIds().stream().noneMatch(tags::contains))
					continue;
				// The group filter checks the author's groups, not the report's own.
				if (groups != null && !inGroups(book, groups))
					continue;
				MIRStoreContent content = new MIRStoreContent();
				content.setName(name);
				content.setNativeId(book.getId());
				// The content is named after the header and takes the report's id as native id.
				folder.addFolderContentUniqueName(content);
				MIRConnection connection = new MIRConnection();
				connection.setName(CONNECTION);
				content.addClientOfConnectionUniqueName(connection);
				connection.addSupplierStoreContent(business);
				// The modification date is part of the lookup, so a report modified since the last
				// import does not find the earlier file.
				MIMBCacheResourceFile cached = models.getXmiFile(book.getId(), new MIRDate(book.getModified()));
				File file = mixManager.getFile(content);
				// A cached file is reused only when incremental is on, the entry was written, and
				// the copy succeeds. If the copy fails, the model is rebuilt.
				if (incremental && cached.isWritten() && MIRBridgeLib.copyFile(cached.getFile(), file))
					continue;
				// The header is enough for filtering, but the report model needs the full object,
				// fetched through the cache.
				content.addModel(reportModel((AnswerBook) cache.get(client, type, book.getId())));
				mixManager.saveModel(content);
				// Once saved to its file, the model is detached from the content.
				content.removeModel();
				// The entry is marked written only after a successful copy, so a failed copy
				// leaves it unwritten and the next incremental run rebuilds it.
				if (MIRBridgeLib.copyFile(file, cached.getFile()))
					cached.setWritten();
			}
			catch (MIRException | IOException | RuntimeException e)
			{
				(type.equals(ObjectCache.ANSWER) ? MBI_THSP.ANSWER_MODEL_ERROR : MBI_THSP.PINBOARD_MODEL_ERROR).log(e, name, e.getMessage());
			}
		}
		// A folder with no content, whether from filters or errors, is left out of the result.
		if (folder.getFolderContentCount() > 0)
			result.addFolderContent(folder);
	}

	private boolean inGroups(AnswerBook book, Set<String> groups) throws MIRException
	{
		// A report with no author, or whose author is not a User, is in no group.
		BaseObject author = book.getAuthor() == null ? null : cache.get(client, ObjectCache.USER, book.getAuthor());
		return author instanceof User && ((User) author).getGroupIds().stream().anyMatch(groups::contains);
	}

	/**
	 * The report of an answer or pinboard: a page a sheet, a table a visualization whose axis
	 * holds the visualization's columns; the columns are the attributes of a class named after the
	 * visualization, each mapped from the logical table columns it comes from, which the model
	 * holds under its connection to the server.
	 */
	private MIRStoreModel reportModel(AnswerBook book) throws MIRException
	{
		// newModel copies the book's common fields and then sets the name explicitly.
		MIRStoreModel model = newModel(book.getName(), book);
		MIRStoreConnection storeConnection = new MIRStoreConnection();
		storeConnection.setName(CONNECTION);
		storeConnection.setConnection(serverUrl);
		model.addStoreConnection(storeConnection);
		MIRConnectionNamespace namespace = new MIRConnectionNamespace();
		namespace.setName(LOGICAL_TABLES);
		// Connection data sets are added under this namespace on first use by connectionAttribute.
		storeConnection.addConnectionNamespace(namespace);

		MIRDesignPackage pkg = new MIRDesignPackage();
		pkg.setName(book.getName());
		model.addDesignPackage(pkg);
		MIRReport report = new MIRReport();
		setCommon(report, book);
		pkg.addNamespaceElement(report);
		// Keyed by sheet name; a null key is allowed. Visualizations without a sheet share one
		// page named after the book, and pages keep their first-seen order.
		Map<String, MIRReportPage> pages = new LinkedHashMap<>();
		for (AnswerBook.Visualization viz : book.getVisualizations())
		{
			MIRReportPage page = pages.get(viz.sheet);
			if (page == null)
			{
				page = new MIRReportPage();
				page.setName(viz.sheet == null ? book.getName() : viz.sheet);
				report.addReportItem(page);
				pages.put(viz.sheet, page);
			}
			MIRReportTable table = new MIRReportTable();
			table.setName(viz.name);
			table.setNativeId(viz.id);
			// The table goes under its page, and the axis under the table.
			MIRReportingLib.addChildReportItem(page, table);
			MIRReportAxis axis = new MIRReportAxis();
			axis.setName("Columns");
			MIRReportingLib.addChildReportItem(table, axis);
			// Each visualization also becomes a class with the same name and id, whose attributes
			// are the axis items.
			MIRClass query = new MIRClass();
			query.setName(viz.name);
			query.setNativeId(viz.id);
			pkg.addNamespaceElementUniqueName(query);
			for (AnswerBook.VizColumn column : viz.columns)
			{
				MIRAttribute attribute = new MIRAttribute();
				attribute.setName(column.name);
				query.addFeatureUniqueName(attribute);
				axis.addChildReportItem(attribute);
				// The attribute's destination feature map collects the sources of the
				// visualization column.
				MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap(attribute, true);
				// Each source is a pair: logical table id first, column id second.
				for (String[] source : column.sources)
					MIRBridgeLib.addSourceFeature(map, connectionAttribute(namespace, source[0], source[1]));
			}
		}
		return model;
	}

	/** The connection attribute standing for a logical table column, made on first use. */
	private MIRConnectionDataAttribute connectionAttribute(MIRConnectionNamespace namespace, String tableId, String columnId) throws MIRException
	{
		LogicalTable table = (LogicalTable) cache.get(client, ObjectCache.LOGICAL_TABLE, tableId);
		Column column = table.getColumn(columnId);
		// A missing column throws, which aborts only this report, since importReports catches it
		// and logs it.
		if (column == null)
			throw new MIRException(MBI_THSP.EXCEPTION.getMessage("No column " + columnId + " in " + table.getName()));
		// Data sets are found by table name, so two visualizations using one table share a single
		// data set.
		MIRConnectionDataSet dataSet = (MIRConnectionDataSet) namespace.getClassifier(table.getName());
		if (dataSet == null)
		{
			dataSet = new MIRConnectionDataSet();
			setCommon(dataSet, table);
			namespace.addClassifier(dataSet);
		}
		// Found by column name, so each column gets one attribute per data set.
		MIRConnectionDataAttribute attribute = (MIRConnectionDataAttribute) dataSet.getFeature(column.getName());
		if (attribute == null)
		{
			attribute = new MIRConnectionDataAttribute();
			setCommon(attribute, column);
			dataSet.addFeature(attribute);
		}
		return attribute;
	}

	private MIRStoreModel newModel(String name, BaseObject object)
	{
		MIRStoreModel model = new MIRStoreModel();
		// The business model passes no object and gets only a name and an origin.
		if (object != null)
			setCommon(model, object);
		model.setName(name);
		MIRMetadataOrigin origin = generateMetadataOrigin();
		// The origin's source is set to the server URL.
		origin.setSource(serverUrl);
		model.addMetadataOrigin(origin);
		return model;
	}

	private static void setCommon(MIRModelObject element, BaseObject object)
	{
		element.setName(object.getName());
		element.setNativeId(object.getId());
		// Null description and author are skipped, so those fields are not set.
		if (object.getDescription() != null)
			element.setDescription(object.getDescription());
		if (object.getAuthorName() != null)
			element.setAuthor(object.getAuthorName());
		// A creation time of 0 or less is treated as unknown, and no time is set.
		if (object.getCreated() > 0)
			element.setCreationTime(new MIRDate(object.getCreated()));
	}
}
