/*
 * Declares the Qlik Sense import's one message, an ERROR whose text comes from
 * QlikSenseImportLiterals.
 */
package MITI.messages.MIRQlikSense;

import MITI.literals.QlikSenseImportLiterals;
import MITI.util.text.MessageLiteral;

/** Messages of the Qlik Sense import. */
public class MBI_QS
{
	public static final MessageLiteral EXCEPTION = new MessageLiteral("MBI_QS_E0001", QlikSenseImportLiterals.EXCEPTION, MessageLiteral.MessageLevel.ERROR);
}
