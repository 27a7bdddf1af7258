package MITI.messages.MIRApacheKafka;

import static MITI.util.text.BridgeOptionLiteral.BridgeOptionType.BOOLEAN;
import static MITI.util.text.BridgeOptionLiteral.BridgeOptionType.ENUMERATED;
import static MITI.util.text.BridgeOptionLiteral.BridgeOptionType.FILE;
import static MITI.util.text.BridgeOptionLiteral.BridgeOptionType.PASSWORD;
import static MITI.util.text.BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET;
import static MITI.util.text.BridgeOptionLiteral.BridgeOptionType.STRING;
import static MITI.util.text.MessageLiteral.MessageLevel.DEBUG;
import static MITI.util.text.MessageLiteral.MessageLevel.ERROR;
import static MITI.util.text.MessageLiteral.MessageLevel.STATUS;
import static MITI.util.text.MessageLiteral.MessageLevel.WARNING;

import MITI.literals.ApacheKafkaImportLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.TextLiteralCollection;

/**
  *  This class contains message ID constants for the Apache Kafka bridge.
  */
public class MBI_KAFKA
{
   //  *****
   //  Fields
   //  *****

   /**
     *  The bridge prefix.
     */
   private static final String   PREFIX = "ApacheKafkaImport";

   //  **********
   //  Properties
   //  **********

   /**
     *  Get the bridge prefix.
     *
     *  @return  A reference to the bridge prefix.
     */
   public static String   prefix()
   {
      // Every call returns the same compile-time constant. Its text matches the start of the
      // ApacheKafkaImportLiterals class name, which supplies all the texts in this class.
      return PREFIX;
   }

   //  *****
   //  Bridge options
   //  *****

   /**
     *  The default value of the Bootstrap servers connection parameter.
     */
   public static final TextLiteralCollection.TextLiteral   TXT_BOOTSTRAP_SERVERS_DEFAULT = ApacheKafkaImportLiterals.BP_BOOTSTRAP_SERVERS_DEFAULT;

   /**
     *  The bridge parameter to get an Bootstrap servers.
     */
   public static final BridgeOptionLiteral   PRM_BOOTSTRAP_SERVERS = new BridgeOptionLiteral(
      "Bootstrap servers",
      STRING,
      ApacheKafkaImportLiterals.BP_BOOTSTRAP_SERVERS_NAME,
      ApacheKafkaImportLiterals.BP_BOOTSTRAP_SERVERS_DESC,
      ApacheKafkaImportLiterals.BP_BOOTSTRAP_SERVERS_DEFAULT);


   /**
     *  The bridge parameter to get an Schema Registry URL
     */
   public static final BridgeOptionLiteral   PRM_SCHEMA_REGISTRY_URL = new BridgeOptionLiteral(
      "Schema registry URL",
      STRING,
      ApacheKafkaImportLiterals.BP_SCHEMA_REGISTRY_URL_NAME,
      ApacheKafkaImportLiterals.BP_SCHEMA_REGISTRY_URL_DESC,
      ApacheKafkaImportLiterals.BP_SCHEMA_REGISTRY_URL_DEFAULT);


   /**
     *  Version of the driver required to connect
     */
   public static final BridgeEnumerationLiteral   ENM_DRIVER_VER_2_2_0 = new BridgeEnumerationLiteral(
      "2.2.0", ApacheKafkaImportLiterals.BP_DRIVER_VER_ENUM_2_2_0);

   /**
    * A version is available through ENM_DRIVER_VER only if it is also listed in that array, which
    * keeps newest-first order from 2.2.0 down to 1.1.0. The first argument is the value text. The
    * second is the literal whose key repeats the same digits, so "2.1.1" pairs with
    * BP_DRIVER_VER_ENUM_2_1_1.
    */
   public static final BridgeEnumerationLiteral   ENM_DRIVER_VER_2_1_1 = new BridgeEnumerationLiteral(
      "2.1.1", ApacheKafkaImportLiterals.BP_DRIVER_VER_ENUM_2_1_1);

   /**
    * Keep the value text and the literal key in step; a mismatch would show one version and store
    * another.
    */
   public static final BridgeEnumerationLiteral   ENM_DRIVER_VER_2_1_0 = new BridgeEnumerationLiteral(
      "2.1.0", ApacheKafkaImportLiterals.BP_DRIVER_VER_ENUM_2_1_0);

   /**
    * Must be declared above ENM_DRIVER_VER, like every version constant here. Static fields
    * initialize in textual order, so a constant placed below the array would be referenced before
    * it is assigned.
    */
   public static final BridgeEnumerationLiteral   ENM_DRIVER_VER_2_0_1 = new BridgeEnumerationLiteral(
      "2.0.1", ApacheKafkaImportLiterals.BP_DRIVER_VER_ENUM_2_0_1);

   /**
    * This is the oldest 2.x entry; in the array it sits between 2.0.1 and 1.1.1.
    */
   public static final BridgeEnumerationLiteral   ENM_DRIVER_VER_2_0_0 = new BridgeEnumerationLiteral(
      "2.0.0", ApacheKafkaImportLiterals.BP_DRIVER_VER_ENUM_2_0_0);

   /**
    * The 1.x versions come last in the array, ahead of the default 1.1.0.
    */
   public static final BridgeEnumerationLiteral   ENM_DRIVER_VER_1_1_1 = new BridgeEnumerationLiteral(
      "1.1.1", ApacheKafkaImportLiterals.BP_DRIVER_VER_ENUM_1_1_1);

   /**
    * This oldest version is the default passed to PRM_DRIVER_VER, although it is listed last in
    * ENM_DRIVER_VER. Renaming or removing it changes that default as well as the list of choices.
    */
   public static final BridgeEnumerationLiteral   ENM_DRIVER_VER_1_1_0 = new BridgeEnumerationLiteral(
      "1.1.0", ApacheKafkaImportLiterals.BP_DRIVER_VER_ENUM_1_1_0);

   /**
     *  Enumeration definitions for the Driver version enum.
    */
   public static final BridgeOptionEnumerationLiteral   ENM_DRIVER_VER = new BridgeOptionEnumerationLiteral(
      new BridgeEnumerationLiteral[] {ENM_DRIVER_VER_2_2_0, ENM_DRIVER_VER_2_1_1,ENM_DRIVER_VER_2_1_0,
    		  ENM_DRIVER_VER_2_0_1,ENM_DRIVER_VER_2_0_0,ENM_DRIVER_VER_1_1_1,ENM_DRIVER_VER_1_1_0});

   /**
     *  The bridge parameter to get an Driver version
     */
   public static final BridgeOptionLiteral   PRM_DRIVER_VER = new BridgeOptionLiteral(
      "Driver version",
      ENUMERATED,
      ApacheKafkaImportLiterals.BP_DRIVER_VER_NAME,
      ApacheKafkaImportLiterals.BP_DRIVER_VER_DESC,
      ENM_DRIVER_VER,
      ENM_DRIVER_VER_1_1_0);

   /**
     *  The bridge parameter to use the SSL protocol
     */
   public static final BridgeOptionLiteral   PRM_USE_SSL = new BridgeOptionLiteral(
      "Use SSL protocol to connect",
      BOOLEAN,
      ApacheKafkaImportLiterals.BP_USE_SSL_NAME,
      ApacheKafkaImportLiterals.BP_USE_SSL_DESC,
      MBCM.BOOLEAN_ENUM,
      MBCM.BOOLEAN_ENUM_VALUE_FALSE);
   
   /**
     *  The bridge parameter to get Truststore path
     */
    public static final BridgeOptionLiteral   PRM_TRUSTSTORE_PATH = new BridgeOptionLiteral(
      "Truststore file",
      FILE,
      ApacheKafkaImportLiterals.BP_TRUSTSTORE_PATH_NAME,
      ApacheKafkaImportLiterals.BP_TRUSTSTORE_PATH_DESC,
      null);

   /**
     *  The bridge parameter to get Truststore password
     */
    public static final BridgeOptionLiteral   PRM_TRUSTSTORE_PASSWORD = new BridgeOptionLiteral(
      "Password of the truststore",
      PASSWORD,
      ApacheKafkaImportLiterals.BP_TRUSTSTORE_PASSWORD_NAME,
      ApacheKafkaImportLiterals.BP_TRUSTSTORE_PASSWORD_DESC,
      ApacheKafkaImportLiterals.BP_TRUSTSTORE_PASSWORD_DEFAULT);

   /**
     *  The bridge parameter to get JAAS config path
     */
    public static final BridgeOptionLiteral   PRM_JASS_CONFIG = new BridgeOptionLiteral(
      "JAAS configuration path",
      FILE,
      ApacheKafkaImportLiterals.BP_JASS_CONFIG_NAME,
      ApacheKafkaImportLiterals.BP_JASS_CONFIG_DESC,
      ApacheKafkaImportLiterals.BP_JASS_CONFIG_DEFAULT);


   /**
     *  The bridge parameter to get Kafka brokers principal name
     */
    public static final BridgeOptionLiteral   PRM_KAFKA_PRINC_NAME = new BridgeOptionLiteral(
      "Kafka brokers principal name",
      STRING,
      ApacheKafkaImportLiterals.BP_KAFKA_PRINC_NAME_NAME,
      ApacheKafkaImportLiterals.BP_KAFKA_PRINC_NAME_DESC,
      ApacheKafkaImportLiterals.BP_KAFKA_PRINC_NAME_DEFAULT);

   /**
     *  The bridge parameter to get kinit command path
     */
    public static final BridgeOptionLiteral   PRM_KINIT_PATH = new BridgeOptionLiteral(
      "kinit command path",
      STRING,
      ApacheKafkaImportLiterals.BP_KINIT_PATH_NAME,
      ApacheKafkaImportLiterals.BP_KINIT_PATH_DESC,
      ApacheKafkaImportLiterals.BP_KINIT_PATH_DEFAULT);


   /**
     *  The bridge parameter to get Kerberos config path
     */
    public static final BridgeOptionLiteral   PRM_KERBEROS_CONFIG = new BridgeOptionLiteral(
      "Kerberos configuration path",
      FILE,
      ApacheKafkaImportLiterals.BP_KERBEROS_CONFIG_NAME,
      ApacheKafkaImportLiterals.BP_KERBEROS_CONFIG_DESC,
      ApacheKafkaImportLiterals.BP_KERBEROS_CONFIG_DEFAULT);


   /**
     *  The bridge parameter to get Select Topics.
     */
    public static final BridgeOptionLiteral   PRM_TOPICS_PATTERN = new BridgeOptionLiteral(
       "Topics",
       REPOSITORY_SUBSET,
       ApacheKafkaImportLiterals.BP_TOPICS_PATTERN_NAME,
       ApacheKafkaImportLiterals.BP_TOPICS_PATTERN_DESC,
       ApacheKafkaImportLiterals.BP_TOPICS_PATTERN_DEFAULT);
    
    
    /**
      *  The default value of the number of sample messages.
      */
    public static final TextLiteralCollection.TextLiteral TXT_NUMBER_OF_MSSGS_DEFAULT = ApacheKafkaImportLiterals.BP_NUMBER_OF_MSSGS_DEFAULT;

    /**
      *  The bridge parameter to get an number of sample messages.
      */
    public static final BridgeOptionLiteral PRM_NUMBER_OF_MSSGS = new BridgeOptionLiteral(
       "Number of sample messages",
       STRING,
       ApacheKafkaImportLiterals.BP_NUMBER_OF_MSSGS_NAME,
       ApacheKafkaImportLiterals.BP_NUMBER_OF_MSSGS_DESC,
       ApacheKafkaImportLiterals.BP_NUMBER_OF_MSSGS_DEFAULT);


   /**
     *  The bridge parameter to get an miscelaneous properties.
     */
   public static final BridgeOptionLiteral   PRM_MISCELLANEOUS = new BridgeOptionLiteral(
      "Miscellaneous",
      STRING,
      ApacheKafkaImportLiterals.BP_MISCELLANEOUS_NAME,
      ApacheKafkaImportLiterals.BP_MISCELLANEOUS_DESC,
      ApacheKafkaImportLiterals.BP_MISCELLANEOUS_DEFAULT);

   //  *****
   //  Debug and Error messages
   //  *****

   /**
     *  A debug message.
     */
   public static final MessageLiteral   MSG_DBG = new MessageLiteral(
      "MBI_KAFKA_D0010",
      ApacheKafkaImportLiterals.MSG_DBG,
      DEBUG);

   /**
     *  An error message.
     */
   public static final MessageLiteral   MSG_ERR = new MessageLiteral(
      "MBI_KAFKA_E0020",
      ApacheKafkaImportLiterals.MSG_ERR,
      ERROR);

   /**
     *  A status or information message.
     */
   public static final MessageLiteral   MSG_STATUS = new MessageLiteral(
      "MBI_KAFKA_S0030",
      ApacheKafkaImportLiterals.MSG_STATUS,
      STATUS);

   /**
     *  A warning message.
     */
   public static final MessageLiteral   MSG_WARNING = new MessageLiteral(
      "MBI_KAFKA_W0040",
      ApacheKafkaImportLiterals.MSG_WARNING,
      WARNING);

   /**
     *  A warning message indicating that no topics or no message in the topic was found
     */
   public static final MessageLiteral   MSG_NO_TOPICS = new MessageLiteral(
      "MBI_KAFKA_W0050",
      ApacheKafkaImportLiterals.MSG_NO_TOPICS,
      WARNING);
    
    /**
     *  A warning message indicating that no schemaRegistryUrl is provided.
    */
   public static final MessageLiteral   MSG_NO_SCHEMA_REGISTRY_URL = new MessageLiteral(
     "MBI_KAFKA_W0060",
     ApacheKafkaImportLiterals.MSG_NO_SCHEMA_REGISTRY_URL,
     WARNING);
}
