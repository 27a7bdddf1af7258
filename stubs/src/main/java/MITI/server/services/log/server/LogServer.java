/*
 * Stand-in for the log server, the service that LogRest calls, which can't be had here. It is a
 * Log over HTTP on 127.0.0.1: each call is an XML request in the form field (or query parameter)
 * XmlRequest, whose root names the method and whose in1..inN elements are its arguments in order;
 * the reply is <methodResponse xmlns="mir:Log"> holding the result. Events are kept in memory per
 * session and numbered in the order they are logged; an operation's events are those logged to the
 * operation's session (its id), and its status code is what the test sets.
 */
package MITI.server.services.log.server;

import java.io.IOException;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import MITI.server.services.common.LogEvent;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.log.Log;
import MITI.server.services.log.OperationStatus;
import MITI.server.services.log.RepositoryObjectRecord;
import MITI.server.services.log.SessionStatistics;
import MITI.stubs.StandInHttp;
import MITI.util.XmlUtil;

/**
 * Requests come in through handle, which takes the root element's local name as the method, and
 * call, which reads the in elements and runs the matching Log override, so the overrides are where
 * events are kept, read and purged. Sequence numbers come from one counter shared by all sessions
 * and raised under the object's lock, so a session's numbers rise but may skip. The query methods
 * each work on a copy from eventsOf, filter and page it, and count positions from 1, clamping
 * lower starts to the first event. The two statistics calls answer empty.
 */
public class LogServer extends Log implements AutoCloseable
{
	private static final XmlUtil.NsName NS_LOG = new XmlUtil.NsName("", "mir:Log");
	private static final XmlUtil.NsName NS_SU = new XmlUtil.NsName("", "mir:ServerUtil");

	private final Map<Integer, List<LogEvent>> events = new ConcurrentHashMap<>();
	private final Map<Integer, Short> statusCodes = new ConcurrentHashMap<>();
	private long lastSequenceNumber = 0;
	private final HttpServer server;

	public LogServer() throws IOException
	{
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public URL getUrl() throws IOException
	{
		return new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/log");
	}

	public void setStatusCode(int operationId, short statusCode)
	{
		statusCodes.put(operationId, statusCode);
	}

	private synchronized List<LogEvent> eventsOf(int sessionId)
	{
		return new ArrayList<>(events.getOrDefault(sessionId, List.of()));
	}

	@Override
	public OperationStatus getOperationStatus(SessionHandle handle, int sessionId, int operationId, long eventTime, int fromEvent, int maxEvents)
	{
		List<LogEvent> list = eventsOf(operationId);
		list.removeIf(event -> event.getTime() <= eventTime);
		int from = Math.min(Math.max(fromEvent, 1) - 1, list.size());
		int to = Math.min(from + maxEvents, list.size());
		OperationStatus status = new OperationStatus();
		status.setLogEvents(list.subList(from, to).toArray(new LogEvent[0]));
		status.setOperationId(operationId);
		status.setStatusCode(statusCodes.getOrDefault(operationId, (short)0));
		status.setThereMoreLogEvents(to < list.size());
		return status;
	}

	@Override
	public synchronized void logEvents(SessionHandle handle, int sessionId, LogEvent[] logged)
	{
		for (LogEvent event : logged)
		{
			event.setSessionId(sessionId);
			event.setSequenceNumber(++lastSequenceNumber);
			events.computeIfAbsent(sessionId, id -> new ArrayList<>()).add(event);
		}
	}

	@Override
	public LogEvent[] getEventsPage(SessionHandle handle, int sessionId, int operationId, int startPosition, int count)
	{
		List<LogEvent> list = eventsOf(operationId);
		int from = Math.min(Math.max(startPosition, 1) - 1, list.size());
		return list.subList(from, Math.min(from + count, list.size())).toArray(new LogEvent[0]);
	}

	@Override
	public LogEvent[] getNextEvents(SessionHandle handle, int sessionId, int operationId, long lastSequenceNumber, int count)
	{
		List<LogEvent> list = eventsOf(operationId);
		list.removeIf(event -> event.getSequenceNumber() <= lastSequenceNumber);
		return list.subList(0, Math.min(count, list.size())).toArray(new LogEvent[0]);
	}

	@Override
	public int getEventPosition(SessionHandle handle, int sessionId, int operationId, long sequenceNumber)
	{
		List<LogEvent> list = eventsOf(operationId);
		for (int i = 0; i < list.size(); i++)
			if (list.get(i).getSequenceNumber() == sequenceNumber)
				return i + 1;
		return 0;
	}

	@Override
	public int getEventsCount(SessionHandle handle, int sessionId, int operationId)
	{
		return eventsOf(operationId).size();
	}

	@Override
	public synchronized void purgeLogEvents(SessionHandle handle, int sessionId)
	{
		events.remove(sessionId);
	}

	@Override
	public SessionStatistics[] getUserStatistics(SessionHandle handle, long fromTime, long toTime)
	{
		return new SessionStatistics[0];
	}

	@Override
	public RepositoryObjectRecord getRepositoryObjectsStatistic(SessionHandle handle, int sessionId)
	{
		return new RepositoryObjectRecord();
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		String form = "POST".equals(exchange.getRequestMethod()) ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
			: exchange.getRequestURI().getRawQuery();
		String xml = StandInHttp.fields(form).get("XmlRequest");
		int status = 200;
		String reply;
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element request = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
			reply = "<" + request.getLocalName() + "Response xmlns=\"mir:Log\">" + call(request) + "</" + request.getLocalName() + "Response>";
		}
		catch (Exception e)
		{
			status = 500;
			reply = "<fault>" + XmlUtil.escapeXml(String.valueOf(e)) + "</fault>";
		}
		StandInHttp.send(exchange, status, "text/xml; charset=UTF-8", reply);
	}

	/** @return the reply's content for the request */
	private String call(Element request)
	{
		String method = request.getLocalName();
		int session = Integer.parseInt(in(request, 1));
		switch (method)
		{
		case "getOperationStatus":
			OperationStatus status = getOperationStatus(null, session, Integer.parseInt(in(request, 2)), Long.parseLong(in(request, 3)),
				Integer.parseInt(in(request, 4)), Integer.parseInt(in(request, 5)));
			return "<getOperationStatusReturn><logEvents>" + write(status.getLogEvents(), "item") + "</logEvents><operationId>" + status.getOperationId()
				+ "</operationId><statusCode>" + status.getStatusCode() + "</statusCode><thereMoreLogEvents>" + status.isThereMoreLogEvents()
				+ "</thereMoreLogEvents></getOperationStatusReturn>";
		case "logEvents":
			List<LogEvent> logged = new ArrayList<>();
			for (Element in : XmlUtil.getChildElements(request, NS_LOG, "in2"))
				logged.add(read(in));
			logEvents(null, session, logged.toArray(new LogEvent[0]));
			return "";
		case "getEventsPage":
			return write(getEventsPage(null, session, Integer.parseInt(in(request, 2)), Integer.parseInt(in(request, 3)), Integer.parseInt(in(request, 4))),
				"getEventsPageReturn");
		case "getNextEvents":
			return write(getNextEvents(null, session, Integer.parseInt(in(request, 2)), Long.parseLong(in(request, 3)), Integer.parseInt(in(request, 4))),
				"getNextEventsReturn");
		case "getEventPosition":
			return "<getEventPositionReturn>" + getEventPosition(null, session, Integer.parseInt(in(request, 2)), Long.parseLong(in(request, 3)))
				+ "</getEventPositionReturn>";
		case "getEventsCount":
			return "<getEventsCountReturn>" + getEventsCount(null, session, Integer.parseInt(in(request, 2))) + "</getEventsCountReturn>";
		case "purgeLogEvents":
			purgeLogEvents(null, session);
			return "";
		default:
			throw new IllegalArgumentException("No such method: " + method);
		}
	}

	private static String in(Element request, int position)
	{
		return XmlUtil.getNonNullElementValue(XmlUtil.getFirstElement(request, NS_LOG, "in" + position)).trim();
	}

	private static LogEvent read(Element in)
	{
		LogEvent event = new LogEvent();
		event.setCode(XmlUtil.getElementValue(XmlUtil.getFirstElement(in, NS_SU, "code")));
		event.setLevel(Integer.parseInt(XmlUtil.getNonNullElementValue(XmlUtil.getFirstElement(in, NS_SU, "level"))));
		event.setStackTrace(XmlUtil.getElementValue(XmlUtil.getFirstElement(in, NS_SU, "stackTrace")));
		event.setText(XmlUtil.getElementValue(XmlUtil.getFirstElement(in, NS_SU, "text")));
		event.setThreadId(XmlUtil.getElementValue(XmlUtil.getFirstElement(in, NS_SU, "threadId")));
		event.setTime(Long.parseLong(XmlUtil.getNonNullElementValue(XmlUtil.getFirstElement(in, NS_SU, "time"))));
		return event;
	}

	private static String write(LogEvent[] list, String element)
	{
		StringBuilder result = new StringBuilder();
		for (LogEvent event : list)
			result.append('<').append(element).append("><code xmlns=\"mir:ServerUtil\">").append(XmlUtil.escapeXml(event.getCode()))
				.append("</code><level xmlns=\"mir:ServerUtil\">").append(event.getLevel())
				.append("</level><sequenceNumber xmlns=\"mir:ServerUtil\">").append(event.getSequenceNumber())
				.append("</sequenceNumber><stackTrace xmlns=\"mir:ServerUtil\">").append(XmlUtil.escapeXml(event.getStackTrace()))
				.append("</stackTrace><text xmlns=\"mir:ServerUtil\">").append(XmlUtil.escapeXml(event.getText()))
				.append("</text><threadId xmlns=\"mir:ServerUtil\">").append(XmlUtil.escapeXml(event.getThreadId()))
				.append("</threadId><time xmlns=\"mir:ServerUtil\">").append(event.getTime()).append("</time></").append(element).append('>');
		return result.toString();
	}

	@Override
	public void close()
	{
		server.stop(0);
	}
}
