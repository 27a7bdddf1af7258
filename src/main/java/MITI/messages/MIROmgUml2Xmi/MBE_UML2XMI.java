/*
 * Declares the option and message literals for the UML 2 XMI export side. These are a file option,
 * a UML version option whose enumeration holds only a 2.1 entry, one warning and one status
 * message, all built from text in OmgUml2XmiExportLiterals.
 */
package MITI.messages.MIROmgUml2Xmi;

import MITI.literals.OmgUml2XmiExportLiterals;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

public class MBE_UML2XMI
{
	/**
	 * Returned by prefix(); it differs from the import class's prefix, so the two sides stay
	 * apart.
	 */
	private static final String PREFIX = "OmgUml2XmiExport";

	/**
	 * Get the messages prefix
	 * @return messages prefix
	 */
	public static String prefix()
	{
		return PREFIX;
	}
	
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("File", BridgeOptionLiteral.BridgeOptionType.FILE,
	OmgUml2XmiExportLiterals.BP_FILE_NAME, OmgUml2XmiExportLiterals.BP_FILE_DESC,
	OmgUml2XmiExportLiterals.BP_FILE_DEFAULT);

    /**
     * Must stay declared above the enumeration and option that use it, since static fields
     * initialize in textual order.
     */
    public static final BridgeEnumerationLiteral BP_UML_VERSION_ENUM_2_1 =
        new BridgeEnumerationLiteral("2.1", OmgUml2XmiExportLiterals.BP_UML_VERSION_ENUM_2_1);

        public static final BridgeOptionEnumerationLiteral BP_UML_VERSION_ENUM =
            new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[] {
                BP_UML_VERSION_ENUM_2_1,
            });

        /**
         * Its single choice is also the last argument, the position where BP_FILE passes its
         * DEFAULT literal.
         */
        public static final BridgeOptionLiteral BP_UML_VERSION =
            new BridgeOptionLiteral("UML Version", BridgeOptionLiteral.BridgeOptionType.ENUMERATED,
                OmgUml2XmiExportLiterals.BP_UML_VERSION_NAME,
                OmgUml2XmiExportLiterals.BP_UML_VERSION_DESC, BP_UML_VERSION_ENUM,
                BP_UML_VERSION_ENUM_2_1);
    

	/**
	 * The identifier's letter matches the level passed: W for WARNING, S for STATUS.
	 */
	public static final MessageLiteral UML2_E_UNEXPECTED_PROPERTY_VALUE = new MessageLiteral("MBE_UML2XMI_W0001",
	OmgUml2XmiExportLiterals.UML2_E_UNEXPECTED_PROPERTY_VALUE, MessageLiteral.MessageLevel.WARNING);
	public static final MessageLiteral UML2_E_EXPORTING = new MessageLiteral("MBE_UML2XMI_S0002",
	OmgUml2XmiExportLiterals.UML2_E_EXPORTING, MessageLiteral.MessageLevel.STATUS);

}
