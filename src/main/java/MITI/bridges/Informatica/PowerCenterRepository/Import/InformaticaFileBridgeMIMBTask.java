package MITI.bridges.Informatica.PowerCenterRepository.Import;

import MITI.MIRException;
import MITI.bridges.Informatica.PowerCenter.Import.MIRInformaticaPowerCenterImport;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRInformaticaPowerCenter.MBI_IPC;
import MITI.sdk.mix.MIRMixManager;

import java.io.File;

/**
 * Imports an exported PowerCenter XML file with the PowerCenter XML import into the multi-model
 * of the output folder, with the parameter files folder and the Miscellaneous options given.
 */
public class InformaticaFileBridgeMIMBTask
{
	private final String exportXml;
	private final String outputDirectory;
	private final Environment env;
	private final String miscellaneous;

	public InformaticaFileBridgeMIMBTask(String exportXml, String outputDirectory, Environment env)
	{
		this(exportXml, outputDirectory, env, env.getMiscelleniousString());
	}

	public InformaticaFileBridgeMIMBTask(String exportXml, String outputDirectory, Environment env, String miscellaneous)
	{
		this.exportXml = exportXml;
		this.outputDirectory = outputDirectory;
		this.env = env;
		this.miscellaneous = miscellaneous;
	}

	/** @return true when the import is done; it throws on failure */
	public Boolean call() throws MIRException
	{
		BridgeOptions options = new BridgeOptions();
		options.addOption(MBI_IPC.BP_FILE, exportXml);
		options.addOption(MBI_IPC.BP_VARIABLE_VALUES_DIR, env.getVariablesFile());
		options.addOption(MBI_IPC.BP_MISCELLANEOUS, miscellaneous == null ? "" : miscellaneous);
		new MIRInformaticaPowerCenterImport().run(options, new MIRMixManager(new File(outputDirectory)));
		return true;
	}
}
