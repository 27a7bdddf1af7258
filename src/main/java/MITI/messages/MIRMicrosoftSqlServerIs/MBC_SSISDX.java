package MITI.messages.MIRMicrosoftSqlServerIs;

import MITI.literals.MicrosoftSqlServerIsLiterals;
import MITI.util.text.MessageLiteral;

/**
 * Messages of the SSIS import; the texts come from MicrosoftSqlServerIsLiterals. Each message ID
 * is MBC_SSISDX_, then a letter matching the level (E error, W warning), then a number.
 */
public class MBC_SSISDX
{

	public static final MessageLiteral ERROR_MSG = new MessageLiteral("MBC_SSISDX_E0010", MicrosoftSqlServerIsLiterals.ERROR_MSG, MessageLiteral.MessageLevel.ERROR);

	public static final MessageLiteral WRN_FILEDESCRIPTOR_MISSING = new MessageLiteral("MBC_SSISDX_W0020", MicrosoftSqlServerIsLiterals.WRN_FILEDESCRIPTOR_MISSING, MessageLiteral.MessageLevel.WARNING);
}
