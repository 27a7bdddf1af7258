/*
 * Declares, as public static final constants, the options and messages of an export bridge; Java
 * builds them once, in textual order, when the class is initialized. Three options are defined: a
 * file option, a two-choice option for writing enumerations as xsd:element or xsd:enumeration, and
 * a default-language option with 139 choices. Each enumerated option is built in layers: choice
 * literals go into an option-enumeration list, and that list goes into the option literal together
 * with its default choice. Names and descriptions come from constants in the imported literals
 * class, while tags, choice names and message ids are written inline. Six message literals, one
 * status and five warnings, share an id prefix that matches the class name.
 */
package MITI.messages.MIRTalendMdm;

import MITI.literals.TalendMdmExportLiterals;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

/***
	* Description of the Bridge.
	*/
public class MBE_TMDM {
	
	/***
		* Prefix of this bridge's messages.
		*/
	private static final String PREFIX = "TalendMdmExport";
	
	/***
		* Shall return {@link #PREFIX}.
		*/
	public static String prefix() {
		// PREFIX is a compile-time constant String, so every call returns the same interned
		// instance and the method keeps no state. The value matches the start of the imported
		// literals class name.
		return PREFIX;
	}
	
	/**
	 * This is the five-argument form used for a non-enumerated option: a FILE type plus a plain
	 * default value, with no enumeration list. Only the tag is inline. The name, description and
	 * default are the literals constants that share the BP_FILE_ prefix, so changing the default
	 * means editing that constant rather than this call.
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral(
		/* tag */ "File",
		/* type */ BridgeOptionLiteral.BridgeOptionType.FILE,
		/* name */ TalendMdmExportLiterals.BP_FILE_NAME,
		/* description */ TalendMdmExportLiterals.BP_FILE_DESC,
		/* defaultValue */ TalendMdmExportLiterals.BP_FILE_DEFAULT);
	
	/**
	 * The first choice of the enumerations option. Its name is written inline and contains a space
	 * and a colon, unlike the two-letter language names further down. Its description is the
	 * literals constant whose name is identical to this field's. BP_ENUMERATIONS below uses this
	 * same object as its default.
	 */
	public static final BridgeEnumerationLiteral BP_ENUMERATIONS__ENUM_XSD_ELEMENT = new BridgeEnumerationLiteral(
		/* name */ "Generate xsd:element",
		/* description */ TalendMdmExportLiterals.BP_ENUMERATIONS__ENUM_XSD_ELEMENT);
	
	/**
	 * The second enumeration choice has the same shape as the first: an inline name and a
	 * description from the literals constant of identical name. It is never a default in this
	 * file. It is only reachable as the second entry of the list built next.
	 */
	public static final BridgeEnumerationLiteral BP_ENUMERATIONS__ENUM_XSD_ENUMERATION = new BridgeEnumerationLiteral(
		/* name */ "Generate xsd:enumeration",
		/* description */ TalendMdmExportLiterals.BP_ENUMERATIONS__ENUM_XSD_ENUMERATION);
	
	/**
	 * Both choices are referenced by simple name inside a static initializer, so they must be
	 * declared above this line. Moving this field above either of them is an illegal forward
	 * reference and fails to compile. The list holds two entries in the order element, then
	 * enumeration.
	 */
	public static final BridgeOptionEnumerationLiteral BP_ENUMERATIONS__ENUM = new BridgeOptionEnumerationLiteral(
		/* enumerationList */ new BridgeEnumerationLiteral[]{ BP_ENUMERATIONS__ENUM_XSD_ELEMENT, BP_ENUMERATIONS__ENUM_XSD_ENUMERATION });
	
	/**
	 * This is the six-argument form for an ENUMERATED option: a list of choices plus a default
	 * choice. The default is the same object as index 0 of BP_ENUMERATIONS__ENUM, not a new
	 * literal with an equal name. A replacement default should likewise be an object that appears
	 * in that list.
	 */
	public static final BridgeOptionLiteral BP_ENUMERATIONS = new BridgeOptionLiteral(
		/* tag */ "Enumerations",
		/* type */ BridgeOptionLiteral.BridgeOptionType.ENUMERATED,
		/* name */ TalendMdmExportLiterals.BP_ENUMERATIONS_NAME,
		/* description */ TalendMdmExportLiterals.BP_ENUMERATIONS_DESC,
		/* enumeration */ BP_ENUMERATIONS__ENUM,
		/* defaultEnumerationValue */ BP_ENUMERATIONS__ENUM_XSD_ELEMENT);
	
	/**
	 * The first of 139 language choices, each built the same way. The inline name equals the field
	 * suffix, and the description is the literals constant with the same name as the field. It
	 * sits at index 0 of BP_LANGUAGE_ENUM and is the default of BP_LANGUAGE.
	 */
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_EN = new BridgeEnumerationLiteral(
		/* name */ "EN",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_EN);
	
	/**
	 * Index 1 in BP_LANGUAGE_ENUM. The array lists the literals in exactly their declaration
	 * order. Adding a language therefore takes two edits: a field here and an entry at the
	 * matching place in that array. A field left out of the array is not in the list handed to the
	 * option.
	 */
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_FR = new BridgeEnumerationLiteral(
		/* name */ "FR",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_FR);
	
	/**
	 * Index 2. After this entry the declarations continue with AB, so the array's first row reads
	 * EN, FR, ES, AB, AA, AF.
	 */
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_ES = new BridgeEnumerationLiteral(
		/* name */ "ES",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_ES);
	
	/**
	 * Index 3. Each description is a static field reference into the literals class. A language
	 * added here without a matching constant there fails at compile time rather than at run time.
	 */
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_AB = new BridgeEnumerationLiteral(
		/* name */ "AB",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_AB);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_AA = new BridgeEnumerationLiteral(
		/* name */ "AA",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_AA);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_AF = new BridgeEnumerationLiteral(
		/* name */ "AF",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_AF);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SQ = new BridgeEnumerationLiteral(
		/* name */ "SQ",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_SQ);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_AM = new BridgeEnumerationLiteral(
		/* name */ "AM",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_AM);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_AR = new BridgeEnumerationLiteral(
		/* name */ "AR",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_AR);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_HY = new BridgeEnumerationLiteral(
		/* name */ "HY",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_HY);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_AS = new BridgeEnumerationLiteral(
		/* name */ "AS",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_AS);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_AY = new BridgeEnumerationLiteral(
		/* name */ "AY",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_AY);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_AZ = new BridgeEnumerationLiteral(
		/* name */ "AZ",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_AZ);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_BA = new BridgeEnumerationLiteral(
		/* name */ "BA",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_BA);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_EU = new BridgeEnumerationLiteral(
		/* name */ "EU",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_EU);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_BN = new BridgeEnumerationLiteral(
		/* name */ "BN",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_BN);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_DZ = new BridgeEnumerationLiteral(
		/* name */ "DZ",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_DZ);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_BH = new BridgeEnumerationLiteral(
		/* name */ "BH",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_BH);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_BI = new BridgeEnumerationLiteral(
		/* name */ "BI",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_BI);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_BR = new BridgeEnumerationLiteral(
		/* name */ "BR",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_BR);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_BG = new BridgeEnumerationLiteral(
		/* name */ "BG",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_BG);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_MY = new BridgeEnumerationLiteral(
		/* name */ "MY",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_MY);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_BE = new BridgeEnumerationLiteral(
		/* name */ "BE",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_BE);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_KM = new BridgeEnumerationLiteral(
		/* name */ "KM",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_KM);
	
	/**
	 * Index 24, the first entry of the array's fifth row. Each full row holds six entries, so row
	 * r starts at index 6 × (r − 1), and 6 × 4 = 24.
	 */
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_CA = new BridgeEnumerationLiteral(
		/* name */ "CA",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_CA);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_ZH = new BridgeEnumerationLiteral(
		/* name */ "ZH",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_ZH);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_CO = new BridgeEnumerationLiteral(
		/* name */ "CO",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_CO);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_HR = new BridgeEnumerationLiteral(
		/* name */ "HR",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_HR);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_CS = new BridgeEnumerationLiteral(
		/* name */ "CS",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_CS);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_DA = new BridgeEnumerationLiteral(
		/* name */ "DA",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_DA);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_NL = new BridgeEnumerationLiteral(
		/* name */ "NL",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_NL);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_EO = new BridgeEnumerationLiteral(
		/* name */ "EO",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_EO);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_ET = new BridgeEnumerationLiteral(
		/* name */ "ET",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_ET);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_FO = new BridgeEnumerationLiteral(
		/* name */ "FO",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_FO);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_FA = new BridgeEnumerationLiteral(
		/* name */ "FA",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_FA);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_FJ = new BridgeEnumerationLiteral(
		/* name */ "FJ",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_FJ);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_FI = new BridgeEnumerationLiteral(
		/* name */ "FI",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_FI);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_FY = new BridgeEnumerationLiteral(
		/* name */ "FY",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_FY);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_GL = new BridgeEnumerationLiteral(
		/* name */ "GL",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_GL);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_KA = new BridgeEnumerationLiteral(
		/* name */ "KA",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_KA);
	
	/**
	 * Index 40. The field order and the array order agree here as everywhere else, so (40 mod 6) =
	 * 4 places this entry fifth in its row, after FI, FY, GL and KA.
	 */
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_DE = new BridgeEnumerationLiteral(
		/* name */ "DE",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_DE);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_EL = new BridgeEnumerationLiteral(
		/* name */ "EL",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_EL);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_KL = new BridgeEnumerationLiteral(
		/* name */ "KL",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_KL);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_GN = new BridgeEnumerationLiteral(
		/* name */ "GN",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_GN);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_GU = new BridgeEnumerationLiteral(
		/* name */ "GU",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_GU);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_HA = new BridgeEnumerationLiteral(
		/* name */ "HA",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_HA);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_IW = new BridgeEnumerationLiteral(
		/* name */ "IW",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_IW);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_HI = new BridgeEnumerationLiteral(
		/* name */ "HI",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_HI);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_HU = new BridgeEnumerationLiteral(
		/* name */ "HU",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_HU);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_IS = new BridgeEnumerationLiteral(
		/* name */ "IS",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_IS);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_IN = new BridgeEnumerationLiteral(
		/* name */ "IN",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_IN);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_IA = new BridgeEnumerationLiteral(
		/* name */ "IA",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_IA);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_IE = new BridgeEnumerationLiteral(
		/* name */ "IE",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_IE);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_IU = new BridgeEnumerationLiteral(
		/* name */ "IU",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_IU);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_IK = new BridgeEnumerationLiteral(
		/* name */ "IK",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_IK);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_GA = new BridgeEnumerationLiteral(
		/* name */ "GA",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_GA);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_IT = new BridgeEnumerationLiteral(
		/* name */ "IT",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_IT);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_JA = new BridgeEnumerationLiteral(
		/* name */ "JA",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_JA);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_YI = new BridgeEnumerationLiteral(
		/* name */ "YI",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_YI);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_JW = new BridgeEnumerationLiteral(
		/* name */ "JW",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_JW);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_KN = new BridgeEnumerationLiteral(
		/* name */ "KN",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_KN);
	
	/**
	 * Index 61. Java rejects two fields with the same name, and every inline name here equals its
	 * field suffix. Together these keep all 139 choice names distinct. A copied literal whose
	 * field was renamed but whose inline name was not would break that.
	 */
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_KS = new BridgeEnumerationLiteral(
		/* name */ "KS",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_KS);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_KK = new BridgeEnumerationLiteral(
		/* name */ "KK",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_KK);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_RW = new BridgeEnumerationLiteral(
		/* name */ "RW",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_RW);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_KY = new BridgeEnumerationLiteral(
		/* name */ "KY",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_KY);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_RN = new BridgeEnumerationLiteral(
		/* name */ "RN",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_RN);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_KO = new BridgeEnumerationLiteral(
		/* name */ "KO",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_KO);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_KU = new BridgeEnumerationLiteral(
		/* name */ "KU",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_KU);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_LO = new BridgeEnumerationLiteral(
		/* name */ "LO",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_LO);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_LA = new BridgeEnumerationLiteral(
		/* name */ "LA",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_LA);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_LV = new BridgeEnumerationLiteral(
		/* name */ "LV",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_LV);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_LN = new BridgeEnumerationLiteral(
		/* name */ "LN",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_LN);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_LT = new BridgeEnumerationLiteral(
		/* name */ "LT",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_LT);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_MK = new BridgeEnumerationLiteral(
		/* name */ "MK",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_MK);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_MG = new BridgeEnumerationLiteral(
		/* name */ "MG",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_MG);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_MS = new BridgeEnumerationLiteral(
		/* name */ "MS",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_MS);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_ML = new BridgeEnumerationLiteral(
		/* name */ "ML",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_ML);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_MT = new BridgeEnumerationLiteral(
		/* name */ "MT",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_MT);
	
	/**
	 * Index 78, the first entry of row 14, since 13 full rows × 6 = 78.
	 */
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_GV = new BridgeEnumerationLiteral(
		/* name */ "GV",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_GV);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_MI = new BridgeEnumerationLiteral(
		/* name */ "MI",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_MI);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_MR = new BridgeEnumerationLiteral(
		/* name */ "MR",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_MR);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_MO = new BridgeEnumerationLiteral(
		/* name */ "MO",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_MO);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_MN = new BridgeEnumerationLiteral(
		/* name */ "MN",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_MN);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_NA = new BridgeEnumerationLiteral(
		/* name */ "NA",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_NA);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_NE = new BridgeEnumerationLiteral(
		/* name */ "NE",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_NE);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_NO = new BridgeEnumerationLiteral(
		/* name */ "NO",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_NO);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_OC = new BridgeEnumerationLiteral(
		/* name */ "OC",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_OC);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_OR = new BridgeEnumerationLiteral(
		/* name */ "OR",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_OR);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_OM = new BridgeEnumerationLiteral(
		/* name */ "OM",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_OM);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_PS = new BridgeEnumerationLiteral(
		/* name */ "PS",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_PS);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_PL = new BridgeEnumerationLiteral(
		/* name */ "PL",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_PL);
	
	/**
	 * Index 91. A literal copied from a neighbour compiles even if its description still points at
	 * the neighbour's constant. It would then show the wrong text, so check that the description
	 * suffix matches the field.
	 */
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_PT = new BridgeEnumerationLiteral(
		/* name */ "PT",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_PT);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_PA = new BridgeEnumerationLiteral(
		/* name */ "PA",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_PA);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_QU = new BridgeEnumerationLiteral(
		/* name */ "QU",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_QU);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_RM = new BridgeEnumerationLiteral(
		/* name */ "RM",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_RM);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_RO = new BridgeEnumerationLiteral(
		/* name */ "RO",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_RO);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_RU = new BridgeEnumerationLiteral(
		/* name */ "RU",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_RU);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SM = new BridgeEnumerationLiteral(
		/* name */ "SM",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_SM);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SG = new BridgeEnumerationLiteral(
		/* name */ "SG",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_SG);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SA = new BridgeEnumerationLiteral(
		/* name */ "SA",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_SA);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_GD = new BridgeEnumerationLiteral(
		/* name */ "GD",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_GD);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SR = new BridgeEnumerationLiteral(
		/* name */ "SR",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_SR);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SH = new BridgeEnumerationLiteral(
		/* name */ "SH",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_SH);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_ST = new BridgeEnumerationLiteral(
		/* name */ "ST",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_ST);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TN = new BridgeEnumerationLiteral(
		/* name */ "TN",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_TN);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SN = new BridgeEnumerationLiteral(
		/* name */ "SN",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_SN);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SD = new BridgeEnumerationLiteral(
		/* name */ "SD",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_SD);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SI = new BridgeEnumerationLiteral(
		/* name */ "SI",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_SI);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SS = new BridgeEnumerationLiteral(
		/* name */ "SS",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_SS);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SK = new BridgeEnumerationLiteral(
		/* name */ "SK",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_SK);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SL = new BridgeEnumerationLiteral(
		/* name */ "SL",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_SL);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SO = new BridgeEnumerationLiteral(
		/* name */ "SO",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_SO);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SU = new BridgeEnumerationLiteral(
		/* name */ "SU",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_SU);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SW = new BridgeEnumerationLiteral(
		/* name */ "SW",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_SW);
	
	/**
	 * Index 114, the first entry of row 20, since 19 × 6 = 114.
	 */
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SV = new BridgeEnumerationLiteral(
		/* name */ "SV",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_SV);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TL = new BridgeEnumerationLiteral(
		/* name */ "TL",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_TL);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TG = new BridgeEnumerationLiteral(
		/* name */ "TG",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_TG);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TA = new BridgeEnumerationLiteral(
		/* name */ "TA",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_TA);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TT = new BridgeEnumerationLiteral(
		/* name */ "TT",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_TT);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TE = new BridgeEnumerationLiteral(
		/* name */ "TE",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_TE);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TH = new BridgeEnumerationLiteral(
		/* name */ "TH",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_TH);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_BO = new BridgeEnumerationLiteral(
		/* name */ "BO",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_BO);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TI = new BridgeEnumerationLiteral(
		/* name */ "TI",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_TI);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TO = new BridgeEnumerationLiteral(
		/* name */ "TO",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_TO);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TS = new BridgeEnumerationLiteral(
		/* name */ "TS",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_TS);
	
	/**
	 * Index 125. It is the last entry of row 21, and TK opens row 22 at 126.
	 */
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TR = new BridgeEnumerationLiteral(
		/* name */ "TR",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_TR);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TK = new BridgeEnumerationLiteral(
		/* name */ "TK",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_TK);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TW = new BridgeEnumerationLiteral(
		/* name */ "TW",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_TW);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_UG = new BridgeEnumerationLiteral(
		/* name */ "UG",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_UG);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_UK = new BridgeEnumerationLiteral(
		/* name */ "UK",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_UK);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_UR = new BridgeEnumerationLiteral(
		/* name */ "UR",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_UR);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_UZ = new BridgeEnumerationLiteral(
		/* name */ "UZ",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_UZ);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_VI = new BridgeEnumerationLiteral(
		/* name */ "VI",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_VI);
	
	/**
	 * Index 133, second in the final full row that starts with VI at 132.
	 */
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_VO = new BridgeEnumerationLiteral(
		/* name */ "VO",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_VO);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_CY = new BridgeEnumerationLiteral(
		/* name */ "CY",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_CY);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_WO = new BridgeEnumerationLiteral(
		/* name */ "WO",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_WO);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_XH = new BridgeEnumerationLiteral(
		/* name */ "XH",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_XH);
	
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_YO = new BridgeEnumerationLiteral(
		/* name */ "YO",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_YO);
	
	/**
	 * Index 138, the last choice. It closes the array alone on its row, since 23 full rows × 6 + 1
	 * = 139 entries.
	 */
	public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_ZU = new BridgeEnumerationLiteral(
		/* name */ "ZU",
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_ENUM_ZU);
	
	/**
	 * Every one of the 139 language literals above appears here exactly once, in declaration
	 * order, from EN at index 0 to ZU at index 138. All of them are referenced by simple name, so
	 * this field must stay below the last of them or the class will not compile. Reordering the
	 * array changes only the list order, not the default, which is chosen separately in
	 * BP_LANGUAGE.
	 */
	public static final BridgeOptionEnumerationLiteral BP_LANGUAGE_ENUM = new BridgeOptionEnumerationLiteral(
		/* enumerationList */ new BridgeEnumerationLiteral[]{ 
			BP_LANGUAGE_ENUM_EN, BP_LANGUAGE_ENUM_FR, BP_LANGUAGE_ENUM_ES, BP_LANGUAGE_ENUM_AB, BP_LANGUAGE_ENUM_AA, BP_LANGUAGE_ENUM_AF, 
			BP_LANGUAGE_ENUM_SQ, BP_LANGUAGE_ENUM_AM, BP_LANGUAGE_ENUM_AR, BP_LANGUAGE_ENUM_HY, BP_LANGUAGE_ENUM_AS, BP_LANGUAGE_ENUM_AY, 
			BP_LANGUAGE_ENUM_AZ, BP_LANGUAGE_ENUM_BA, BP_LANGUAGE_ENUM_EU, BP_LANGUAGE_ENUM_BN, BP_LANGUAGE_ENUM_DZ, BP_LANGUAGE_ENUM_BH, 
			BP_LANGUAGE_ENUM_BI, BP_LANGUAGE_ENUM_BR, BP_LANGUAGE_ENUM_BG, BP_LANGUAGE_ENUM_MY, BP_LANGUAGE_ENUM_BE, BP_LANGUAGE_ENUM_KM, 
			BP_LANGUAGE_ENUM_CA, BP_LANGUAGE_ENUM_ZH, BP_LANGUAGE_ENUM_CO, BP_LANGUAGE_ENUM_HR, BP_LANGUAGE_ENUM_CS, BP_LANGUAGE_ENUM_DA, 
			BP_LANGUAGE_ENUM_NL, BP_LANGUAGE_ENUM_EO, BP_LANGUAGE_ENUM_ET, BP_LANGUAGE_ENUM_FO, BP_LANGUAGE_ENUM_FA, BP_LANGUAGE_ENUM_FJ, 
			BP_LANGUAGE_ENUM_FI, BP_LANGUAGE_ENUM_FY, BP_LANGUAGE_ENUM_GL, BP_LANGUAGE_ENUM_KA, BP_LANGUAGE_ENUM_DE, BP_LANGUAGE_ENUM_EL, 
			BP_LANGUAGE_ENUM_KL, BP_LANGUAGE_ENUM_GN, BP_LANGUAGE_ENUM_GU, BP_LANGUAGE_ENUM_HA, BP_LANGUAGE_ENUM_IW, BP_LANGUAGE_ENUM_HI, 
			BP_LANGUAGE_ENUM_HU, BP_LANGUAGE_ENUM_IS, BP_LANGUAGE_ENUM_IN, BP_LANGUAGE_ENUM_IA, BP_LANGUAGE_ENUM_IE, BP_LANGUAGE_ENUM_IU, 
			BP_LANGUAGE_ENUM_IK, BP_LANGUAGE_ENUM_GA, BP_LANGUAGE_ENUM_IT, BP_LANGUAGE_ENUM_JA, BP_LANGUAGE_ENUM_YI, BP_LANGUAGE_ENUM_JW, 
			BP_LANGUAGE_ENUM_KN, BP_LANGUAGE_ENUM_KS, BP_LANGUAGE_ENUM_KK, BP_LANGUAGE_ENUM_RW, BP_LANGUAGE_ENUM_KY, BP_LANGUAGE_ENUM_RN, 
			BP_LANGUAGE_ENUM_KO, BP_LANGUAGE_ENUM_KU, BP_LANGUAGE_ENUM_LO, BP_LANGUAGE_ENUM_LA, BP_LANGUAGE_ENUM_LV, BP_LANGUAGE_ENUM_LN, 
			BP_LANGUAGE_ENUM_LT, BP_LANGUAGE_ENUM_MK, BP_LANGUAGE_ENUM_MG, BP_LANGUAGE_ENUM_MS, BP_LANGUAGE_ENUM_ML, BP_LANGUAGE_ENUM_MT, 
			BP_LANGUAGE_ENUM_GV, BP_LANGUAGE_ENUM_MI, BP_LANGUAGE_ENUM_MR, BP_LANGUAGE_ENUM_MO, BP_LANGUAGE_ENUM_MN, BP_LANGUAGE_ENUM_NA, 
			BP_LANGUAGE_ENUM_NE, BP_LANGUAGE_ENUM_NO, BP_LANGUAGE_ENUM_OC, BP_LANGUAGE_ENUM_OR, BP_LANGUAGE_ENUM_OM, BP_LANGUAGE_ENUM_PS, 
			BP_LANGUAGE_ENUM_PL, BP_LANGUAGE_ENUM_PT, BP_LANGUAGE_ENUM_PA, BP_LANGUAGE_ENUM_QU, BP_LANGUAGE_ENUM_RM, BP_LANGUAGE_ENUM_RO, 
			BP_LANGUAGE_ENUM_RU, BP_LANGUAGE_ENUM_SM, BP_LANGUAGE_ENUM_SG, BP_LANGUAGE_ENUM_SA, BP_LANGUAGE_ENUM_GD, BP_LANGUAGE_ENUM_SR, 
			BP_LANGUAGE_ENUM_SH, BP_LANGUAGE_ENUM_ST, BP_LANGUAGE_ENUM_TN, BP_LANGUAGE_ENUM_SN, BP_LANGUAGE_ENUM_SD, BP_LANGUAGE_ENUM_SI, 
			BP_LANGUAGE_ENUM_SS, BP_LANGUAGE_ENUM_SK, BP_LANGUAGE_ENUM_SL, BP_LANGUAGE_ENUM_SO, BP_LANGUAGE_ENUM_SU, BP_LANGUAGE_ENUM_SW, 
			BP_LANGUAGE_ENUM_SV, BP_LANGUAGE_ENUM_TL, BP_LANGUAGE_ENUM_TG, BP_LANGUAGE_ENUM_TA, BP_LANGUAGE_ENUM_TT, BP_LANGUAGE_ENUM_TE, 
			BP_LANGUAGE_ENUM_TH, BP_LANGUAGE_ENUM_BO, BP_LANGUAGE_ENUM_TI, BP_LANGUAGE_ENUM_TO, BP_LANGUAGE_ENUM_TS, BP_LANGUAGE_ENUM_TR, 
			BP_LANGUAGE_ENUM_TK, BP_LANGUAGE_ENUM_TW, BP_LANGUAGE_ENUM_UG, BP_LANGUAGE_ENUM_UK, BP_LANGUAGE_ENUM_UR, BP_LANGUAGE_ENUM_UZ, 
			BP_LANGUAGE_ENUM_VI, BP_LANGUAGE_ENUM_VO, BP_LANGUAGE_ENUM_CY, BP_LANGUAGE_ENUM_WO, BP_LANGUAGE_ENUM_XH, BP_LANGUAGE_ENUM_YO, 
			BP_LANGUAGE_ENUM_ZU });
	
	/**
	 * The six-argument ENUMERATED form again. Its tag is the only inline string containing a space
	 * among the three option tags. The default is the same EN object found at index 0 of
	 * BP_LANGUAGE_ENUM. Changing the default means passing another object from that array.
	 */
	public static final BridgeOptionLiteral BP_LANGUAGE = new BridgeOptionLiteral(
		/* tag */ "Default Language",
		/* type */ BridgeOptionLiteral.BridgeOptionType.ENUMERATED,
		/* name */ TalendMdmExportLiterals.BP_LANGUAGE_NAME,
		/* description */ TalendMdmExportLiterals.BP_LANGUAGE_DESC,
		/* enumeration */ BP_LANGUAGE_ENUM,
		/* defaultEnumerationValue */ BP_LANGUAGE_ENUM_EN);
	
	/* Messages */
	
	/***
		* Exporting
		*/
	public static final MessageLiteral MSG_EXPORTING = new MessageLiteral(
		/* id */ "MBE_TMDM_S0001",
		/* irMessage */ TalendMdmExportLiterals.MSG_EXPORTING,
		/* messageLevel */ MessageLiteral.MessageLevel.STATUS);
	
	/**
	 * Every message id is the class name, an underscore, a level letter and a four-digit number.
	 * In this file S pairs with STATUS and W with WARNING. Numbers run once across both levels, so
	 * the warnings start at 0002 because 0001 belongs to the status message. The text is the
	 * literals constant named like this field.
	 */
	public static final MessageLiteral WRN_EXPORT_GENERALIZATION_AS_ASSOCIATION = new MessageLiteral(
		/* id */ "MBE_TMDM_W0002",
		/* irMessage */ TalendMdmExportLiterals.WRN_EXPORT_GENERALIZATION_AS_ASSOCIATION,
		/* messageLevel */ MessageLiteral.MessageLevel.WARNING);
	
	/**
	 * Id number 0003 follows 0002 with the same W letter and WARNING level. The message text is
	 * the literals constant of the same name, so changing the wording means editing that constant
	 * rather than this declaration.
	 */
	public static final MessageLiteral WRN_REMOVING_FOREIGN_KEY = new MessageLiteral(
		/* id */ "MBE_TMDM_W0003",
		/* irMessage */ TalendMdmExportLiterals.WRN_REMOVING_FOREIGN_KEY,
		/* messageLevel */ MessageLiteral.MessageLevel.WARNING);
	
	/**
	 * Warning 0004, built like the others: an inline id, a text constant named like the field, and
	 * the WARNING level.
	 */
	public static final MessageLiteral WRN_SKIPPING_ATTRIBUTE = new MessageLiteral(
		/* id */ "MBE_TMDM_W0004",
		/* irMessage */ TalendMdmExportLiterals.WRN_SKIPPING_ATTRIBUTE,
		/* messageLevel */ MessageLiteral.MessageLevel.WARNING);
	
	/**
	 * Warning 0005. The id letter and the level agree as in the other warnings, so changing one
	 * without the other would break the pattern the ids follow here.
	 */
	public static final MessageLiteral WRN_SKIPPING_ENUMERATION = new MessageLiteral(
		/* id */ "MBE_TMDM_W0005",
		/* irMessage */ TalendMdmExportLiterals.WRN_SKIPPING_ENUMERATION,
		/* messageLevel */ MessageLiteral.MessageLevel.WARNING);
	
	/**
	 * Warning 0006 is the highest id number in this file. A new message would take 0007 with the
	 * letter matching its level, keeping every id unique across both levels.
	 */
	public static final MessageLiteral WRN_RENAMING_ATTRIBUTE_OF_CHILD_ENTITY = new MessageLiteral(
		/* id */ "MBE_TMDM_W0006",
		/* irMessage */ TalendMdmExportLiterals.WRN_RENAMING_ATTRIBUTE_OF_CHILD_ENTITY,
		/* messageLevel */ MessageLiteral.MessageLevel.WARNING);
	
}
