/*
 * Loads every literal and message class so that each one registers its text collections, then
 * checks that no ${Collection.key} reference is left unresolved. It also checks expansion of such
 * references, plain {n} placeholder formatting, and that the logger's level threshold keeps
 * lower-level messages out of the output.
 */
package MITI.util.text;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import MITI.literals.ModelBridgeLiterals;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.log.MIRLogger;

class TextLiteralsTest
{
	/** Loads every literal and message class of the build, the way a bridge's first use does. */
	private static void loadAll(String folder) throws Exception
	{
		// The classes are found under the code-source location of TextLiteralCollection and walked
		// as a directory tree.
		Path root = Path.of(TextLiteralCollection.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<String> names;
		try (Stream<Path> files = Files.walk(root.resolve(folder)))
		{
			names = files.map(p -> root.relativize(p).toString()).filter(p -> p.endsWith(".class"))
				.map(p -> p.substring(0, p.length() - 6).replace('/', '.')).collect(Collectors.toList());
		}
		for (String name : names)
			Class.forName(name);
	}

	@Test
	void everyRegisteredTextIsResolved() throws Exception
	{
		loadAll("MITI/literals");
		loadAll("MITI/messages");
		int count = 0;
		for (TextLiteralCollection collection : TextLiteralCollection.getCollections())
			for (TextLiteralCollection.TextLiteral literal : collection.getLiterals())
			{
				// ${MODEL_BRIDGE_HOME} names the install folder to the reader; ${Collection.key} must be resolved.
				assertFalse(literal.getText().matches("(?s).*\\$\\{\\w+\\.\\w+\\}.*"), collection.getName() + "." + literal.getKey());
				count++;
			}
		// The lower bounds check that loading really found the collections, so the loop above did
		// not pass on an empty set.
		assertTrue(TextLiteralCollection.getCollections().size() > 40);
		assertTrue(count > 1000);
		// A reference to another collection's literal is replaced by that literal's text.
		String preScript = ModelBridgeLiterals.PRE_SCRIPT_OPTION.getText();
		assertTrue(TextLiteralCollection.expand("x ${ModelBridge.pre_script_option}").endsWith(preScript));
		// A reference to a key that does not exist is left as written.
		assertEquals("${ModelBridge.no_such_key}", TextLiteralCollection.expand("${ModelBridge.no_such_key}"));
	}

	@Test
	void placeholdersAreReplacedPlainly()
	{
		// Quoted placeholders keep their quotes, unlike java.text.MessageFormat.
		assertEquals("Missing required bridge option 'File'.", MBCM.MISSING_REQUIRED_OPTION.getMessage("File"));
		assertEquals("Error copying the file 'a' to 'b'.", BLIB.DBG_ERROR_COPYING_FILE.getMessage(new Object[] { "a", "b" }));
		// With a and b, {1} {0} {1} gives b a b; {x} is not an index and {2} has no argument, so
		// both stay.
		assertEquals("b a b {x} {2}", MessageLiteral.format("{1} {0} {1} {x} {2}", "a", "b"));
		// Without arguments the placeholders are left in the text.
		assertEquals("Unable to open the input file '{0}': {1}", BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage());
		assertEquals("null", MessageLiteral.format("{0}", (Object) null));
	}

	@Test
	void messagesAboveTheThresholdAreNotWritten()
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// At WARNING level, the status message below must not be written, while the warning and
		// the error must.
		MIRLogger.setLogger(new MIRLogger(new PrintStream(out, true), MIRLogger.WARNING));
		try
		{
			BLIB.STS_PARSING_PROCEDURES.log();
			BLIB.SOME_JARS_NOT_FOUND.log(MIRLogger.getLogger());
			BLIB.ERR_OPERATION_FAILED.log(new IllegalStateException("cause"), ": step 2");
			String text = out.toString();
			assertFalse(text.contains("Parsing"), text);
			assertTrue(text.contains("BLIB_W0002 Some of the bridge's Java libraries"), text);
			assertTrue(text.contains("BLIB_E0005 The operation failed: step 2"), text);
			// An error event's level is one below WARNING.
			assertEquals(MIRLogger.WARNING, MBCM.ERR_IMPORT_ERROR.generateLogEvent(null).getLevel() + 1);
		}
		finally
		{
			// The logger is cleared so that later tests do not inherit this threshold and stream.
			MIRLogger.clear();
		}
	}
}
