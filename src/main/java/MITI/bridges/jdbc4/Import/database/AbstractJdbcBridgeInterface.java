/*
 * Builds the Java class path for a JDBC import bridge and hands the bridge class to JavaBridgeExec
 * for import, connection test or browse. Subclasses supply the bridge class, extra dependency jars
 * and the user's driver location. Each of run, test and browse calls the four-argument
 * configureClassPath. It adds fixed library jars, optional data-quality jars and the driver path,
 * then the subclass dependencies. Missing jars are logged but do not stop the call. Only run
 * chooses between the multi-model and single-model bridge class.
 */
package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.dataquality.DataQualityBridgeOptions;
import MITI.bridges.dataquality.DataQualityUtil;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;

import java.io.File;

abstract public class AbstractJdbcBridgeInterface implements BridgeInterface
{
    
    /**
     * Folder name under the "Jdbc" subdirectory of the Java directory, used when the user gives no
     * driver path; null means no default.
     */
    private String defaultJarFolder = null;

    protected abstract String getBridgeClass(boolean isMultiModelBridge);
    protected abstract String[] getDependencies();
	
    
	public AbstractJdbcBridgeInterface(String jarFolder)
    {
        this.defaultJarFolder = jarFolder;
    }

	/**
	 * A non-empty libPath takes precedence over the default folder, and a path that does not exist
	 * throws MIRException instead of returning false. libPath must not be null, since isEmpty is
	 * called on it. The result is false when neither path is set or when the path is neither a
	 * file nor a directory. A file is added alone, and a directory contributes its files.
	 */
	public boolean appendUserClassPath(ClassPath classPath, String defaultJarFolderPath, String libPath, File root, MIRLogger logger) throws MIRException
    {
        File libFile = null;
        
        if (!libPath.isEmpty())
        {
            // use user's driver location
            libFile = new File(libPath);
    
            if (!libFile.exists())
                throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(libPath, "Path does not exist"));
        }
        else
        if (defaultJarFolderPath != null)
        {
            // use default folder
            File libRoot = new File(root, "Jdbc");
            libFile = new File(libRoot, defaultJarFolderPath);
    
            if (!libFile.exists())
                throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(libFile.getPath(), "Path does not exist"));
        }

        boolean success = false;
        
        if (libFile != null)
        {
            if (libFile.isFile())
                success = classPath.appendFilePath(libFile.getPath(), logger);
            else
            if (libFile.isDirectory())
                success = classPath.appendFilesInDirectory(libFile, logger);
        }

        return success;
    }

    @Override
    public ClassPath configureClassPath(MimbOptions bridgeOptions, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
    {
        String driverLocation = getUserDriverLocationPath(bridgeOptions);

        // Each append is combined into success with &=, so one missing jar makes it false, yet all
        // later appends still run and a single warning is logged at the end.
        boolean success = true;

        ClassPath classPath = new ClassPath();
        File javaDir = bridgeEnvironment.getJavaDirectory();
        
        success &= classPath.appendRelativeFilePath(javaDir, "JdbcCommon.jar", logger, true);
        success &= classPath.appendRelativeFilePath(javaDir, "DdlScriptLib.jar", logger, true);
        success &= classPath.appendRelativeFilePath(javaDir, "MIRBiBridgeLib.jar", logger, true);
        
        // Data-quality jars and their external dependencies are added only when the miscellaneous
        // option string contains profiling options.
        if (DataQualityBridgeOptions.hasProfilingOptions(bridgeOptions.getOptionValue(MBI_JDBC4.BP_MISCELLANEOUS.getParameterId(), false)))
        {
            success &= classPath.appendRelativeFilePath(javaDir, "DataQuality.jar", logger, true);
            DataQualityUtil.resolveExternalDependencies(bridgeEnvironment, classPath, logger);
        }

        // With an empty user path and a null default folder this returns false, so such a bridge
        // always logs the missing-jars warning.
        success &= appendUserClassPath(classPath, defaultJarFolder, driverLocation, javaDir, logger);

        if(!success)
            BLIB.SOME_JARS_NOT_FOUND.log(logger);

        return classPath;
    }
    
    abstract protected String getUserDriverLocationPath(MimbOptions bridgeOptions) throws MIRException;
    
    /**
     * Overload used by run, test and browse: the base class path plus the subclass dependency jars
     * resolved against the Java directory, with its own warning if any are missing.
     */
    protected ClassPath configureClassPath(MimbOptions bridgeOptions, BridgeEnvironment bridgeEnvironment, MIRLogger logger, String[] dependencies) throws MIRException
    {
        ClassPath classPath = configureClassPath(bridgeOptions, bridgeEnvironment, logger);

        if(!classPath.appendRelativeFilePaths(bridgeEnvironment.getJavaDirectory(), dependencies, logger))
            BLIB.SOME_JARS_NOT_FOUND.log(logger);

        return classPath;
    }

	@Override
    public boolean run(String bridgeSpecificOptions, File batchFile, MimbOptions bridgeOptions, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
    {
		File modelFile;
		String bridgeClass;
        
		String miscOptions = bridgeOptions.getOptionValue(MBI_JDBC4.BP_MISCELLANEOUS.getParameterId(), false);
        // Multi-model mode depends only on the parsed miscellaneous arguments holding a non-null
        // value for -multiModel; it selects both the model file derived from batchFile and the
        // bridge class.
        boolean multiModel = Exec.getMiscellaneousArguments(miscOptions).get("-multiModel") != null;
		
        if (multiModel)
        {
            modelFile = MIRMixManager.getMultiModelFile(batchFile);
        	bridgeClass = getBridgeClass(true);
        }
        else
        {
        	modelFile = MIRMixManager.getModelFile(batchFile);
        	bridgeClass = getBridgeClass(false);
        }

        ClassPath classPath = configureClassPath(bridgeOptions, bridgeEnvironment, logger, getDependencies());

        JavaBridgeExec javaExec = new JavaBridgeExec(logger, bridgeClass, classPath, bridgeEnvironment);

        javaExec.configureMiscellaneousOptions(bridgeOptions, MBI_JDBC4.BP_MISCELLANEOUS);
        
        javaExec.javaImport(modelFile, bridgeOptions, getSpecification(bridgeSpecificOptions));

        // The result is always true, so failure can only be reported through an exception; test
        // and browse follow the same rule.
        return true;
    }

    public boolean test(String bridgeSpecificOptions, MimbOptions bridgeOptions, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
    {
        ClassPath classPath = configureClassPath(bridgeOptions, bridgeEnvironment, logger, getDependencies());

        // Test and browse always use the multi-model bridge class, whatever the -multiModel option
        // says.
        JavaBridgeExec javaExec = new JavaBridgeExec(logger, getBridgeClass(true), classPath, bridgeEnvironment);

        javaExec.configureMiscellaneousOptions(bridgeOptions, MBI_JDBC4.BP_MISCELLANEOUS);
        
        javaExec.javaTest(bridgeOptions);
        
        return true;
    }
	

    public boolean browse(String bridgeSpecificOptions, File batchFile, String browseFromTitle, MimbOptions bridgeOptions, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
    {
        ClassPath classPath = configureClassPath(bridgeOptions, bridgeEnvironment, logger, getDependencies());

        JavaBridgeExec javaExec = new JavaBridgeExec(logger, getBridgeClass(true), classPath, bridgeEnvironment);

        javaExec.configureMiscellaneousOptions(bridgeOptions, MBI_JDBC4.BP_MISCELLANEOUS);
        
        javaExec.javaBrowse(batchFile, bridgeOptions, getSpecification(bridgeSpecificOptions), browseFromTitle);
        
        return true;
    }
    
    
    /**
     * Registers the miscellaneous-options parameter that run and configureClassPath read back
     * through BP_MISCELLANEOUS.
     */
    public void addCommonParams(Parameters bridgeObjectTypeParameters)
    {
        bridgeObjectTypeParameters.addParameter(MBI_JDBC4.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
    }
}
