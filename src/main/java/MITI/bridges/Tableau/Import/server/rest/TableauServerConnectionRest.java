/*
 * Connects to a Tableau Server through its REST API and turns listing responses into browse
 * objects and downloaded files. authenticate must run first: it picks the API version, stores the
 * sign-in token and fills the inherited current user, and every later URL and header depends on
 * these. Datasource, workbook and project listings are fetched one page at a time, using a user
 * map that is loaded once and cached. Downloads retry on some server errors and may fetch view
 * previews. A side Vizportal connection adds workbook short ids, and its failures are only logged.
 */
package MITI.bridges.Tableau.Import.server.rest;

import MITI.MIRException;
import MITI.bridges.Tableau.Import.file.MIRTableauImport;
import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseDatasource;
import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseProject;
import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseWorkbook;
import MITI.bridges.Tableau.Import.server.http.TableauServerConnectionBase;
import MITI.bridges.Tableau.Import.server.http.TableauUser;
import MITI.bridges.Tableau.Objects.TableauDataStoreTypes;
import MITI.bridges.Tableau.Objects.TableauUtil;
import MITI.messages.MIRTableau.MBI_TABLEAU;
import MITI.util.XmlUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Tableau Server connection using REST API.
 *
 */
public class TableauServerConnectionRest extends TableauServerConnectionBase {

	/**
	 * Page size written into every listing URL; the paging loops stop once page times this value
	 * reaches the reported total.
	 */
	private static final int pageSize = 1000;

	private static final String urlPrefix = "/api/";
	private static final String urlAuthentication = "/auth/signin";
	/**
	 * The page number is appended after getUrl and before String.format fills the site id. For
	 * example, version 3.4, site abc and page 2 give server +
	 * /api/3.4/sites/abc/datasources?pageSize=1000&pageNumber=2.
	 */
	private static final String urlDatasources = "/sites/%s/datasources?" + "pageSize=" + String.valueOf(pageSize) + "&pageNumber=";
	private static final String urlUsers = "/sites/%s/users?" + "pageSize=" + String.valueOf(pageSize) + "&pageNumber=";
	private static final String urlProjects = "/sites/%s/projects?" + "pageSize=" + String.valueOf(pageSize) + "&pageNumber=";
	private static final String urlWorkbooksPerUser = "/sites/%s/users/%s/workbooks?" + "pageSize=" + String.valueOf(pageSize) + "&pageNumber=";
	private static final String urlWorkbooks = "/sites/%s/workbooks?" + "pageSize=" + String.valueOf(pageSize) + "&pageNumber=";
	private static final String urlWorkbookViews = "/sites/%s/workbooks/%s/views";
	private static final String urlWorkbookViewImage = "/sites/%s/workbooks/%s/views/%s/previewImage";

	private static final String urlDownloadWorkbook = "/sites/%s/workbooks/%s/content";
	private static final String urlDownloadDatasource = "/sites/%s/datasources/%s/content";

	/**
	 * Sign-in body; the three placeholders receive the XML-escaped login, password and site
	 * content URL, in that order.
	 */
	private static final String SigninRequest =
			"<tsRequest>" +
			"  <credentials name=\"%s\" password=\"%s\" >" +
			"    <site contentUrl=\"%s\" />" +
			"  </credentials>" +
			"</tsRequest>";

	/**
	 * Set during authenticate and used by getUrl for every later request; the values 2.2 and 3.0
	 * also change the workbook listing URL and the download URLs.
	 */
	private String version;
	/**
	 * Sign-in token, sent as the X-Tableau-Auth header on every request after authenticate.
	 */
	private String token;
	
	/**
	 * Left unset when construction fails; each later use sits in a try block that catches
	 * Exception and only logs, so the REST calls go on without it.
	 */
	TableauServerConnectionRestVizportal vizportal;
	
	/**
	 * When true, downloadWorkbook also lists the workbook's views and saves their preview images.
	 */
	private boolean importPreviews;
	
	/**
	 * Users cache.
	 */
	private java.util.Map<String, String> usersBuffer;

	public TableauServerConnectionRest(String server, boolean importPreviews) throws MIRException {
		super(server);
		this.importPreviews = importPreviews;
	  
		// A Vizportal failure is only logged, so the REST connection is still built.
		try {
	        vizportal = new TableauServerConnectionRestVizportal(server);
        }
        catch (Exception e) {
        	MBI_TABLEAU.DBG_GENERAL.log("Vizportal is not accessible." + print(e));
        }
	}

	@Override
	public TableauUser authenticate(String login, String password, String siteId) throws MIRException {
		
		// init vizportal
		
        try {			
			// Vizportal sign-in runs first, and its failure does not stop the REST sign-in below.
			vizportal.authenticate(login, password, siteId);
        }
        catch (Exception e) {
        	MBI_TABLEAU.DBG_GENERAL.log("Vizportal: cannot authenticate." + print(e));
        }

		// init REST
		
		try {
			HttpURLConnection conn = null;
			// detect version
			List<String> supportedVersions = Arrays.asList("3.4", "3.0", "2.8", "2.2");
			// Versions are tried newest first, and the loop stops at the first response code below
			// 404. For example, 404 for 3.4 and then 200 for 3.0 leave version 3.0. If every
			// version answers 404 or higher, 2.2 and its connection remain.
			for (String ver : supportedVersions) {
				// Assigned before the request so the version that ends the loop is the one getUrl
				// uses afterwards.
				this.version = ver;
				conn = getConnection(new URL(this.getServer() + urlPrefix + ver + urlAuthentication));
				conn.setRequestMethod("POST");
				conn.setUseCaches(false);
				conn.setDoInput(true);
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "text/xml");
				// Closing the writer finishes the request body before getResponseCode sends the
				// request and reads the status.
				try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"))) {
					String request = String.format(SigninRequest,
							XmlUtil.escapeXml(login),
							XmlUtil.escapeXml(password),
							XmlUtil.escapeXml(siteId));
					out.write(request);
					out.flush();
				}

				int code = conn.getResponseCode();
				// A 401 from bad credentials is also below 404, so the loop stops and the sign-in
				// error surfaces when the response is parsed.
				if (code < 404)
					break;
			}

			// authenticate
			MBI_TABLEAU.STS_VERSION.log(version);
			conn.connect();
			// The handler reads the token and the signed-in user from the response;
			// getResponseStream turns any non-200 status into a TableauHttpException.
			LoginResponseHandler auth = new LoginResponseHandler(login);
			parseXmlResponse(conn, auth);
			this.token = auth.getToken();
			return auth.getResults();
		} catch (IOException e) {
			throw new MIRException(e.getMessage(), e);
		}
	}

	/**
	 * Prefixes a relative API path with the server and the negotiated version, for example server
	 * + /api/3.0 + path.
	 */
	private String getUrl(String base) {
		return this.getServer() + urlPrefix + this.version + base;
	}

	@Override
	public Collection<TableauBrowseDatasource> queryDatasources(File file, ResponseWriter writer) throws MIRException {
		Collection<TableauBrowseDatasource> results = new LinkedList<>();

		// An existing file replays a recorded listing without any network call; the handler then
		// gets an empty user map.
		if (file != null && file.exists()) {
			// run from recorded response
			DataSourceResponseHandler handler = new DataSourceResponseHandler(Collections.emptyMap());
			InputStream stream;
			try {
				stream = new FileInputStream(file);
			} catch (FileNotFoundException e) {
				throw new MIRException(e);
			}
			parseXmlResponse(stream, handler);
			results.addAll(handler.getResults());
		} else {
			// call REST
			Map<String, String> users = loadUsers();
			DataSourceResponseHandler handler;
			// Pre-incremented in the URL, so the first request asks for page 1.
			int page = 0;
			try {
				do {
					// prepare connection
					HttpURLConnection conn = getConnection(new URL(String.format(getUrl(urlDatasources) + String.valueOf(++page), currentUser.getSiteId())));
					conn.setRequestProperty("X-Tableau-Auth", token);
					conn.setRequestMethod("GET");
					conn.connect();

					// parse results
					handler = new DataSourceResponseHandler(users);
					InputStream inputStream = conn.getInputStream();
					if (writer != null)
						inputStream = writer.write(inputStream);
					parseXmlResponse(inputStream, handler);
					results.addAll(handler.getResults());

				} while (page * pageSize < handler.total); // stop query additional pages if previous page returned less records
			} catch (IOException e) {
				throw new MIRException(e.getMessage(), e);
			}
		}

		return results;
	}

	@Override
	public Collection<TableauBrowseDatasource> queryDatasources(File file, ResponseWriter writer, TableauDataStoreTypes type) throws MIRException {
		Collection<TableauBrowseDatasource> dsAll = queryDatasources(file, writer);

		Collection<TableauBrowseDatasource> dsType = dsAll;
		// With a type given, datasources whose type differs from the type's Tableau id are removed
		// from the collection queryDatasources returned; a null type returns every datasource.
		if (type != null) {
			dsType = dsAll;
			for (Iterator<TableauBrowseDatasource> iterator = dsType.iterator(); iterator.hasNext(); ) {
				TableauBrowseDatasource ds = iterator.next();
				if (!type.getTableauId().equals(ds.getType()))
					iterator.remove();
			}
		}

		return dsType;
	}

	@Override
	public Collection<TableauBrowseWorkbook> queryWorkbooks(File file, ResponseWriter writer) throws MIRException {
		Collection<TableauBrowseWorkbook> results = new ArrayList<>();

		if (file != null && file.exists()) {
			// run from recorded response
			WorkbooksResponseHandler handler = new WorkbooksResponseHandler(Collections.emptyMap());
			InputStream stream;
			try {
				stream = new FileInputStream(file);
			} catch (FileNotFoundException e) {
				throw new MIRException(e);
			}
			parseXmlResponse(stream, handler);
			results.addAll(handler.getResults());
		} else {
			// call REST
			Map<String, String> users = loadUsers();
			WorkbooksResponseHandler handler;
			int page = 0;
			try {
				// query paged results
				do {
					URL url;
					// On version 2.2 workbooks are listed per user with the current user's id;
					// other versions use the site-wide listing.
					if ("2.2".equals(this.version))
						url = new URL(String.format(getUrl(urlWorkbooksPerUser) + String.valueOf(++page), currentUser.getSiteId(), currentUser.getId()));
					else
						url = new URL(String.format(getUrl(urlWorkbooks) + String.valueOf(++page), currentUser.getSiteId()));

					HttpURLConnection conn = getConnection(url);
					conn.setRequestProperty("X-Tableau-Auth", token);
					conn.setRequestMethod("GET");
					conn.connect();
					handler = new WorkbooksResponseHandler(users);
					InputStream inputStream = conn.getInputStream();
					if (writer != null)
						inputStream = writer.write(inputStream);
					parseXmlResponse(inputStream, handler);
					results.addAll(handler.getResults());
				} while (page * pageSize < handler.total); // stop query additional pages if previous page returned less records
				
			} catch (IOException e) {
				throw new MIRException(e.getMessage(), e);
			}
			
			// query short id using vizportal:
			try {
	            // Vizportal workbooks are loaded first, then each short id is looked up by
	            // repository URL. An exception ends the loop and is only logged, so workbooks keep
	            // whatever short ids were already set.
	            vizportal.queryWorkbooks(file, writer);
  	            for (TableauBrowseWorkbook wb : results) {
   	            	wb.setShortId(vizportal.getWorkbookId(wb.getRepositoryUrl()));
  	            }
            }
            catch (Exception e) {
        		MBI_TABLEAU.DBG_GENERAL.log("Vizportal: cannot query workbooks." + print(e));
            }
		}

		return results;
	}

	@Override
	public boolean downloadDatasource(TableauBrowseDatasource datasource, File outputFile, int numTries, MIRTableauImport.TableauInputType type) throws Exception {

		// Version 3.0 adds includeExtract=false before formatting; the suffix has no format
		// specifiers, so only the site and datasource ids are filled.
		String url = String.format(getUrl(urlDownloadDatasource +
						("3.0".equals(version)? "?includeExtract=false" : "")),
						currentUser.getSiteId(), datasource.getId());

		URL downloadUrl = new URL(url);
		HttpURLConnection conn = null;
		InputStream input = null;
		IOException exception = null;
		File outputFile2 = null;

		try {
			// do several attempts, because Tableau may return 500 or 400 error
			int attempt = 0;
			int responseCode;
			do {
				if (++attempt > 1) {
					// second and next attempts
					MBI_TABLEAU.STS_SERVER_REDOWNLOAD_DATASOURCE.log(datasource.getName(), datasource.getId(), String.valueOf(attempt));
					Thread.sleep(1000);
				}

				try {
					conn = getConnection(downloadUrl);
					conn.setRequestProperty("X-Tableau-Auth", token);
					conn.setRequestMethod("GET");
					conn.connect();

					// read response filename from headers
					outputFile2 = TableauUtil.getFileUniqueName(outputFile, getDownloadingFileName(conn, datasource.getRepositoryUrl()+ ".tds"));
					printDownloadDetailsMessage(outputFile2.getName(), conn);
					
					input = conn.getInputStream();
					TableauUtil.persistResponse(input, outputFile2);
					
					// The stored file may be replaced by the file unpackFile returns, and that
					// result becomes the datasource's file path.
					outputFile2 = TableauUtil.unpackFile(outputFile, outputFile2, type);
					
					// Cleared after a successful attempt, so an earlier failed attempt does not
					// cause a throw.
					exception = null;

				} catch (IOException e) {
					exception = e;
				} finally {
					// Read in finally so the retry test sees the status even after an IOException;
					// -1 when no connection was created.
					responseCode = conn != null ? conn.getResponseCode() : -1;
				}
			} while ((responseCode == 500 || responseCode == 400) && attempt < numTries);

			// Only the last attempt's IOException is rethrown, after all retries are used up.
			if (exception != null)
				throw exception;
		} finally {
			if (conn != null)
				conn.disconnect();
		}

		datasource.setFile(outputFile2.getAbsolutePath());
		return true;
	}
	
	@Override
	public boolean downloadWorkbook(TableauBrowseWorkbook workbook, File outputFile, int numTries) throws Exception {

		String url = String.format(getUrl(urlDownloadWorkbook +
				("3.0".equals(version)? "?includeExtract=false" : "")),
				currentUser.getSiteId(), workbook.getId());

		URL downloadUrl = new URL(url);
		HttpURLConnection conn = null;
		InputStream input = null;
		IOException exception = null;
		File outputFile2 = null;

		try {
			// do several attempts, because Tableau may return 500 or 400 error
			int attempt = 0;
			int responseCode;
			do {
				if (++attempt > 1) {
					// second and next attempts
					MBI_TABLEAU.STS_SERVER_REDOWNLOAD_WORKBOOK.log(workbook.getName(), workbook.getRepositoryUrl(), String.valueOf(attempt));
					Thread.sleep(1000);
				}

				try {
					conn = getConnection(downloadUrl);
					conn.setRequestProperty("X-Tableau-Auth", token);
					conn.setRequestMethod("GET");
					conn.connect();

					// read response filename from headers
					outputFile2 = TableauUtil.getFileUniqueName(outputFile, getDownloadingFileName(conn, workbook.getRepositoryUrl()+ ".twb"));
					printDownloadDetailsMessage(outputFile2.getName(), conn);
					
					input = conn.getInputStream();
					TableauUtil.persistResponse(input, outputFile2);
					outputFile2 = TableauUtil.unpackFile(outputFile, outputFile2, MIRTableauImport.TableauInputType.Workbook);					
					exception = null;

				} catch (IOException e) {
					exception = e;
				} finally {
					responseCode = conn != null ? conn.getResponseCode() : -1;
				}
			} while ((responseCode == 500 || responseCode == 400) && attempt < numTries);

			if (exception != null)
				throw exception;
		} finally {
			if (conn != null)
				conn.disconnect();
		}

		workbook.setFile(outputFile2.getAbsolutePath());
		
		// Views are queried first because downloadViewPreviewImages walks the views that
		// queryViews adds; failures in either step are printed, not thrown.
		if (importPreviews) {
			MBI_TABLEAU.DBG_SERVER_QUERY_VIEWS.log(workbook.getName());
			queryViews(workbook);
			
			MBI_TABLEAU.DBG_SERVER_DOWNLOAD_PREVIEWS.log(workbook.getName());
			downloadViewPreviewImages(workbook, outputFile, getDownloadingFileName(conn, workbook.getRepositoryUrl()));
		}
		
		return true;
	}

	/**
	 * Each view's value serves both as the image file name, made unique under outputFile, and as
	 * the view id in the preview URL. A failing view is printed, and the loop moves on to the next
	 * view.
	 */
	private void downloadViewPreviewImages(TableauBrowseWorkbook workbook, File outputFile, String wbname) {
		for (Map.Entry<String, String> view : workbook.getViews().entrySet()) {
			File outputFile2 = TableauUtil.getFileUniqueName(outputFile, view.getValue());
			String url = String.format(getUrl(urlWorkbookViewImage),
					currentUser.getSiteId(),
					workbook.getId(),
					view.getValue());
			HttpURLConnection conn = null;
			try {
				conn = getConnection(new URL(url));
				conn.setRequestProperty("X-Tableau-Auth", token);
				conn.setRequestMethod("GET");
				conn.connect();

				TableauUtil.persistResponse(conn.getInputStream(), outputFile2);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (conn != null)
					conn.disconnect();
			}
		}
	}

	/**
	 * Adds each key and value pair parsed from the views response to the workbook; on an error the
	 * stack trace is printed and no views are added.
	 */
	private void queryViews(TableauBrowseWorkbook workbook) {
		String url = String.format(getUrl(urlWorkbookViews), currentUser.getSiteId(), workbook.getId());
		HttpURLConnection conn = null;
		try {
			conn = getConnection(new URL(url));
			conn.setRequestProperty("X-Tableau-Auth", token);
			conn.setRequestMethod("GET");
			conn.connect();

			WorkbookViewsResponseHandler auth = new WorkbookViewsResponseHandler();
			parseXmlResponse(conn, auth);
			for (Map.Entry<String, String> entry : auth.getResults().entrySet())
				workbook.addView(entry.getKey(), entry.getValue());

		} catch (IOException | MIRException e) {
			e.printStackTrace();
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}

	@Override
	public Collection<TableauBrowseProject> queryProjects(File file, ResponseWriter writer) throws MIRException {
		Collection<TableauBrowseProject> results = new ArrayList<>();

		// An existing file replays a recorded project listing with an empty user map instead of
		// calling the server.
		if (file != null && file.exists()) {
			ProjectsResponseHandler handler = new ProjectsResponseHandler(Collections.emptyMap());
			InputStream stream;
			try {
				stream = new FileInputStream(file);
			} catch (FileNotFoundException e) {
				throw new MIRException(e);
			}
			parseXmlResponse(stream, handler);
			results.addAll(handler.getResults());
		} else {
			Map<String, String> users = loadUsers();

			// query paged results
			int page = 0;
			ProjectsResponseHandler handler;
			try {
				do {
					HttpURLConnection conn = getConnection(new URL(String.format(getUrl(urlProjects) + String.valueOf(++page), currentUser.getSiteId())));
					conn.setRequestProperty("X-Tableau-Auth", token);
					conn.setRequestMethod("GET");
					conn.connect();
					handler = new ProjectsResponseHandler(users);
					InputStream inputStream = conn.getInputStream();
					if (writer != null)
						inputStream = writer.write(inputStream);
					parseXmlResponse(inputStream, handler);
					results.addAll(handler.getResults());
				} while (page * pageSize < handler.total);// stop query additional pages if previous page returned less records
			} catch (IOException e) {
				throw new MIRException(e.getMessage(), e);
			}
		}

		return results;
	}

	/**
	 * Pages are merged into usersBuffer as they arrive. On an IO or HTTP error the partial map is
	 * returned and stays cached, so later calls do not request the users again.
	 */
	private Map<String, String> loadUsers() throws MIRException {
		if (this.usersBuffer != null)
			return this.usersBuffer;

		usersBuffer = new HashMap<>();
		int page = 0;
		try {
			HttpURLConnection conn;
			UsersResponseHandler handler;
			do {
				conn = getConnection(new URL(String.format(getUrl(urlUsers) + String.valueOf(++page), currentUser.getSiteId())));
				conn.setRequestProperty("X-Tableau-Auth", token);
				conn.setRequestMethod("GET");
				conn.connect();
				handler = new UsersResponseHandler();
				parseXmlResponse(conn, handler);
				usersBuffer.putAll(handler.getResults());
			} while (page * pageSize < handler.total); 	// stop query additional pages if previous page returned less records
		} catch (IOException e) {
			MBI_TABLEAU.DBG_GENERAL.log(e.getMessage());
		} catch (TableauHttpException e) {
			// A TableauHttpException here becomes a warning, and the listings go on with the users
			// loaded so far.
			MBI_TABLEAU.WRN_CANNOT_QUERY_USERS.log(e.getMessage());
			MBI_TABLEAU.DBG_GENERAL.log(print(e));
		}

		return usersBuffer;
	}

	/**
	 * Reads the response through getResponseStream and closes it after the handler has parsed it.
	 */
	private void parseXmlResponse(HttpURLConnection conn, DefaultHandler handler) throws MIRException, IOException {
		try (InputStream input = getResponseStream(conn)) {
			parseXmlResponse(input, handler);
		}
	}

	/**
	 * Returns the body only for 200. A 404 raises an error that suggests enabling the server API.
	 * Other statuses raise an error built from the raw error text, or from the code, summary and
	 * detail in an XML error body.
	 */
	public InputStream getResponseStream(HttpURLConnection conn) throws IOException, MIRException, TableauHttpException {
		int responseCode = conn.getResponseCode();
		if (responseCode == HttpURLConnection.HTTP_OK) {
			return conn.getInputStream();
		} else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
			throw new TableauHttpException(MBI_TABLEAU.ERR_SERVER.getMessage("HTTP 404", "API is not available.", "Please make sure that option 'api.server.enabled' is set to true on the Tableau server."), responseCode);
		} else {
			String contentType = conn.getHeaderField("Content-Type");
			if (contentType == null || !contentType.startsWith("application/xml")) {
				try (Scanner scanner = new Scanner(conn.getErrorStream(), "UTF-8")) {
					// The \A delimiter matches only the start of input, so next returns the whole
					// error body as one string.
					scanner.useDelimiter("\\A");
					String s = scanner.hasNext() ? scanner.next() : "";

					throw new TableauHttpException(MBI_TABLEAU.ERR_SERVER.getMessage(String.valueOf(responseCode), "unrecognised server error", s != null ? s : ""), responseCode);
				}
			} else {
				ErrorResponseHandler handler = new ErrorResponseHandler();
				try (InputStream errorStream = conn.getErrorStream()) {
					parseXmlResponse(errorStream, handler);
				}
				if (handler.getResults() != null) {
					ErrorResponseHandler.RestError err = handler.getResults();
					throw new TableauHttpException(MBI_TABLEAU.ERR_SERVER.getMessage(err.code, err.summary, err.detail), responseCode);
				}
			}
		}
		// Reached only when an XML error body contains no error for the handler to return.
		return null;
	}
	
	/**
	 * Joins the exception message and its full stack trace into one string for the debug log.
	 */
	private String print(Throwable e) {
		StringBuilder buf = new StringBuilder();
		buf.append("Error: '" + e.getMessage() + "'. ");
		StringWriter sw = new StringWriter();
		e.printStackTrace(new PrintWriter(sw));
		buf.append(sw.toString());
		return buf.toString();
	}

	/**
	 * Makes no request and always returns false.
	 */
	@Override
	public boolean queryWorkbookPermissions(TableauBrowseWorkbook workbook) throws MIRException {
		return false;
	}

}
