package MITI.messages.MIRParquet;

import MITI.literals.ParquetImportLiterals;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/** Messages of the Parquet file bridge. The texts are in ParquetImportLiterals. */
public class MBI_PARQUET
{
	private static final String PREFIX = "ParquetImport";

	public static String prefix()
	{
		return PREFIX;
	}

	public static final MessageLiteral MSG_COMPRESSED_FILE_LIMIT = new MessageLiteral("MBI_PARQUET_W0001", ParquetImportLiterals.MSG_COMPRESSED_FILE_LIMIT, MessageLevel.WARNING);
}
