/*
 * Binds the file system import literals to typed bridge options and identified messages. Each
 * BridgeOptionLiteral pairs a display name and option type with the name, description and default
 * literals. Each MessageLiteral pairs an identifier and a severity with a text template. Reading
 * any constant here first initializes FileSystemImportLiterals, so the literals passed in are
 * already set.
 */
package MITI.messages.MIRFileSystem;

import MITI.literals.FileSystemImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

// Package prefix:  MBI_FILESYSM

public class MBI_FILESYSM
{
	/**
	 * This is the same string the literal collection passes to its superclass constructor.
	 */
	private static final String PREFIX = "FileSystemImport";
	
	public static String prefix()
	{
		return PREFIX;
	}
	
	// Bridge parameter types
	public static final BridgeOptionLiteral BP_ROOT_DIR = new BridgeOptionLiteral("Root directory",
			BridgeOptionLiteral.BridgeOptionType.REPOSITORY_MODEL, FileSystemImportLiterals.BP_ROOT_DIR_NAME,
			FileSystemImportLiterals.BP_ROOT_DIR_DESC, FileSystemImportLiterals.BP_ROOT_DIR_DEFAULT);
	
	/**
	 * Differs from BP_ROOT_DIR in its type, DIRECTORY rather than REPOSITORY_MODEL, and in its
	 * literal keys, while keeping the same display name.
	 */
	public static final BridgeOptionLiteral BP_LOCAL_ROOT_DIR = new BridgeOptionLiteral("Root directory",
			BridgeOptionLiteral.BridgeOptionType.DIRECTORY, FileSystemImportLiterals.BP_LOCAL_ROOT_DIR_NAME,
			FileSystemImportLiterals.BP_LOCAL_ROOT_DIR_DESC, FileSystemImportLiterals.BP_LOCAL_ROOT_DIR_DEFAULT);
	
	public static final BridgeOptionLiteral BP_PARTITIONING_SAMPLE_SAIZE = new BridgeOptionLiteral("Partition file number",
			BridgeOptionLiteral.BridgeOptionType.NUMERIC, FileSystemImportLiterals.BP_PARTITIONING_SAMPLE_SAIZE_NAME,
			FileSystemImportLiterals.BP_PARTITIONING_SAMPLE_SAIZE_DESC, FileSystemImportLiterals.BP_PARTITIONING_SAMPLE_SAIZE_DEFAULT);
	
	// Messages
	public static final MessageLiteral LOG4J_MSG = new MessageLiteral("MBI_FILESYSM_I0001",
			FileSystemImportLiterals.LOG4J_MSG, MessageLiteral.MessageLevel.INFO);
	
	public static final MessageLiteral FORMAT_DISABLED = new MessageLiteral("MBI_FILESYSM_W0002",
			FileSystemImportLiterals.FORMAT_DISABLED, MessageLiteral.MessageLevel.WARNING);
	
	public static final MessageLiteral NON_JSON_FILE_IN_PARTITION = new MessageLiteral("MBI_FILESYSM_W0003",
			FileSystemImportLiterals.NON_JSON_FILE_IN_PARTITION, MessageLiteral.MessageLevel.WARNING);
}
