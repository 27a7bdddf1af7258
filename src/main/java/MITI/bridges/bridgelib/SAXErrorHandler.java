package MITI.bridges.bridgelib;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Logs the warnings and errors of a SAX parser to the bridge's logger; a fatal error stops the
 * parse.
 */
public class SAXErrorHandler implements ErrorHandler
{
	private final MIRLogger logger;

	public SAXErrorHandler(MIRLogger logger)
	{
		this.logger = logger;
	}

	private static String text(SAXParseException e)
	{
		return "XML line " + e.getLineNumber() + ", column " + e.getColumnNumber() + ": " + e.getMessage();
	}

	@Override
	public void warning(SAXParseException e)
	{
		BLIB.DBG_DEBUG.log(logger, text(e));
	}

	@Override
	public void error(SAXParseException e)
	{
		BLIB.ERR_OPERATION_FAILED.log(logger, ": " + text(e));
	}

	@Override
	public void fatalError(SAXParseException e) throws SAXException
	{
		BLIB.ERR_OPERATION_FAILED.log(logger, ": " + text(e));
		throw e;
	}
}
