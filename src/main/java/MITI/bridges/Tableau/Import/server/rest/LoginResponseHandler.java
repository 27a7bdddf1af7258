/*
 * Collects the token, site id and user id of a sign-in answer from its credentials, site and user
 * elements, matched after the prefix is stripped. getResults then builds a TableauUser from those
 * ids and the login passed to the constructor.
 */
package MITI.bridges.Tableau.Import.server.rest;

import MITI.bridges.Tableau.Import.server.http.TableauUser;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/** Reads a sign-in response: the credentials' token, the site's id and the user's id. */
class LoginResponseHandler extends DefaultHandler
{
	private final String login;
	private String token;
	private String siteId;
	private String userId;

	LoginResponseHandler(String login)
	{
		this.login = login;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	{
		switch (ResponseHandler.name(qName))
		{
			// If one of these elements appears more than once, the last one read wins.
			case "credentials": token = attributes.getValue("token"); break;
			case "site": siteId = attributes.getValue("id"); break;
			case "user": userId = attributes.getValue("id"); break;
			default: break;
		}
	}

	public String getToken()
	{
		return token;
	}

	public TableauUser getResults()
	{
		return new TableauUser(userId, login, siteId);
	}
}
