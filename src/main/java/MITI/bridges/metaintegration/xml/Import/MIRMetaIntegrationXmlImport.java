/*
 * Reads an XML model file and hands it back as a store model. test and run both go through
 * getFile, so test fails with the same message run would give.
 */
package MITI.bridges.metaintegration.xml.Import;

import java.io.File;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRMetaIntegrationXml.MBI_MIXML;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

/**
 * Imports a model from an XML model file; the execution tool validates it at the chosen level and
 * saves it as the model.
 */
public class MIRMetaIntegrationXmlImport extends JavaBridge implements ModelImport, ModelTest
{
	private File getFile(BridgeOptions options) throws MIRException
	{
		String path = options.getValue(MBI_MIXML.BP_FILE, true);
		File file = new File(path);
		// isFile is false both for a missing path and for a directory; exists tells the two apart
		// for the message.
		if (!file.isFile())
			throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(path, file.exists() ? "The file is a directory." : "The file does not exist."));
		return file;
	}

	@Override
	public boolean test(BridgeOptions options) throws MIRException
	{
		getFile(options);
		return true;
	}

	@Override
	public MIRStoreModel run(BridgeOptions options) throws MIRException
	{
		File file = getFile(options);
		MBI_MIXML.PROCESSING.log();
		MIRModel model = MIRMixManager.readModel(file);
		// The file may hold a model of another kind, but only a store model can be returned; any
		// other kind is reported as an import error.
		if (!(model instanceof MIRStoreModel))
			throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
		return (MIRStoreModel) model;
	}
}
