package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/** Texts of the "CognosRepositoryCommon" collection, shared by the Cognos repository bridges. */
public class CognosRepositoryCommonLiterals extends TextLiteralCollection
{
	private CognosRepositoryCommonLiterals() { super("CognosRepositoryCommon"); }

	/** Declared above every literal: the literals are created through it. */
	private static TextLiteralCollection COLLECTION = new CognosRepositoryCommonLiterals();

	public static final TextLiteral MSG_DOWNLOADING_XML_SPECIFICATION = COLLECTION.new TextLiteral("msg_downloading_xml_specification", "Downloading the XML specification of '{0}'.");
	public static final TextLiteral ERR_QUERY_FAILED = COLLECTION.new TextLiteral("err_query_failed", "The Content Manager query of '{0}' failed.");
	public static final TextLiteral ERR_CANNOT_GET_SPECIFICATION = COLLECTION.new TextLiteral("err_cannot_get_specification", "Cannot get the specification of '{0}'.");
}
