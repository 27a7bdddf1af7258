/*
 * Implements the Log operations as remote calls to an XML endpoint at a fixed URL. Every call
 * takes the same path: a static append method writes the request element, with positional in0..inN
 * arguments, into a StringBuffer. The text is sent as the single XmlRequest parameter through
 * RestUtil.callRestXmlApi, the name of the response's root element is checked, and a matching
 * static parse method turns the response into the result. A RemoteException from the transport
 * becomes a LogException, while a response with an unexpected root yields null, 0 or nothing,
 * depending on the return type. The URL is the only instance state.
 */
package MITI.server.services.log.rest;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.log.Log;
import MITI.server.services.log.LogException;
import MITI.server.services.log.OperationStatus;
import MITI.server.services.log.RepositoryObjectRecord;
import MITI.server.services.log.SessionStatistics;
import MITI.util.XmlUtil;
import MITI.util.rest.RestUtil;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class LogRest extends Log
{
    /**
     * The endpoint for every remote call; set once in the constructor, so one instance always
     * talks to one server.
     */
    private URL url;

    public LogRest(URL url)
    {
        this.url = url;
    }

    /**
     * Namespace used to match the response root and its direct children; it corresponds to the
     * default xmlns="mir:Log" written into each request.
     */
    public static final XmlUtil.NsName NS_MIR_LOG = new XmlUtil.NsName("", "mir:Log");
    /**
     * Namespace of the per-event field elements (code, level, time and so on), the same one
     * appendLogEventsRequest binds to the ns1 prefix.
     */
    private static final XmlUtil.NsName NS_MIR_SU = new XmlUtil.NsName("", "mir:ServerUtil");

    /**
     * Builds one LogEvent by looking up each field child by its local name in the mir:ServerUtil
     * namespace. Level, sequenceNumber and time are parsed as numbers, so a non-numeric value
     * throws NumberFormatException. That exception is unchecked and passes through the callers'
     * RemoteException handlers unchanged. The parameters field is not read.
     */
    private static LogEvent parseLogEvent(Element nodeLogEvent)
    {
        Element nodeCode = XmlUtil.getFirstElement(nodeLogEvent, NS_MIR_SU, "code");
        Element nodeLevel = XmlUtil.getFirstElement(nodeLogEvent, NS_MIR_SU, "level");
        Element nodeSeqNum = XmlUtil.getFirstElement(nodeLogEvent, NS_MIR_SU, "sequenceNumber");
        Element nodeStackTrace = XmlUtil.getFirstElement(nodeLogEvent, NS_MIR_SU, "stackTrace");
        Element nodeText = XmlUtil.getFirstElement(nodeLogEvent, NS_MIR_SU, "text");
        Element nodeThreadId = XmlUtil.getFirstElement(nodeLogEvent, NS_MIR_SU, "threadId");
        Element nodeTime = XmlUtil.getFirstElement(nodeLogEvent, NS_MIR_SU, "time");
        LogEvent result = new LogEvent();

        String code = XmlUtil.getNonNullElementValue(nodeCode);
        String level = XmlUtil.getNonNullElementValue(nodeLevel);
        String sequenceNumber = XmlUtil.getNonNullElementValue(nodeSeqNum);
        String stackTrace = XmlUtil.getNonNullElementValue(nodeStackTrace);
        String text = XmlUtil.getNonNullElementValue(nodeText);
        String threadId = XmlUtil.getNonNullElementValue(nodeThreadId);
        String time = XmlUtil.getNonNullElementValue(nodeTime);

        result.setCode(code);
        // For example, <level>3</level> gives level 3 and <time>1500</time> gives time 1500; the
        // time value is stored in whatever unit the server sends.
        result.setLevel(Integer.parseInt(level));
        result.setSequenceNumber(Long.parseLong(sequenceNumber));
        // Unable to parse sessionId, XML value of SessionId will always be nil.
        result.setSessionId(0);
        result.setStackTrace(stackTrace);
        result.setText(text);
        result.setThreadId(threadId);
        result.setTime(Long.parseLong(time));
        return result;
    }

    private static LogEvent[] parseLogEvents(List<Element> list_nodeLogEvent)
    {
        // The array is sized from the list up front and filled in list order, so slot k holds the
        // k-th element; an empty list gives an empty array, not null.
        LogEvent[] result = new LogEvent[list_nodeLogEvent.size()];
        int i = 0;

        for (Element nodeLogEvent : list_nodeLogEvent)
        {
            LogEvent item = parseLogEvent(nodeLogEvent);
            result[i++] = item;
        }
        return result;
    }

    /**
     * Reads the getOperationStatusReturn child of the root. If that child is absent, the caller
     * gets a new OperationStatus with nothing set rather than null. Events sit one level deeper
     * here than in the page responses, as item children of logEvents.
     */
    public static OperationStatus parseOperationStatusResponse(Element nodeResponse)
    {
        OperationStatus result = new OperationStatus();
        Element nodeReturn = XmlUtil.getFirstElement(nodeResponse, NS_MIR_LOG, "getOperationStatusReturn");

        if (nodeReturn != null)
        {
            Element nodeLogEvents = XmlUtil.getFirstElement(nodeReturn, NS_MIR_LOG, "logEvents");
            // A missing logEvents element leaves the status's events unset, while one with no item
            // children yields an empty array.
            if (nodeLogEvents != null)
            {
                result.setLogEvents(parseLogEvents(XmlUtil.getChildElements(nodeLogEvents, NS_MIR_LOG, "item")));
            }
            Element nodeOperationId = XmlUtil.getFirstElement(nodeReturn, NS_MIR_LOG, "operationId");
            Element nodeStatusCode = XmlUtil.getFirstElement(nodeReturn, NS_MIR_LOG, "statusCode");
            Element nodeMoreEvents = XmlUtil.getFirstElement(nodeReturn, NS_MIR_LOG, "thereMoreLogEvents");
            // Once the return element exists, these three fields are parsed unconditionally:
            // operationId must fit an int and statusCode a short, or NumberFormatException
            // escapes. Boolean.parseBoolean turns any text other than "true" (ignoring case) into
            // false.
            result.setOperationId(Integer.parseInt(XmlUtil.getNonNullElementValue(nodeOperationId)));
            result.setStatusCode(Short.parseShort(XmlUtil.getNonNullElementValue(nodeStatusCode)));
            result.setThereMoreLogEvents(Boolean.parseBoolean(XmlUtil.getNonNullElementValue(nodeMoreEvents)));
        }
        return result;
    }

    /**
     * Appends the getOperationStatus body, with in1..in5 in the same order as the method
     * parameters and in0 always written as xsi:nil. Numbers are concatenated without escaping. For
     * example, sessionId 7, operationId 42, eventTime 0, fromEvent 1 and maxEvents 100 give
     * <in1>7</in1><in2>42</in2><in3>0</in3><in4>1</in4><in5>100</in5>.
     */
    public static void appendOperationStatusRequest(StringBuffer result, SessionHandle handle, int sessionId, int operationId,
            long eventTime, int fromEvent, int maxEvents)
    {
        result.append("<getOperationStatus");
        // The xsi prefix must be declared because in0 uses xsi:nil; the default namespace puts
        // every inN child in mir:Log.
        result.append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"");
        result.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
        result.append(" xmlns=\"mir:Log\">");
        result.append("<in0 xsi:nil=\"true\"/>");
        result.append("<in1>" + sessionId + "</in1>");
        result.append("<in2>" + operationId + "</in2>");
        result.append("<in3>" + eventTime + "</in3>");
        result.append("<in4>" + fromEvent + "</in4>");
        result.append("<in5>" + maxEvents + "</in5>");
        result.append("</getOperationStatus>");
    }

    /**
     * Sends one request and returns the parsed status. A root other than
     * getOperationStatusResponse returns null, so callers must treat null separately from a status
     * with no events.
     */
    @Override
    public OperationStatus getOperationStatus(SessionHandle handle, int sessionId, int operationId, long eventTime, int fromEvent, int maxEvents)
            throws AuthenticationException, AuthorizationException, LogException
    {
        try
        {
            StringBuffer str = new StringBuffer();
            appendOperationStatusRequest(str, handle, sessionId, operationId, eventTime, fromEvent, maxEvents);
            String xmlRequest = str.toString();
            // The whole request document travels as one parameter named XmlRequest; every remote
            // method in this class uses that same name.
            RestUtil.Parameter param = new RestUtil.Parameter("XmlRequest", xmlRequest);
            Document responseDoc = RestUtil.callRestXmlApi(url, param);
            Element nodeResponse = responseDoc.getDocumentElement();

            if (!XmlUtil.isElementNode(nodeResponse, NS_MIR_LOG, "getOperationStatusResponse"))
            {
                return null;
            }

            return parseOperationStatusResponse(nodeResponse);
        }
        catch (RemoteException e)
        {
            // Only transport RemoteExceptions are wrapped, keeping their message and cause; other
            // runtime exceptions, such as parse failures, propagate as they are.
            throw new LogException(e.getMessage(), e);
        }
    }

    /**
     * The logEvents response carries no data to read, yet logEvents still calls this method when
     * the root matches, so every operation keeps the same append/send/parse shape.
     */
    public static void parseLogEventsResponse(Element nodeResponse)
    {
    }

    /**
     * Writes one in2 element per event, so repeated in2 elements form the array; an empty array
     * gives a request with only in0 and in1. String fields go through XmlUtil.escapeXml, so
     * characters such as < or & in the text cannot break the document. Numeric fields are written
     * directly.
     */
    public static void appendLogEventsRequest(StringBuffer result, SessionHandle handle, int sessionId, LogEvent[] events)
    {
        result.append("<logEvents");
        result.append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"");
        result.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
        result.append(" xmlns=\"mir:Log\">");
        result.append("<in0 xsi:nil=\"true\"/>");
        result.append("<in1>" + sessionId + "</in1>");
        for (LogEvent event : events)
        {
            result.append("<in2>");
            // Every field element redeclares ns1 as mir:ServerUtil, the namespace parseLogEvent
            // reads from on the way back.
            result.append("<ns1:code xmlns:ns1=\"mir:ServerUtil\">" + XmlUtil.escapeXml(event.getCode()) + "</ns1:code>");
            result.append("<ns1:level xmlns:ns1=\"mir:ServerUtil\">" + event.getLevel() + "</ns1:level>");
            // parameters and sessionId are always written as nil whatever the event holds, which
            // matches parseLogEvent setting sessionId to 0 when events come back.
            result.append("<ns1:parameters xmlns:ns1=\"mir:ServerUtil\" xsi:nil=\"true\"/>");
            result.append("<ns1:sequenceNumber xmlns:ns1=\"mir:ServerUtil\">" + event.getSequenceNumber() + "</ns1:sequenceNumber>");
            result.append("<ns1:sessionId xmlns:ns1=\"mir:ServerUtil\" xsi:nil=\"true\"/>");
            result.append("<ns1:stackTrace xmlns:ns1=\"mir:ServerUtil\">" + XmlUtil.escapeXml(event.getStackTrace()) + "</ns1:stackTrace>");
            result.append("<ns1:text xmlns:ns1=\"mir:ServerUtil\">" + XmlUtil.escapeXml(event.getText()) + "</ns1:text>");
            result.append("<ns1:threadId xmlns:ns1=\"mir:ServerUtil\">" + XmlUtil.escapeXml(event.getThreadId()) + "</ns1:threadId>");
            result.append("<ns1:time xmlns:ns1=\"mir:ServerUtil\">" + event.getTime() + "</ns1:time>");
            result.append("</in2>");
        }
        result.append("</logEvents>");
    }

    /**
     * Returns nothing, and a response with an unexpected root is ignored without error; only
     * transport failures reach the caller, as LogException.
     */
    @Override
    public void logEvents(SessionHandle handle, int sessionId, LogEvent[] events)
            throws AuthenticationException, AuthorizationException, LogException
    {
        try
        {
            StringBuffer str = new StringBuffer();
            appendLogEventsRequest(str, handle, sessionId, events);
            String xmlRequest = str.toString();
            RestUtil.Parameter param = new RestUtil.Parameter("XmlRequest", xmlRequest);
            Document responseDoc = RestUtil.callRestXmlApi(url, param);
            Element nodeResponse = responseDoc.getDocumentElement();

            if (XmlUtil.isElementNode(nodeResponse, NS_MIR_LOG, "logEventsResponse"))
            {
                parseLogEventsResponse(nodeResponse);
            }
        }
        catch (RemoteException e)
        {
            throw new LogException(e.getMessage(), e);
        }
    }

    /**
     * Each direct getEventsPageReturn child of the root is one event, so the return element
     * repeats once per event instead of wrapping item children as in the operation status
     * response. With no such children the result is an empty array.
     */
    public static LogEvent[] parseEventPageResponse(Element nodeResponse)
    {
        return parseLogEvents(XmlUtil.getChildElements(nodeResponse, NS_MIR_LOG, "getEventsPageReturn"));
    }

    /**
     * Writes startPosition as in3 and count as in4. Positions are one-based per the Log contract,
     * so startPosition 11 with count 10 asks for events 11 through 20.
     */
    public static void appendGetEventsPageRequest(StringBuffer result, SessionHandle handle, int sessionId, int operationId, int startPosition,
            int count)
    {
        result.append("<getEventsPage");
        result.append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"");
        result.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
        result.append(" xmlns=\"mir:Log\">");
        result.append("<in0 xsi:nil=\"true\"/>");
        result.append("<in1>" + sessionId + "</in1>");
        result.append("<in2>" + operationId + "</in2>");
        result.append("<in3>" + startPosition + "</in3>");
        result.append("<in4>" + count + "</in4>");
        result.append("</getEventsPage>");
    }

    /**
     * Returns null when the root is not getEventsPageResponse, and an empty array when the root
     * matches but holds no events.
     */
    @Override
    public LogEvent[] getEventsPage(SessionHandle handle, int sessionId, int operationId, int startPosition, int count)
            throws AuthenticationException, AuthorizationException, LogException
    {
        try
        {
            StringBuffer str = new StringBuffer();
            appendGetEventsPageRequest(str, handle, sessionId, operationId, startPosition, count);
            String xmlRequest = str.toString();
            RestUtil.Parameter param = new RestUtil.Parameter("XmlRequest", xmlRequest);
            Document responseDoc = RestUtil.callRestXmlApi(url, param);
            Element nodeResponse = responseDoc.getDocumentElement();

            if (!XmlUtil.isElementNode(nodeResponse, NS_MIR_LOG, "getEventsPageResponse"))
            {
                return null;
            }
            return parseEventPageResponse(nodeResponse);
        }
        catch (RemoteException e)
        {
            throw new LogException(e.getMessage(), e);
        }
    }

    /**
     * Same layout as the page response: each direct getNextEventsReturn child is one event, kept
     * in document order.
     */
    public static LogEvent[] parseNextEventsResponse(Element nodeResponse)
    {
        return parseLogEvents(XmlUtil.getChildElements(nodeResponse, NS_MIR_LOG, "getNextEventsReturn"));
    }

    /**
     * Pages by sequence number rather than position. lastSequenceNumber goes into in3 as a long,
     * so a caller can pass the sequenceNumber of the last event it received.
     */
    public static void appendGetNextEventsRequest(StringBuffer result, SessionHandle handle, int sessionId, int operationId,
            long lastSequenceNumber, int count)
    {
        result.append("<getNextEvents");
        result.append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"");
        result.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
        result.append(" xmlns=\"mir:Log\">");
        result.append("<in0 xsi:nil=\"true\"/>");
        result.append("<in1>" + sessionId + "</in1>");
        result.append("<in2>" + operationId + "</in2>");
        result.append("<in3>" + lastSequenceNumber + "</in3>");
        result.append("<in4>" + count + "</in4>");
        result.append("</getNextEvents>");
    }

    /**
     * Returns null for an unexpected root and otherwise the parsed events; the caller, not this
     * object, keeps the last sequence number between calls.
     */
    @Override
    public LogEvent[] getNextEvents(SessionHandle handle, int sessionId, int operationId, long lastSequenceNumber, int count)
            throws AuthenticationException, AuthorizationException, LogException
    {
        try
        {
            StringBuffer str = new StringBuffer();
            appendGetNextEventsRequest(str, handle, sessionId, operationId, lastSequenceNumber, count);
            String xmlRequest = str.toString();
            RestUtil.Parameter param = new RestUtil.Parameter("XmlRequest", xmlRequest);
            Document responseDoc = RestUtil.callRestXmlApi(url, param);
            Element nodeResponse = responseDoc.getDocumentElement();

            if (!XmlUtil.isElementNode(nodeResponse, NS_MIR_LOG, "getNextEventsResponse"))
            {
                return null;
            }
            return parseNextEventsResponse(nodeResponse);
        }
        catch (RemoteException e)
        {
            throw new LogException(e.getMessage(), e);
        }
    }

    /**
     * Uses getElementValue instead of the non-null variant, so a null value from the
     * getEventPositionReturn lookup can be detected and mapped to 0 instead of being parsed.
     */
    public static int parseEventPositionResponse(Element nodeResponse)
    {
        String result = XmlUtil.getElementValue(XmlUtil.getFirstElement(nodeResponse, NS_MIR_LOG, "getEventPositionReturn"));
        if (result != null)
        {
            return Integer.parseInt(result);
        }
        // 0 is never a valid one-based position, so it serves as the no-position result here and
        // in getEventPosition.
        return 0;
    }

    /**
     * Sends the sequence number as in3; the response is read as its one-based position.
     */
    public static void appendGetEventPositionRequest(StringBuffer result, SessionHandle handle, int sessionId, int operationId,
            long sequenceNumber)
    {
        result.append("<getEventPosition");
        result.append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"");
        result.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
        result.append(" xmlns=\"mir:Log\">");
        result.append("<in0 xsi:nil=\"true\"/>");
        result.append("<in1>" + sessionId + "</in1>");
        result.append("<in2>" + operationId + "</in2>");
        result.append("<in3>" + sequenceNumber + "</in3>");
        result.append("</getEventPosition>");
    }

    /**
     * Returns 0 both for an unexpected root and for a null return value, so 0 means no usable
     * position.
     */
    @Override
    public int getEventPosition(SessionHandle handle, int sessionId, int operationId, long sequenceNumber)
            throws AuthenticationException, AuthorizationException, LogException
    {
        try
        {
            StringBuffer str = new StringBuffer();
            appendGetEventPositionRequest(str, handle, sessionId, operationId, sequenceNumber);
            String xmlRequest = str.toString();
            RestUtil.Parameter param = new RestUtil.Parameter("XmlRequest", xmlRequest);
            Document responseDoc = RestUtil.callRestXmlApi(url, param);
            Element nodeResponse = responseDoc.getDocumentElement();

            if (!XmlUtil.isElementNode(nodeResponse, NS_MIR_LOG, "getEventPositionResponse"))
            {
                return 0;
            }
            return parseEventPositionResponse(nodeResponse);
        }
        catch (RemoteException e)
        {
            throw new LogException(e.getMessage(), e);
        }
    }

    /**
     * A missing getEventsCountReturn gives 0, which cannot be told apart from a real count of 0. A
     * value that is present but non-numeric throws NumberFormatException.
     */
    public static int parseEventsCountResponse(Element nodeResponse)
    {
        Element nodeCount = XmlUtil.getFirstElement(nodeResponse, NS_MIR_LOG, "getEventsCountReturn");
        if (nodeCount != null)
        {
            return Integer.parseInt(XmlUtil.getNonNullElementValue(nodeCount));
        }
        return 0;
    }

    /**
     * Uses the same in0/in1/in2 layout as the other per-operation requests, with no further
     * arguments.
     */
    public static void appendGetEventCountRequest(StringBuffer result, SessionHandle handle, int sessionId, int operationId)
    {
        result.append("<getEventsCount");
        result.append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"");
        result.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
        result.append(" xmlns=\"mir:Log\">");
        result.append("<in0 xsi:nil=\"true\"/>");
        result.append("<in1>" + sessionId + "</in1>");
        result.append("<in2>" + operationId + "</in2>");
        result.append("</getEventsCount>");
    }

    /**
     * The count pairs with getEventsPage for paging through all events: a count of 25 with pages
     * of 10 needs start positions 1, 11 and 21.
     */
    @Override
    public int getEventsCount(SessionHandle handle, int sessionId, int operationId)
            throws AuthenticationException, AuthorizationException, LogException
    {
        try
        {
            StringBuffer str = new StringBuffer();
            appendGetEventCountRequest(str, handle, sessionId, operationId);
            String xmlRequest = str.toString();
            RestUtil.Parameter param = new RestUtil.Parameter("XmlRequest", xmlRequest);
            Document responseDoc = RestUtil.callRestXmlApi(url, param);
            Element nodeResponse = responseDoc.getDocumentElement();

            if (!XmlUtil.isElementNode(nodeResponse, NS_MIR_LOG, "getEventsCountResponse"))
            {
                return 0;
            }
            return parseEventsCountResponse(nodeResponse);
        }
        catch (RemoteException e)
        {
            throw new LogException(e.getMessage(), e);
        }
    }

    public static void parsePurgeLogEventsResponse(Element nodeResponse)
    {
        // Nothing to do
    }

    /**
     * Sends only the session id in in1 and no operation id.
     */
    public static void appendPurgeLogEventsRequest(StringBuffer result, SessionHandle handle, int sessionId)
    {
        result.append("<purgeLogEvents");
        result.append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"");
        result.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
        result.append(" xmlns=\"mir:Log\">");
        result.append("<in0 xsi:nil=\"true\"/>");
        result.append("<in1>" + sessionId + "</in1>");
        result.append("</purgeLogEvents>");
    }

    /**
     * Like logEvents, this returns nothing and ignores a response with an unexpected root; only
     * transport failures surface, as LogException.
     */
    @Override
    public void purgeLogEvents(SessionHandle handle, int sessionId) throws AuthenticationException, AuthorizationException, LogException
    {
        try
        {
            StringBuffer str = new StringBuffer();
            appendPurgeLogEventsRequest(str, handle, sessionId);
            String xmlRequest = str.toString();
            RestUtil.Parameter param = new RestUtil.Parameter("XmlRequest", xmlRequest);
            Document responseDoc = RestUtil.callRestXmlApi(url, param);
            Element nodeResponse = responseDoc.getDocumentElement();

            if (XmlUtil.isElementNode(nodeResponse, NS_MIR_LOG, "purgeLogEventsResponse"))
            {
                parsePurgeLogEventsResponse(nodeResponse);
            }
        }
        catch (RemoteException e)
        {
            throw new LogException(e.getMessage(), e);
        }
    }

    @Override
    public SessionStatistics[] getUserStatistics(SessionHandle handle, long fromTime, long toTime) throws AuthenticationException, AuthorizationException, LogException
    {
        // not implemented
        return null;
    }

    @Override
    public RepositoryObjectRecord getRepositoryObjectsStatistic(SessionHandle handle, int sessionId) throws AuthenticationException, AuthorizationException, LogException
    {
        // not implemented
        return null;
    }
}
