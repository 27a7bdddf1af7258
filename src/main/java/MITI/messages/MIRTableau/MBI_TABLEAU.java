/*
 * Declares the Tableau Server import's messages as static constants, each pairing an id with its
 * text from TableauImportLiterals and a level. The ids are grouped by level: status 0001 to 0004,
 * debug 0005 to 0008, then one warning and one error. prefix() always returns "TableauImport".
 */
package MITI.messages.MIRTableau;

import MITI.literals.TableauImportLiterals;
import MITI.util.text.MessageLiteral;

/**
 * Message literals of the Tableau Server import: each carries a unique identifier, its text
 * literal and its severity level.
 */
public class MBI_TABLEAU {
    /**
     * The fixed prefix returned by prefix(); the message ids use "MBI_TABLEAU_" instead.
     */
    private static final String PREFIX = "TableauImport";

    public static String prefix() {
        return PREFIX;
    }

    /**
     * Ids are "MBI_TABLEAU_", then the level letter (S, D, W or E), then a four-digit number that
     * counts up in declaration order.
     */
    public static final MessageLiteral STS_SERVER_DOWNLOAD_PACKAGE_DETAILS = new MessageLiteral("MBI_TABLEAU_S0001", TableauImportLiterals.STS_SERVER_DOWNLOAD_PACKAGE_DETAILS, MessageLiteral.MessageLevel.STATUS);
    public static final MessageLiteral STS_SERVER_REDOWNLOAD_WORKBOOK = new MessageLiteral("MBI_TABLEAU_S0002", TableauImportLiterals.STS_SERVER_REDOWNLOAD_WORKBOOK, MessageLiteral.MessageLevel.STATUS);
    public static final MessageLiteral STS_SERVER_REDOWNLOAD_DATASOURCE = new MessageLiteral("MBI_TABLEAU_S0003", TableauImportLiterals.STS_SERVER_REDOWNLOAD_DATASOURCE, MessageLiteral.MessageLevel.STATUS);
    public static final MessageLiteral STS_VERSION = new MessageLiteral("MBI_TABLEAU_S0004", TableauImportLiterals.STS_VERSION, MessageLiteral.MessageLevel.STATUS);
    /**
     * The first DEBUG message, so the letter changes to D while the count goes on to 0005.
     */
    public static final MessageLiteral DBG_SERVER_DOWNLOAD_PACKAGE_PRINT_SIZE = new MessageLiteral("MBI_TABLEAU_D0005", TableauImportLiterals.DBG_SERVER_DOWNLOAD_PACKAGE_PRINT_SIZE, MessageLiteral.MessageLevel.DEBUG);
    public static final MessageLiteral DBG_GENERAL = new MessageLiteral("MBI_TABLEAU_D0006", TableauImportLiterals.DBG_GENERAL, MessageLiteral.MessageLevel.DEBUG);
    public static final MessageLiteral DBG_SERVER_QUERY_VIEWS = new MessageLiteral("MBI_TABLEAU_D0007", TableauImportLiterals.DBG_SERVER_QUERY_VIEWS, MessageLiteral.MessageLevel.DEBUG);
    public static final MessageLiteral DBG_SERVER_DOWNLOAD_PREVIEWS = new MessageLiteral("MBI_TABLEAU_D0008", TableauImportLiterals.DBG_SERVER_DOWNLOAD_PREVIEWS, MessageLiteral.MessageLevel.DEBUG);
    /**
     * The only warning, W0009.
     */
    public static final MessageLiteral WRN_CANNOT_QUERY_USERS = new MessageLiteral("MBI_TABLEAU_W0009", TableauImportLiterals.WRN_CANNOT_QUERY_USERS, MessageLiteral.MessageLevel.WARNING);
    /**
     * The only ERROR message, and the highest number so far, 0010.
     */
    public static final MessageLiteral ERR_SERVER = new MessageLiteral("MBI_TABLEAU_E0010", TableauImportLiterals.ERR_SERVER, MessageLiteral.MessageLevel.ERROR);
}
