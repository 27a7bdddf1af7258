/*
 * Registers the XML Schema import bridge with the bridge framework. It declares one required file
 * option filtered to xsd files. It builds a class path from two jars under the environment's Java
 * directory. It hands import and test runs to a JavaBridgeExec that launches the class named by
 * BRIDGE_CLASS in that class path. run and test both call configureClassPath first, and browse
 * always throws.
 */
package MITI.bridges.W3cXmlSchema.Import;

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
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRW3cXmlSchema.MBI_XSD;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Implements the {@code BridgeInterface} interface.
 */
public class MIRW3cXmlSchemaImportInterface implements BridgeInterface {

    /**
     * Held as a string and loaded through JavaBridgeExec, so renaming or moving that class is not
     * caught at compile time.
     */
    private static final String BRIDGE_CLASS = "MITI.bridges.W3cXmlSchema.Import.MIRW3cXmlSchemaImport";

    @Override
    public Parameters getParameters() throws MIRException {

        final Parameters BRIDGE_PARAMETERS = new Parameters();

        final String[] FILE_FILTER = new String[] {"xsd"};
        // The filter array holds only "xsd", so the file option offers just XML Schema files.
        BRIDGE_PARAMETERS.addParameter(MBI_XSD.BP_FILE, true, FILE_FILTER, Parameter.OpenMode.DEFAULT, true);

        return BRIDGE_PARAMETERS;
    }

    @Override
    public boolean run(String bridgeName, File modelFolder, MimbOptions options, BridgeEnvironment env, MIRLogger logger)
            throws MIRException {

        ClassPath fullClassPath = configureClassPath(options, env, logger);

        JavaBridgeExec bridgeexec = new JavaBridgeExec(logger, BRIDGE_CLASS, fullClassPath, env);
        // The model file is resolved inside modelFolder by MIRMixManager, and getSpecification
        // supplies the bridge metadata for the same bridge name.
        bridgeexec.javaImport(MIRMixManager.getModelFile(modelFolder), options, getSpecification(bridgeName));

        return true;
    }

    public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger)
            throws MIRException {

        final ClassPath cPath = new ClassPath();

        final File javaFolder = env.getJavaDirectory();
        // The non-short-circuit & makes the second jar be appended even when the first is missing;
        // && would skip it.
        boolean ok = cPath.appendRelativeFilePath(javaFolder, "W3cXmlSchema.jar", logger, true)
                & cPath.appendRelativeFilePath(javaFolder, "XMLSchema/xmlschema-core-2.2.4.jar", logger, true);

        // ok is false if either jar was not found. The warning is logged and the partial class
        // path is still returned.
        if (!ok) {
            BLIB.SOME_JARS_NOT_FOUND.log(logger);
        }

        return cPath;
    }

    @Override
    public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment env, MIRLogger logger)
            throws MIRException {

        ClassPath fullClassPath = configureClassPath(options, env, logger);

        JavaBridgeExec bridgeexec = new JavaBridgeExec(logger, BRIDGE_CLASS, fullClassPath, env);
        // Uses the same class path as run but passes no model file, only the options.
        bridgeexec.javaTest(options);
        return true;
    }

    @Override
    public boolean browse(String bridgeName, File modelFolder, String browserName, MimbOptions options,
            BridgeEnvironment env, MIRLogger logger) throws MIRException {

        // This bridge does not support any browser
        throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(
                "W3cXmlSchemaImport",
                "browse"));
    }

    @Override
    public BridgeSpecification getSpecification(String bridgeName) throws MIRException {

        // The prefix comes from MBI_XSD ("W3cXmlSchemaImport"), the same name the browse error
        // reports.
        return MIRModelBridges.buildSpecification(bridgeName,
                false,
                MBLST.BRIDGE_SPEC_W3CXMLSCHEMA_IMPORT,
                MBI_XSD.prefix(),
                this.getClass());
    }
}
