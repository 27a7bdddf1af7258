/*
 * Defines keyed text literals for a JSON import bridge: the name, description and default of each
 * parameter (URL, HTTP client library directory, user, password), plus messages for a connection
 * test. Each constant is a TextLiteral built through the single COLLECTION instance and pairs a
 * lookup key with its default text, all under the collection name "JsonCommonImport".
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

@SuppressWarnings("javadoc") 
public class JsonCommonImportLiterals extends TextLiteralCollection {
	/**
	 * Private, so the only instance is the static COLLECTION below.
	 */
	private JsonCommonImportLiterals() {
		super("JsonCommonImport");
	}
	/**
	 * Must stay above the literal constants: static fields initialize in textual order, and
	 * COLLECTION.new TextLiteral(...) would throw NullPointerException if COLLECTION were still
	 * null.
	 */
	private static TextLiteralCollection COLLECTION = new JsonCommonImportLiterals();
	
	/**
	 * BP_ constants come in NAME, DESC, DEFAULT groups per parameter; the first argument is the
	 * key, the second the text.
	 */
	public static final TextLiteral BP_URL_NAME = COLLECTION.new TextLiteral("bp_url_name","URL");
	public static final TextLiteral BP_URL_DESC = COLLECTION.new TextLiteral("bp_url_desc","Server URL\n\nExample: http://192.168.56.61:5984");
	public static final TextLiteral BP_URL_DEFAULT = COLLECTION.new TextLiteral("bp_url_default","http://192.168.56.61:5984");
	public static final TextLiteral BP_HTTP_LIB_DIR_NAME = COLLECTION.new TextLiteral("bp_http_lib_dir_name","Http client location");
	public static final TextLiteral BP_HTTP_LIB_DIR_DESC = COLLECTION.new TextLiteral("bp_http_lib_dir_desc","Enter the directory containing the Apache HTTP Client lilbraries or left it blank if all required jars are located in the '${MODEL_BRIDGE_HOME}/java/rest' directory");
	public static final TextLiteral BP_HTTP_LIB_DIR_DEFAULT = COLLECTION.new TextLiteral("bp_http_lib_dir_default","E:/user/trunk/External/apache-http");
	public static final TextLiteral BP_USER_NAME = COLLECTION.new TextLiteral("bp_user_name","User");
	public static final TextLiteral BP_USER_DESC = COLLECTION.new TextLiteral("bp_user_desc","User name");
	public static final TextLiteral BP_USER_DEFAULT = COLLECTION.new TextLiteral("bp_user_default","JsonCommon");
	public static final TextLiteral BP_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_password_name","Password");
	public static final TextLiteral BP_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_password_desc","The user's password");
	public static final TextLiteral BP_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_password_default","");
	
	/**
	 * Messages for the start, failure and success of a connection test.
	 */
	public static final TextLiteral MSG_TEST_EXECUTED = COLLECTION.new TextLiteral("msg_test_executed","Testing the connection");
	public static final TextLiteral MSG_CONNECTION_TEST_FAILED = COLLECTION.new TextLiteral("msg_connection_test_failed","Could not open the connection.");
	public static final TextLiteral MSG_CONNECTION_TEST_SUCCESSED = COLLECTION.new TextLiteral("msg_connection_test_successed","Connection test has been passed.");
	

}
