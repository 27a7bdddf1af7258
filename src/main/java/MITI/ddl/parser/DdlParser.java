/*
 * Reads the whole text, blanks out comments, finds the CREATE PACKAGE header and tells the
 * observer the package's unqualified name and whether it is a body, then reports each later
 * PROCEDURE or FUNCTION word followed by a name, unquoted, with its kind upper-cased.
 */
package MITI.ddl.parser;

import MITI.ddl.util.DdlParserObserver;

import java.io.IOException;
import java.io.Reader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the DDL of a package (its specification or body) and tells the observer the package and
 * each procedure and function it declares, in order.
 */
public class DdlParser {

	public enum DatabaseType {
		ORACLE
	}

	private static final Pattern PACKAGE = Pattern.compile("^\\s*CREATE\\s+(?:OR\\s+REPLACE\\s+)?PACKAGE\\s+(BODY\\s+)?([\\w$#.\"]+)", Pattern.CASE_INSENSITIVE);
	private static final Pattern ROUTINE = Pattern.compile("\\b(PROCEDURE|FUNCTION)\\s+([\\w$#\"]+)", Pattern.CASE_INSENSITIVE);

	public void parse(DatabaseType type, Reader reader, DdlParserObserver observer) throws IOException {
		StringBuilder text = new StringBuilder();
		char[] buffer = new char[8192];
		for (int n = reader.read(buffer); n > 0; n = reader.read(buffer))
			text.append(buffer, 0, n);
		// Each comment becomes a space, so the words around it stay apart and keywords inside it
		// are never reported.
		String code = text.toString().replaceAll("--[^\\n]*|/\\*(?s:.*?)\\*/", " ");
		Matcher header = PACKAGE.matcher(code);
		if (!header.find())
			throw new IOException("Not a package: " + code.substring(0, Math.min(80, code.length())));
		String name = header.group(2).replace("\"", "");
		// "HR.PAY" gives "PAY"; with no dot, lastIndexOf is -1 and the whole name is kept.
		observer.packageFound(name.substring(name.lastIndexOf('.') + 1), header.group(1) != null);
		Matcher routine = ROUTINE.matcher(code);
		// Starting after the header keeps the header itself out of the routine matches.
		routine.region(header.end(), code.length());
		while (routine.find())
			observer.routineFound(routine.group(2).replace("\"", ""), routine.group(1).toUpperCase());
	}
}
