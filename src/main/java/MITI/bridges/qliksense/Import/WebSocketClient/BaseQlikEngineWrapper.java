/*
 * Shared reply handling for engine requests: each reply is parsed as JSON, and its "result" part
 * goes to the subclass's parseResponse(JSONObject). An OnConnected notice gives -2. Engine errors
 * and exceptions are logged and give -1. Subclasses supply the request name, used in logs and
 * messages, and the request text.
 */
package MITI.bridges.qliksense.Import.WebSocketClient;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRQlikSense.MBI_QS;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public abstract class BaseQlikEngineWrapper implements IQlikEngineWrapper
{
	@Override
	public long parseResponse(String data)
	{
		JSONParser parser = new JSONParser();
       
        JSONObject jsonObject = null;
        // Only the first 5000 characters of long replies are logged.
        if (data.length() > 5000)
        	BLIB.DBG_DEBUG.log("Result "+getRequestName()+":"+data.substring(0, 5000));
        else
        	BLIB.DBG_DEBUG.log("Result "+getRequestName()+":"+data);
        try 
        {
			jsonObject = (JSONObject) parser.parse(data);
			// A reply that parses to JSON null counts as a failure.
			if (jsonObject == null) return -1;            
			JSONObject result = (JSONObject)jsonObject.get("result");
			if (result!=null)
				return parseResponse(result);
			else
			{
				Object method = jsonObject.get("method");
				// check if it is the connected event
				if (method!=null && method.toString().equals("OnConnected")) return -2;
			
				String msg = "Cannot "+getRequestName()+" : ";
				jsonObject = (JSONObject)jsonObject.get("error");				
				if (jsonObject!=null)
				{
					Object message = jsonObject.get("message");
					Object parameter = jsonObject.get("parameter");
					if (message!=null) msg+= "Message="+message;
					if (parameter!=null) msg+= " Parameter="+parameter;
				
				}
				else msg += data;
				MBI_QS.EXCEPTION.log(msg);
			}
        } 
        catch (Exception e) 
        {
        	// This also catches casts that fail when a reply has a different shape, so callers get
        	// -1 and not an exception.
        	MBI_QS.EXCEPTION.log(e, e.getMessage()+". " + data);
        }		
		return  -1;
	}
	
	protected abstract String getRequestName();
	
	
	protected abstract String  prepareRequestInternal(int requestId);
	protected abstract long parseResponse(JSONObject result);

	@Override
	public String prepareRequest(int id) 
	{
 		return prepareRequestInternal(id);
	}

}
