/*
 * Resolves the connection properties of a storage node by two paths, tried in order. If the node
 * turns on DEFINE_STORAGE_CONFIGURATION, the referenced configuration node in the same process is
 * looked up, and its component name selects a class that is built by reflection. If that build
 * fails, the error is logged and resolution falls through. In that case, or when the flag is off,
 * a REPOSITORY property type resolves through HadoopClusterConnection, and anything else yields
 * null.
 */
package MITI.bridges.Talend.Import.bigdata.configuration;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBI_TALEND;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public abstract  class Configuration implements IConnectionProperties {
    protected INodeType node;
    protected ContextProcessor contextProcessor;


    public Configuration(INodeType node, ContextProcessor contextProcessor) {
        this.node = node;
        this.contextProcessor = contextProcessor;
    }

    /**
     * Maps a configuration component name to the class built for it. A component not listed here
     * cannot be resolved by the first path.
     */
    static Map<String, Class<? extends Configuration>> configurations = new HashMap<String, Class<? extends Configuration>>(){
        {
            put("tS3Configuration", S3Configuration.class);
            put("tHDFSConfiguration", HDFSConfiguration.class);
            put("tAzureFSConfiguration", AzureFSConfiguration.class);
        }};

    public static IConnectionProperties getConfiguration(INodeType node, ContextProcessor contextProcessor, ProjectStructure projectStructure) {
        if (node.isParameterExists("DEFINE_STORAGE_CONFIGURATION")) {
            if (node.getParameter("DEFINE_STORAGE_CONFIGURATION").asBool()) {
                String storageUUID = node.getParameter("STORAGE_CONFIGURATION").getValue();

                INodeType fsNode = node.getProcess().getNode(storageUUID);
                // An unlisted component leaves pc null, so getConstructor throws a
                // NullPointerException. The catch below turns that exception into the
                // unsupported-configuration error.
                Class pc = configurations.get(fsNode.getComponentName());
                try {
                    // Each mapped class needs a public constructor taking exactly (INodeType,
                    // ContextProcessor), as S3Configuration and AzureFSConfiguration have.
                    IConnectionProperties configuration =
                            (IConnectionProperties) pc.getConstructor(INodeType.class, ContextProcessor.class)
                                    .newInstance(fsNode, contextProcessor);
                    return configuration;
                } catch (Exception e) {
                    StringWriter stackTrace = new StringWriter();
                    e.printStackTrace(new PrintWriter(stackTrace));
                    // The full stack trace goes only to the debug log, and the user-facing error
                    // names just the component. Execution then continues to the repository check
                    // instead of returning.
                    BLIB.DBG_DEBUG.log("Failed to create configuration " + fsNode.getComponentName() + "\r\n" + stackTrace.toString());
                    MBI_TALEND.ERROR_UNSUPPORTED_CONFIGURATION.log(fsNode.getComponentName());
                }
            }
        }
        if (node.isParameterExists("PROPERTY:PROPERTY_TYPE")) {
            String propertyType = node.getParameter("PROPERTY:PROPERTY_TYPE").getValue();

            if (propertyType.equals("REPOSITORY")) {
                String configurationUUID = node.getParameter("PROPERTY:REPOSITORY_PROPERTY_TYPE").getValue();
                return HadoopClusterConnection.create(configurationUUID,projectStructure, contextProcessor);
            }
        }
        // Null when neither path yields properties, so callers must handle it.
        return null;
    }
}
