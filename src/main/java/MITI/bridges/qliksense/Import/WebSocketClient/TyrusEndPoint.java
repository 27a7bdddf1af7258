package MITI.bridges.qliksense.Import.WebSocketClient;

import MITI.util.log.MIRLogger;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.websocket.ClientEndpoint;
import javax.websocket.ContainerProvider;
import javax.websocket.DeploymentException;
import javax.websocket.MessageHandler;
import javax.websocket.OnMessage;
import javax.websocket.Session;

/**
 * The WebSocket session with the Qlik engine, over the Tyrus client. Each received text goes to
 * the handler set last; sendMessage waits until that handler counts the latch down.
 */
@ClientEndpoint
public class TyrusEndPoint
{
	public static CountDownLatch latch = new CountDownLatch(0);

	/** How long sendMessage waits for the reply. */
	private static final long TIMEOUT_SECONDS = 120;

	private final Session session;
	/** The logger of the thread waiting for the reply. */
	private volatile MIRLogger logger = MIRLogger.getLogger();
	private MessageHandler.Whole<String> messageHandler;

	public TyrusEndPoint(URI endpointURI) throws IOException
	{
		try
		{
			session = ContainerProvider.getWebSocketContainer().connectToServer(this, endpointURI);
		}
		catch (DeploymentException e)
		{
			throw new IOException(e);
		}
	}

	@OnMessage
	public void onMessage(String message)
	{
		// Replies arrive on the container's thread; they log where the sender logs.
		MIRLogger.setLogger(logger);
		if (messageHandler != null)
			messageHandler.onMessage(message);
	}

	public void addMessageHandler(MessageHandler.Whole<String> msgHandler)
	{
		this.messageHandler = msgHandler;
	}

	public void sendMessage(String message) throws IOException
	{
		logger = MIRLogger.getLogger();
		latch = new CountDownLatch(1);
		session.getBasicRemote().sendText(message);
		try
		{
			if (!latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS))
				throw new IOException("No reply to " + message);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
			throw new IOException(e);
		}
	}

	public void close() throws IOException
	{
		session.close();
	}
}
