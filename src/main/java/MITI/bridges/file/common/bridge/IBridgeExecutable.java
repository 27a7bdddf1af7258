package MITI.bridges.file.common.bridge;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.sdk.MIRStoreModel;

import org.apache.hadoop.conf.Configuration;

/**
 * A file bridge that imports one file into a store model, from the execution tool or from a File
 * System proxy, which hands it the Hadoop configuration and the profile of its models.
 */
public interface IBridgeExecutable extends ModelImport
{
	MIRStoreModel run(BridgeOptions bridgeOptions) throws MIRException;

	void setHadoopConfiguration(Configuration conf);

	void setDefaultProfileId(int profileId);
}
