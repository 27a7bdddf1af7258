/*
 * Connects to a report server through RestClient, using connection settings that decodeOptions
 * must first copy from the bridge options into fields. test only fetches the server's system info.
 * run walks the catalog and builds one directory model. For each Power BI report, run places a
 * store content under folders made from the report's path. It then either copies a cached model
 * file or imports the report with PowerBIReportImport, saves the model through the mix manager and
 * copies the saved file back into the cache.
 */
package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/**
 * Imports the Power BI reports of a report server: one store model per report, in a folder
 * structure that follows the catalog's paths. With the incremental import, a report whose
 * modification date has not changed since the last import keeps the model cached then.
 */
public class MIRMicrosoftPowerBIReportServerImport extends JavaBridge implements MultiModelImport, ModelTest
{
	private final MIRLogger logger = MIRLogger.getLogger();
	private String serverUrl;
	private String user;
	private String password;
	private boolean incremental;

	private void decodeOptions(BridgeOptions options) throws MIRException
	{
		serverUrl = options.getValue(MBI_PWBI.BP_SERVER_URL, true).trim();
		user = options.getValue(MBI_PWBI.BP_LOGIN_USER, false);
		password = options.getValue(MBI_PWBI.BP_LOGIN_PASSWORD, false);
		// Incremental import is on only when the option reads "True" in any case; any other value,
		// or none, gives a full import.
		incremental = "True".equalsIgnoreCase(options.getValue(BLIB.BP_INCREMENTAL_IMPORT, false));
	}

	/** Reaches the server and logs its product and version. */
	public boolean test(BridgeOptions options) throws MIRException
	{
		decodeOptions(options);
		// No cache is passed here, as the test only reads the system info.
		SystemInfo info = new RestClient(serverUrl, user, password, logger, null).getSystemInfo();
		// A null info is reported as a parsing error for the server URL, with an empty detail.
		if (info == null)
			throw new MIRException(MBI_PWBI.ERROR_PARSING_RESPONSE_FROM_URL.getMessage(serverUrl, ""));
		MBI_PWBI.CONNECTED_SERVER_VERSION.log(info.getProductName(), info.getProductVersion());
		return true;
	}

	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException
	{
		decodeOptions(options);
		// The cache is keyed by the bridge name and the server URL, so each server keeps its own
		// cached models.
		MIMBCache cache = new MIMBCache("MicrosoftPowerBIReportServerImport", serverUrl, 2, 2);
		RestClient client = new RestClient(serverUrl, user, password, logger, cache);
		PowerBIReportImport reportImport = new PowerBIReportImport(logger, client, cache);

		MIRDirectoryStructureModel directory = new MIRDirectoryStructureModel();
		directory.setName(serverUrl);
		directory.setImportDate(MIRDate.getCurrentDate());
		directory.addMetadataOrigin(generateMetadataOrigin());

		for (CatalogItem item : client.getCatalogItems())
		{
			// Folders, data sets, data sources and any other catalog item are skipped; only Power
			// BI reports become models.
			if (!(item instanceof PowerBIReport))
				continue;
			MBI_PWBI.IMPORTING_REPORT.log(item.getPath(), item.getId());
			MIRStoreContent content = new MIRStoreContent();
			content.setName(item.getName());
			content.setNativeId(item.getId());
			// The modification time must be set before the cache lookup below, which uses it
			// together with the report ID.
			content.setLastModificationTime(client.convertDate(item.getModifiedDate()));
			MIRFolder folder = getFolder(directory, item.getPath());
			// A null folder means the path has no folder part, so the report sits directly under
			// the directory.
			if (folder == null)
				directory.addFolderContentUniqueName(content);
			else
				folder.addFolderContentUniqueName(content);

			MIMBCacheResourceFile cached = cache.getXmiFile(item.getId(), content.getLastModificationTime());
			File file = mixManager.getFile(content);
			// A cached file is reused only when incremental import is on, the entry was written
			// and the copy succeeds; a failed copy falls through to a full import of the report.
			if (incremental && cached.isWritten() && MIRBridgeLib.copyFile(cached.getFile(), file))
				continue;
			reportImport.importPowerBiReport(content, (PowerBIReport) item);
			mixManager.saveModel(content);
			// The saved model is removed from the content, so the directory keeps only the content
			// entry.
			content.removeModel();
			// Only a successful copy marks the cache entry written, so a failed copy leaves
			// nothing for the next incremental import to reuse.
			if (MIRBridgeLib.copyFile(file, cached.getFile()))
				try
				{
					cached.setWritten();
				}
				catch (IOException e)
				{
					throw new MIRException(e.getMessage(), e);
				}
		}
		return directory;
	}

	/** The folder of a catalog path such as "/Sales/Revenue" (folder "Sales"), made as needed; null at the root. */
	private static MIRFolder getFolder(MIRDirectoryStructureModel directory, String path)
	{
		MIRFolder folder = null;
		// "/Sales/Revenue" splits into "", "Sales" and "Revenue"; the loop stops before the last
		// name, the report itself, and skips the empty first one, so only "Sales" is fetched or
		// made. A null path or a bare name gives null.
		String[] names = path == null ? new String[0] : path.split("/");
		for (int i = 0; i < names.length - 1; i++)
		{
			if (names[i].isEmpty())
				continue;
			MIRFolderContent child = folder == null ? directory.getFolderContent(names[i]) : folder.getFolderContent(names[i]);
			// A child of that name that is not a folder is not reused; a new folder is added for
			// the path.
			if (!(child instanceof MIRFolder))
			{
				child = new MIRFolder();
				child.setName(names[i]);
				if (folder == null)
					directory.addFolderContent(child);
				else
					folder.addFolderContent(child);
			}
			folder = (MIRFolder) child;
		}
		return folder;
	}

	/** @return the properties of "Data Source=srv;Initial Catalog=db", by lower-case key */
	public static Map<String, String> parseConnectionString(String connectionString)
	{
		Map<String, String> properties = new HashMap<>();
		for (String part : connectionString.split(";"))
		{
			int equals = part.indexOf('=');
			// Parts with no '=' or an empty key are skipped, and only the first '=' splits, so
			// "Password=a=b" gives "a=b"; a repeated key keeps its last value.
			if (equals > 0)
				properties.put(part.substring(0, equals).trim().toLowerCase(), part.substring(equals + 1).trim());
		}
		return properties;
	}

	/** @return the model's connection of that name, made when it has none */
	public static MIRStoreConnection getStoreConnection(MIRStoreModel model, String name)
	{
		MIRStoreConnection connection = model.getStoreConnection(name);
		if (connection == null)
		{
			connection = new MIRStoreConnection();
			connection.setName(name);
			model.addStoreConnection(connection);
		}
		return connection;
	}

	/** Closes both, when given, ignoring errors. */
	public static void cleanup(Reader reader, Closeable closeable)
	{
		// Either argument may be null, and a failure to close one still lets the other close.
		for (Closeable c : new Closeable[] { reader, closeable })
			if (c != null)
				try
				{
					c.close();
				}
				catch (IOException e)
				{
					// nothing left to do
				}
	}
}
