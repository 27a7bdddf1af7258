/*
 * Turns each workbook element of a listing page into a TableauBrowseWorkbook, with ResponseHandler
 * supplying the project name and the owner's name found inside or on the element.
 */
package MITI.bridges.Tableau.Import.server.rest;

import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseWorkbook;

import java.util.Map;

import org.xml.sax.Attributes;

/** Reads a page of workbooks. */
class WorkbooksResponseHandler extends ResponseHandler<TableauBrowseWorkbook>
{
	WorkbooksResponseHandler(Map<String, String> users)
	{
		super("workbook", users);
	}

	@Override
	TableauBrowseWorkbook create(Attributes a, String projectName, String owner)
	{
		return new TableauBrowseWorkbook(a.getValue("id"), a.getValue("name"), a.getValue("contentUrl"), projectName, owner);
	}
}
