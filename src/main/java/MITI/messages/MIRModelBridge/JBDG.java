/*
 * Holds the Java-bridge messages as constant MessageLiteral objects, each joining a "JBDG_" id,
 * text from JavaBridgesLiterals and a severity level. In every entry the letter after the
 * underscore matches the level (D debug, W warning, F fatal). The numbers run from 0001 to 0010
 * but skip 0002, 0004 and 0005.
 */
package MITI.messages.MIRModelBridge;

import MITI.literals.JavaBridgesLiterals;
import MITI.util.text.MessageLiteral;

/**
 * JavaBridge message literals.
 */
public class JBDG
{
	/**
	 * Group name for these messages; the ids below start with "JBDG" instead, so this string
	 * appears in none of them.
	 */
	private static final String PREFIX = "JavaBridges";
	
	/**
	 * @return The prefix component of the message id.
	 */
	public static String prefix()
	{
		// Gives back the same constant on every call, with no instance or setup needed.
		return PREFIX;
	}
	
	/**
	 * Starting JVM process
	 */
	public static final MessageLiteral JB_STARTING_JVM_PROCESS = 
	    new MessageLiteral("JBDG_D0001",JavaBridgesLiterals. JB_STARTING_JVM_PROCESS, MessageLiteral.MessageLevel.DEBUG);
		    
	/**
	 * Unable to start JVM
	 */
	public static final MessageLiteral JB_UNABLE_TO_START_JVM =
	    new MessageLiteral("JBDG_F0003",JavaBridgesLiterals.JB_UNABLE_TO_START_JVM, MessageLiteral.MessageLevel.FATAL);
	
	/**
	 * Import bridge failed.
	 */
	public static final MessageLiteral JB_IMPORT_BRIDGE_FAILED = 
	    new MessageLiteral("JBDG_F0006", JavaBridgesLiterals.JB_IMPORT_BRIDGE_FAILED, MessageLiteral.MessageLevel.FATAL);

	/**
	 * Platform error
	 */
	public static final MessageLiteral JB_PLATFORM_ERROR = new MessageLiteral(
	    "JBDG_D0007", JavaBridgesLiterals.JB_PLATFORM_ERROR, MessageLiteral.MessageLevel.DEBUG);
	
	/**
	 * Specified file not found
         */
        public static final MessageLiteral WRN_FILE_NOT_FOUND = new MessageLiteral
            ("JBDG_W0008", JavaBridgesLiterals.WRN_FILE_NOT_FOUND, MessageLiteral.MessageLevel.WARNING);

	/**
	 * Detected JVM version.
	 */
	public static final MessageLiteral DETECTED_JVM_VERSION = new MessageLiteral(
	    "JBDG_D0009", JavaBridgesLiterals.DETECTED_JVM_VERSION, MessageLiteral.MessageLevel.DEBUG);

	
	/**
	 * Detected JVM Architecture
	 */
	public static final MessageLiteral DETECTED_JVM_ARCHITECTURE = new MessageLiteral(
	    "JBDG_D0010", JavaBridgesLiterals.DETECTED_JVM_ARCHITECTURE, MessageLiteral.MessageLevel.DEBUG);





	
	
}
