package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Text literals defined for the Google BigQuery import bridge.
 *
 */
public class GoogleBigQueryImportLiterals extends TextLiteralCollection {
	
	/**
	 * Private constructor, so COLLECTION is the only instance. Every literal in this class is
	 * created through it under the collection name given here.
	 */
	private GoogleBigQueryImportLiterals() { super("GoogleBigQueryImport"); }

	/**
	 * Must stay above every literal. Static fields initialize in textual order, and COLLECTION.new
	 * on a still-null COLLECTION throws NullPointerException.
	 */
	private static TextLiteralCollection COLLECTION = new GoogleBigQueryImportLiterals();

	// -----------------------------------------------------
	//  B R I D G E   S P E C I F I C A T I O N
	// -----------------------------------------------------

	/** Description: This bridge establishes a connection to Google's BigQuery servers in order to extract the physical metadata.
This bridge uses Oauth 2.0 protocol for accessing Google's BigQuery service. Currently, it supports authentication using the 'service account key'.
The authentication method supports either JSON or P12 key file. You can specify the file to the bridge using the mandatory Private Key File parameter. The P12 file is a legacy format that requires you to specify your service account ID in the optional Service Client ID parameter.  
Please refer to the documentation provided with the link below to create a new service account. This will provide you with the client ID and the key file that is required to run the bridge. https://developers.google.com/bigquery/docs/authorization#service-accounts-server  */
	
	public final static TextLiteral BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_googlebigquery_import_description", "This bridge establishes a connection to Google's BigQuery servers in order to extract the physical metadata.\nIt is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge. Please refer to the individual parameter's tool tips for more detailed examples.\n\nThis bridge uses Oauth 2.0 protocol for accessing Google's BigQuery service. Currently, it supports authentication using the 'service account key'.\nThe authentication method supports either JSON or P12 key file. You can specify the file to the bridge using the mandatory Private Key File parameter. The P12 file is a legacy format that requires you to specify your service account ID in the optional Service Client ID parameter.  \nPlease refer to the documentation provided with the link below to create a new service account. This will provide you with the client ID and the key file that is required to run the bridge. https://developers.google.com/bigquery/docs/authorization#service-accounts-server  ");

	/** Name : Google Client jars directory */
	public final static TextLiteral BP_BQ_DRIVER_DIR_NAME = COLLECTION.new TextLiteral("bp_bq_driver_dir_name", "Google Client jars directory");

	/** Description: Enter the directory containing the google client jar files.
The bridge uses these jar files to connect to Google servers.
These jar files are typically available at: https://cloud.google.com/bigquery/docs/reference/libraries#client-libraries-install-java. */
	public final static TextLiteral BP_BQ_DRIVER_DIR_DESC = COLLECTION.new TextLiteral("bp_bq_driver_dir_desc", "Enter the directory containing the google client jar files.\nThe bridge uses these jar files to connect to Google servers.\nThese jar files are typically available at: https://cloud.google.com/bigquery/docs/reference/libraries#client-libraries-install-java.");

	/** Name : Service Client Id */
	public final static TextLiteral BP_BQ_SERVICE_CLIENT_ID_NAME = COLLECTION.new TextLiteral("bp_bq_service_client_id_name", "Service Client Id");

	/** Description: The client ID for the service account created for the bridge. It is usually in the form of xyzz@@developer.gserviceaccount.com. 
This account ID information is necessary when using the P12 key file. */
	public final static TextLiteral BP_BQ_SERVICE_CLIENT_ID_DESC = COLLECTION.new TextLiteral("bp_bq_service_client_id_desc", "The client ID for the service account created for the bridge. It is usually in the form of xyzz@@developer.gserviceaccount.com. \nThis account ID information is necessary when using the P12 key file.");

	/** Name : Private Key File */
	public final static TextLiteral BP_KEY_FILE_NAME = COLLECTION.new TextLiteral("bp_key_file_name", "Private Key File");

	/** Description: The private key file for the service account created for the bridge.
This file should be in either JSON or P12 format (with either JSON or P12 file extension).
P12 is a legacy PKCS #12 format (Public Key Cryptography Standard #12) that requires you to specify your service account ID in the optional Service Client ID parameter.   */
	public final static TextLiteral BP_KEY_FILE_DESC = COLLECTION.new TextLiteral("bp_key_file_desc", "The private key file for the service account created for the bridge.\nThis file should be in either JSON or P12 format (with either JSON or P12 file extension).\nP12 is a legacy PKCS #12 format (Public Key Cryptography Standard #12) that requires you to specify your service account ID in the optional Service Client ID parameter.   ");

	/** Default Value: */
	public final static TextLiteral BP_KEY_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_key_file_default", "");

	/** Name : Project Id */
	public final static TextLiteral BP_PROJECT_ID_NAME = COLLECTION.new TextLiteral("bp_project_id_name", "Project Id");

	/** Description: The fully qualified project id. Usually this is of the form: mydomain.com:myProject. */
	public final static TextLiteral BP_PROJECT_ID_DESC = COLLECTION.new TextLiteral("bp_project_id_desc", "The fully qualified project id. Usually this is of the form: mydomain.com:myProject.");

	/** Name : Dataset */
	public final static TextLiteral BP_DATASET_ID_NAME = COLLECTION.new TextLiteral("bp_dataset_id_name", "Dataset");

	/** Description: You can specify a list of datasets to import and skip.
When the list is empty all available datasets are imported.
The list can have one or more dataset names separated by semicolons (e.g. dataset1; dataset2).
You can specify dataset name patterns using SQL LIKE expression syntax.
Patterns support inclusions and exclusions.

Here is an example of inclusion syntax, "A%; %B; %C%; D" that tries to get dataset names that:
- start with A or
- end with B or
- contain C or
- equal D

Note: when a pattern has special characters, like spaces, enclose it in single quote marks (e.g. "'two wo%'; onewo%;").

To exclude a pattern, prefix it with "NOT". Here is an example of exclusion syntax:
"A%; %B; NOT %C; " */
	public final static TextLiteral BP_DATASET_ID_DESC = COLLECTION.new TextLiteral("bp_dataset_id_desc", "You can specify a list of datasets to import and skip.\nWhen the list is empty all available datasets are imported.\nThe list can have one or more dataset names separated by semicolons (e.g. dataset1; dataset2).\nYou can specify dataset name patterns using SQL LIKE expression syntax.\nPatterns support inclusions and exclusions.\n\nHere is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get dataset names that:\n- start with A or\n- end with B or\n- contain C or\n- equal D\n\nNote: when a pattern has special characters, like spaces, enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n\nTo exclude a pattern, prefix it with \"NOT\". Here is an example of exclusion syntax:\n\"A%; %B; NOT %C; \"");

	/** Name : Miscellaneous */
	public final static TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");

	/** Description: Specify miscellaneous options identified with a -letter and value.

For example, -m 4G -f 100 -j -Dname=value -Xms1G

-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).
-s import system objects that are skipped by default (e.g. -s)
-v set environment variable(s) (e.g. -v var1=value -v var2="value with spaces").
-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G). */
	public final static TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "Specify miscellaneous options identified with a -letter and value.\n\nFor example, -m 4G -f 100 -j -Dname=value -Xms1G\n\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n-s import system objects that are skipped by default (e.g. -s)\n-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).");

	/** Default Value: */
	public final static TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");

	/**
	 * A runtime status message rather than a parameter name, description or default, and it
	 * carries no Javadoc copy of its text.
	 */
	public final static TextLiteral MSG_LOADING_DRIVERS = COLLECTION.new TextLiteral("msg_loading_drivers", "Loading drivers...");


}
