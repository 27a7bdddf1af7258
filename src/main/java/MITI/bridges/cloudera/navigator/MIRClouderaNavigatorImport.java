/*
 * Reads the bridge options and the Miscellaneous arguments into a new ClouderaAPI client. run
 * hands that client to a LoadingManager, along with the directory model, the optional granularity
 * settings, the lineage direction and the physicals flag, and calls process until it returns
 * false. test only reads one page of start entities.
 */
package MITI.bridges.cloudera.navigator;

import java.util.Map;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.MIRException;
import MITI.bridges.cloudera.navigator.api.ClouderaAPI;
import MITI.bridges.cloudera.navigator.builders.LoadingManager;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRClouderaNavigator.CLDR_NR;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.Exec;

/**
 * Imports the lineage of a Cloudera Navigator server's operations into DI models, one per
 * operation, from the start entities that the entities filter selects. The Miscellaneous option
 * takes -request.limit (entities a request, 100), -connection.timeout (seconds, 20), -cs, -cd and
 * -load.physicals.
 */
public class MIRClouderaNavigatorImport extends JavaBridge implements MultiModelImport, ModelTest
{
	public enum LineageDirection
	{
		BOTH, UPSTREAM, DOWNSTREAM;

		public boolean isEqual(final String s) { return name().equalsIgnoreCase(s); }
	}

	/**
	 * A new client is built on each call, so its entity paging offset starts at zero for both run
	 * and test.
	 */
	private static ClouderaAPI api(BridgeOptions options, Map<String, String> misc) throws MIRException
	{
		return new ClouderaAPI(options.getValue(CLDR_NR.BP_URL, true), options.getValue(CLDR_NR.BP_LOGIN), options.getValue(CLDR_NR.BP_PASSWORD),
			options.getValue(CLDR_NR.BP_ENTITIES_QUERY), options.getValue(CLDR_NR.BP_OPERATIONS_QUERY), options.getBooleanValue(CLDR_NR.BP_LOADED_DELETED),
			number(misc, "-request.limit", 100), number(misc, "-connection.timeout", 20));
	}

	/**
	 * An absent option gives the default. Surrounding spaces are trimmed, and a non-numeric value
	 * such as "abc" fails with an error naming the option.
	 */
	private static int number(Map<String, String> misc, String name, int def) throws MIRException
	{
		String value = misc.get(name);
		if (value == null)
			return def;
		try
		{
			return Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e)
		{
			throw new MIRException(CLDR_NR.ERR_INCORRECT_PARAM.getMessage(name));
		}
	}

	@Override
	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException
	{
		Map<String, String> misc = Exec.getMiscellaneousArguments(options.getValue(CLDR_NR.BP_MISCELLANEOUS));
		MIRDirectoryStructureModel directory = new MIRDirectoryStructureModel();
		directory.setName(options.getValue(CLDR_NR.BP_URL));
		// The direction is upper-cased before valueOf, so "upstream" selects UPSTREAM. The -cs
		// value sets the connection granularity, while -cd and -load.physicals only need to be
		// present.
		LoadingManager manager = new LoadingManager(api(options, misc), directory, mixManager,
			misc.containsKey("-cs") ? new DesignTreeProcessor.GuiderConnectionGranularity(misc.get("-cs")) : null,
			misc.containsKey("-cd") ? new DesignTreeProcessor.GuiderFileConnectionGranularity() : null,
			LineageDirection.valueOf(options.getValue(CLDR_NR.BP_LINEAGE_DIRECTION).toUpperCase()), misc.containsKey("-load.physicals"));
		// Each process call does one step of loading. The directory is returned only after process
		// reports false.
		while (manager.process())
		{
		}
		return directory;
	}

	/** @return true when the server answers a request for the start entities */
	@Override
	public boolean test(BridgeOptions options) throws MIRException
	{
		// The page itself is discarded. A failed request or unparsable answer throws MIRException
		// from the client, so reaching true means one page was read.
		api(options, Exec.getMiscellaneousArguments(options.getValue(CLDR_NR.BP_MISCELLANEOUS))).getEntities();
		return true;
	}
}
