package MITI.messages.MIRModelBridge;

import MITI.literals.ModelBridgeLiterals;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.MessageLiteral;

/**
 * Messages and values common to all bridges and to the bridge runtime. The texts are in
 * ModelBridgeLiterals.
 */
public class MBCM
{
	private static final String PREFIX = "ModelBridge";

	public static String prefix()
	{
		return PREFIX;
	}

	// The values of every BOOLEAN option.
	public static final BridgeEnumerationLiteral BOOLEAN_ENUM_VALUE_FALSE = new BridgeEnumerationLiteral("False", ModelBridgeLiterals.BOOLEAN_ENUM_VALUE_FALSE);
	public static final BridgeEnumerationLiteral BOOLEAN_ENUM_VALUE_TRUE = new BridgeEnumerationLiteral("True", ModelBridgeLiterals.BOOLEAN_ENUM_VALUE_TRUE);
	public static final BridgeOptionEnumerationLiteral BOOLEAN_ENUM = new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[] { BOOLEAN_ENUM_VALUE_FALSE, BOOLEAN_ENUM_VALUE_TRUE });

	public static final MessageLiteral UNSUPPORTED_BRIDGE_OPERATION = new MessageLiteral("MBCM_E0001", ModelBridgeLiterals.UNSUPPORTED_BRIDGE_OPERATION, MessageLiteral.MessageLevel.ERROR);
	public static final MessageLiteral MISSING_REQUIRED_OPTION = new MessageLiteral("MBCM_E0002", ModelBridgeLiterals.MISSING_REQUIRED_OPTION, MessageLiteral.MessageLevel.ERROR);
	public static final MessageLiteral ERR_IMPORT_ERROR = new MessageLiteral("MBCM_E0003", ModelBridgeLiterals.ERR_IMPORT_ERROR, MessageLiteral.MessageLevel.ERROR);
	public static final MessageLiteral INVALID_BRIDGE_OPTION_ENUM_VALUE = new MessageLiteral("MBCM_E0004", ModelBridgeLiterals.INVALID_BRIDGE_OPTION_ENUM_VALUE, MessageLiteral.MessageLevel.ERROR);
	public static final MessageLiteral ERR_VALIDATION_ERROR = new MessageLiteral("MBCM_E0005", ModelBridgeLiterals.ERR_VALIDATION_ERROR, MessageLiteral.MessageLevel.ERROR);
}
