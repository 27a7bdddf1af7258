/*
 * Turns each datasource element of a listing page into a TableauBrowseDatasource, with
 * ResponseHandler doing the parsing and the project and owner lookup.
 */
package MITI.bridges.Tableau.Import.server.rest;

import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseDatasource;

import java.util.Map;

import org.xml.sax.Attributes;

/** Reads a page of data sources. */
class DataSourceResponseHandler extends ResponseHandler<TableauBrowseDatasource>
{
	DataSourceResponseHandler(Map<String, String> users)
	{
		super("datasource", users);
	}

	@Override
	TableauBrowseDatasource create(Attributes a, String projectName, String owner)
	{
		// Data sources keep the content URL and the type attribute as well as the project name and
		// the owner's name.
		return new TableauBrowseDatasource(a.getValue("id"), a.getValue("name"), a.getValue("contentUrl"), a.getValue("type"), projectName, owner);
	}
}
