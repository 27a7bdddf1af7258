/*
 * Turns each project element of a listing page into a TableauBrowseProject with its owner's name,
 * with ResponseHandler doing the parsing and the owner lookup.
 */
package MITI.bridges.Tableau.Import.server.rest;

import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseProject;

import java.util.Map;

import org.xml.sax.Attributes;

/** Reads a page of projects. */
class ProjectsResponseHandler extends ResponseHandler<TableauBrowseProject>
{
	ProjectsResponseHandler(Map<String, String> users)
	{
		super("project", users);
	}

	@Override
	TableauBrowseProject create(Attributes a, String projectName, String owner)
	{
		return new TableauBrowseProject(a.getValue("id"), a.getValue("name"), owner);
	}
}
