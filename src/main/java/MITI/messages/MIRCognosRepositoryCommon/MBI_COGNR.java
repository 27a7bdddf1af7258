/*
 * Declares three message constants, one STATUS and two ERROR, each built once at class load from
 * an id, a text taken from the common literals class and a level; the letter in each id, S or E,
 * matches the level passed third.
 */
package MITI.messages.MIRCognosRepositoryCommon;

import MITI.literals.CognosRepositoryCommonLiterals;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/** Messages shared by the Cognos repository bridges. The texts are in CognosRepositoryCommonLiterals. */
public class MBI_COGNR
{
	public static final MessageLiteral MSG_DOWNLOADING_XML_SPECIFICATION = new MessageLiteral("MBI_COGNR_S0001", CognosRepositoryCommonLiterals.MSG_DOWNLOADING_XML_SPECIFICATION, MessageLevel.STATUS);
	public static final MessageLiteral ERR_QUERY_FAILED = new MessageLiteral("MBI_COGNR_E0002", CognosRepositoryCommonLiterals.ERR_QUERY_FAILED, MessageLevel.ERROR);
	public static final MessageLiteral ERR_CANNOT_GET_SPECIFICATION = new MessageLiteral("MBI_COGNR_E0003", CognosRepositoryCommonLiterals.ERR_CANNOT_GET_SPECIFICATION, MessageLevel.ERROR);
}
