package MITI.code.interpreter.scala;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionAtomType;
import MITI.code.analyzer.Sequence;
import MITI.sdk.MIRAttribute;

/** The Scala rules of the code analyzer (058): string concatenation and array indexing. */
class TabularScalaInterpreterTest
{
	static ExecutionAtom column(String name, String value)
	{
		ExecutionAtom atom = new ExecutionAtom(name, ExecutionAtomType.STRING, value);
		MIRAttribute attribute = new MIRAttribute();
		attribute.setName(name);
		atom.addAttachment(attribute);
		return atom;
	}

	@Test
	void concatenatesStrings()
	{
		ScalaInterpreter scala = new ScalaInterpreter();
		ExecutionAtom prefix = column("prefix", "s3://bucket/");
		ExecutionAtom file = column("file", "sales.csv");
		ExecutionAtom path = scala.interpret("+", prefix, List.of(file));
		assertEquals("s3://bucket/sales.csv", path.getValue());
		assertEquals(ExecutionAtomType.STRING, path.getType());
		assertEquals("\"s3://bucket/\" + \"sales.csv\"", path.getOperation());
		assertEquals(List.of(prefix.getAttachments().get(0), file.getAttachments().get(0)), path.getAttachments());

		// an operand of unknown value leaves the value unknown, and the result is still a string
		ExecutionAtom unknown = new ExecutionAtom("name");
		ExecutionAtom partial = scala.interpret("+", path, List.of(unknown));
		assertNull(partial.getValue());
		assertEquals("\"s3://bucket/\" + \"sales.csv\" + name", partial.getOperation());
		assertEquals("java.lang.String", scala.getTypeName(partial));
		// an operator with no rule is not interpreted
		assertNull(scala.interpret("-", prefix, List.of(file)));
	}

	@Test
	void indexesArrays()
	{
		ScalaInterpreter scala = new ScalaInterpreter();
		Sequence paths = new Sequence("paths");
		paths.setOriginalType("scala.Array");
		paths.addValue(column("first", "a.csv"));
		paths.addValue(column("second", "b.csv"));

		ExecutionAtom second = scala.interpret(null, paths, List.of(new ExecutionAtom("", ExecutionAtomType.NUMBER, "1")));
		assertEquals("b.csv", second.getValue());
		assertEquals("java.lang.String", scala.getTypeName(second));
		assertEquals(paths.getValues().get(1).getAttachments(), second.getAttachments());
		assertEquals("paths(1)", second.getOperation());

		// an index not known, or past the end, gives what the whole array carries
		for (ExecutionAtom index : new ExecutionAtom[] { new ExecutionAtom("i"), new ExecutionAtom("", ExecutionAtomType.NUMBER, "5") })
		{
			ExecutionAtom any = scala.interpret(null, paths, List.of(index));
			assertNull(any.getValue());
			assertEquals(2, any.getAttachments().size());
		}
		// a function receives a copy of its argument
		ExecutionAtom argument = paths.getValues().get(0);
		ExecutionAtom parameter = scala.bindParameter(argument);
		assertNotSame(argument, parameter);
		assertEquals("a.csv", parameter.getValue());
	}
}
