/*
 * Sets up an import bridge for Apache Kafka: it registers the bridge's parameters, builds its
 * class path and names the class that does the import. Before the base class runs the bridge, run
 * turns the JAAS and Kerberos file options into JVM system properties and appends them to the
 * miscellaneous option. configureClassPath adds local jars and downloads the Kafka, Avro and
 * Confluent serializer libraries from Maven. For the Kafka artifacts it uses the version the user
 * typed, so the option values and the class path both depend on the same MimbOptions.
 */
package MITI.bridges.file.ApacheKafka;

import MITI.MIRException;
import MITI.bridges.filesystem.ImportBridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter.OpenMode;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.maven.ArtifactId;
import MITI.bridges.maven.MavenLibrary;
import MITI.bridges.maven.MavenRepository;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRApacheKafka.MBI_KAFKA;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.util.log.MIRLogger;

import java.io.File;

public class KafkaImportBridgeInterface extends ImportBridgeInterface
{
    /**
     * Fully qualified name of the class that performs the import, given as a string rather than a
     * class reference.
     */
    protected String getBridgeClassName()
    {
        return "MITI.bridges.file.ApacheKafka.KafkaImportBridge";
    }

    /**
     * Maven artifacts put on the class path; an empty version is a placeholder that
     * configureClassPath fills with the trimmed driver-version option, while Avro keeps its fixed
     * version.
     */
    private static final ArtifactId[] smcMavenDepEntries = {
            new ArtifactId("org.apache.kafka", "kafka_2.12", ""),
            new ArtifactId("org.apache.kafka", "kafka-clients", ""),
            new ArtifactId("org.apache.kafka", "kafka-streams", ""),
            new ArtifactId("org.apache.avro", "avro","1.8.1") };

    /**
     * Registers the thirteen options in a fixed order; the second argument is true only for driver
     * version, bootstrap servers and use-SSL.
     */
    protected void addCommonParameters(Parameters prmCollection)
    {
        prmCollection.addParameter(MBI_KAFKA.PRM_DRIVER_VER,                        true, null, OpenMode.DEFAULT, false);
        prmCollection.addParameter(MBI_KAFKA.PRM_BOOTSTRAP_SERVERS,                 true, null, OpenMode.DEFAULT, false);
        prmCollection.addParameter(MBI_KAFKA.PRM_SCHEMA_REGISTRY_URL,               false, null, OpenMode.DEFAULT, false);
        prmCollection.addParameter(MBI_KAFKA.PRM_TOPICS_PATTERN,                    false, null, OpenMode.DEFAULT, false);
        prmCollection.addParameter(MBI_KAFKA.PRM_NUMBER_OF_MSSGS,                   false, null, OpenMode.DEFAULT, false);
        prmCollection.addParameter(MBI_KAFKA.PRM_USE_SSL,                           true, null, OpenMode.DEFAULT, false);
        prmCollection.addParameter(MBI_KAFKA.PRM_TRUSTSTORE_PATH,                   false, null, OpenMode.DEFAULT, false);
        prmCollection.addParameter(MBI_KAFKA.PRM_TRUSTSTORE_PASSWORD,               false, null, OpenMode.DEFAULT, false);
        prmCollection.addParameter(MBI_KAFKA.PRM_JASS_CONFIG,                       false, null, OpenMode.DEFAULT, false);
        prmCollection.addParameter(MBI_KAFKA.PRM_KAFKA_PRINC_NAME,                  false, null, OpenMode.DEFAULT, false);
        prmCollection.addParameter(MBI_KAFKA.PRM_KINIT_PATH,                        false, null, OpenMode.DEFAULT, false);
        prmCollection.addParameter(MBI_KAFKA.PRM_KERBEROS_CONFIG,                   false, null, OpenMode.DEFAULT, false);
        prmCollection.addParameter(MBI_KAFKA.PRM_MISCELLANEOUS,false, null, OpenMode.DEFAULT,false);
    }

    /**
     * Folds the JAAS and Kerberos paths into the miscellaneous option as JVM arguments, then hands
     * the edited options to the base run.
     */
    @Override public boolean run(String modulePath, File dirResult, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException {
        String jaasConfig;
        String krbConfig;
        jaasConfig = options.getOption(MBI_KAFKA.PRM_JASS_CONFIG.getParameterId()).getValue();
        krbConfig = options.getOption(MBI_KAFKA.PRM_KERBEROS_CONFIG.getParameterId()).getValue();
        // Pass the JAAS and Kerberos configuration to the bridge JVM.
        String args=(!jaasConfig.isEmpty()?" -Djava.security.auth.login.config="+jaasConfig+" ":"")+
                (!krbConfig.isEmpty()?" -Djava.security.krb5.conf="+krbConfig+" ":"");
        // Appends rather than replaces, keeping what the user typed; with JAAS "/k/jaas.conf" and
        // Kerberos empty, the option gains " -j  -Djava.security.auth.login.config=/k/jaas.conf ",
        // and with both empty it is left unchanged.
        options.getOption(MBI_KAFKA.PRM_MISCELLANEOUS.getParameterId())
                .setValue(options.getOption(MBI_KAFKA.PRM_MISCELLANEOUS.getParameterId()).getValue()
                        + (!args.isEmpty()?" -j "+args:""));
        return super.run(modulePath, dirResult, options, bridgeEnvironment, logger);
    }

    @Override
    public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
    {
        // Starts from the base class path so the bridge jars are added to it, not put in its
        // place.
        ClassPath classPath = super.configureClassPath(options, bridgeEnvironment, logger);

        classPath.appendRelativeFilePath(bridgeEnvironment.getJavaDirectory(), "ApacheKafka.jar", logger, true);

        classPath.appendRelativeFilePath(bridgeEnvironment.getJavaDirectory() , "Json/json-simple-1.1.1.jar", logger, true);

        // The driver version is trimmed because it becomes the version of every artifact that has
        // an empty one; "2.3.0 " yields kafka_2.12, kafka-clients and kafka-streams at 2.3.0.
        String driverVersion = options.getOptionValue(MBI_KAFKA.PRM_DRIVER_VER.getParameterId(), true);
        driverVersion = driverVersion.trim();

        MavenLibrary mavenRepository = MavenLibrary.get(bridgeEnvironment.getSetup());

        for (ArtifactId depArtifact : smcMavenDepEntries)
        {
            // Replace the version id.
            ArtifactId eff = new ArtifactId(depArtifact.getGroup(), depArtifact.getName(), depArtifact.getVersion().isEmpty() ? driverVersion : depArtifact.getVersion());
            // The download result is appended as a group of files, so each artifact may add
            // several jars.
            classPath.appendFiles(mavenRepository.download(false, eff), logger);
        }
        // add confluent
        MavenLibrary mavenRepository2 = MavenLibrary.get(MavenRepository.CONFLUENT, bridgeEnvironment.getSetup(), null);
        // add kafka-avro-serializer //J-
        classPath.appendFiles(mavenRepository2.download(false,
                new ArtifactId("io.confluent", "kafka-avro-serializer", "5.3.0")
        ),logger);
        // add kafka-schema-registry-client //J-
        classPath.appendFiles(mavenRepository2.download(false,
                new ArtifactId("io.confluent", "kafka-schema-registry-client", "5.3.0")
        ),logger);
        // add common-config //J-
        classPath.appendFiles(mavenRepository2.download(false,
                new ArtifactId("io.confluent", "common-config", "5.3.0")
        ),logger);
        // add common-utils //J-
        classPath.appendFiles(mavenRepository2.download(false,
                new ArtifactId("io.confluent", "common-utils", "5.3.0")
        ),logger);

        return classPath;
    }

    /**
     * Builds the bridge description from the Kafka import message constants, with this class
     * passed as the owner.
     */
    public BridgeSpecification getSpecification(String bridgeName) throws MIRException
    {
        return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_APACHEKAFKA_IMPORT, MBI_KAFKA.prefix(), this.getClass());
    }
}
