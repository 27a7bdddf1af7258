/*
 * Lists the bridges' description texts as BridgeSpecificationLiteral constants, each built from a
 * collection name and a key within it. The fields are in alphabetical order and are created when
 * the class loads, with no other state. One collection can serve several fields, and one key can
 * appear in more than one collection, so a field is identified by the pair and not by either part
 * alone.
 */
package MITI.messages.MIRBridgeConstants;

import MITI.util.text.BridgeSpecificationLiteral;

/**
 * The bridges' specifications: each names the collection and key of the text that describes the
 * bridge.
 */
public class MBLST
{
	/**
	 * For most fields the key is bridge_spec_, then the field name without BRIDGE_SPEC_ in lower
	 * case, then _description. For example, BRIDGE_SPEC_FILESYSTEM_IMPORT gets
	 * bridge_spec_filesystem_import_description.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEKAFKA_IMPORT = new BridgeSpecificationLiteral("ApacheKafkaImport", "bridge_spec_apachekafka_import_description");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_FILESYSTEM_IMPORT = new BridgeSpecificationLiteral("FileSystemImport", "bridge_spec_filesystem_import_description");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT = new BridgeSpecificationLiteral("GoogleBigQueryImport", "bridge_spec_googlebigquery_import_description");
	/**
	 * These three fields share the collection JdbcSqlServerImport and differ only in their keys.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATABASE_IMPORT = new BridgeSpecificationLiteral("JdbcSqlServerImport", "bridge_spec_jdbcmicrosoftazuresqldatabase_import_description");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATAWAREHOUSE_IMPORT = new BridgeSpecificationLiteral("JdbcSqlServerImport", "bridge_spec_jdbcmicrosoftazuresqldatawarehouse_import_description");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT = new BridgeSpecificationLiteral("JdbcSqlServerImport", "bridge_spec_jdbcmicrosoftsqlserver_import_description");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCORACLE_IMPORT = new BridgeSpecificationLiteral("JdbcOracleImport", "bridge_spec_jdbcoracle_import_description");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCSAPHANA_IMPORT = new BridgeSpecificationLiteral("JdbcSapHanaImport", "bridge_spec_jdbcsaphana_import_description");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCSYBASE_IMPORT = new BridgeSpecificationLiteral("JdbcSybaseImport", "bridge_spec_jdbcsybase_import_description");
	/**
	 * This field has its own collection but the same key as BRIDGE_SPEC_APACHEKAFKA_IMPORT, so its
	 * key does not follow the field-name pattern.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_KAFKASCHEMAREGISTRY_IMPORT = new BridgeSpecificationLiteral("ApacheKafkaSchemaRegistryImport", "bridge_spec_apachekafka_import_description");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT = new BridgeSpecificationLiteral("MetaIntegrationXmlExport", "bridge_spec_metaintegrationxml_export_description");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT = new BridgeSpecificationLiteral("MetaIntegrationXmlImport", "bridge_spec_metaintegrationxml_import_description");
	/**
	 * Not every collection name ends in Import: this one does not, and neither do the ones for
	 * MICROSOFTSQLSERVERAS and SAPBODATASERVICES.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTAZUREDATALAKESTORAGE_IMPORT = new BridgeSpecificationLiteral("MicrosoftAzureDataLakeStorage", "bridge_spec_microsoftazuredatalakestorage_import_description");
	/**
	 * The collection name, MicrosoftPowerBIImport, differs from the field name, but the key still
	 * follows the field-name pattern.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTPOWERBIREPORTSERVER_IMPORT = new BridgeSpecificationLiteral("MicrosoftPowerBIImport", "bridge_spec_microsoftpowerbireportserver_import_description");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERAS_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerAs", "bridge_spec_microsoftsqlserveras_import_description");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMI_EXPORT = new BridgeSpecificationLiteral("OmgUml2XmiExport", "bridge_spec_omguml2xmi_export_description");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_OPENAPI_IMPORT = new BridgeSpecificationLiteral("OpenApiImport", "bridge_spec_openapi_import_description");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SAPBODATASERVICES_IMPORT = new BridgeSpecificationLiteral("SapBoDataServices", "bridge_spec_sapbodataservices_import_description");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_THOUGHTSPOTBI_IMPORT = new BridgeSpecificationLiteral("ThoughtSpotImport", "bridge_spec_thoughtspotbi_import_description");
	/**
	 * A new bridge takes its place in alphabetical order and pairs a collection name with a key,
	 * usually one that follows the field-name pattern.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_W3CXMLSCHEMA_IMPORT = new BridgeSpecificationLiteral("W3cXmlSchemaImport", "bridge_spec_w3cxmlschema_import_description");
}
