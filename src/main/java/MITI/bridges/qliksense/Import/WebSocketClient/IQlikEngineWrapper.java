package MITI.bridges.qliksense.Import.WebSocketClient;

/**
 * One request to the Qlik engine's JSON-RPC API: its text, and the reading of the reply into a
 * handle (or -1 when the request gives none or failed).
 */
public interface IQlikEngineWrapper
{
	String prepareRequest(int id);

	long parseResponse(String data);
}
