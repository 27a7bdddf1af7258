package MITI.bridges.marklogic.bridge;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.filesystem.DirectoryStructureBuilder;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRMarkLogic.MBI_MARKLOGIC;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.mix.MIRMixManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.stream.Stream;

import org.apache.hadoop.fs.Path;

/**
 * Imports the physical metadata of a document database server: the documents sampled from each
 * directory of each database are written to a temporary folder, one file per directory and
 * format, which the file system import turns into one model each, in a folder per database.
 */
public abstract class ImportBridge extends MITI.bridges.filesystem.ImportBridge
{
	protected MarkLogicImportOptions options;

	protected abstract AbstractImporter getDatabaseImporter() throws MIRException;

	protected abstract boolean testConnection();

	public abstract String getSystemType();

	@Override
	protected void createOptions(BridgeOptions bridgeOptions) throws MIRException
	{
		options = new MarkLogicImportOptions();
		options.setConnectionString(bridgeOptions.getValue(MBI_MARKLOGIC.BP_URL, true).trim());
		options.setUser(bridgeOptions.getValue(MBI_MARKLOGIC.BP_USER, false).trim());
		options.setPassword(bridgeOptions.getValue(MBI_MARKLOGIC.BP_PASSWORD, false));
		options.setDatabases(bridgeOptions.getValue(MBI_MARKLOGIC.BP_DATABASE, false));
		options.setDirectories(bridgeOptions.getValue(MBI_MARKLOGIC.BP_DIRECTORIES, false));
		options.setRootElementName(options.getConnectionString());
	}

	@Override
	public MIRDirectoryStructureModel run(BridgeOptions bridgeOptions, MIRMixManager mixManager) throws MIRException
	{
		init(bridgeOptions);
		File root = MIRBridgeLib.makeTempDir("MarkLogic");
		try
		{
			writeSamples(root);
			// The folders below the temporary one are shown below the server.
			options.setMiscellaneous("-subst \"\" \"" + root.getCanonicalPath() + "\"");
			options.setFolderRootPath(new Path(root.toURI()).toString());
			options.calculateSubstitutes();
			manager = mixManager;
			cache = new MIMBCache(getClass().getSimpleName(), options.getConnectionString(), 7, 0);
			directoryBuilder = new DirectoryStructureBuilder(manager, generateMetadataOrigin(), options.getRootElementName(), getOptions());
			loadMetadata();
		}
		catch (IOException e)
		{
			throw new MIRException(e.getMessage(), e);
		}
		finally
		{
			try (Stream<java.nio.file.Path> files = Files.walk(root.toPath()))
			{
				files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
			}
			catch (IOException e)
			{
				root.deleteOnExit();
			}
		}
		directoryBuilder.buildFakeRootFolder();
		MIRDirectoryStructureModel directory = directoryBuilder.getDirectory();
		directory.setSystemType(getSystemType());
		return directory;
	}

	/** Writes the samples of each database's directories into a folder named after the database. */
	private void writeSamples(File root) throws MIRException
	{
		AbstractImporter importer = getDatabaseImporter();
		try
		{
			for (String database : importer.getDatabases())
			{
				int documents = 0;
				for (String directory : importer.getDirectories(database))
					documents += importer.writeSamples(database, directory, new File(root, database));
				if (documents == 0)
					MBI_MARKLOGIC.WRN_EMPTY_DATASCHEMA.log(database);
			}
		}
		catch (IOException e)
		{
			MBI_MARKLOGIC.ERR_EXCEPTION.log(e.getMessage());
			throw new MIRException(MBI_MARKLOGIC.ERR_EXCEPTION.getMessage(e.getMessage()), e);
		}
		finally
		{
			importer.close();
		}
	}

	/** Lists the databases, or the directories of the database that the browse id names. */
	@Override
	public MIRDirectoryStructureModel browse(String browseId, BridgeOptions bridgeOptions) throws MIRException
	{
		init(bridgeOptions);
		MIRDirectoryStructureModel directory = new MIRDirectoryStructureModel();
		directory.setName(options.getConnectionString());
		directory.setImportDate(MIRDate.getCurrentDate());
		directory.addMetadataOrigin(generateMetadataOrigin());
		String database = browseId == null ? "" : browseId.replaceAll("^/+|/+$", "");
		AbstractImporter importer = getDatabaseImporter();
		try
		{
			for (String name : database.isEmpty() ? importer.getDatabases() : importer.getDirectories(database))
			{
				MIRFolder folder = new MIRFolder();
				folder.setName(name);
				folder.setNativeId(database.isEmpty() ? name : database + "/" + name);
				directory.addFolderContent(folder);
			}
		}
		catch (IOException e)
		{
			throw new MIRException(MBI_MARKLOGIC.ERR_EXCEPTION.getMessage(e.getMessage()), e);
		}
		finally
		{
			importer.close();
		}
		return directory;
	}

	@Override
	public boolean test(BridgeOptions bridgeOptions) throws MIRException
	{
		init(bridgeOptions);
		MBI_MARKLOGIC.MSG_TEST_EXECUTED.log();
		if (!testConnection())
		{
			MBI_MARKLOGIC.MSG_CONNECTION_TEST_FAILED.log();
			throw new MIRException(MBI_MARKLOGIC.MSG_CONNECTION_TEST_FAILED.getMessage());
		}
		MBI_MARKLOGIC.MSG_CONNECTION_TEST_SUCCESSED.log();
		return true;
	}
}
