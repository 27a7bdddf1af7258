/*
 * Checks that the output file's folder exists, then writes the model to an XML model file. When
 * textual information is to be removed, every object's name and description is cleared first, so
 * the file carries none of them.
 */
package MITI.bridges.metaintegration.xml.Export;

import java.io.File;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRMetaIntegrationXml.MBE_MIXML;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;
import MITI.sdk.mix.MIRMixManager;

/**
 * Writes the model as an XML model file, whose format has one form, so the verboseness level is
 * required but changes nothing; with "Remove textual information", every name and description is
 * left out.
 */
public class MIRMetaIntegrationXmlExport extends JavaBridge implements ModelExport, ModelTest
{
	@Override
	public boolean test(BridgeOptions options) throws MIRException
	{
		// The path is made absolute so that a bare name such as out.xml still has a parent folder,
		// the working directory, to check; getParentFile of a bare relative name is null.
		File file = new File(options.getValue(MBE_MIXML.BP_FILE, true)).getAbsoluteFile();
		options.getValue(MBE_MIXML.BP_VERBOSENESS_LEVEL, true);
		if (!file.getParentFile().isDirectory())
			throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(file.getPath(), "The folder does not exist."));
		return true;
	}

	@Override
	public void run(MIRModel model, BridgeOptions options) throws MIRException
	{
		File file = new File(options.getValue(MBE_MIXML.BP_FILE, true));
		options.getValue(MBE_MIXML.BP_VERBOSENESS_LEVEL, true);
		MBE_MIXML.PROCESSING.log();
		if (options.getBooleanValue(MBE_MIXML.BP_REMOVE_TEXTUAL_INFORMATION))
		{
			model.depthTraversal(new MIR_Object.MIRTraversalOperation()
			{
				@Override
				public boolean traverse(MIRObject object)
				{
					return true;
				}

				@Override
				public void pre_process(MIRObject object, boolean down)
				{
					// Blanking happens on the model itself, before writeFile, so the model passed
					// in keeps no names or descriptions after the run.
					object.setName(null);
					object.setDescription(null);
				}

				@Override
				public void post_process(MIRObject object)
				{
				}
			});
		}
		new MIRMixManager().writeFile(model, file);
	}
}
