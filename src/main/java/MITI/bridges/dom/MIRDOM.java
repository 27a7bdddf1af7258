package MITI.bridges.dom;

import java.io.File;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

/**
 * Reads an XML file or text into MIRDOMElements over the JDK's DOM. A parsing error is logged
 * through the logger and thrown as a MIRException.
 */
public class MIRDOM
{
	private final MIRLogger logger;

	public MIRDOM(MIRLogger logger)
	{
		this.logger = logger;
	}

	/** @return the file's root element */
	public MIRDOMElement parseFile(File file) throws MIRException
	{
		try
		{
			return new MIRDOMElement(newBuilder().parse(file).getDocumentElement());
		}
		catch (Exception e)
		{
			BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.log(logger, file.getPath(), e.getMessage());
			throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(file.getPath(), e.getMessage()), e);
		}
	}

	/** @return the root element of the XML text */
	public MIRDOMElement parseString(String xml) throws MIRException
	{
		try
		{
			Document document = newBuilder().parse(new InputSource(new StringReader(xml)));
			return new MIRDOMElement(document.getDocumentElement());
		}
		catch (Exception e)
		{
			BLIB.ERR_OPERATION_FAILED.log(logger, ": " + e.getMessage());
			throw new MIRException(e);
		}
	}

	private static DocumentBuilder newBuilder() throws Exception
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// external DTDs and entities are not fetched
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		// errors reach the caller's logger, not the console
		builder.setErrorHandler(new DefaultHandler());
		return builder;
	}
}
