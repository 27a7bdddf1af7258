package MITI.bridges.Tableau.Import.server.rest;

import MITI.MIRException;

/** An error status answered by the server, with its HTTP code. */
public class TableauHttpException extends MIRException
{
	private static final long serialVersionUID = 1L;

	private final int responseCode;

	public TableauHttpException(String message, int responseCode)
	{
		super(message);
		this.responseCode = responseCode;
	}

	public int getResponseCode()
	{
		return responseCode;
	}
}
