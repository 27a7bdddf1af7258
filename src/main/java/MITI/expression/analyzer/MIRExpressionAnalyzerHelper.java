package MITI.expression.analyzer;

import MITI.expression.analyzer.engine.CollationMode;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStatementNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Name lookups and statement tests shared by the expression analyzer and its callers. Database
 * types are those of MIRExpressionAnalyzer.getExpressionDatabaseType; statement types those the
 * analyzer writes on its statement nodes.
 */
public class MIRExpressionAnalyzerHelper
{
	static final int SELECT = 1, INSERT = 2, UPDATE = 3, DELETE = 4, MERGE = 5, CREATE_TABLE = 6, CREATE_TMP_TABLE = 7,
		DROP_TABLE = 8, RENAME_TABLE = 9, CREATE_VIEW = 10, CREATE_TYPE = 11, IMPORT = 23, EXPORT = 24, REMOVE_FILE = 25, USE = 30;

	/** The clause that holds the element a statement writes. */
	static final String TARGET = "TARGET";

	private MIRExpressionAnalyzerHelper()
	{
	}

	/**
	 * The name an unquoted identifier is stored under: upper case for Oracle, DB2, SAP HANA and
	 * Snowflake, lower case for PostgreSQL and Hive, as written elsewhere.
	 */
	public static String getCanonicalName(String name, int databaseType)
	{
		if (name == null)
			return null;
		switch (databaseType)
		{
			case 1: case 3: case 12: case 20:
				return name.toUpperCase(Locale.ROOT);
			case 6: case 11:
				return name.toLowerCase(Locale.ROOT);
			default:
				return name;
		}
	}

	/** Whether an item of the collection is named name, by the collation rules. */
	static boolean matches(MIRObject item, String name, boolean quoted, CollationMode mode)
	{
		String itemName = item.getName();
		if (itemName.equals(name))
			return true;
		boolean itemQuoted = item instanceof MIRModelObject && ((MIRModelObject) item).hasLineageOption(4096);
		return mode != CollationMode.CaseSensitive && !quoted && !itemQuoted && itemName.equalsIgnoreCase(name);
	}

	/** The first item named name, or null. */
	public static <T extends MIRObject> T getItem(String name, boolean quoted, Collection<? extends T> items, CollationMode mode)
	{
		for (T item : items)
			if (matches(item, name, quoted, mode))
				return item;
		return null;
	}

	/** Every item named name, in collection order. */
	public static <T extends MIRObject> List<T> getItems(String name, boolean quoted, Collection<? extends T> items, CollationMode mode)
	{
		List<T> found = new ArrayList<T>();
		for (T item : items)
			if (matches(item, name, quoted, mode))
				found.add(item);
		return found;
	}

	/** Marks an element named by a quoted identifier, so that only its exact spelling matches it. */
	public static void setCollationLineageOption(MIRModelObject object, boolean quoted, CollationMode mode)
	{
		if (quoted)
			object.setLineageOption(4096);
	}

	/** The statement that holds the node, or null. */
	static MIRStatementNode getStatement(MIRObject node)
	{
		for (MIRObject o = node; o != null; o = o.getParent())
			if (o instanceof MIRStatementNode)
				return (MIRStatementNode) o;
		return null;
	}

	static int getStatementType(MIRObject node)
	{
		MIRStatementNode statement = getStatement(node);
		return statement == null ? 0 : statement.getStatementType();
	}

	/** Whether the node names the table that its statement writes. */
	private static boolean isTarget(MIRElementNode node)
	{
		return node.getDestinationElementType() == 75 && node.getParent() instanceof MIRDelimiterNode
			&& TARGET.equals(node.getParent().getName());
	}

	/** The table that a CREATE TABLE statement (temporary or not) makes. */
	public static boolean isCreateTable(MIRElementNode node)
	{
		int type = getStatementType(node);
		return isTarget(node) && (type == CREATE_TABLE || type == CREATE_TMP_TABLE);
	}

	/**
	 * The table that a CREATE TEMPORARY (GLOBAL TEMPORARY, VOLATILE) TABLE makes; on SQL Server and
	 * Sybase also a created table whose name starts with '#'.
	 */
	public static boolean isCreateTmpTable(MIRElementNode node, int databaseType)
	{
		if (!isCreateTable(node))
			return false;
		return getStatementType(node) == CREATE_TMP_TABLE
			|| (databaseType == 2 || databaseType == 7) && node.getName().startsWith("#");
	}

	public static boolean isDropTable(MIRElementNode node)
	{
		return isTarget(node) && getStatementType(node) == DROP_TABLE;
	}

	/** A table of a RENAME: position 0 is the old name, 1 the new one. */
	public static boolean isRenameTable(MIRElementNode node)
	{
		return node.getDestinationElementType() == 75 && getStatementType(node) == RENAME_TABLE;
	}

	/** The file that a REMOVE statement deletes. */
	public static boolean isRemoveFile(MIRElementNode node)
	{
		return getStatementType(node) == REMOVE_FILE;
	}
}
