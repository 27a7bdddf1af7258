package MITI.bridges.filesystem.proxy;

import MITI.MIRException;
import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

import org.apache.hadoop.conf.Configuration;

/** Runs one format's file bridge on a file of the directory being imported. */
public abstract class BridgeProxyCommon
{
	protected final String misc;
	protected final MIRLogger logger;
	protected final IFileBridgeCallBack callBack;

	public BridgeProxyCommon(String misc, MIRLogger logger, IFileBridgeCallBack callBack)
	{
		this.misc = misc == null ? "" : misc;
		this.logger = logger;
		this.callBack = callBack;
	}

	protected abstract IBridgeExecutable getBridgeInstance();

	/** The native type of the contents this proxy's models go in, e.g. "CSV". */
	public abstract String getModelNativeType();

	/** @return the file's model, or null when the file is not of this format */
	public MIRStoreModel importFileModel(Configuration configuration, String resourceId) throws MIRException
	{
		IBridgeExecutable bridge = getBridgeInstance();
		bridge.setHadoopConfiguration(configuration == null ? new Configuration() : configuration);
		bridge.setDefaultProfileId(ProfileIds.FILE_SYSTEM__FILE);
		try
		{
			MIRStoreModel model = bridge.run(initOptions(resourceId));
			if (model != null)
				model.setNativeType(getModelNativeType());
			return model;
		}
		catch (MIRException | RuntimeException e)
		{
			BLIB.DBG_DEBUG.log(e, getModelNativeType() + " bridge failed on " + resourceId + ": " + e.getMessage());
			return null;
		}
	}

	/** The file bridge's options for the file: the file, a simple model name and the Miscellaneous text. */
	protected BridgeOptions initOptions(String fileName)
	{
		BridgeOptions options = new BridgeOptions();
		options.addOption(MBI_FILEMCOM.BP_FILE_PATH, fileName);
		options.addOption(MBI_FILEMCOM.BP_SIMPLE_MODEL_NAME, "true");
		options.addOption(MBI_FILEMCOM.BP_MISCELLANEOUS, misc);
		return options;
	}
}
