/*
 * Collects library items of five kinds and round-trips them through an XML file. add files each
 * item both into a per-kind list and into an id-keyed map read by getItemById. saveToFile writes
 * one group element per kind in a fixed order (connection data sources, data connections, data
 * sources, queries, columns), each child carrying id and name attributes and, for the two
 * connection kinds, connectorType. loadFromFile reads the same layout back and routes every
 * element through add, so loaded items join any already held.
 */
package MITI.bridges.TibcoSpotfire.Server.Common;

import MITI.MIRException;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.sdk.mix.MIRXmlStreamWriter;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ConnectionsList
{
	/**
	 * Each per-kind list keeps insertion order, which becomes the element order within its group
	 * when saving.
	 */
	private List<ConnectionDataSource> connectionDataSources = new ArrayList<ConnectionDataSource>();
	private List<DataConnection> dataConnections	 = new ArrayList<DataConnection >();
	private List<DataSource> dataSources	 = new ArrayList<DataSource >();
	private List<Query> queries				 = new ArrayList<Query>();
	private List<Column> columns			 = new ArrayList<Column>();
	/**
	 * Keyed by id, so a later item with the same id replaces the earlier one here while both stay
	 * in their lists; TreeMap rejects a null id with NullPointerException.
	 */
	private Map<String, Item> itemsById 	= new TreeMap<String, Item>();

	// element names for storing metadata into a file
	private static final String ROOT = "Library";
	/**
	 * These names are shared by saveToFile and loadFromFile, so a file is only read back if both
	 * sides use the same names.
	 */
	private static final String DATACONNECTION = "DataConnection";
	private static final String DATACONNECTIONS = "DataConnections";
	private static final String DATASOURCE = "DataSource";
	private static final String DATASOURCES = "DataSources";
	private static final String CONNECTIONDATASOURCE = "ConnectionDataSource";
	private static final String CONNECTIONDATASOURCES = "ConnectionDataSources";
	private static final String QUERY = "Query";
	private static final String QUERIES = "Queries";
	private static final String COLUMN = "Column";
	private static final String COLUMNS = "Columns";

	public void add(Item i)
	{
		// The map is updated before the kind checks, so kinds no branch matches, such as Folder or
		// Dxp, can be found by id but are never saved.
		itemsById.put(i.getId(), i);
		// All five shown kinds extend Item directly, so at most one branch can match.
		if (i instanceof ConnectionDataSource)
		{
			connectionDataSources.add((ConnectionDataSource) i);
		}
		else if (i instanceof DataConnection)
		{
			dataConnections.add((DataConnection) i);
		}
		else if (i instanceof DataSource)
		{
			dataSources.add((DataSource) i);
		}
		else if (i instanceof Query)
		{
			queries.add((Query) i);
		}
		else if (i instanceof Column)
		{
			columns.add((Column) i);
		}
	}

	public void saveToFile(File file) throws MIRException
	{
		// Opened on its own so a missing directory or unwritable file surfaces as MIRException
		// before any XML is produced.
		FileOutputStream fileStream = null;
		try
		{
			fileStream = new FileOutputStream(file);
		}
		catch (FileNotFoundException ex)
		{
			throw new MIRException(ex);
		}

		try
		{
			// Wraps the file stream in a UTF-8 writer buffered at 500 characters.
			MIRXmlStreamWriter stream = new MIRXmlStreamWriter(new BufferedWriter(new OutputStreamWriter(fileStream, FileUtil.UTF8), 500), false, "  ");

			stream.writeStartDocument();
			stream.writeComment(" This file contains metadata about Spotfire library items ");

			// Every group element is written even when its list is empty.
			stream.writeStartElement(ROOT);

			stream.writeStartElement(CONNECTIONDATASOURCES);
			for (ConnectionDataSource cds : this.connectionDataSources)
			{
				saveToFile(cds, stream);
			}
			stream.writeEndElement();

			stream.writeStartElement(DATACONNECTIONS);
			for (DataConnection dconn : this.dataConnections)
			{
				saveToFile(dconn, stream);
			}
			stream.writeEndElement();

			stream.writeStartElement(DATASOURCES);
			for (DataSource ds : this.dataSources)
			{
				saveToFile(ds, stream);
			}
			stream.writeEndElement();

			stream.writeStartElement(QUERIES);
			for (Query q : this.queries)
			{
				saveToFile(q, stream);
			}
			stream.writeEndElement();

			stream.writeStartElement(COLUMNS);
			for (Column c : this.columns)
			{
				saveToFile(c, stream);
			}
			stream.writeEndElement();

			stream.writeEndElement(); // ROOT
			// Flushing pushes the buffered text out before closing; failures here become
			// MIRException, unlike the close in finally.
			try
			{
				stream.flush();
				stream.close();
			}
			catch (IOException ex)
			{
				throw new MIRException(ex);
			}
		}
		catch (UnsupportedEncodingException ex)
		{
			throw new MIRException(ex.getMessage(), ex);
		}
		catch (IOException ex)
		{
			throw new MIRException(ex);
		}
		finally
		{
			// Runs on every path, including failure, so the file handle is released; close errors
			// are ignored so they cannot replace an exception already thrown.
			if (fileStream != null)
				try
				{
					fileStream.close();
				}
				catch (IOException ex)
				{
				}
		}
	}

	/**
	 * Writes only attributes, so each caller must open its element first and close it afterwards.
	 */
	private static void saveToFile(Item item, MIRXmlStreamWriter stream) throws IOException
	{
		stream.writeAttribute("id", item.getId());
		stream.writeAttribute("name", item.getName());
	}

	private static void saveToFile(ConnectionDataSource connectionDataSource, MIRXmlStreamWriter stream) throws IOException
	{
		stream.writeStartElement(CONNECTIONDATASOURCE);
		// The (Item) cast selects the attribute-only overload; without it the call would resolve
		// to this same method and recurse.
		saveToFile((Item) connectionDataSource, stream);

		// A null connector type is written as an empty attribute value.
		stream.writeAttribute("connectorType", connectionDataSource.getConnectorType() != null ? connectionDataSource.getConnectorType() : "");

		stream.writeEndElement();
	}

	private static void saveToFile(DataConnection dataConnection, MIRXmlStreamWriter stream) throws IOException
	{
		stream.writeStartElement(DATACONNECTION);
		saveToFile((Item) dataConnection, stream);

		stream.writeAttribute("connectorType", dataConnection.getConnectorType() != null ? dataConnection.getConnectorType() : "");

		stream.writeEndElement();
	}

	private static void saveToFile(DataSource dataSource, MIRXmlStreamWriter stream) throws IOException
	{
		stream.writeStartElement(DATASOURCE);
		saveToFile((Item) dataSource, stream);
		stream.writeEndElement();
	}

	private static void saveToFile(Query query, MIRXmlStreamWriter stream) throws IOException
	{
		stream.writeStartElement(QUERY);
		saveToFile((Item) query, stream);
		stream.writeEndElement();
	}

	private static void saveToFile(Column column, MIRXmlStreamWriter stream) throws IOException
	{
		stream.writeStartElement(COLUMN);
		saveToFile((Item) column, stream);
		stream.writeEndElement();
	}

	/**
	 * Appends to the current contents instead of replacing them; a missing group element is
	 * skipped, and items are added group by group in file order.
	 */
	public void loadFromFile(File file) throws MIRException
	{
		MIRDOM dom = new MIRDOM(MIRLogger.getLogger());
		MIRDOMElement rootE = dom.parseFile(file);

		// load connection data sources
		MIRDOMElement childE = rootE.getFirstElement(CONNECTIONDATASOURCES);
		if (childE != null)
		{
			// The raw List cast changes the declared element type without checking each entry.
			for (MIRDOMElement e : (List<MIRDOMElement>) (List) childE.getElements(CONNECTIONDATASOURCE))
			{
				ConnectionDataSource cds = new ConnectionDataSource();
				loadFromFile(cds, e);
				add(cds);
			}
		}

		// load data connections
		childE = rootE.getFirstElement(DATACONNECTIONS);
		if (childE != null)
		{
			for (MIRDOMElement e : (List<MIRDOMElement>) (List) childE.getElements(DATACONNECTION))
			{
				DataConnection dc = new DataConnection();
				loadFromFile(dc, e);
				add(dc);
			}
		}

		// load datasources
		childE = rootE.getFirstElement(DATASOURCES);
		if (childE != null)
		{
			for (MIRDOMElement e : (List<MIRDOMElement>) (List) childE.getElements(DATASOURCE))
			{
				DataSource ds = new DataSource();
				loadFromFile(ds, e);
				add(ds);
			}
		}

		// load queries
		childE = rootE.getFirstElement(QUERIES);
		if (childE != null)
		{
			for (MIRDOMElement e : (List<MIRDOMElement>) (List) childE.getElements(QUERY))
			{
				Query q= new Query();
				loadFromFile(q, e);
				add(q);
			}
		}

		// load columns
		childE = rootE.getFirstElement(COLUMNS);
		if (childE != null)
		{
			for (MIRDOMElement e : (List<MIRDOMElement>) (List) childE.getElements(COLUMN))
			{
				Column c = new Column();
				loadFromFile(c, e);
				add(c);
			}
		}
	}

	/**
	 * Shared by every kind-specific loader, mirroring the attribute-only saveToFile for Item.
	 */
	private static void loadFromFile(Item item, MIRDOMElement e)
	{
		String name = e.getAttribute("name");
		String id = e.getAttribute("id");

		item.setId(id);
		item.setName(name);
	}

	private static void loadFromFile(ConnectionDataSource connectionDataSource, MIRDOMElement e)
	{
		loadFromFile((Item) connectionDataSource, e);
		String connectorType = e.getAttribute("connectorType");
		connectionDataSource.setConnectorType(connectorType);
	}

	private static void loadFromFile(DataConnection dataConnection, MIRDOMElement e)
	{
		loadFromFile((Item) dataConnection, e);
		String connectorType = e.getAttribute("connectorType");
		dataConnection.setConnectorType(connectorType);
	}

	private static void loadFromFile(DataSource dataSource, MIRDOMElement e)
	{
		loadFromFile((Item) dataSource, e);
	}

	private static void loadFromFile(Query q, MIRDOMElement e)
	{
		loadFromFile((Item) q, e);
	}

	private static void loadFromFile(Column c, MIRDOMElement e)
	{
		loadFromFile((Item) c, e);
	}

	/**
	 * Returns null for an unknown id; after duplicate ids, returns the item added last.
	 */
	public Item getItemById(String id)
	{
		return itemsById.get(id);
	}
}
