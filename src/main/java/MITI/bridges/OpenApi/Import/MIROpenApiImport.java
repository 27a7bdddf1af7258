package MITI.bridges.OpenApi.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIROpenApi.MBI_API;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Bridge for OpenApi Data Stores.
 */
public class MIROpenApiImport extends JavaBridge implements ModelTest, ModelImport
{
    private MIRStoreModel model = null;
    private MIRLogger log = MIRLogger.getLogger();

    private String bo_filePath;

    /**
     * Get the File.
     *
     * @return JSON File.
     * @param fileName Input file name.
     * @throws MIRException In case of Problems
     */
    private File getFile(final String fileName) throws MIRException
    {
        final File inputFile = new File(fileName);
        // Checked in this order so that each failure reports its own reason: missing, then
        // directory, then unreadable.
        if (inputFile.exists() == false)
        {
            // The data file does not exist.
            throw new MIRException(MBI_API.UNABLE_TO_OPEN_INPUT_FILE.getMessage(fileName, "The file does not exist."));
        }

        if (inputFile.isDirectory() == true)
        {
            // The data file is a directory?
            throw new MIRException(MBI_API.UNABLE_TO_OPEN_INPUT_FILE.getMessage(fileName, "The file is a directory."));
        }

        if (inputFile.canRead() == false)
        {
            // The file is not readable.
            throw new MIRException(MBI_API.UNABLE_TO_OPEN_INPUT_FILE.getMessage(fileName, "The file is not readable."));
        }

        return inputFile;
    }

    /**
     * Decode options.
     *
     * @param bridgeOptions The bridge options.
     * @throws MIRException In case of problems
     */
    private void decodeOptions(BridgeOptions bridgeOptions) throws MIRException
    {
        bo_filePath = bridgeOptions.getValue(MBI_API.BP_FILE, true);
    }

    /**
     * Perform the model test.
     *
     * @param bridgeOptions The bridge options.
     * @see ModelTest
     */
    @Override
    public boolean test(final BridgeOptions bridgeOptions) throws MIRException
    {
        // Only checks the option and that the file can be opened; the JSON is not parsed here.
        decodeOptions(bridgeOptions);
        getFile(bo_filePath);

        return true;
    }

    /**
     * Perform model import.
     *
     * @param bridgeOptions The bridge options.
     *
     * @return The imported model.
     * @see ModelImport
     */
    @Override
    public MIRStoreModel run(final BridgeOptions bridgeOptions) throws MIRException
    {
        decodeOptions(bridgeOptions);

        File file = getFile(bo_filePath);

        // A new loader for each run, so no schema map state carries over between imports.
        model = new JsonMetadataLoader(log).importModel(file, generateMetadataOrigin());

        if (model == null)
        {
            throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
        }

        return model;
    }
}
