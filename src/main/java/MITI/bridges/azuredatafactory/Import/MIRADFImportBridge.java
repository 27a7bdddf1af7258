/*
 * Entry point of the data factory import bridge: browse, test and run each parse fresh options
 * into the shared importOptions field and then build a repository from them. Run imports the
 * directory structure, saves it, and then runs ADFDesignProcessor over the saved structure, while
 * browse only fills a directory tree. Checksums are computed for directory structure models only.
 */
package MITI.bridges.azuredatafactory.Import;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.MIRException;
import MITI.bridges.azuredatafactory.Import.repository.ArmTemplateRepository;
import MITI.bridges.azuredatafactory.Import.repository.IRepository;
import MITI.bridges.azuredatafactory.Import.repository.Repository;
import MITI.bridges.azuredatafactory.client.ADFRestAPIDump;
import MITI.bridges.azuredatafactory.client.ADFRestClient;
import MITI.bridges.azuredatafactory.client.IADFClient;
import MITI.bridges.azuredatafactory.helper.DirectoryStructureHelper;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelChecksum;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRMircrosoftAzureDataFactory.MBI_ADF;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.mix.checksum.DirectoryChecksum;
import MITI.sdk.mix.checksum.MixChecksum;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Path;
import java.util.ArrayList;

public class MIRADFImportBridge extends JavaBridge implements MultiModelImport, ModelTest,Browse ,ModelChecksum
{
	@Override
	public MixChecksum compute(MIRModel model) throws MIRException
	{
		// Any other model kind gets a null checksum.
		if (model instanceof MIRDirectoryStructureModel)
			return DirectoryChecksum.compute((MIRDirectoryStructureModel) model);
		else
			return null;
	}
	
	/**
	 * Static and replaced by every browse, test and run call; createRepository reads it, so each
	 * entry point assigns it first.
	 */
	public static ImportOptions importOptions=null;

	@Override
	public MIRDirectoryStructureModel browse(String name, BridgeOptions options) throws MIRException 
	{
		importOptions=new ImportOptions(options);
		// Without a repository the caller gets this tree with no content.
		MIRDirectoryStructureModel browseTree = DirectoryStructureHelper.createDirectoryStructure("");
		IRepository iRepository=createRepository();
		if (iRepository!=null)
		{
			browseTree.setName(iRepository.getName());
			DataFactoryImport dataFactoryImport=new DataFactoryImport(importOptions,iRepository);
			dataFactoryImport.browseDirectoryStructure(browseTree);
		}
		return browseTree;
	}

	@Override
	public boolean test(BridgeOptions options) throws MIRException 
	{
		importOptions=new ImportOptions(options);
		// Succeeds exactly when a repository can be created, and folder option errors surface as
		// MIRException.
		return createRepository()!=null?true:false;
	}

	@Override
	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException 
	{
		importOptions=new ImportOptions(options);
		MIRDirectoryStructureModel directoryStructureModel = DirectoryStructureHelper.createDirectoryStructure("");
		try
		{
			IRepository iRepository=createRepository();
			if (iRepository!=null)
			{
				directoryStructureModel.setName(iRepository.getName());
				DataFactoryImport dataFactoryImport=new DataFactoryImport(importOptions,iRepository);
				dataFactoryImport.importDirectoryStructure(directoryStructureModel);
				
				// The imported structure is saved through the mix manager before the design
				// processor reads it from DirectoryStructureHelper.
				DirectoryStructureHelper.save(mixManager);
				
				int transformationEmbedding = 0;
				ArrayList<MIRParameterFinder> parameterFinders = new ArrayList<MIRParameterFinder>();
				// The processor gets no parameter finders, embedding level 0 and SQL override
				// retention BOTH.
				ADFDesignProcessor designTreeProcessor = new ADFDesignProcessor(MIRLogger.getLogger(), mixManager, parameterFinders, transformationEmbedding,DirectoryStructureHelper.getDirectoryStructure(),options.getValue(MBI_ADF.BP_MISCELLANEOUS), DesignTreeProcessor.SqlOverrideType.BOTH);
				designTreeProcessor.execute();
			}
		}
		catch (Exception exp)
		{
        // The full stack trace is logged as a fatal bridge error, and the exception is then
        // rethrown unchanged.
        StringWriter sw = new StringWriter();
        exp.printStackTrace(new PrintWriter(sw));
        MBI_ADF.FATAL_BRIDGE_ERROR.log(sw.toString());
			throw exp;
		}
		return directoryStructureModel;
	}

	private IRepository createRepository() throws MIRException
	{
		IRepository iRepository=null;
		IADFClient iadfClient=null;
		// An ARM template folder takes precedence; the dump source and the REST login are tried
		// only without it.
		File armPath=importOptions.getArmTemplatePath();
		if (armPath==null)
		{
			Path dumpFolder = importOptions.getDumpSrcFolder();
			// A dump source folder is used instead of logging in, with the configured
			// subscription.
			if (dumpFolder!=null)
				iadfClient=new ADFRestAPIDump(dumpFolder,importOptions.getSubscriptionId());
			else
				iadfClient=ADFRestClient.login(importOptions);
			// Without a client, null is returned and callers proceed as if no repository exists.
			if (iadfClient != null)
				iRepository=new Repository(iadfClient,importOptions);
		}
		else
		{
			iRepository=new ArmTemplateRepository(armPath);
		}
		return iRepository;
	}

	public static MIRMetadataOrigin createMetadataOriginGeneric(MIRModel model) 
	{
		// The origin is generated for this bridge class, attached to the model and named after it,
		// so the model's name should be set before this call.
		MIRMetadataOrigin metadataOrigin=generateMetadataOrigin(MIRADFImportBridge.class);
		model.addMetadataOrigin(metadataOrigin);
		metadataOrigin.setName(model.getName());
		return metadataOrigin;
	}
	
}
