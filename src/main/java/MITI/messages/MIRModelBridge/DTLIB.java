/*
 * Declares the data-type library's messages as constant MessageLiteral objects. Each one joins a
 * fixed id, text taken from DataTypeLibLiterals and a severity level. In every id the letter after
 * "DTLIB_" matches the level (E error, W warning, F fatal, D debug). The four digits run from 0010
 * to 0031 without repeats. prefix() hands out a separate group name, "DataTypeLib", rather than
 * the "DTLIB" id stem, and nothing in this class ties the two together.
 */
package MITI.messages.MIRModelBridge;

import MITI.literals.DataTypeLibLiterals;
import MITI.util.text.MessageLiteral;

/**
 * DTLIB prefix message ids - symbols.
 */
public class DTLIB
{
	/**
	 * Group name returned by prefix(); as a compile-time constant string it needs no class setup
	 * before use.
	 */
	private static final String PREFIX = "DataTypeLib";
	
	public static String prefix() { return PREFIX; }

	/**
	 * Lowest-numbered entry; its E letter and ERROR level agree, as they do for every entry below,
	 * so changing a level means changing the id letter with it.
	 */
	public static final MessageLiteral NO_DATASTORE_VERSION = new MessageLiteral(
	    "DTLIB_E0010", DataTypeLibLiterals.NO_DATASTORE_VERSION, MessageLiteral.MessageLevel.ERROR);
	
	public static final MessageLiteral ERROR_READ_XML = new MessageLiteral
	    ("DTLIB_W0011", DataTypeLibLiterals.ERROR_READ_XML, MessageLiteral.MessageLevel.WARNING);

	/**
	 * This entry, 0013 and 0018 through 0025 are the FATAL ones, all marked with F in their ids.
	 */
	public static final MessageLiteral ERROR_EXPORT_MAPPING = new MessageLiteral(
	    "DTLIB_F0012", DataTypeLibLiterals.ERROR_EXPORT_MAPPING, MessageLiteral.MessageLevel.FATAL);
	
	public static final MessageLiteral ERROR_CREATE_DT_CONVERTER = new MessageLiteral(
		    "DTLIB_F0013", DataTypeLibLiterals.ERROR_CREATE_DT_CONVERTER, MessageLiteral.MessageLevel.FATAL);
	
	/**
	 * DEBUG entries (0014, 0017, 0026, 0028, 0029) all carry the D letter in their ids.
	 */
	public static final MessageLiteral USING_DATATYPE_MAPPINGS = new MessageLiteral
	   ("DTLIB_D0014", DataTypeLibLiterals.USING_DATATYPE_MAPPINGS, MessageLiteral.MessageLevel.DEBUG);
	
	public static final MessageLiteral ERROR_NO_DATASTORE = new MessageLiteral("DTLIB_E0015", 
	    DataTypeLibLiterals.ERROR_NO_DATASTORE, MessageLiteral.MessageLevel.ERROR);		
	
	public static final MessageLiteral NO_DATABASE_IN_MODEL = new MessageLiteral
	    ("DTLIB_W0016", DataTypeLibLiterals.NO_DATABASE_IN_MODEL, MessageLiteral.MessageLevel.WARNING);
	
	public static final MessageLiteral MSG_VALIDATING_DATASTORES =  new MessageLiteral("DTLIB_D0017",
	    DataTypeLibLiterals.MSG_VALIDATING_DATASTORES, MessageLiteral.MessageLevel.DEBUG);
	
	/**
	 * Import and export variants (0018, 0019) differ only in id number and literal text; both are
	 * FATAL.
	 */
	public static final MessageLiteral E_IMPORT_INVALID_MIR_TYPE = new MessageLiteral("DTLIB_F0018",
	    DataTypeLibLiterals.E_IMPORT_INVALID_MIR_TYPE, MessageLiteral.MessageLevel.FATAL);

	public static final MessageLiteral E_EXPORT_INVALID_MIR_TYPE = new MessageLiteral("DTLIB_F0019",
	    DataTypeLibLiterals.E_EXPORT_INVALID_MIR_TYPE, MessageLiteral.MessageLevel.FATAL);

	public static final MessageLiteral E_DATASTORE_MISSING_EXPORT_MIR_TYPES = new MessageLiteral
	    ("DTLIB_F0020", DataTypeLibLiterals.E_DATASTORE_MISSING_EXPORT_MIR_TYPES, 
	        MessageLiteral.MessageLevel.FATAL);


	public static final MessageLiteral E_MIMB_HOME_NOT_SET = new MessageLiteral("DTLIB_F0021",
	    DataTypeLibLiterals.E_MIMB_HOME_NOT_SET, MessageLiteral.MessageLevel.FATAL);

	// Mappings folder errors
	public static final MessageLiteral E_MISSING_EXPORT_MAPPING = 
	    new MessageLiteral("DTLIB_F0022", DataTypeLibLiterals.E_MISSING_EXPORT_MAPPING, 
	        MessageLiteral.MessageLevel.FATAL);
	
	public static final MessageLiteral E_NOT_A_FOLDER = new MessageLiteral("DTLIB_F0023", 
	    DataTypeLibLiterals.E_NOT_A_FOLDER, MessageLiteral.MessageLevel.FATAL);
	
	public static final MessageLiteral E_NO_XML_FILES = new MessageLiteral("DTLIB_F0024",
	    DataTypeLibLiterals.E_NO_XML_FILES, MessageLiteral.MessageLevel.FATAL);

	public static final MessageLiteral E_NO_DATATYPES_IN_FOLDER = new MessageLiteral("DTLIB_F0025", 
	    DataTypeLibLiterals.E_NO_DATATYPES_IN_FOLDER, MessageLiteral.MessageLevel.FATAL);

	// Mapping folder messages.
	public static final MessageLiteral MSG_READING_FILE = new MessageLiteral("DTLIB_D0026",
	    DataTypeLibLiterals.MSG_READING_FILE, MessageLiteral.MessageLevel.DEBUG);
		
	/**
	 * A single file without data types is only a WARNING (W0027), while a whole folder without
	 * them is FATAL (F0025).
	 */
	public static final MessageLiteral MSG_NO_DATATYPES_IN_FILE = new MessageLiteral("DTLIB_W0027", 
	    DataTypeLibLiterals.MSG_NO_DATATYPES_IN_FILE, MessageLiteral.MessageLevel.WARNING);

	public static final MessageLiteral MSG_FAIL_ADD_MAPPING = new MessageLiteral("DTLIB_D0028",
	    DataTypeLibLiterals.MSG_FAIL_ADD_MAPPING, MessageLiteral.MessageLevel.DEBUG);
	
	public static final MessageLiteral MSG_FAIL_ADD_OPTION = new MessageLiteral("DTLIB_D0029",
	    DataTypeLibLiterals.MSG_FAIL_ADD_OPTION, MessageLiteral.MessageLevel.DEBUG);
	
	/**
	 * Failing to add a datastore version or a datastore is a WARNING, whereas failing to add a
	 * mapping or an option (0028, 0029) is only DEBUG.
	 */
	public static final MessageLiteral MSG_FAIL_ADD_DATASTORE_VERSION = new MessageLiteral("DTLIB_W0030",
	    DataTypeLibLiterals.MSG_FAIL_ADD_DATASTORE_VERSION, MessageLiteral.MessageLevel.WARNING);
	
	/**
	 * Holds the highest number in this class, 0031.
	 */
	public static final MessageLiteral MSG_FAIL_ADD_DATASTORE = new MessageLiteral("DTLIB_W0031",
	    DataTypeLibLiterals.MSG_FAIL_ADD_DATASTORE, MessageLiteral.MessageLevel.WARNING);



	}
