package MITI.bridges.Talend.Import.client;

import MITI.MIRException;
import MITI.bridges.Talend.Import.ImportOptions;
import MITI.messages.MIRTalendDataPreparation.MBI_TALENDDP;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The Data Preparation REST API: POST login with the form fields username and password answers
 * the bearer token in its Authorization header, which the GET routes then carry. With a dump
 * folder, the answer of each route is also written where DumpReaderClient reads it.
 */
public class DataPreparationRestClient extends JsonRouteClient {
	private final HttpClient http = HttpClient.newHttpClient();
	private final String url;
	private final Path dumpFolder;
	private String authorization;

	private DataPreparationRestClient(String url, Path dumpFolder) {
		this.url = url.endsWith("/") ? url : url + "/";
		this.dumpFolder = dumpFolder;
	}

	/** @return a client logged in with the options' url, login and password */
	public static DataPreparationRestClient login(ImportOptions options) throws MIRException {
		DataPreparationRestClient client = new DataPreparationRestClient(options.getUrl(), options.getDumpFolder());
		String form = "username=" + URLEncoder.encode(options.getLogin(), StandardCharsets.UTF_8) + "&password="
				+ URLEncoder.encode(options.getPwd(), StandardCharsets.UTF_8);
		int code = -1;
		String reason;
		try {
			HttpResponse<String> response = client.http.send(HttpRequest.newBuilder(URI.create(client.url + "login"))
					.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)).build(),
					HttpResponse.BodyHandlers.ofString());
			code = response.statusCode();
			reason = response.body();
			client.authorization = code == 200 ? response.headers().firstValue("Authorization").orElse(null) : null;
		} catch (IOException | InterruptedException | IllegalArgumentException e) {
			reason = e.toString();
		}
		if (client.authorization == null) {
			throw new MIRException(MBI_TALENDDP.ERROR_COULD_NOT_LOGIN.getMessage(code, reason));
		}
		return client;
	}

	/** @return the server's version: the versionId of the version route's answer, else its text */
	public String getVersion() {
		String text = get("api/version");
		try {
			return text == null ? null : MAPPER.readTree(text).path("versionId").asText(text);
		} catch (IOException e) {
			return text;
		}
	}

	@Override
	protected String get(String route) {
		URI uri = URI.create(url + route);
		try {
			HttpResponse<String> response = http.send(HttpRequest.newBuilder(uri).header("Authorization", authorization).GET().build(),
					HttpResponse.BodyHandlers.ofString());
			if (response.statusCode() != 200) {
				MBI_TALENDDP.ERROR_SERVICE_REQUEST_FAILED.log("GET", uri, response.statusCode(), response.body());
				return null;
			}
			dump(route, response.body());
			return response.body();
		} catch (IOException | InterruptedException e) {
			MBI_TALENDDP.ERROR_SERVICE_REQUEST_FAILED.log("GET", uri, -1, e.toString());
			return null;
		}
	}

	private void dump(String route, String text) {
		if (dumpFolder == null) {
			return;
		}
		Path file = DumpReaderClient.getFile(dumpFolder, route);
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, text, StandardCharsets.UTF_8);
		} catch (IOException e) {
			MBI_TALENDDP.WARNING_FAILED_TO_DUMP.log(file, e.toString());
		}
	}
}
