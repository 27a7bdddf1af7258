/*
 * Checks how a miscellaneous-argument string is parsed into an option map and how the escaped
 * tokenizer splits on semicolons.
 */
package MITI.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ExecTest
{
	@Test
	void miscellaneousArguments()
	{
		Map<String, String> args = Exec.getMiscellaneousArguments(
			"TABLE;VIEW -multiModel -f 500 -p \"C:\\My Files\\x\" -v a=1 -v b='x y' -schemaless -j -Xms1G -Dn=\"v w\"");
		// A flag with no value maps to an empty string.
		assertEquals("", args.get("-multiModel"));
		assertEquals("500", args.get("-f"));
		assertEquals("C:\\My Files\\x", args.get("-p"));
		// Repeated -v options are joined by newlines, with their quotes removed.
		assertEquals("a=1\nb=x y", args.get("-v"));
		assertEquals("", args.get("-schemaless"));
		// -j takes the rest of the line verbatim, so -Xms1G is not an option of its own.
		assertEquals("-Xms1G -Dn=\"v w\"", args.get("-j"));
		assertEquals("TABLE;VIEW", args.get(""));
		assertNull(args.get("-Xms1G"));
		assertTrue(Exec.getArguments(null).isEmpty());
	}

	@Test
	void escapedTokens()
	{
		EscapedStringTokenizer tokens = new EscapedStringTokenizer("'Folder;1'/source/* ; Folder\\;2/target/t;;\"a;b\"");
		List<String> list = new ArrayList<>();
		for (String token; (token = tokens.getNextToken()) != null; )
			list.add(token);
		// Quoted or backslash-escaped semicolons do not split; quotes are kept, the backslash is
		// dropped, and ;; yields an empty token.
		assertEquals(List.of("'Folder;1'/source/*", "Folder;2/target/t", "", "\"a;b\""), list);
	}
}
