/*
 * Defines, as static final constants, the options and messages of an import bridge for a Kafka
 * schema registry. Each BridgeOptionLiteral pairs an internal label with an option type, a name
 * and description from ApacheKafkaSchemaRegistryImportLiterals, and a default value. Each
 * MessageLiteral pairs a fixed code with a text and a level. Nothing changes after class
 * initialization. Static fields initialize in textual order, so the driver version values are
 * declared before the enumeration that lists them, and that enumeration before the option that
 * uses it.
 */
package MITI.messages.MIRApacheKafkaSchemaRegistry;

import MITI.literals.ApacheKafkaSchemaRegistryImportLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;
import MITI.util.text.TextLiteralCollection;

public class MBI_KAFKA 
{
	/**
	 * Fixed string that is read only through prefix(); nothing else in this class uses it.
	 */
	private static final String	PREFIX	= "ApacheKafkaSchemaRegistryImport";

	public static String prefix() { return( PREFIX ); }
	
	/**
	 * Parameters.
	 */
	public static final TextLiteralCollection.TextLiteral	TXT_BOOTSTRAP_SERVERS_DEFAULT	= ApacheKafkaSchemaRegistryImportLiterals.TXT_BOOTSTRAP_SERVERS_DEFAULT;
	/**
	 * Free-text option whose default value comes from the literals class, like most options below.
	 */
	public static final BridgeOptionLiteral				PRM_SCHEMA_REGISTRY_URL		= new BridgeOptionLiteral(
		"Schema Registry URL", BridgeOptionLiteral.BridgeOptionType.STRING,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_SCHEMA_REGISTRY_URL_NAME,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_SCHEMA_REGISTRY_URL_DESC,
		ApacheKafkaSchemaRegistryImportLiterals.TXT_SCHEMA_REGISTRY_URL_DEFAULT );
	/**
	 * Its default is the same literal object as TXT_BOOTSTRAP_SERVERS_DEFAULT above, so both
	 * fields always show the same text.
	 */
	public static final BridgeOptionLiteral				PRM_BOOTSTRAP_SERVERS		= new BridgeOptionLiteral( 
		"Bootstrap servers", BridgeOptionLiteral.BridgeOptionType.STRING,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_BOOTSTRAP_SERVERS_NAME,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_BOOTSTRAP_SERVERS_DESC,
		ApacheKafkaSchemaRegistryImportLiterals.TXT_BOOTSTRAP_SERVERS_DEFAULT );
	
	 /**
	  * Each value pairs a version string with its literal text. These fields must stay above
	  * ENM_DRIVER_VER: a field declared later would still be null when the array is built.
	  */
	 public static final BridgeEnumerationLiteral ENM_DRIVER_VER_2_2_0 = new BridgeEnumerationLiteral( "2.2.0", ApacheKafkaSchemaRegistryImportLiterals.ENM_DRIVER_VER_2_2_0 );
	 public static final BridgeEnumerationLiteral ENM_DRIVER_VER_2_1_1 = new BridgeEnumerationLiteral( "2.1.1", ApacheKafkaSchemaRegistryImportLiterals.ENM_DRIVER_VER_2_1_1 );
	 public static final BridgeEnumerationLiteral ENM_DRIVER_VER_2_1_0 = new BridgeEnumerationLiteral( "2.1.0", ApacheKafkaSchemaRegistryImportLiterals.ENM_DRIVER_VER_2_1_0 );
	 public static final BridgeEnumerationLiteral ENM_DRIVER_VER_2_0_1 = new BridgeEnumerationLiteral( "2.0.1", ApacheKafkaSchemaRegistryImportLiterals.ENM_DRIVER_VER_2_0_1 );
	 public static final BridgeEnumerationLiteral ENM_DRIVER_VER_2_0_0 = new BridgeEnumerationLiteral( "2.0.0", ApacheKafkaSchemaRegistryImportLiterals.ENM_DRIVER_VER_2_0_0 );
	 public static final BridgeEnumerationLiteral ENM_DRIVER_VER_1_1_1 = new BridgeEnumerationLiteral( "1.1.1", ApacheKafkaSchemaRegistryImportLiterals.ENM_DRIVER_VER_1_1_1 );
	 public static final BridgeEnumerationLiteral ENM_DRIVER_VER_1_1_0 = new BridgeEnumerationLiteral( "1.1.0", ApacheKafkaSchemaRegistryImportLiterals.ENM_DRIVER_VER_1_1_0 );
	 
	 /**
	  * The array order sets the order of the choices, newest version first.
	  */
	 public static final BridgeOptionEnumerationLiteral ENM_DRIVER_VER =
		new BridgeOptionEnumerationLiteral( new BridgeEnumerationLiteral[] { ENM_DRIVER_VER_2_2_0, ENM_DRIVER_VER_2_1_1, ENM_DRIVER_VER_2_1_0, ENM_DRIVER_VER_2_0_1, ENM_DRIVER_VER_2_0_0, ENM_DRIVER_VER_1_1_1, ENM_DRIVER_VER_1_1_0 } );
	
	 /**
	  * The default is ENM_DRIVER_VER_1_1_0, the oldest version and the last array entry, not the
	  * first.
	  */
	 public static final BridgeOptionLiteral PRM_DRIVER_VER = new BridgeOptionLiteral(
			 "Driver version", BridgeOptionLiteral.BridgeOptionType.ENUMERATED,
			 ApacheKafkaSchemaRegistryImportLiterals.PRM_DRIVER_VER_NAME,
			 ApacheKafkaSchemaRegistryImportLiterals.PRM_DRIVER_VER_DESC,
			 ENM_DRIVER_VER,
			 ENM_DRIVER_VER_1_1_0 );
	
	/**
	 * Boolean option whose choices come from MBCM.BOOLEAN_ENUM, with false as the default, so SSL
	 * stays off unless a user turns it on.
	 */
	public static final BridgeOptionLiteral				PRM_USE_SSL			= new BridgeOptionLiteral( 
		"Use SSL protocol to connect", BridgeOptionLiteral.BridgeOptionType.BOOLEAN,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_USE_SSL_NAME,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_USE_SSL_DESC,
		MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE );
	
	/**
	 * This is the only option in this class given a null default, so the truststore file starts
	 * empty.
	 */
	public static final BridgeOptionLiteral				PRM_TRUSTSTORE_PATH			= new BridgeOptionLiteral( 
		"Truststore file", BridgeOptionLiteral.BridgeOptionType.FILE,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_TRUSTSTORE_PATH_NAME,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_TRUSTSTORE_PATH_DESC,
		null );
	
	/**
	 * The PASSWORD type sets it apart from the plain STRING options, though it still has a default
	 * taken from the literals class.
	 */
	public static final BridgeOptionLiteral				PRM_TRUSTSTORE_PASSWORD		= new BridgeOptionLiteral( 
		"Password of the truststore", BridgeOptionLiteral.BridgeOptionType.PASSWORD,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_TRUSTSTORE_PASSWORD_NAME,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_TRUSTSTORE_PASSWORD_DESC,
		ApacheKafkaSchemaRegistryImportLiterals.TXT_TRUSTSTORE_PASSWORD_DEFAULT );
	
	/**
	 * FILE option for the JAAS configuration path; its field and literal names use JASS as they
	 * stand.
	 */
	public static final BridgeOptionLiteral				PRM_JASS_CONFIG			= new BridgeOptionLiteral( 
		"JAAS configuration path", BridgeOptionLiteral.BridgeOptionType.FILE,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_JASS_CONFIG_NAME,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_JASS_CONFIG_DESC,
		ApacheKafkaSchemaRegistryImportLiterals.TXT_JASS_CONFIG_DEFAULT );
	
	public static final BridgeOptionLiteral				PRM_KAFKA_PRINC_NAME	= new BridgeOptionLiteral( 
		"Kafka brokers principal name", BridgeOptionLiteral.BridgeOptionType.STRING,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_KAFKA_PRINC_NAME_NAME,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_KAFKA_PRINC_NAME_DESC,
		ApacheKafkaSchemaRegistryImportLiterals.TXT_KAFKA_PRINC_NAME );
	
	/**
	 * Given as STRING, not FILE, so the kinit path is held as plain text rather than as a file
	 * option.
	 */
	public static final BridgeOptionLiteral				PRM_KINIT_PATH			= new BridgeOptionLiteral( 
		"kinit command path", BridgeOptionLiteral.BridgeOptionType.STRING,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_KINIT_PATH_NAME,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_KINIT_PATH_DESC,
		ApacheKafkaSchemaRegistryImportLiterals.TXT_KINIT_PATH );
	
	public static final BridgeOptionLiteral				PRM_KERBEROS_CONFIG			= new BridgeOptionLiteral( 
		"Kerberos configuration path", BridgeOptionLiteral.BridgeOptionType.FILE,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_KERBEROS_CONFIG_NAME,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_KERBEROS_CONFIG_DESC,
		ApacheKafkaSchemaRegistryImportLiterals.TXT_KERBEROS_CONFIG );
	
	/**
	 * Typed REPOSITORY_SUBSET rather than STRING, so its value is a selection of topics, not free
	 * text.
	 */
	public static final BridgeOptionLiteral				PRM_TOPICS_PATTERN			= new BridgeOptionLiteral(
		"Topics", BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_TOPICS_PATTERN_NAME,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_TOPICS_PATTERN_DESC,
		ApacheKafkaSchemaRegistryImportLiterals.TXT_TOPICS_PATTERN_DEFAULT );
	
	/**
	 * Same literal object as the default of PRM_NUMBER_OF_MSSGS below.
	 */
	public static final TextLiteralCollection.TextLiteral	TXT_NUMBER_OF_MSSGS_DEFAULT	= ApacheKafkaSchemaRegistryImportLiterals.TXT_NUMBER_OF_MSSGS_DEFAULT;
	/**
	 * Typed STRING even though it holds a count, so callers receive the number of sample messages
	 * as text.
	 */
	public static final BridgeOptionLiteral				PRM_NUMBER_OF_MSSGS			= new BridgeOptionLiteral(
		"Number of sample messages", BridgeOptionLiteral.BridgeOptionType.STRING,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_NUMBER_OF_MSSGS_NAME,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_NUMBER_OF_MSSGS_DESC,
		ApacheKafkaSchemaRegistryImportLiterals.TXT_NUMBER_OF_MSSGS_DEFAULT );

	/**
	 * Free-text option with its own default, for settings that no other option covers.
	 */
	public static final BridgeOptionLiteral				PRM_MISCELLANEOUS		= new BridgeOptionLiteral( 
		"Miscellaneous", BridgeOptionLiteral.BridgeOptionType.STRING,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_MISCELLANEOUS_NAME,
		ApacheKafkaSchemaRegistryImportLiterals.PRM_MISCELLANEOUS_DESC,
		ApacheKafkaSchemaRegistryImportLiterals.TXT_MISCELLANEOUS_DEFAULT);
	 
	 
	/**
	 * Messages.
	 */
	public static final MessageLiteral 		MSG_DBG 				= new MessageLiteral( "MBI_KAFKA_D0010", ApacheKafkaSchemaRegistryImportLiterals.MSG_DBG, MessageLevel.DEBUG);
	/**
	 * In each code the letter after the second underscore matches the message level: D for debug,
	 * E for error, S for status, W for warning. The numbers rise in steps of 10.
	 */
	public static final MessageLiteral 		MSG_ERR 				= new MessageLiteral( "MBI_KAFKA_E0020", ApacheKafkaSchemaRegistryImportLiterals.MSG_ERR, MessageLevel.ERROR);
	public static final MessageLiteral 		MSG_STATUS 				= new MessageLiteral( "MBI_KAFKA_S0030", ApacheKafkaSchemaRegistryImportLiterals.MSG_STATUS, MessageLevel.STATUS );
	public static final MessageLiteral 		MSG_WARNING				= new MessageLiteral( "MBI_KAFKA_W0040", ApacheKafkaSchemaRegistryImportLiterals.MSG_WARNING, MessageLevel.WARNING );
	/**
	 * Shares the W letter and WARNING level with MSG_WARNING but has its own code, 0050, so this
	 * case can be told apart from general warnings.
	 */
	public static final MessageLiteral 		MSG_NO_TOPICS			= new MessageLiteral( "MBI_KAFKA_W0050", ApacheKafkaSchemaRegistryImportLiterals.MSG_NO_TOPICS, MessageLevel.WARNING );
}
