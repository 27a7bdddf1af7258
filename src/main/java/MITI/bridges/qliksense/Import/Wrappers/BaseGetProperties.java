/*
 * Builds a JSON-RPC 2.0 GetProperties call, with an empty parameter list, addressed to the engine
 * object whose handle a subclass stores in qHandleId.
 */
package MITI.bridges.qliksense.Import.Wrappers;

import MITI.bridges.qliksense.Import.WebSocketClient.BaseQlikEngineWrapper;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * The GetProperties request on the engine object of handle qHandleId.
 */
public abstract class BaseGetProperties extends BaseQlikEngineWrapper
{
	protected long qHandleId;

	@Override
	protected String prepareRequestInternal(int requestId)
	{
		JSONObject request = new JSONObject();
		request.put("jsonrpc", "2.0");
		request.put("id", requestId);
		// The handle picks the engine object that answers, so it must be set before the request is
		// prepared.
		request.put("handle", qHandleId);
		request.put("method", "GetProperties");
		request.put("params", new JSONArray());
		return request.toJSONString();
	}
}
