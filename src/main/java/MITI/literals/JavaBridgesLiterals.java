/*
 * Declares the "JavaBridges" collection's messages for starting a separate Java process and
 * reporting on it, as TextLiteral constants made through COLLECTION in declaration order. Each key
 * is its field name in lower case, and the markers {0} and {1} stand for the values a message
 * names.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/** Texts of the "JavaBridges" collection. */
public class JavaBridgesLiterals extends TextLiteralCollection
{
	/**
	 * Private; COLLECTION holds the single instance, named "JavaBridges".
	 */
	private JavaBridgesLiterals() { super("JavaBridges"); }

	/** Declared above every literal: the literals are created through it. */
	private static TextLiteralCollection COLLECTION = new JavaBridgesLiterals();

	public static final TextLiteral JB_STARTING_JVM_PROCESS = COLLECTION.new TextLiteral("jb_starting_jvm_process", "Starting the Java process: {0}");
	/**
	 * {0} is the process being started and {1}, after the colon, the reason it could not start.
	 */
	public static final TextLiteral JB_UNABLE_TO_START_JVM = COLLECTION.new TextLiteral("jb_unable_to_start_jvm", "Unable to start the Java process '{0}': {1}");
	/**
	 * Here {0} stands for an exit code, a number, rather than a name.
	 */
	public static final TextLiteral JB_IMPORT_BRIDGE_FAILED = COLLECTION.new TextLiteral("jb_import_bridge_failed", "The Java bridge failed with exit code {0}.");
	public static final TextLiteral JB_PLATFORM_ERROR = COLLECTION.new TextLiteral("jb_platform_error", "Platform error: {0}");
	public static final TextLiteral WRN_FILE_NOT_FOUND = COLLECTION.new TextLiteral("wrn_file_not_found", "File not found: '{0}'.");
	public static final TextLiteral DETECTED_JVM_VERSION = COLLECTION.new TextLiteral("detected_jvm_version", "Detected Java version: {0}");
	public static final TextLiteral DETECTED_JVM_ARCHITECTURE = COLLECTION.new TextLiteral("detected_jvm_architecture", "Detected Java architecture: {0}");
}
