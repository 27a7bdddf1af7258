package MITI.bridges.MicrosoftPowerBI.Azure.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Imports the Power BI service: a folder per workspace (the user's own first) holding a model per
 * dataset (its tables and columns, which the service lists for push datasets only, and its data
 * sources as connections)
 * and a model per report. The bridge signs in to Azure AD as the application whose Client ID is
 * given, with the Login Password as its secret, in the tenant of the Login User's domain.
 */
public class MIRMicrosoftPowerBIImport extends JavaBridge implements MultiModelImport
{
	/** Where Azure AD tokens are requested, unless the token URL setting says otherwise. */
	private static final String AUTHORITY = "https://login.microsoftonline.com";

	private final MIRLogger logger = MIRLogger.getLogger();
	private RestClient client;
	private MIRDataTypeConverter dotNetDataTypeConverter;
	private MIRDirectoryStructureModel directory;

	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException
	{
		String user = options.getValue(MBI_PWBI.BP_LOGIN_USER, true).trim();
		String tenant = user.substring(user.indexOf('@') + 1);
		MBI_PWBI.CONNECTING_TO_POWERBI_SERVICE.log();
		client = new RestClient(AUTHORITY, tenant, options.getValue(MBI_PWBI.BP_CLIENTID, true).trim(), options.getValue(MBI_PWBI.BP_LOGIN_PASSWORD, true), logger);
		dotNetDataTypeConverter = new MIRDataTypeConverter(new MIRDataStoreVersion("MS DOT NET", 1, 0, 0), "MIRGENERIC");

		directory = new MIRDirectoryStructureModel();
		directory.setName("Power BI");
		directory.setImportDate(MIRDate.getCurrentDate());
		directory.addMetadataOrigin(generateMetadataOrigin());

		MBI_PWBI.IMPORTING_DEFAULT_GROUP.log();
		importGroup(null, "My workspace");
		for (Group group : client.getGroups())
		{
			MBI_PWBI.IMPORTING_GROUP.log(group.getName(), group.getId());
			importGroup(group, group.getName());
		}
		return directory;
	}

	private void importGroup(Group group, String name) throws MIRException
	{
		MIRFolder folder = new MIRFolder();
		folder.setName(name);
		folder.setNativeId(group == null ? "" : group.getId());
		directory.addFolderContentUniqueName(folder);

		MBI_PWBI.IMPORTING_DATASETS.log();
		for (DataSet dataSet : client.getDataSets(group))
		{
			MBI_PWBI.IMPORTING_DATASET.log(dataSet.getName(), dataSet.getId());
			MIRStoreContent content = newContent(folder, dataSet.getName(), dataSet.getId());
			Map<DataSource, MIRStoreContent> connections = new LinkedHashMap<>();
			for (DataSource dataSource : client.getDataSources(group, dataSet))
			{
				String connectionName = dataSource.computeConnectionName();
				MIRStoreContent connection = connectionName == null ? null : directory.getConnectionStoreContent(connectionName);
				if (connection == null && connectionName != null)
				{
					connection = new MIRStoreContent();
					connection.setName(connectionName);
					directory.addConnectionStoreContent(connection);
				}
				if (connection != null)
					connections.put(dataSource, connection);
			}
			List<Table> tables = dataSet.isAddRowsAPIEnabled() ? client.getTables(group, dataSet) : new ArrayList<Table>();
			new DataSetImport(logger, client, null, dotNetDataTypeConverter, this, dataSet).importDataSet(content, connections, tables);
		}

		MBI_PWBI.IMPORTING_REPORTS.log();
		for (PowerBIReport report : client.getReports(group))
		{
			MBI_PWBI.IMPORTING_REPORT.log(report.getName(), report.getId());
			MIRStoreContent content = newContent(folder, report.getName(), report.getId());
			MIRStoreModel model = new MIRStoreModel();
			model.setName(report.getName());
			model.setStoreType((byte) 4);
			content.addModel(model);
			MIRDesignPackage designPackage = new MIRDesignPackage();
			designPackage.setName("Report");
			model.addDesignPackage(designPackage);
			MIRReport reportElement = new MIRReport();
			reportElement.setName(report.getName());
			reportElement.setNativeId(report.getId());
			reportElement.setDescription(report.getWebUrl());
			designPackage.addNamespaceElement(reportElement);
		}
	}

	private static MIRStoreContent newContent(MIRFolder folder, String name, String id)
	{
		MIRStoreContent content = new MIRStoreContent();
		content.setName(name);
		content.setNativeId(id);
		content.setLastModificationTime(MIRDate.getCurrentDate());
		folder.addFolderContentUniqueName(content);
		return content;
	}

	/**
	 * @param dotNetName a .NET type name such as "System.Int64"
	 * @return the model's type for it, derived from the matching base type
	 */
	public MIRType parseDataType(String dotNetName, MIRStoreModel model)
	{
		String name = dotNetName.startsWith("System.") ? dotNetName.substring("System.".length()) : dotNetName;
		MIRDerivedType type = dotNetDataTypeConverter.getImportType(name, 0, 0, dotNetName);
		model.addType(type);
		type.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(type.getDataType())));
		return type;
	}
}
