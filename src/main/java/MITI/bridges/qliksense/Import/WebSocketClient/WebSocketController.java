/*
 * Sends one request over the shared endpoint and releases TyrusEndPoint.latch when its reply has
 * been handled.
 */
package MITI.bridges.qliksense.Import.WebSocketClient;

import java.io.IOException;

import javax.websocket.MessageHandler;

public class WebSocketController
{
	/**
	 * Static, so every controller draws ids from one counter, which goes up once per message
	 * received.
	 */
	private static int requestId = 1;
	private long qHandle = -1;
	
	TyrusEndPoint clientEndPoint = null;
	IQlikEngineWrapper	_wrapper;
	int count =0;
	public WebSocketController(TyrusEndPoint clientEndPoint)
	{
		this.clientEndPoint = clientEndPoint;
	}
	
	
	public long sendRequest(final IQlikEngineWrapper wrapper) throws IOException
	{
		this._wrapper = wrapper;
        // A new handler is added on every call.
        clientEndPoint.addMessageHandler(new MessageHandler.Whole<String>() {
            @Override
            public void onMessage(String message) {
            	try
        		{
            		qHandle = _wrapper.parseResponse(message);
        		}
        		finally {
        			// Tracing count: the first -2 moves 0 to 1, the second moves 1 to 2, and the
        			// third resets it and releases the latch, so at most two connection notices in
        			// a row are absorbed.
        			if ((qHandle == -2) && (count<=1))
        			{
        				count++;
        			}
        			else
        			{
        				count =0;
        				TyrusEndPoint.latch.countDown();
        			}
        		}                            
     
        		requestId++;
            }
          });

       String message = _wrapper.prepareRequest(requestId);
		clientEndPoint.sendMessage(message);
		// Gives the field as it stands when sendMessage returns, which the handler may not have
		// set yet.
		return qHandle;
	}

}
