package MITI.bridges.Tableau.Import.server.http;

import MITI.MIRException;
import MITI.bridges.Tableau.Import.file.MIRTableauImport;
import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseDatasource;
import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseProject;
import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseWorkbook;
import MITI.bridges.Tableau.Objects.TableauDataStoreTypes;
import MITI.messages.MIRTableau.MBI_TABLEAU;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A connection to a Tableau Server: signs a user in to a site, lists its projects, data sources
 * and workbooks (or replays a list recorded before), and downloads their files.
 */
public abstract class TableauServerConnectionBase
{
	/** Records a server response: reads it and returns a stream of the same content. */
	public interface ResponseWriter
	{
		InputStream write(InputStream input) throws IOException;
	}

	private final String server;

	/** The user signed in, which the site's URLs are built from; set after authenticate. */
	protected TableauUser currentUser;

	/** @param server the server's base URL, e.g. https://host */
	protected TableauServerConnectionBase(String server) throws MIRException
	{
		this.server = server.replaceAll("/+$", "");
	}

	public String getServer()
	{
		return server;
	}

	public void setCurrentUser(TableauUser user)
	{
		this.currentUser = user;
	}

	protected HttpURLConnection getConnection(URL url) throws IOException
	{
		return (HttpURLConnection) url.openConnection();
	}

	/** Parses an XML response with the handler, and closes it. */
	protected void parseXmlResponse(InputStream input, DefaultHandler handler) throws MIRException
	{
		try (InputStream in = input)
		{
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.newSAXParser().parse(in, handler);
		}
		catch (IOException | SAXException | javax.xml.parsers.ParserConfigurationException e)
		{
			throw new MIRException(MBI_TABLEAU.ERR_SERVER.getMessage("", "unreadable response", e.getMessage()), e);
		}
	}

	/** @return the file name of the Content-Disposition header, else the default name */
	protected String getDownloadingFileName(HttpURLConnection conn, String defaultName)
	{
		String disposition = conn.getHeaderField("Content-Disposition");
		int at = disposition == null ? -1 : disposition.indexOf("filename=");
		if (at < 0)
			return defaultName;
		String name = disposition.substring(at + 9).split(";")[0].trim().replace("\"", "");
		return name.isEmpty() ? defaultName : name;
	}

	protected void printDownloadDetailsMessage(String fileName, HttpURLConnection conn)
	{
		MBI_TABLEAU.STS_SERVER_DOWNLOAD_PACKAGE_DETAILS.log(fileName);
		MBI_TABLEAU.DBG_SERVER_DOWNLOAD_PACKAGE_PRINT_SIZE.log(String.valueOf(conn.getContentLengthLong()));
	}

	/** Signs in to the site of that content URL ("" for the default site). */
	public abstract TableauUser authenticate(String login, String password, String siteId) throws MIRException;

	/** Each query lists from the server, recording through the writer when there is one, or replays the file when it exists. */
	public abstract Collection<TableauBrowseProject> queryProjects(File file, ResponseWriter writer) throws MIRException;

	public abstract Collection<TableauBrowseDatasource> queryDatasources(File file, ResponseWriter writer) throws MIRException;

	/** Only the data sources of the type, all when it is null. */
	public abstract Collection<TableauBrowseDatasource> queryDatasources(File file, ResponseWriter writer, TableauDataStoreTypes type) throws MIRException;

	public abstract Collection<TableauBrowseWorkbook> queryWorkbooks(File file, ResponseWriter writer) throws MIRException;

	/** Downloads into the folder, trying up to numTries times, and sets the object's file. */
	public abstract boolean downloadWorkbook(TableauBrowseWorkbook workbook, File outputFile, int numTries) throws Exception;

	public abstract boolean downloadDatasource(TableauBrowseDatasource datasource, File outputFile, int numTries, MIRTableauImport.TableauInputType type) throws Exception;

	public abstract boolean queryWorkbookPermissions(TableauBrowseWorkbook workbook) throws MIRException;
}
