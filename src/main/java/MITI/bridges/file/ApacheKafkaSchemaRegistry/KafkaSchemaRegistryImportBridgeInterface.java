/*
 * Registers the Kafka Schema Registry import bridge with the bridge framework. It gives the fully
 * qualified name of KafkaSchemaRegistryImportBridge, declares the three parameters that bridge
 * reads and adds the bridge's jars to the class path. It also builds the bridge specification from
 * the message constants.
 */
package MITI.bridges.file.ApacheKafkaSchemaRegistry;

import MITI.MIRException;
import MITI.bridges.filesystem.ImportBridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRApacheKafkaSchemaRegistry.MBI_KAFKA;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.util.log.MIRLogger;

import java.io.File;

public class KafkaSchemaRegistryImportBridgeInterface extends ImportBridgeInterface {

    public KafkaSchemaRegistryImportBridgeInterface() {
    }

    protected String getBridgeClassName() {
        return "MITI.bridges.file.ApacheKafkaSchemaRegistry.KafkaSchemaRegistryImportBridge";
    }

    protected void addCommonParameters(Parameters parameters) {
        // Only the registry URL is added with true as its second argument, matching the bridge,
        // which reads only the URL with getValue(..., true).
        parameters.addParameter(MBI_KAFKA.PRM_SCHEMA_REGISTRY_URL, true, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_KAFKA.PRM_TOPICS_PATTERN, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_KAFKA.PRM_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
    }

    /**
     * Apart from the option reset, all work is delegated to ImportBridgeInterface.run with the
     * same arguments.
     */
    @Override
    public boolean run(String directivesDir, File logFile, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException {
        // re-set the miscellaneous option to its own value
        options.getOption(MBI_KAFKA.PRM_MISCELLANEOUS.getParameterId()).setValue(options.getOption(MBI_KAFKA.PRM_MISCELLANEOUS.getParameterId()).getValue());
        return super.run(directivesDir, logFile, options, bridgeEnvironment, logger);
    }

    @Override
    public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException {
        // The base class path comes first; the bridge's jars are appended after it, relative to
        // the environment's Java directory.
        ClassPath cp = super.configureClassPath(options, bridgeEnvironment, logger);

        cp.appendRelativeFilePath(bridgeEnvironment.getJavaDirectory(), "ApacheKafkaSchemaRegistry.jar", logger, true);
        cp.appendRelativeFilePath(bridgeEnvironment.getJavaDirectory(), "ApacheKafka.jar", logger, true);
        cp.appendRelativeFilePath(bridgeEnvironment.getJavaDirectory(), "Json/json-simple-1.1.1.jar", logger, true);

        return cp;
    }

    /**
     * The specification is built from the bridge id, the import spec constant, the MBI_KAFKA
     * message prefix and this class.
     */
    public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
        return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_KAFKASCHEMAREGISTRY_IMPORT, MBI_KAFKA.prefix(), getClass());
    }
}
