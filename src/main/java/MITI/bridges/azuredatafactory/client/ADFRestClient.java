/*
 * Reads Data Factory objects from the Azure management REST API. login trades the client id and
 * secret for an access token with the OAuth2 client-credentials grant. It then builds a WebTarget
 * on the resource url the token response returns and registers an AuthFilter that puts the token
 * on every request. doGetData, reached through AbstractClient, sends GETs relative to that target.
 * It copies each successful body to the dump folder through ADFRestAPIDump and deserializes it. A
 * client not built by login has no webTarget and returns null for every request.
 */
package MITI.bridges.azuredatafactory.client;

import MITI.bridges.azuredatafactory.Import.ImportOptions;
import MITI.messages.MIRMircrosoftAzureDataFactory.MBI_ADF;
import MITI.messages.MIRModelBridge.BLIB;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

public class ADFRestClient extends AbstractClient {

	/**
	 * Builds the header value as "<scheme> <key>": scheme "Bearer" with key "abc" gives "Bearer
	 * abc". The header is added to every request sent through a target the filter is registered
	 * on.
	 */
	public static class AuthFilter implements ClientRequestFilter {
		private String authKey;

		public AuthFilter(final String authScheme, final String authKey) {
			this.authKey = String.format("%s %s", authScheme, authKey);
		}

		public void filter(final ClientRequestContext requestContext) throws IOException {
			requestContext.getHeaders().add("Authorization", this.authKey);
		}
	}

	private WebTarget webTarget = null;
	private String tenantId = "";

	/**
	 * Azure Data Factory login
	 *
	 * @param importOptions ImportOptions
	 * @return The connected IADFClient, or <code>null</code> when failed.
	 */
	public static IADFClient login(ImportOptions importOptions) {
		// https://login.microsoftonline.com/<tenantid>
		// /oauth2/token

		// The sign-in host is the system property adf.login.url, by default Azure's.
		final String loginUrl = String.format("%s/%s/oauth2/token",
				System.getProperty("adf.login.url", "https://login.microsoftonline.com"), importOptions.getTenantId());

		// On success this Client stays open, because it becomes the base of the new client's
		// webTarget; it is closed only when login fails.
		Client client = ClientBuilder.newBuilder().build();

		WebTarget wt = client.target(loginUrl);

		Form form = new Form();
		form.param("grant_type", "client_credentials");
		form.param("client_id", importOptions.getClientId());
		form.param("client_secret", importOptions.getClientSecret());
		// Asks for a token that is valid for the management API that the later requests go to.
		form.param("resource", "https://management.azure.com/");

		Response response = wt.request().post(Entity.entity(form, MediaType.APPLICATION_FORM_URLENCODED_TYPE));
		ADFRestClient client2 = null;
		int status = response.getStatus();

		// Any status other than 200 goes to the else branch, so login returns null.
		if (status == 200) {

			String serverResponse = response.readEntity(String.class);
			// easy json serialize
			ObjectMapper mapper = new ObjectMapper();
			try {
				client2 = new ADFRestClient();
				JsonNode jsonTree = mapper.readTree(serverResponse);
				// token_type
				String token_type = jsonTree.get("token_type").asText();
				String access_token = jsonTree.get("access_token").asText();
				String resource = jsonTree.get("resource").asText();

				// The API base is the resource url from the token response, and the paths built by
				// AbstractClient are appended to it.
				client2.webTarget = client.target(resource).register(new AuthFilter(token_type, access_token));

				client2.subscriptionId = importOptions.getSubscriptionId();

				client2.tenantId = importOptions.getTenantId();

			} catch (IOException ex) {
				// the token response is not logged, it may hold the access token
				MBI_ADF.ERROR_READING_RESPONSE_VALUE.log("GET", loginUrl, "<redacted>", ex.toString());
				// Closing the Client here ends login, but client2 is already set and is still
				// returned.
				client.close();
				ex.printStackTrace();
			}
		} else {
			// connection failed
			MBI_ADF.ERROR_COULD_NOT_LOGIN.log(Integer.toString(response.getStatusInfo().getStatusCode()),
					response.getStatusInfo().getReasonPhrase());
			response.close();
			client.close();
		}

		return client2;
	}

	protected @Override <T> T doGetData(String url, TypeReference<T> typeReference) {

		if (webTarget == null) {
			return null;
		}
		T value = null;
		BLIB.DBG_DEBUG.log("Sending GET request to '" + url + "'");
		// Every request carries the fixed api-version query parameter and asks for JSON.
		Response response = webTarget.path(url).queryParam("api-version", "2018-06-01").request(MediaType.APPLICATION_JSON_TYPE).get();

		// Only an OK status is read; any other status is logged, its response closed, and null
		// returned.
		if (response.getStatusInfo().equals(Response.Status.OK)) {

			String serverResponse = response.readEntity(String.class);
			if (serverResponse != null) {
				// dump the response
				ADFRestAPIDump.dumpResponse(url, serverResponse);
				// easy json serialize
				ObjectMapper mapper = new ObjectMapper();
				// Lets JSON property names differ in case from the entity fields.
				mapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);
				try {
					value = mapper.readValue(serverResponse, typeReference);
				} catch (IOException ex) {
					MBI_ADF.ERROR_READING_RESPONSE_VALUE.log("GET", url, serverResponse, ex.toString());
					ex.printStackTrace();
				}
			}
		} else {
			MBI_ADF.ERROR_SERVICE_REQUEST_FAILED.log("GET", url, Integer.toString(response.getStatusInfo().getStatusCode()),
					response.getStatusInfo().getReasonPhrase());
			response.close();
		}

		return value;
	}

	@Override
	public String getName() {
		// Returns the tenant id, which stays empty until login sets it.
		return tenantId;
	}

}
