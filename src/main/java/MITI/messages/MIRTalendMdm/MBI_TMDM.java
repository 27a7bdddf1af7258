/*
 * Defines, as public static final constants, the option descriptors and message literals of the
 * Talend MDM import bridge, each pairing a fixed identifier string with text held in
 * TalendMdmImportLiterals. The two-letter language constants are gathered, in declaration order,
 * into one option enumeration that backs the enumerated Default Language option, whose default is
 * the EN constant. The two import-model constants back the Import model as option in the same way,
 * and it defaults to the MDM entry. The file, directory and string options take their defaults
 * straight from TalendMdmImportLiterals. Each message literal has an ID made of MBI_TMDM_, a
 * letter matching its level (E, S, I, F, W) and a running number from 0001 to 0008. Everything is
 * built once, in textual order, when the class initializes, so each aggregate has to be declared
 * below the constants it lists.
 */
package MITI.messages.MIRTalendMdm;

import MITI.literals.TalendMdmImportLiterals;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

/**
 * Messages definition for the Talend MDM bridge.
 * 
 */
public class MBI_TMDM {

    /**
     * The prefix ID to use for messages.
     */
    private static final String PREFIX = "TalendMdmImport";

    /**
     * Returns the message prefix, i.e. "TalendMdmImport".
     * 
     * @return the message prefix
     */
    public static String prefix() {
        // Calling this static method initializes the class if that has not happened yet, and that
        // runs every constructor call in the field initializers of this class, top to bottom. If
        // any of them throws, the caller gets ExceptionInInitializerError here and
        // NoClassDefFoundError on later uses of the class. The returned text equals the
        // TalendMdmImportLiterals class name without its Literals suffix, but nothing in the code
        // ties the two together, so renaming one leaves the other unchanged.
        return PREFIX;
    }

    //
    // All the bridge properties
    //

    /**
     * The input file.
     */
    public final static BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("File", BridgeOptionLiteral.BridgeOptionType.FILE, TalendMdmImportLiterals.BP_FILE_NAME, TalendMdmImportLiterals.BP_FILE_DESC, TalendMdmImportLiterals.BP_FILE_DEFAULT);

    /**
     * The enumeration of languages.
     */
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_EN = new BridgeEnumerationLiteral("EN", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_EN);
    /**
     * Every language constant is built in the same way. The first argument is an upper-case
     * two-letter id equal to the field's own suffix, and the second is the text found under the
     * field with that same suffix in TalendMdmImportLiterals. Only this naming keeps the field,
     * the id and the literal field in step. The compiler checks that the literal field exists, but
     * not that its suffix matches the id string, so a copy-paste slip pairs one language's id with
     * another's text without any error.
     */
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_FR = new BridgeEnumerationLiteral("FR", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_FR);
    /**
     * EN, FR and ES are declared first and also take the first three places in the option array.
     * From AB onward, neither the declarations nor the array follow alphabetical order of the id:
     * AB comes before AA, SQ before AM and HY before AS. Any code that walks the option list has
     * to treat it as unsorted, and a new entry can go anywhere as long as the field and the array
     * stay consistent.
     */
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_ES = new BridgeEnumerationLiteral("ES", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_ES);
    /**
     * Adding a language takes two edits: a field in this block and an entry in the array that
     * builds BP_LANGUAGE_ENUM. A field left out of the array still compiles and stays reachable as
     * a public constant, but it is not part of BP_LANGUAGE_ENUM, so the Default Language option
     * does not contain it.
     */
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_AB = new BridgeEnumerationLiteral("AB", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_AB);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_AA = new BridgeEnumerationLiteral("AA", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_AA);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_AF = new BridgeEnumerationLiteral("AF", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_AF);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SQ = new BridgeEnumerationLiteral("SQ", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_SQ);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_AM = new BridgeEnumerationLiteral("AM", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_AM);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_AR = new BridgeEnumerationLiteral("AR", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_AR);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_HY = new BridgeEnumerationLiteral("HY", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_HY);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_AS = new BridgeEnumerationLiteral("AS", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_AS);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_AY = new BridgeEnumerationLiteral("AY", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_AY);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_AZ = new BridgeEnumerationLiteral("AZ", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_AZ);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_BA = new BridgeEnumerationLiteral("BA", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_BA);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_EU = new BridgeEnumerationLiteral("EU", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_EU);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_BN = new BridgeEnumerationLiteral("BN", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_BN);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_DZ = new BridgeEnumerationLiteral("DZ", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_DZ);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_BH = new BridgeEnumerationLiteral("BH", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_BH);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_BI = new BridgeEnumerationLiteral("BI", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_BI);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_BR = new BridgeEnumerationLiteral("BR", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_BR);
    /**
     * Each field is final, so its reference can never be reassigned. Every use of a constant, such
     * as BP_LANGUAGE_ENUM_BG here or the copy stored in the array below, refers to the single
     * object created while the class initializes.
     */
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_BG = new BridgeEnumerationLiteral("BG", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_BG);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_MY = new BridgeEnumerationLiteral("MY", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_MY);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_BE = new BridgeEnumerationLiteral("BE", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_BE);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_KM = new BridgeEnumerationLiteral("KM", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_KM);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_CA = new BridgeEnumerationLiteral("CA", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_CA);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_ZH = new BridgeEnumerationLiteral("ZH", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_ZH);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_CO = new BridgeEnumerationLiteral("CO", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_CO);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_HR = new BridgeEnumerationLiteral("HR", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_HR);
    /**
     * The id reaches the constructor as a plain string literal, and nothing in this class checks
     * its length, case or uniqueness. A duplicated id, such as a second "CS" under another field
     * name, would compile without complaint. Only BridgeEnumerationLiteral or the code that
     * consumes the option could notice it.
     */
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_CS = new BridgeEnumerationLiteral("CS", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_CS);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_DA = new BridgeEnumerationLiteral("DA", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_DA);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_NL = new BridgeEnumerationLiteral("NL", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_NL);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_EO = new BridgeEnumerationLiteral("EO", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_EO);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_ET = new BridgeEnumerationLiteral("ET", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_ET);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_FO = new BridgeEnumerationLiteral("FO", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_FO);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_FA = new BridgeEnumerationLiteral("FA", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_FA);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_FJ = new BridgeEnumerationLiteral("FJ", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_FJ);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_FI = new BridgeEnumerationLiteral("FI", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_FI);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_FY = new BridgeEnumerationLiteral("FY", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_FY);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_GL = new BridgeEnumerationLiteral("GL", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_GL);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_KA = new BridgeEnumerationLiteral("KA", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_KA);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_DE = new BridgeEnumerationLiteral("DE", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_DE);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_EL = new BridgeEnumerationLiteral("EL", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_EL);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_KL = new BridgeEnumerationLiteral("KL", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_KL);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_GN = new BridgeEnumerationLiteral("GN", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_GN);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_GU = new BridgeEnumerationLiteral("GU", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_GU);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_HA = new BridgeEnumerationLiteral("HA", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_HA);
    /**
     * Deleting a constant also means deleting its array entry, because the array names each field
     * directly and compilation would otherwise stop there. Deleting EN has a further effect:
     * BP_LANGUAGE names it as its default value and would fail to compile as well.
     */
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_IW = new BridgeEnumerationLiteral("IW", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_IW);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_HI = new BridgeEnumerationLiteral("HI", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_HI);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_HU = new BridgeEnumerationLiteral("HU", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_HU);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_IS = new BridgeEnumerationLiteral("IS", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_IS);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_IN = new BridgeEnumerationLiteral("IN", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_IN);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_IA = new BridgeEnumerationLiteral("IA", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_IA);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_IE = new BridgeEnumerationLiteral("IE", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_IE);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_IU = new BridgeEnumerationLiteral("IU", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_IU);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_IK = new BridgeEnumerationLiteral("IK", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_IK);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_GA = new BridgeEnumerationLiteral("GA", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_GA);
    /**
     * The array position of a language follows from its place in the list: EN is at index 0, FR at
     * 1, ES at 2 and AB at 3. Inserting a new entry right after ES moves AB to index 4 and shifts
     * every later entry, down to ZU, by one. Any code that reads options by position rather than
     * by id sees that shift.
     */
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_IT = new BridgeEnumerationLiteral("IT", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_IT);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_JA = new BridgeEnumerationLiteral("JA", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_JA);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_YI = new BridgeEnumerationLiteral("YI", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_YI);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_JW = new BridgeEnumerationLiteral("JW", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_JW);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_KN = new BridgeEnumerationLiteral("KN", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_KN);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_KS = new BridgeEnumerationLiteral("KS", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_KS);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_KK = new BridgeEnumerationLiteral("KK", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_KK);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_RW = new BridgeEnumerationLiteral("RW", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_RW);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_KY = new BridgeEnumerationLiteral("KY", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_KY);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_RN = new BridgeEnumerationLiteral("RN", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_RN);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_KO = new BridgeEnumerationLiteral("KO", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_KO);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_KU = new BridgeEnumerationLiteral("KU", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_KU);
    /**
     * The second argument of each constructor is a static field read of TalendMdmImportLiterals,
     * done while this class initializes. If that field is not a compile-time constant, the read
     * first initializes TalendMdmImportLiterals, and a failure there becomes a failure to
     * initialize this class.
     */
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_LO = new BridgeEnumerationLiteral("LO", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_LO);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_LA = new BridgeEnumerationLiteral("LA", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_LA);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_LV = new BridgeEnumerationLiteral("LV", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_LV);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_LN = new BridgeEnumerationLiteral("LN", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_LN);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_LT = new BridgeEnumerationLiteral("LT", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_LT);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_MK = new BridgeEnumerationLiteral("MK", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_MK);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_MG = new BridgeEnumerationLiteral("MG", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_MG);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_MS = new BridgeEnumerationLiteral("MS", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_MS);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_ML = new BridgeEnumerationLiteral("ML", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_ML);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_MT = new BridgeEnumerationLiteral("MT", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_MT);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_GV = new BridgeEnumerationLiteral("GV", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_GV);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_MI = new BridgeEnumerationLiteral("MI", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_MI);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_MR = new BridgeEnumerationLiteral("MR", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_MR);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_MO = new BridgeEnumerationLiteral("MO", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_MO);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_MN = new BridgeEnumerationLiteral("MN", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_MN);
    /**
     * The JVM initializes a class exactly once and makes other threads wait while that happens. So
     * threads that reach these constants at the same moment on first use all see every field fully
     * assigned, with no extra locking in this code.
     */
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_NA = new BridgeEnumerationLiteral("NA", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_NA);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_NE = new BridgeEnumerationLiteral("NE", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_NE);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_NO = new BridgeEnumerationLiteral("NO", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_NO);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_OC = new BridgeEnumerationLiteral("OC", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_OC);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_OR = new BridgeEnumerationLiteral("OR", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_OR);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_OM = new BridgeEnumerationLiteral("OM", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_OM);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_PS = new BridgeEnumerationLiteral("PS", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_PS);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_PL = new BridgeEnumerationLiteral("PL", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_PL);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_PT = new BridgeEnumerationLiteral("PT", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_PT);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_PA = new BridgeEnumerationLiteral("PA", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_PA);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_QU = new BridgeEnumerationLiteral("QU", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_QU);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_RM = new BridgeEnumerationLiteral("RM", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_RM);
    /**
     * All of these language objects are created together on the first use of the class, even when
     * a caller only needs a message literal or the prefix. Each one is a separate object held
     * through a static field for as long as the class stays loaded.
     */
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_RO = new BridgeEnumerationLiteral("RO", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_RO);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_RU = new BridgeEnumerationLiteral("RU", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_RU);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SM = new BridgeEnumerationLiteral("SM", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_SM);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SG = new BridgeEnumerationLiteral("SG", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_SG);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SA = new BridgeEnumerationLiteral("SA", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_SA);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_GD = new BridgeEnumerationLiteral("GD", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_GD);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SR = new BridgeEnumerationLiteral("SR", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_SR);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SH = new BridgeEnumerationLiteral("SH", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_SH);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_ST = new BridgeEnumerationLiteral("ST", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_ST);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TN = new BridgeEnumerationLiteral("TN", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_TN);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SN = new BridgeEnumerationLiteral("SN", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_SN);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SD = new BridgeEnumerationLiteral("SD", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_SD);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SI = new BridgeEnumerationLiteral("SI", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_SI);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SS = new BridgeEnumerationLiteral("SS", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_SS);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SK = new BridgeEnumerationLiteral("SK", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_SK);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SL = new BridgeEnumerationLiteral("SL", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_SL);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SO = new BridgeEnumerationLiteral("SO", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_SO);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SU = new BridgeEnumerationLiteral("SU", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_SU);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SW = new BridgeEnumerationLiteral("SW", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_SW);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SV = new BridgeEnumerationLiteral("SV", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_SV);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TL = new BridgeEnumerationLiteral("TL", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_TL);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TG = new BridgeEnumerationLiteral("TG", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_TG);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TA = new BridgeEnumerationLiteral("TA", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_TA);
    /**
     * BP_LANGUAGE's default, EN, is also the first array entry, but the option receives it as a
     * separate argument. Reordering the array therefore does not change the default, and changing
     * the default does not move any entry in the array.
     */
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TT = new BridgeEnumerationLiteral("TT", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_TT);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TE = new BridgeEnumerationLiteral("TE", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_TE);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TH = new BridgeEnumerationLiteral("TH", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_TH);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_BO = new BridgeEnumerationLiteral("BO", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_BO);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TI = new BridgeEnumerationLiteral("TI", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_TI);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TO = new BridgeEnumerationLiteral("TO", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_TO);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TS = new BridgeEnumerationLiteral("TS", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_TS);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TR = new BridgeEnumerationLiteral("TR", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_TR);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TK = new BridgeEnumerationLiteral("TK", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_TK);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_TW = new BridgeEnumerationLiteral("TW", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_TW);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_UG = new BridgeEnumerationLiteral("UG", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_UG);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_UK = new BridgeEnumerationLiteral("UK", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_UK);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_UR = new BridgeEnumerationLiteral("UR", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_UR);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_UZ = new BridgeEnumerationLiteral("UZ", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_UZ);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_VI = new BridgeEnumerationLiteral("VI", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_VI);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_VO = new BridgeEnumerationLiteral("VO", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_VO);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_CY = new BridgeEnumerationLiteral("CY", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_CY);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_WO = new BridgeEnumerationLiteral("WO", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_WO);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_XH = new BridgeEnumerationLiteral("XH", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_XH);
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_YO = new BridgeEnumerationLiteral("YO", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_YO);
    /**
     * ZU is the last of 139 language constants, and the array below lists each of them exactly
     * once, in the order they are declared here. Field initializers run in textual order, so every
     * constant already exists when the array is built. Java also rejects an initializer that uses
     * a static field by simple name above that field's declaration. Moving a constant below
     * BP_LANGUAGE_ENUM therefore stops compilation rather than leaving a null entry in the array.
     */
    public final static BridgeEnumerationLiteral BP_LANGUAGE_ENUM_ZU = new BridgeEnumerationLiteral("ZU", TalendMdmImportLiterals.BP_LANGUAGE_ENUM_ZU);

    /**
     * The option enumeration of languages.
     */
    public final static BridgeOptionEnumerationLiteral BP_LANGUAGE_ENUM = new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[] { BP_LANGUAGE_ENUM_EN, BP_LANGUAGE_ENUM_FR, BP_LANGUAGE_ENUM_ES, BP_LANGUAGE_ENUM_AB, BP_LANGUAGE_ENUM_AA, BP_LANGUAGE_ENUM_AF, BP_LANGUAGE_ENUM_SQ, BP_LANGUAGE_ENUM_AM, BP_LANGUAGE_ENUM_AR, BP_LANGUAGE_ENUM_HY, BP_LANGUAGE_ENUM_AS, BP_LANGUAGE_ENUM_AY, BP_LANGUAGE_ENUM_AZ, BP_LANGUAGE_ENUM_BA, BP_LANGUAGE_ENUM_EU,
            BP_LANGUAGE_ENUM_BN, BP_LANGUAGE_ENUM_DZ, BP_LANGUAGE_ENUM_BH, BP_LANGUAGE_ENUM_BI, BP_LANGUAGE_ENUM_BR, BP_LANGUAGE_ENUM_BG, BP_LANGUAGE_ENUM_MY, BP_LANGUAGE_ENUM_BE, BP_LANGUAGE_ENUM_KM, BP_LANGUAGE_ENUM_CA, BP_LANGUAGE_ENUM_ZH, BP_LANGUAGE_ENUM_CO, BP_LANGUAGE_ENUM_HR, BP_LANGUAGE_ENUM_CS, BP_LANGUAGE_ENUM_DA, BP_LANGUAGE_ENUM_NL, BP_LANGUAGE_ENUM_EO, BP_LANGUAGE_ENUM_ET, BP_LANGUAGE_ENUM_FO, BP_LANGUAGE_ENUM_FA,
            BP_LANGUAGE_ENUM_FJ, BP_LANGUAGE_ENUM_FI, BP_LANGUAGE_ENUM_FY, BP_LANGUAGE_ENUM_GL, BP_LANGUAGE_ENUM_KA, BP_LANGUAGE_ENUM_DE, BP_LANGUAGE_ENUM_EL, BP_LANGUAGE_ENUM_KL, BP_LANGUAGE_ENUM_GN, BP_LANGUAGE_ENUM_GU, BP_LANGUAGE_ENUM_HA, BP_LANGUAGE_ENUM_IW, BP_LANGUAGE_ENUM_HI, BP_LANGUAGE_ENUM_HU, BP_LANGUAGE_ENUM_IS, BP_LANGUAGE_ENUM_IN, BP_LANGUAGE_ENUM_IA, BP_LANGUAGE_ENUM_IE, BP_LANGUAGE_ENUM_IU, BP_LANGUAGE_ENUM_IK,
            BP_LANGUAGE_ENUM_GA, BP_LANGUAGE_ENUM_IT, BP_LANGUAGE_ENUM_JA, BP_LANGUAGE_ENUM_YI, BP_LANGUAGE_ENUM_JW, BP_LANGUAGE_ENUM_KN, BP_LANGUAGE_ENUM_KS, BP_LANGUAGE_ENUM_KK, BP_LANGUAGE_ENUM_RW, BP_LANGUAGE_ENUM_KY, BP_LANGUAGE_ENUM_RN, BP_LANGUAGE_ENUM_KO, BP_LANGUAGE_ENUM_KU, BP_LANGUAGE_ENUM_LO, BP_LANGUAGE_ENUM_LA, BP_LANGUAGE_ENUM_LV, BP_LANGUAGE_ENUM_LN, BP_LANGUAGE_ENUM_LT, BP_LANGUAGE_ENUM_MK, BP_LANGUAGE_ENUM_MG,
            BP_LANGUAGE_ENUM_MS, BP_LANGUAGE_ENUM_ML, BP_LANGUAGE_ENUM_MT, BP_LANGUAGE_ENUM_GV, BP_LANGUAGE_ENUM_MI, BP_LANGUAGE_ENUM_MR, BP_LANGUAGE_ENUM_MO, BP_LANGUAGE_ENUM_MN, BP_LANGUAGE_ENUM_NA, BP_LANGUAGE_ENUM_NE, BP_LANGUAGE_ENUM_NO, BP_LANGUAGE_ENUM_OC, BP_LANGUAGE_ENUM_OR, BP_LANGUAGE_ENUM_OM, BP_LANGUAGE_ENUM_PS, BP_LANGUAGE_ENUM_PL, BP_LANGUAGE_ENUM_PT, BP_LANGUAGE_ENUM_PA, BP_LANGUAGE_ENUM_QU, BP_LANGUAGE_ENUM_RM,
            BP_LANGUAGE_ENUM_RO, BP_LANGUAGE_ENUM_RU, BP_LANGUAGE_ENUM_SM, BP_LANGUAGE_ENUM_SG, BP_LANGUAGE_ENUM_SA, BP_LANGUAGE_ENUM_GD, BP_LANGUAGE_ENUM_SR, BP_LANGUAGE_ENUM_SH, BP_LANGUAGE_ENUM_ST, BP_LANGUAGE_ENUM_TN, BP_LANGUAGE_ENUM_SN, BP_LANGUAGE_ENUM_SD, BP_LANGUAGE_ENUM_SI, BP_LANGUAGE_ENUM_SS, BP_LANGUAGE_ENUM_SK, BP_LANGUAGE_ENUM_SL, BP_LANGUAGE_ENUM_SO, BP_LANGUAGE_ENUM_SU, BP_LANGUAGE_ENUM_SW, BP_LANGUAGE_ENUM_SV,
            BP_LANGUAGE_ENUM_TL, BP_LANGUAGE_ENUM_TG, BP_LANGUAGE_ENUM_TA, BP_LANGUAGE_ENUM_TT, BP_LANGUAGE_ENUM_TE, BP_LANGUAGE_ENUM_TH, BP_LANGUAGE_ENUM_BO, BP_LANGUAGE_ENUM_TI, BP_LANGUAGE_ENUM_TO, BP_LANGUAGE_ENUM_TS, BP_LANGUAGE_ENUM_TR, BP_LANGUAGE_ENUM_TK, BP_LANGUAGE_ENUM_TW, BP_LANGUAGE_ENUM_UG, BP_LANGUAGE_ENUM_UK, BP_LANGUAGE_ENUM_UR, BP_LANGUAGE_ENUM_UZ, BP_LANGUAGE_ENUM_VI, BP_LANGUAGE_ENUM_VO, BP_LANGUAGE_ENUM_CY, BP_LANGUAGE_ENUM_WO,
            BP_LANGUAGE_ENUM_XH, BP_LANGUAGE_ENUM_YO, BP_LANGUAGE_ENUM_ZU });

    /**
     * The language option
     */
    public final static BridgeOptionLiteral BP_LANGUAGE = new BridgeOptionLiteral("Default Language", BridgeOptionLiteral.BridgeOptionType.ENUMERATED, TalendMdmImportLiterals.BP_LANGUAGE_NAME, TalendMdmImportLiterals.BP_LANGUAGE_DESC, BP_LANGUAGE_ENUM, BP_LANGUAGE_ENUM_EN);

    /**
     * The enumeration of type of imports
     */
    public final static BridgeEnumerationLiteral BP_IMPORT_MODEL_AS_ENUM_TALEND_MDM = new BridgeEnumerationLiteral("Talend MDM", TalendMdmImportLiterals.BP_IMPORT_MODEL_AS_ENUM_TALEND_MDM);
    /**
     * This DI entry is the second and last member of the import-model enumeration. Unlike the
     * language ids, these ids contain a space and are longer than two letters. BP_IMPORT_MODEL_AS
     * takes the MDM entry as its default, separately from the array. Both constants have to stay
     * above BP_IMPORT_MODEL_AS_ENUM, which lists them by simple name, and that enumeration has to
     * stay above the option that uses it, for the same forward-reference rule as the language
     * block.
     */
    public final static BridgeEnumerationLiteral BP_IMPORT_MODEL_AS_ENUM_TALEND_DI = new BridgeEnumerationLiteral("Talend DI", TalendMdmImportLiterals.BP_IMPORT_MODEL_AS_ENUM_TALEND_DI);

    /**
     * The option enumeration type of import.
     */
    public final static BridgeOptionEnumerationLiteral BP_IMPORT_MODEL_AS_ENUM = new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[] { BP_IMPORT_MODEL_AS_ENUM_TALEND_MDM, BP_IMPORT_MODEL_AS_ENUM_TALEND_DI });

    /**
     * The import type.
     */
    public final static BridgeOptionLiteral BP_IMPORT_MODEL_AS = new BridgeOptionLiteral("Import model as", BridgeOptionLiteral.BridgeOptionType.ENUMERATED, TalendMdmImportLiterals.BP_IMPORT_MODEL_AS_NAME, TalendMdmImportLiterals.BP_IMPORT_MODEL_AS_DESC, BP_IMPORT_MODEL_AS_ENUM,
            BP_IMPORT_MODEL_AS_ENUM_TALEND_MDM);

    /**
     * The directory where Talend is installed.
     */
    public final static BridgeOptionLiteral BP_INSTALLATION_DIRECTORY = new BridgeOptionLiteral("Installation directory", BridgeOptionLiteral.BridgeOptionType.DIRECTORY, TalendMdmImportLiterals.BP_INSTALLATION_DIRECTORY_NAME, TalendMdmImportLiterals.BP_INSTALLATION_DIRECTORY_DESC,
            TalendMdmImportLiterals.BP_INSTALLATION_DIRECTORY_DEFAULT);

    /**
     * The miscellaneous parameters.
     */
    public final static BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionLiteral.BridgeOptionType.STRING, TalendMdmImportLiterals.BP_MISCELLANEOUS_NAME, TalendMdmImportLiterals.BP_MISCELLANEOUS_DESC,
            TalendMdmImportLiterals.BP_MISCELLANEOUS_DEFAULT);

    //
    // All the message literals
    //

    /**
     * Error while opening the file.
     */
    public static final MessageLiteral ERR_EXCEPTION_OPENING_FILE = new MessageLiteral("MBI_TMDM_E0001", TalendMdmImportLiterals.ERR_EXCEPTION_OPENING_FILE, MessageLiteral.MessageLevel.ERROR);
    /**
     * Parsing the file.
     */
    public static final MessageLiteral PARSING_FILE = new MessageLiteral("MBI_TMDM_S0002", TalendMdmImportLiterals.PARSING_FILE, MessageLiteral.MessageLevel.STATUS);

    /**
     * Parsing issue.
     */
    public static final MessageLiteral PARSING_ISSUE = new MessageLiteral("MBI_TMDM_I0003", TalendMdmImportLiterals.PARSING_ISSUE, MessageLiteral.MessageLevel.INFO);

    /**
     * Importing types
     */
    public static final MessageLiteral STS_IMPORTING_TYPES = new MessageLiteral("MBI_TMDM_S0004", TalendMdmImportLiterals.STS_IMPORTING_TYPES, MessageLiteral.MessageLevel.STATUS);

    /**
     * Importing entities
     */
    public static final MessageLiteral STS_IMPORTING_ENTITIES = new MessageLiteral("MBI_TMDM_S0005", TalendMdmImportLiterals.STS_IMPORTING_ENTITIES, MessageLiteral.MessageLevel.STATUS);

    /**
     * Post processing
     */
    public static final MessageLiteral STS_POST_PROCESSING = new MessageLiteral("MBI_TMDM_S0006", TalendMdmImportLiterals.STS_POST_PROCESSING, MessageLiteral.MessageLevel.STATUS);

    /**
     * Unable to open the input file
     */
    public static final MessageLiteral FATAL_UNABLE_TO_OPEN_INPUT_FILE = new MessageLiteral("MBI_TMDM_F0007", TalendMdmImportLiterals.FATAL_UNABLE_TO_OPEN_INPUT_FILE, MessageLiteral.MessageLevel.FATAL);

    /**
     * An attribute is missing.
     */
    public static final MessageLiteral WRN_ATTRIBUTE_IS_MISSING = new MessageLiteral("MBI_TMDM_W0008", TalendMdmImportLiterals.WRN_ATTRIBUTE_IS_MISSING, MessageLiteral.MessageLevel.WARNING);
}
