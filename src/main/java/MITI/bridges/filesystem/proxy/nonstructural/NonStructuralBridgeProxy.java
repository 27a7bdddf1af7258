/*
 * Builds a file's store model by hand instead of running a file bridge: one directory package
 * holding one flat text file without columns, named from the reader's path and typed by extension,
 * then passes it to the callback and returns the content that holds it.
 */
package MITI.bridges.filesystem.proxy.nonstructural;

import MITI.MIRException;
import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.file.common.metadata.MetadataReader;
import MITI.bridges.file.common.mimb.cache.MimbCacheObject;
import MITI.bridges.file.common.utils.FileNameParser;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

import org.apache.hadoop.conf.Configuration;

/**
 * The last resort for a file no format reads: a model holding the file without columns, typed by
 * its extension.
 */
public class NonStructuralBridgeProxy extends BridgeProxyCommon
{
	public NonStructuralBridgeProxy(String misc, MIRLogger logger, IFileBridgeCallBack callBack)
	{
		super(misc, logger, callBack);
	}

	/** No file bridge: the content is made by createNonStructuralContent. */
	@Override
	protected IBridgeExecutable getBridgeInstance()
	{
		return null;
	}

	@Override
	public String getModelNativeType()
	{
		// The fallback type when the file name has no extension.
		return "File";
	}

	public MIRContent createNonStructuralContent(Configuration configuration, MetadataReader reader, MimbCacheObject cacheObject, short partitionDepth)
		throws MIRException
	{
		// Upper-cased, so "report.pdf" gives the type "PDF"; an empty extension makes the model
		// fall back to "File" below.
		String extension = FileNameParser.parse(cacheObject.getResourceId()).getFileExtension().toUpperCase();
		MIRStoreModel model = new MIRStoreModel();
		model.setName(reader.getPath().getName());
		model.setNativeType(extension.isEmpty() ? getModelNativeType() : extension);
		model.setSystemType("FILE");
		model.setModificationTime(cacheObject.getLastModificationTime());
		// The origin ties the model to this proxy class, the file-system file profile and the
		// resource id as its source.
		MIRMetadataOrigin origin = JavaBridge.generateMetadataOrigin(NonStructuralBridgeProxy.class);
		origin.setProfileId(ProfileIds.FILE_SYSTEM__FILE);
		origin.setSource(cacheObject.getResourceId());
		model.addMetadataOrigin(origin);
		MIRFileDirectory directory = new MIRFileDirectory();
		// A file at the top has no parent, so its directory is named "/"; otherwise only the
		// parent folder's own name is used, not its full path.
		directory.setName(reader.getPath().getParent() == null ? "/" : reader.getPath().getParent().getName());
		model.addDataPackage(directory);
		MIRFlatTextFile file = new MIRFlatTextFile();
		file.setName(reader.getPath().getName());
		// The file element takes the model's type, so both show the same extension or "File".
		file.setNativeType(model.getNativeType());
		directory.addNamespaceElement(file);
		// The partition depth passes through unchanged to the callback, which gives back the
		// content holding the model.
		return callBack.fileStoreModelLoaded(cacheObject.getResourceId(), model, partitionDepth);
	}
}
