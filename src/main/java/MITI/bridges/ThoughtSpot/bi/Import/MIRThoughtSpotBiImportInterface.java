/*
 * Exposes the ThoughtSpot BI import as a bridge whose work runs in the separate class named by
 * BRIDGE_CLASS. getParameters declares the user options. run, test and browse each repeat one
 * sequence: build the class path from jars under the environment's Java directory, create a
 * JavaBridgeExec for BRIDGE_CLASS, apply the Miscellaneous option, then call the matching import,
 * test or browse entry point.
 */
package MITI.bridges.ThoughtSpot.bi.Import;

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
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRThoughtSpot.MBI_THSP;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRThoughtSpotBiImportInterface implements BridgeInterface
{
    /**
     * Held as a string rather than a class reference, so the compiler does not catch a rename or
     * move of that class; this value has to be changed with it.
     */
    private static final String BRIDGE_CLASS = "MITI.bridges.ThoughtSpot.bi.Import.MIRThoughtSpotBiImport";
    
    @Override
    public Parameters getParameters()
    {
        // Only BP_SERVER_URL and BP_LOGIN_USER pass true as the second argument. The
        // incremental-import option is the shared BLIB constant and the only one passing false as
        // the last argument.
        Parameters params = new Parameters();
        
        params.addParameter(MBI_THSP.BP_SERVER_URL, true, null, Parameter.OpenMode.DEFAULT, true);
        params.addParameter(MBI_THSP.BP_LOGIN_USER, true, null, Parameter.OpenMode.DEFAULT, true);
        params.addParameter(MBI_THSP.BP_LOGIN_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, true);
        params.addParameter(MBI_THSP.BP_STICKER_SUBSET, false, null, Parameter.OpenMode.DEFAULT, true);
        params.addParameter(MBI_THSP.BP_GROUP_SUBSET, false, null, Parameter.OpenMode.DEFAULT, true);
        params.addParameter(BLIB.BP_INCREMENTAL_IMPORT, false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_THSP.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);

        return params;
    }

    @Override
    public boolean run(String bridgeSpecCanonicalName, File outputFile, MimbOptions mimbOptions, BridgeEnvironment env, MIRLogger logger) throws MIRException
    {
        ClassPath classPath = configureClassPath(mimbOptions, env, logger);
        JavaBridgeExec exec = new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, env);
        // Applied before javaImport so the -v, -m and -j settings read from BP_MISCELLANEOUS are
        // in effect for the import, which then writes to the multi-model file derived from
        // outputFile rather than to outputFile itself.
        exec.configureMiscellaneousOptions(mimbOptions, MBI_THSP.BP_MISCELLANEOUS);
        
        // Run this bridge
        exec.javaImport(MIRMixManager.getMultiModelFile(outputFile), mimbOptions, getSpecification(bridgeSpecCanonicalName));
        
        // Reached only when javaImport returns; failures surface as a thrown MIRException instead
        // of a false result.
        return true;
    }

    private static final String[] JSON = 
    {
        "Json/json-simple-1.1.1.jar"
    };
    
    public ClassPath configureClassPath(MimbOptions mimbOptions, BridgeEnvironment env, MIRLogger logger) throws MIRException
    {
        ClassPath classPath = new ClassPath();
        File javaDir = env.getJavaDirectory();
        
        // The non-short-circuit | runs every append even after one fails, so each jar that is
        // present still reaches the class path, and missing is true if any one is absent.
        boolean missing = !classPath.appendRelativeFilePath(javaDir, "MIRBiBridgeLib.jar", logger, true)
                        | !classPath.appendRelativeFilePath(javaDir, "MIRSummaryUtil.jar", logger, true)
                        | !classPath.appendRelativeFilePath(javaDir, "MIRStitchingUtil.jar", logger, true)
                        | !classPath.appendRelativeFilePath(javaDir, "ThoughtSpot.jar", logger, true)
                        | !classPath.appendRelativeFilePaths(javaDir, JSON, logger);

        // A missing jar only logs SOME_JARS_NOT_FOUND; the partial class path is still returned
        // and the caller goes on to run with it.
        if (missing) BLIB.SOME_JARS_NOT_FOUND.log(logger);
        
        return classPath;
    }
    
    @Override
    public boolean test(String bridgeSpecCanonicalName, MimbOptions mimbOptions, BridgeEnvironment env, MIRLogger logger) throws MIRException
    {
        // Same setup as run, but javaTest receives neither an output file nor the bridge
        // specification.
        ClassPath classPath = configureClassPath(mimbOptions, env, logger);
        JavaBridgeExec exec = new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, env);
        exec.configureMiscellaneousOptions(mimbOptions, MBI_THSP.BP_MISCELLANEOUS);
        
        // Run this bridge
        exec.javaTest(mimbOptions);
        
        return true;
    }
    
    @Override
    public boolean browse(String bridgeSpecCanonicalName, File outputFile, String seedTypePath, MimbOptions mimbOptions, BridgeEnvironment env, MIRLogger logger) throws MIRException 
    {
        // Unlike run, outputFile is passed to javaBrowse unchanged, together with seedTypePath.
        ClassPath classPath = configureClassPath(mimbOptions, env, logger);
        JavaBridgeExec exec = new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, env);
        exec.configureMiscellaneousOptions(mimbOptions, MBI_THSP.BP_MISCELLANEOUS);
        
        // Run this bridge
        exec.javaBrowse(outputFile, mimbOptions, getSpecification(bridgeSpecCanonicalName), seedTypePath);
        
        return true;
    }    

    @Override
    public BridgeSpecification getSpecification(String bridgeSpecCanonicalName) throws MIRException
    {
        // Combines the caller's canonical name with the ThoughtSpot spec literal key, the MBI_THSP
        // prefix and this class.
        return MIRModelBridges.buildSpecification(bridgeSpecCanonicalName, false, MBLST.BRIDGE_SPEC_THOUGHTSPOTBI_IMPORT, MBI_THSP.prefix(), getClass());
    }
}
