/*
 * Declares, tests and runs the single-model XML import bridge. getParameters publishes the user
 * options, and run reads the input path from the BP_FILE option and resolves the destination model
 * file from the outfile argument through MIRMixManager. When the environment's validation level is
 * NONE, run just copies the input to that model file. Otherwise it builds a class path with
 * configureClassPath and starts IMPORT_CLASS through JavaBridgeExec, passing the specification
 * from getSpecification. test uses the same class path and launcher to run a check, and browse
 * always throws.
 */
package MITI.bridges.metaintegration.xml.Import;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRMetaIntegrationXml.MBI_MIXML;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRModelProcessor.MPROC;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * <b>Meta Integration XMI Import API</b>.
 *
 * @See {@link MIRMetaIntegrationXmlImport}.
 */
public class MIRMetaIntegrationXmlImportInterface implements BridgeInterface {

// - 'Class Constants' -----------------------------------------------------------------------------------------------


    /**
     * <b>Import Class name.</b>
     */
    private static final String IMPORT_CLASS = "MITI.bridges.metaintegration.xml.Import.MIRMetaIntegrationXmlImport";


// - 'Interface Methods' ---------------------------------------------------------------------------------------------


    public Parameters getParameters ()
        throws MIRException
    {
        Parameters parameters = new Parameters();
        // This extension array is shared by the main file parameter and the subset file parameter,
        // so both accept the same two suffixes.
        String[] xmlExtensions = { "xml", "xmi" };

        // -- Bridge Parameters --

        parameters.addParameter(MBI_MIXML.BP_FILE, true, xmlExtensions, Parameter.OpenMode.DEFAULT, true);
        // The annotation file is the only parameter restricted to the csv extension.
        parameters.addParameter(MPROC.BP_ANNOTATION_FILE, false, new String[]{"csv"}, 
                Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MPROC.BP_SUBSET_FILE, false, xmlExtensions, Parameter.OpenMode.DEFAULT, true);
        // The diagrams directory has no extension filter and, like the miscellaneous option, opens
        // in READ mode rather than DEFAULT.
        parameters.addParameter(MPROC.BP_DIAGRAMS_DIR, false, null, Parameter.OpenMode.READ, true);

        // -- MISC -- 

        parameters.addParameter(MBI_MIXML.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.READ, false);

        return parameters;
    }

    @Override
    public boolean run (String metamodelId, File outfile, MimbOptions options, BridgeEnvironment bridgeEnvironment, 
            MIRLogger logger)
        throws MIRException
    {
        // The source path comes from the user's BP_FILE option, while the File argument of run
        // names the destination, the reverse of the export bridge's run.
        String infile = options.getOptionValue(MBI_MIXML.BP_FILE.getParameterId(), true);
        File _infile = new File(infile);
        
        // -- Get the destination model filename --

        File _outfile = MIRMixManager.getModelFile(outfile);

        // if the validation level is NONE, then just copy the input file to the destination
        if (bridgeEnvironment.getValidationLevel() == MIRValidationLevel.NONE) {
            // With validation level NONE the input goes to the model file unchanged, so no class
            // path is built and no separate Java bridge process starts.
            boolean copyStatus = FileUtil.copy(_infile, _outfile);
            // If the copy fails, a debug error is logged with both paths and run returns false.
            if (!copyStatus)
                BLIB.DBG_ERROR_COPYING_FILE.log(logger, _infile.getPath(), _outfile.getPath());
            return copyStatus;
        }

        // -- Configure class path --

        ClassPath classPath = configureClassPath(options, bridgeEnvironment, logger);

        // -- Run XML importer --

        JavaBridgeExec jbe = new JavaBridgeExec(logger, IMPORT_CLASS, classPath, bridgeEnvironment);
        // Options given in the miscellaneous parameter are applied before javaImport, so they take
        // effect for the import launch.
        jbe.configureMiscellaneousOptions(options, MBI_MIXML.BP_MISCELLANEOUS);
        // run returns true whenever javaImport does not throw, because its result is not read
        // here.
        jbe.javaImport(_outfile, options, getSpecification(metamodelId));
        return true;
    }

    /**
     *  Jar files required by the Model Processor.
     */
    private final static String[] PROCESSOR_JARS = { "MIRDiagrammer.jar", "MIRStitchingUtil.jar", 
            "MIRModelProcessor.jar" };
    
    /**
     * Validate and return a class path.
     * 
     * @param options the options
     * @param bridgeEnvironment the bridge environment
     * @param logger the MIR logger
     * @return class path
     * @throws MIRException an MIR exception
     */
    
    public ClassPath configureClassPath (MimbOptions options,  BridgeEnvironment bridgeEnvironment, 
            MIRLogger logger)
        throws MIRException
    {
        // success starts true and is combined with each append result, so one missing jar makes it
        // false.
        boolean success = true;
        ClassPath classPath = new ClassPath();
        File javaDirectory = bridgeEnvironment.getJavaDirectory();
        success &= classPath.appendRelativeFilePath(javaDirectory, "MetaIntegrationXml.jar", logger, true);
        // The three PROCESSOR_JARS are appended after MetaIntegrationXml.jar, in their array
        // order.
        success &= classPath.appendRelativeFilePaths(javaDirectory, PROCESSOR_JARS, logger);
        // A missing jar is only logged, and the partial class path is still returned to the
        // caller.
        if (!success)
            BLIB.SOME_JARS_NOT_FOUND.log(logger);
        return classPath;
    }

    /**
     * test builds the same class path as run, so missing jars are reported here before any real
     * import.
     */
    public boolean test (String metamodelId, MimbOptions options, BridgeEnvironment bridgeEnvironment, 
            MIRLogger logger)
        throws MIRException
    {
        // -- Configure class path --

        ClassPath classPath = configureClassPath(options, bridgeEnvironment, logger);

        // -- Run XML importer --

        JavaBridgeExec jbe = new JavaBridgeExec(logger, IMPORT_CLASS, classPath, bridgeEnvironment);
        jbe.configureMiscellaneousOptions(options, MBI_MIXML.BP_MISCELLANEOUS);
        jbe.javaTest(options);
        
        // Like run, test returns true whenever javaTest does not throw.
        return true;
    }

    @Override
    public boolean browse (String metamodelId, File infile, String target, MimbOptions options, 
            BridgeEnvironment bridgeEnvironment, MIRLogger messages)
        throws MIRException
    {
        // browse is unsupported for this bridge and throws on every call, whatever arguments it
        // gets.
        throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MetaIntegrationXmlImport", "browse"));
    }

    @Override
    public BridgeSpecification getSpecification (String metamodelId)
        throws MIRException
    {
        // The flag false marks this as an import specification, and run passes this same object to
        // javaImport.
        BridgeSpecification specification = MIRModelBridges.buildSpecification(metamodelId,
                /* isExport */ false,
                MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT, MBI_MIXML.prefix(), this.getClass());

        return specification;
    }
}
