package MITI.bridges.metaintegration.xml.Export;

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
import MITI.messages.MIRMetaIntegrationXml.MBE_MIXML;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * <b>Meta Integration XMI Export API</b>.
 *
 * @See {@link MIRMetaIntegrationXmlExport}.
 */
public class MIRMetaIntegrationXmlExportInterface implements BridgeInterface {

// - 'Class Constants' -----------------------------------------------------------------------------------------------


    /**
     * <b>Export Class name.</b>
     */
    private static final String EXPORT_CLASS = "MITI.bridges.metaintegration.xml.Export.MIRMetaIntegrationXmlExport";


// - 'Interface Methods' ---------------------------------------------------------------------------------------------


    public Parameters getParameters ()
        throws MIRException
    {
        // Both the output file and the extension list come first; the output file is offered only
        // .xml and .xmi.
        Parameters parameters = new Parameters();
        String[] xmlExtensions = { "xml", "xmi" };

        // -- Mix Parameters --

        parameters.addParameter(MBE_MIXML.BP_FILE, true, xmlExtensions, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MBE_MIXML.BP_VERBOSENESS_LEVEL, true, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBE_MIXML.BP_REMOVE_TEXTUAL_INFORMATION, false, null, Parameter.OpenMode.DEFAULT, false);

        // -- MISC -- 

        parameters.addParameter(MBE_MIXML.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.READ, false);

        return parameters;
    }

    /**
     * Returns the {@code byte} value corresponding to the user-selected value in the verboseness-level parameter:
     * 0 for low, 1 for high and 2 for custom.
     * 
     * @return the byte
     * 
     * @throws MIRException an MIR exception
     */
    private byte getMixLevel (MimbOptions options)
        throws MIRException
    {
        // Starting at 2 means the custom id, and any value that matches neither the low nor the
        // high id, maps to custom. The result is always 0, 1 or 2.
        int mixLevel = 2; // custom
        String mixLevelParameter = options.getOptionValue(MBE_MIXML.BP_VERBOSENESS_LEVEL.getParameterId(), true);
        if (mixLevelParameter.equals(MBE_MIXML.BP_VERBOSENESS_LEVEL_ENUM_LOW.getId()))
            mixLevel = 0; // low
        else if (mixLevelParameter.equals(MBE_MIXML.BP_VERBOSENESS_LEVEL_ENUM_HIGH.getId())){
            mixLevel = 1; // high
        }

        return (byte)mixLevel;
    }

    /**
     * Gets the bridge obfuscation value.
     * 
     * @return boolean obfuscation value
     * 
     * @throws MIRException an MIR exception
     */
    private boolean getObfuscate (MimbOptions options)
        throws MIRException
    {
        // True only when the option text equals the boolean "true" enum id; any other value reads
        // as false.
        String obfuscateValue = options.getOptionValue(MBE_MIXML.BP_REMOVE_TEXTUAL_INFORMATION.getParameterId(), false);
        return obfuscateValue.equals(BLIB.BOOLEAN_ENUM_VALUE_TRUE.getId());
    }

    public boolean run (String metamodelId, File infile, MimbOptions options, BridgeEnvironment bridgeEnvironment,
            MIRLogger logger)
        throws MIRException
    {
        // if the model file does not exist, report an error
        File modelFile = MIRMixManager.getModelFile(infile);

        // This check runs before PROCESSING is logged, so a missing model ends the run with false
        // and writes nothing. A multi-model file in its place gets its own error, so a wrong input
        // kind is told apart from an absent one.
        if (!modelFile.exists()) {
            // the input may be a multi-model instead of a model
            if (MIRMixManager.getMultiModelFile(infile).exists())
                MBE_MIXML.ERROR_MULTI_MODEL.log(logger);
            else
                MBE_MIXML.ERROR_NO_MODEL.log(logger);
            return false;
        }
        MBE_MIXML.PROCESSING.log(logger);

        // -- get pertinent bridge parameters --

        String outfile = options.getOptionValue(MBE_MIXML.BP_FILE.getParameterId(), true);
        // Both values must be read before the shortcut below. With level 0 and no text removal,
        // the model file is moved rather than copied, and run returns the move's result. No
        // exporter runs and no class path is built in that case.
        byte mixLevel = getMixLevel(options);
        boolean obfuscate = getObfuscate(options);

        // low verboseness without obfuscation: there is nothing to do but move the model file to the xml
        if (mixLevel == 0 && !obfuscate)
            return FileUtil.move(modelFile, new File(outfile));

        // -- Configure class path --

        ClassPath classPath = configureClassPath(options, bridgeEnvironment, logger);

        // -- Run XML exporter --

        JavaBridgeExec jbe = new JavaBridgeExec(logger, EXPORT_CLASS, classPath, bridgeEnvironment);
        // The miscellaneous options (memory, environment variables, Java options) have to be set
        // on jbe before javaExport, or the exporter runs without them.
        jbe.configureMiscellaneousOptions(options, MBE_MIXML.BP_MISCELLANEOUS);
        // The result of javaExport is not inspected; run returns true whenever it returns without
        // throwing.
        jbe.javaExport(modelFile,  options);
        return true;
    }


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
        // "&=" keeps success false once any append fails. A missing jar is only logged: the class
        // path is still returned and the caller goes on with it.
        boolean success = true;
        ClassPath classPath = new ClassPath();
        File javaDirectory = bridgeEnvironment.getJavaDirectory();
        success &= classPath.appendRelativeFilePath(javaDirectory, "MetaIntegrationXml.jar", logger, true);
        if (!success)
            BLIB.SOME_JARS_NOT_FOUND.log(logger);
        return classPath;
    }


    /**
     * Uses the same class path and miscellaneous options as run but needs no model file. It
     * returns true whenever javaTest returns.
     */
    public boolean test (String metamodelId, MimbOptions options, BridgeEnvironment bridgeEnvironment,
            MIRLogger logger)
        throws MIRException
    {
        // -- Configure class path --

        ClassPath classPath = configureClassPath(options, bridgeEnvironment, logger);

        // -- Run XML exporter --

        JavaBridgeExec jbe = new JavaBridgeExec(logger, EXPORT_CLASS, classPath, bridgeEnvironment);
        jbe.configureMiscellaneousOptions(options, MBE_MIXML.BP_MISCELLANEOUS);
        jbe.javaTest(options);
        
        return true;
    }

    public boolean browse (String metamodelId, File infile, String target, MimbOptions options,
            BridgeEnvironment bridgeEnvironment, MIRLogger messages)
        throws MIRException
    {
        // This bridge has no browse operation; every call throws.
        throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MetaIntegrationXmlExport", "browse"));
    }

    public BridgeSpecification getSpecification (String metamodelId)
        throws MIRException
    {
        // isExport is true here; the import interface passes false to the same builder.
        BridgeSpecification specification = MIRModelBridges.buildSpecification(metamodelId,
                /* isExport */ true,
                MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT, MBE_MIXML.prefix(), this.getClass());

        return specification;
    }
}
