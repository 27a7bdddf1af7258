/*
 * Builds the option descriptors and error messages of the import whose texts are in
 * ClouderaNavigatorLiterals. Plain options pass an id, a type, a label, a help text and a default
 * text. The lineage direction option also passes a BridgeOptionEnumerationLiteral of three
 * BridgeEnumerationLiteral values and one of them as its default, and the deleted-entities option
 * takes its enumeration and default from MBCM. Static fields initialize in declaration order, so
 * the enumeration values come before the option that lists them.
 */
package MITI.messages.MIRClouderaNavigator;

import MITI.literals.ClouderaNavigatorLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/** Options and messages of the Cloudera Navigator import. The texts are in ClouderaNavigatorLiterals. */
public class CLDR_NR
{
	// Options. The first argument is the option's id, the key of its value.

	public static final BridgeOptionLiteral BP_URL = new BridgeOptionLiteral("Cloudera Navigator URL", BridgeOptionType.STRING,
		ClouderaNavigatorLiterals.BP_URL_NAME, ClouderaNavigatorLiterals.BP_URL_DESC, ClouderaNavigatorLiterals.BP_URL_DEFAULT);
	/**
	 * Unlike several Hive options, the login and password options here each pass a _DEFAULT
	 * literal.
	 */
	public static final BridgeOptionLiteral BP_LOGIN = new BridgeOptionLiteral("Login", BridgeOptionType.STRING,
		ClouderaNavigatorLiterals.BP_LOGIN_NAME, ClouderaNavigatorLiterals.BP_LOGIN_DESC, ClouderaNavigatorLiterals.BP_LOGIN_DEFAULT);
	public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("Password", BridgeOptionType.PASSWORD,
		ClouderaNavigatorLiterals.BP_PASSWORD_NAME, ClouderaNavigatorLiterals.BP_PASSWORD_DESC, ClouderaNavigatorLiterals.BP_PASSWORD_DEFAULT);
	/**
	 * The entities and operations filters share one default, BP_QUERY_STRING_DEFAULT, so changing
	 * that text changes the default of both.
	 */
	public static final BridgeOptionLiteral BP_ENTITIES_QUERY = new BridgeOptionLiteral("Entities filter", BridgeOptionType.STRING,
		ClouderaNavigatorLiterals.BP_ENTITIES_QUERY_NAME, ClouderaNavigatorLiterals.BP_ENTITIES_QUERY_DESC, ClouderaNavigatorLiterals.BP_QUERY_STRING_DEFAULT);
	public static final BridgeOptionLiteral BP_OPERATIONS_QUERY = new BridgeOptionLiteral("Operations filter", BridgeOptionType.STRING,
		ClouderaNavigatorLiterals.BP_OPERATIONS_QUERY_NAME, ClouderaNavigatorLiterals.BP_OPERATIONS_QUERY_DESC, ClouderaNavigatorLiterals.BP_QUERY_STRING_DEFAULT);

	/**
	 * The first argument, such as "Both", is the value's id, and the second is its text literal.
	 */
	public static final BridgeEnumerationLiteral BP_LINEAGE_DIRECTION_ENUM_BOTH = new BridgeEnumerationLiteral("Both", ClouderaNavigatorLiterals.BP_LINEAGE_DIRECTION_ENUM_BOTH);
	public static final BridgeEnumerationLiteral BP_LINEAGE_DIRECTION_ENUM_UPSTREAM = new BridgeEnumerationLiteral("Upstream", ClouderaNavigatorLiterals.BP_LINEAGE_DIRECTION_ENUM_UPSTREAM);
	public static final BridgeEnumerationLiteral BP_LINEAGE_DIRECTION_ENUM_DOWNSTREAM = new BridgeEnumerationLiteral("Downstream", ClouderaNavigatorLiterals.BP_LINEAGE_DIRECTION_ENUM_DOWNSTREAM);
	/**
	 * The enumeration passed holds exactly these three values, with BP_LINEAGE_DIRECTION_ENUM_BOTH
	 * as the default. The values must be declared above, because Java rejects an initializer that
	 * refers by simple name to a static field declared later.
	 */
	public static final BridgeOptionLiteral BP_LINEAGE_DIRECTION = new BridgeOptionLiteral("Lineage direction", BridgeOptionType.ENUMERATED,
		ClouderaNavigatorLiterals.BP_LINEAGE_DIRECTION_NAME, ClouderaNavigatorLiterals.BP_LINEAGE_DIRECTION_DESC,
		new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[] { BP_LINEAGE_DIRECTION_ENUM_BOTH, BP_LINEAGE_DIRECTION_ENUM_UPSTREAM,
			BP_LINEAGE_DIRECTION_ENUM_DOWNSTREAM }),
		BP_LINEAGE_DIRECTION_ENUM_BOTH);

	/**
	 * Although typed BOOLEAN, this option is built with MBCM.BOOLEAN_ENUM and defaults to
	 * MBCM.BOOLEAN_ENUM_VALUE_FALSE instead of a text literal.
	 */
	public static final BridgeOptionLiteral BP_LOADED_DELETED = new BridgeOptionLiteral("Deleted entities", BridgeOptionType.BOOLEAN,
		ClouderaNavigatorLiterals.BP_LOADED_DELETED_NAME, ClouderaNavigatorLiterals.BP_LOADED_DELETED_DESC, MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionType.STRING,
		ClouderaNavigatorLiterals.BP_MISCELLANEOUS_NAME, ClouderaNavigatorLiterals.BP_MISCELLANEOUS_DESC, ClouderaNavigatorLiterals.BP_MISCELLANEOUS_DEFAULT);

	// Messages

	public static final MessageLiteral ERR_INCORRECT_PARAM = new MessageLiteral("CLDR_NR_E0001", ClouderaNavigatorLiterals.ERR_INCORRECT_PARAM, MessageLevel.ERROR);
	/**
	 * Error ids continue in order after CLDR_NR_E0001, so a new error would take CLDR_NR_E0004.
	 */
	public static final MessageLiteral ERR_WRONG_RESPONSE = new MessageLiteral("CLDR_NR_E0002", ClouderaNavigatorLiterals.ERR_WRONG_RESPONSE, MessageLevel.ERROR);
	public static final MessageLiteral ERR_PROCESS_BUILDING = new MessageLiteral("CLDR_NR_E0003", ClouderaNavigatorLiterals.ERR_PROCESS_BUILDING, MessageLevel.ERROR);
}
