/*
 * Reads the whole text, splits it into positioned tokens and parses them by recursive descent into
 * Node trees, recording problems as ParserError entries rather than throwing. parse drives the
 * work: tokenize fills the token list, then either parseSection or a single parseExpression runs.
 * The grammar methods share the token list and the cursor pos, and each consumes what it
 * recognises. make must be called after a construct's last token is consumed, since it fixes the
 * node's source from the tokens read so far. A SyntaxException carries the offending token and is
 * caught in parse, or per member in parseSection so that later members are still read.
 */
package MITI.powerquery.parser;

import MITI.code.astree.Node;
import MITI.code.parser.bison.ParserError;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Parser of the Power Query M language. It reads a section document ("section Section1; shared Q =
 * let ... in ...;") or a single expression, and builds a tree of MITI.code.astree.Node:
 * <ul>
 * <li>section (text: name) of member (text: name; child: the expression)</li>
 * <li>let: binding (text: name; child: the expression) ..., then the in expression</li>
 * <li>if (condition, then, else), each (body), function (param ..., body), try (expression,
 * otherwise), error (expression)</li>
 * <li>binary and unary (text: operator), call (callee, arguments ...), item (target, key),
 * field (text: name; child: the target, none inside each), projection (text: names)</li>
 * <li>record of recordfield (text: name; child: value), list (items; range (from, to)), type
 * (text: the type, "table" with its record of columns)</li>
 * <li>identifier, string, number, logical, null</li>
 * </ul>
 * Each node keeps its source text. A member or expression that does not parse is reported in
 * getErrors and left out; parsing goes on with the next member.
 */
public class ParserM
{
	/**
	 * Reserved words. They are lexed as IDENT tokens and recognised only through isWord, so #"in"
	 * stays an ordinary name.
	 */
	private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList(
		"and", "as", "each", "else", "error", "false", "if", "in", "is", "let", "meta", "not", "null", "or",
		"otherwise", "section", "shared", "then", "true", "try", "type"));
	/**
	 * Matching takes the first entry that fits, so longer forms come before their prefixes: "..."
	 * before "..", "<=" before "<", "=>" before "=", and "??" before "?".
	 */
	private static final String[] PUNCTUATORS = {"...", "=>", "<=", ">=", "<>", "..", "??", "=", "<", ">", "+", "-", "*", "/", "&",
		"(", ")", "[", "]", "{", "}", ",", ";", "?", "@", "!"};

	/**
	 * Token kinds. Keywords and #"..." names share IDENT, and EOF marks the single final token.
	 */
	private static final int IDENT = 0, STRING = 1, NUMBER = 2, PUNCT = 3, EOF = 4;

	private static class Token
	{
		int kind;
		String text;
		/**
		 * Start and end are character offsets into src, with end exclusive; line and column count
		 * from 1.
		 */
		int start, end, line, column;
	}

	private static class SyntaxException extends RuntimeException
	{
		private static final long serialVersionUID = 1L;
		/**
		 * The token at which the error was found, used for the error's position and its
		 * surrounding text.
		 */
		final Token token;

		SyntaxException(String message, Token token)
		{
			super(message);
			this.token = token;
		}
	}

	private String src;
	private List<Token> tokens;
	/**
	 * Index of the next unread token, shared by every grammar method; the lookahead in isFunction
	 * saves and restores it.
	 */
	private int pos;
	private Node node;
	/**
	 * Name of the member being parsed, attached to each error it raises; it is empty before the
	 * name is read.
	 */
	private String statementName = "";
	/**
	 * Nothing clears this list, so errors from every parse call on this instance accumulate here.
	 */
	private final List<ParserError> errors = new ArrayList<ParserError>();

	/** Parses the whole text; options is unused. */
	public void parse(Reader reader, Object options) throws IOException
	{
		StringBuilder text = new StringBuilder();
		char[] buffer = new char[8192];
		// Reads until read returns no characters, collecting the whole text before any tokenizing
		// starts.
		for (int n; (n = reader.read(buffer)) > 0;)
			text.append(buffer, 0, n);
		src = text.toString();
		node = null;
		try
		{
			tokens = tokenize();
		}
		catch (SyntaxException e)
		{
			// A lexical error drops the whole tree: one error covering the entire text is recorded
			// and node stays null.
			error(ParserError.Type.LEXICAL, e, 0, src.length());
			return;
		}
		pos = 0;
		// A leading "section" keyword selects document mode; anything else is parsed as one
		// expression.
		if (isWord("section"))
		{
			try
			{
				node = parseSection();
			}
			catch (SyntaxException e)
			{
				node = null;
				error(ParserError.Type.SYNTAX, e, 0, src.length());
			}
		}
		else
		{
			try
			{
				node = parseExpression();
				// Tokens left over after the expression are an error: "1 2" fails here at "2".
				expect(EOF, null);
			}
			catch (SyntaxException e)
			{
				node = null;
				error(ParserError.Type.SYNTAX, e, 0, src.length());
			}
		}
	}

	/** The tree, or null when the expression did not parse. */
	public Node getNode()
	{
		return node;
	}

	public List<ParserError> getErrors()
	{
		return errors;
	}

	// ---- lexer ----

	private List<Token> tokenize()
	{
		List<Token> list = new ArrayList<Token>();
		// line counts from 1, and lineStart is the offset of the current line's first character,
		// so column = i - lineStart + 1.
		int i = 0, line = 1, lineStart = 0;
		int n = src.length();
		while (true)
		{
			// blanks and comments
			while (i < n)
			{
				char c = src.charAt(i);
				if (c == '\n')
				{
					line++;
					// Steps past the newline and marks the next character as the start of the new
					// line.
					lineStart = ++i;
				}
				else if (Character.isWhitespace(c) || c == '\uFEFF')
					i++;
				else if (src.startsWith("//", i))
					while (i < n && src.charAt(i) != '\n')
						i++;
				else if (src.startsWith("/*", i))
				{
					int close = src.indexOf("*/", i + 2);
					int stop = close < 0 ? n : close + 2;
					for (; i < stop; i++)
						if (src.charAt(i) == '\n')
						{
							line++;
							lineStart = i + 1;
						}
				}
				else
					break;
			}
			// The token is created before its kind is known so that an error can point at its
			// position. The list always ends with an EOF token, which peek(int) relies on.
			Token t = new Token();
			t.start = i;
			t.line = line;
			t.column = i - lineStart + 1;
			list.add(t);
			if (i >= n)
			{
				t.kind = EOF;
				t.text = "";
				t.end = n;
				return list;
			}
			char c = src.charAt(i);
			// In "a""b", the doubled quote gives a one-quote value: a"b.
			if (c == '"' || (c == '#' && i + 1 < n && src.charAt(i + 1) == '"'))
			{
				// a text literal, or a quoted identifier #"..."; "" stands for one quote
				t.kind = c == '"' ? STRING : IDENT;
				// For #"...", the opening # and quote are both skipped.
				int j = c == '"' ? i + 1 : i + 2;
				StringBuilder value = new StringBuilder();
				while (true)
				{
					if (j >= n)
						throw new SyntaxException("unterminated text literal", t);
					char d = src.charAt(j);
					if (d == '"')
					{
						if (j + 1 < n && src.charAt(j + 1) == '"')
						{
							value.append('"');
							j += 2;
							continue;
						}
						j++;
						break;
					}
					// Newlines inside a literal still advance the line counters, so positions of
					// later tokens stay right.
					if (d == '\n')
					{
						line++;
						lineStart = j + 1;
					}
					value.append(d);
					j++;
				}
				t.text = value.toString();
				i = j;
			}
			else if (Character.isDigit(c) || (c == '.' && i + 1 < n && Character.isDigit(src.charAt(i + 1))))
			{
				// A number may start with a dot, as in .5.
				int j = i;
				if (src.startsWith("0x", i) || src.startsWith("0X", i))
					for (j = i + 2; j < n && Character.digit(src.charAt(j), 16) >= 0;)
						j++;
				else
				{
					while (j < n && Character.isDigit(src.charAt(j)))
						j++;
					// A fraction is taken only when a digit follows the dot, so "1..10" lexes as
					// 1, "..", 10 for a list range.
					if (j + 1 < n && src.charAt(j) == '.' && Character.isDigit(src.charAt(j + 1)))
						for (j++; j < n && Character.isDigit(src.charAt(j));)
							j++;
					// An exponent is kept only if a digit follows the e or its sign: "2e" lexes as
					// the number 2, then the identifier e.
					if (j < n && (src.charAt(j) == 'e' || src.charAt(j) == 'E'))
					{
						int k = j + 1;
						if (k < n && (src.charAt(k) == '+' || src.charAt(k) == '-'))
							k++;
						if (k < n && Character.isDigit(src.charAt(k)))
							for (j = k; j < n && Character.isDigit(src.charAt(j));)
								j++;
					}
				}
				t.kind = NUMBER;
				t.text = src.substring(i, j);
				i = j;
			}
			else if (Character.isLetter(c) || c == '_' || (c == '#' && i + 1 < n && Character.isLetter(src.charAt(i + 1))))
			{
				// an identifier; dotted parts belong to it (Table.AddColumn, Int64.Type), and #table,
				// #date ... are identifiers too
				int j = i + 1;
				// A dot joins the name only when a letter or underscore follows: "Table.AddColumn"
				// is one token, while "x.1" splits into x and the number .1.
				while (j < n)
				{
					char d = src.charAt(j);
					if (Character.isLetterOrDigit(d) || d == '_')
						j++;
					else if (d == '.' && j + 1 < n && (Character.isLetter(src.charAt(j + 1)) || src.charAt(j + 1) == '_'))
						j++;
					else
						break;
				}
				t.kind = IDENT;
				t.text = src.substring(i, j);
				i = j;
			}
			else
			{
				t.kind = PUNCT;
				// The first punctuator in table order wins; see PUNCTUATORS for why that order
				// matters.
				for (String p : PUNCTUATORS)
					if (src.startsWith(p, i))
					{
						t.text = p;
						break;
					}
				// A character with no matching punctuator aborts tokenizing, and parse records it
				// as a lexical error.
				if (t.text == null)
					throw new SyntaxException("unexpected character '" + c + "'", t);
				i += t.text.length();
			}
			t.end = i;
		}
	}

	// ---- token helpers ----

	private Token peek()
	{
		return tokens.get(pos);
	}

	private Token peek(int ahead)
	{
		// Lookahead past the end is clamped to the last token, which is always EOF.
		return tokens.get(Math.min(pos + ahead, tokens.size() - 1));
	}

	private boolean is(String punctuator)
	{
		Token t = peek();
		return t.kind == PUNCT && t.text.equals(punctuator);
	}

	private boolean isWord(String keyword)
	{
		Token t = peek();
		// A name written as #"..." never counts as a keyword, even when its text is one.
		return t.kind == IDENT && t.text.equals(keyword) && t.start < src.length() && src.charAt(t.start) != '#';
	}

	private boolean accept(String punctuator)
	{
		if (is(punctuator))
		{
			pos++;
			return true;
		}
		return false;
	}

	private boolean acceptWord(String keyword)
	{
		if (isWord(keyword))
		{
			pos++;
			return true;
		}
		return false;
	}

	/** Expects a punctuator, or with text null a token of that kind; returns it. */
	private Token expect(int kind, String text)
	{
		Token t = peek();
		if (t.kind != kind || (text != null && !t.text.equals(text)))
			throw new SyntaxException("expected " + (text != null ? "'" + text + "'" : kind == EOF ? "the end" : "a name") + " but found '" + t.text + "'", t);
		pos++;
		return t;
	}

	private void expectWord(String keyword)
	{
		if (!acceptWord(keyword))
			throw new SyntaxException("expected '" + keyword + "' but found '" + peek().text + "'", peek());
	}

	/** A node starting at token start; its source runs to the last token read. */
	private Node make(String type, String text, int start)
	{
		Token first = tokens.get(start);
		Node result = new Node(type, text);
		// The source runs from the first token's start to the end of the last consumed token; if
		// nothing was consumed, it is just the first token.
		int end = pos > start ? tokens.get(pos - 1).end : first.end;
		result.setSource(src.substring(first.start, Math.max(first.start, end)));
		return result;
	}

	private void error(ParserError.Type type, SyntaxException e, int from, int to)
	{
		Token t = e.token;
		// Error context is up to 40 characters on each side of the offending token, clipped to the
		// text.
		int a = Math.max(0, t.start - 40);
		int b = Math.min(src.length(), t.start + 40);
		errors.add(new ParserError(type, statementName, e.getMessage(), src.substring(a, b), t.line + ":" + t.column, src.substring(from, Math.max(from, to))));
	}

	// ---- grammar ----

	private Node parseSection()
	{
		int start = pos;
		expectWord("section");
		// The section name is optional: "section;" yields an empty name.
		String name = peek().kind == IDENT ? expect(IDENT, null).text : "";
		expect(PUNCT, ";");
		Node section = make("section", name, start);
		while (peek().kind != EOF)
		{
			int memberStart = pos;
			statementName = "";
			try
			{
				// a member's attributes, such as [Description = "..."], are read and left out
				if (is("["))
					parseBracket(null, pos);
				// The shared modifier is accepted and not recorded.
				acceptWord("shared");
				Token nameToken = expect(IDENT, null);
				statementName = nameToken.text;
				expect(PUNCT, "=");
				Node value = parseExpression();
				expect(PUNCT, ";");
				// The member's source begins at memberStart, so it includes any attributes and the
				// shared word.
				section.addChild(make("member", nameToken.text, memberStart).addChild(value));
			}
			catch (SyntaxException e)
			{
				// skip to the end of the member, the next ';' outside brackets
				int depth = 0;
				// Bracket depth keeps semicolons inside brackets opened after the error from
				// ending the skip: in "Q = 1 2 {a; b}; R = 3;", the error is at 2, the inner ";"
				// is passed over, and parsing resumes at R.
				while (peek().kind != EOF && !(depth <= 0 && is(";")))
				{
					if (is("(") || is("[") || is("{"))
						depth++;
					else if (is(")") || is("]") || is("}"))
						depth--;
					pos++;
				}
				// The error's statement text spans from the member's first token to the ";" or the
				// end.
				error(ParserError.Type.SYNTAX, e, tokens.get(memberStart).start, peek().start);
				// The ";" is consumed so the next member starts after it; at EOF nothing is
				// consumed.
				accept(";");
			}
		}
		return section;
	}

	private Node parseExpression()
	{
		int start = pos;
		if (acceptWord("let"))
		{
			// A temporary node gathers the bindings, because the real let node can only be made
			// once the in expression is consumed and its full source is known.
			Node let = new Node("let", "let");
			do
			{
				// Allows "let in x" and a trailing comma, as in "let a = 1, in a".
				if (isWord("in"))
					break;
				int bindingStart = pos;
				String name = parseName();
				expect(PUNCT, "=");
				Node value = parseExpression();
				let.addChild(make("binding", name, bindingStart).addChild(value));
			}
			while (accept(","));
			expectWord("in");
			Node body = parseExpression();
			Node result = make("let", "let", start);
			// Bindings come first and the in expression last; MExecutionTreeAnalyzer.evalLet reads
			// the last child as the in part.
			result.getChildren().addAll(let.getChildren());
			return result.addChild(body);
		}
		if (acceptWord("if"))
		{
			Node condition = parseExpression();
			expectWord("then");
			Node then = parseExpression();
			expectWord("else");
			Node otherwise = parseExpression();
			return make("if", "if", start).addChild(condition).addChild(then).addChild(otherwise);
		}
		if (acceptWord("each"))
		{
			Node body = parseExpression();
			return make("each", "each", start).addChild(body);
		}
		if (acceptWord("try"))
		{
			Node body = parseExpression();
			Node result = new Node("try", "try").addChild(body);
			if (acceptWord("otherwise"))
				result.addChild(parseExpression());
			// Same deferral as for let: the node is made after an optional otherwise, so its
			// source covers the whole try.
			return copyChildren(result, make("try", "try", start));
		}
		if (acceptWord("error"))
		{
			Node body = parseExpression();
			return make("error", "error", start).addChild(body);
		}
		// "(" may open a function or a parenthesised expression; isFunction decides by looking
		// ahead.
		if (is("(") && isFunction())
			return parseFunction();
		return parseBinary(0);
	}

	private static Node copyChildren(Node from, Node to)
	{
		to.getChildren().addAll(from.getChildren());
		return to;
	}

	/** At "(": whether a function expression "(a, optional b as text) as table =>" follows. */
	private boolean isFunction()
	{
		int save = pos;
		try
		{
			parseParameters();
			// "(x) => x" gives true; "(x)" parses as parameters but lacks "=>", so it gives false;
			// "(1 + 2)" fails on 1 and is caught below.
			return is("=>");
		}
		catch (SyntaxException e)
		{
			return false;
		}
		finally
		{
			// The cursor is always restored, so this check consumes nothing.
			pos = save;
		}
	}

	private List<Node> parseParameters()
	{
		List<Node> parameters = new ArrayList<Node>();
		expect(PUNCT, "(");
		if (!accept(")"))
		{
			do
			{
				int start = pos;
				// The optional word and any parameter types are read and not recorded.
				acceptWord("optional");
				Token name = expect(IDENT, null);
				if (acceptWord("as"))
					parseType();
				parameters.add(make("param", name.text, start));
			}
			while (accept(","));
			expect(PUNCT, ")");
		}
		// A return type after ")" is read and discarded.
		if (acceptWord("as"))
			parseType();
		return parameters;
	}

	private Node parseFunction()
	{
		int start = pos;
		List<Node> parameters = parseParameters();
		expect(PUNCT, "=>");
		Node body = parseExpression();
		Node function = make("function", "function", start);
		// Parameters come first and the body last, the order MExecutionTreeAnalyzer.invoke relies
		// on.
		function.getChildren().addAll(parameters);
		return function.addChild(body);
	}

	/** Binary operators by precedence, lowest first. */
	private static final String[][] LEVELS = {
		{"or"}, {"and"}, {"is", "as"}, {"=", "<>"}, {"<", ">", "<=", ">="}, {"+", "-", "&", "??"}, {"*", "/"}, {"meta"}};

	private Node parseBinary(int level)
	{
		// Past the highest level, operands are unary expressions.
		if (level == LEVELS.length)
			return parseUnary();
		int start = pos;
		Node left = parseBinary(level + 1);
		while (true)
		{
			String operator = null;
			// Letter operators must be a whole IDENT token, so the name "order" is never taken for
			// "or".
			for (String candidate : LEVELS[level])
				if (Character.isLetter(candidate.charAt(0)) ? isWord(candidate) : is(candidate))
					operator = candidate;
			if (operator == null)
				return left;
			pos++;
			// After "is" or "as", the right side is a type, as in x as number.
			Node right = "is".equals(operator) || "as".equals(operator) ? parseType() : parseBinary(level + 1);
			// Operators are left-associative: "a - b - c" becomes binary(-, binary(-, a, b), c),
			// and keeping start lets each node's source begin at a.
			left = make("binary", operator, start).addChild(left).addChild(right);
		}
	}

	private Node parseUnary()
	{
		int start = pos;
		if (is("+") || is("-") || isWord("not"))
		{
			String operator = peek().text;
			pos++;
			// Recursion allows stacked prefixes such as "- -x" and "not not x".
			Node operand = parseUnary();
			return make("unary", operator, start).addChild(operand);
		}
		// "type" returns the type node directly; no call or access may follow it.
		if (acceptWord("type"))
			return parseType();
		return parsePostfix(start, parsePrimary());
	}

	/** A type: "table [A = text, ...]", a record or list type, "nullable T", or a type name. */
	private Node parseType()
	{
		int start = pos;
		// "table" is a table type only when "[" follows; otherwise it falls through as a type
		// name.
		if (peek().kind == IDENT && peek().text.equals("table") && peek(1).kind == PUNCT && peek(1).text.equals("["))
		{
			pos++;
			Node columns = parseRecordType();
			return make("type", "table", start).addChild(columns);
		}
		if (is("["))
		{
			Node fields = parseRecordType();
			return make("type", "record", start).addChild(fields);
		}
		if (accept("{"))
		{
			parseType();
			expect(PUNCT, "}");
			return make("type", "list", start);
		}
		if (peek().kind == IDENT && peek().text.equals("nullable"))
		{
			pos++;
			parseType();
			// The text is the source as written, as in "nullable text".
			return make("type", src.substring(tokens.get(start).start, tokens.get(pos - 1).end), start);
		}
		if (peek().kind == IDENT && peek().text.equals("function") && peek(1).kind == PUNCT && peek(1).text.equals("("))
		{
			pos++;
			parseParameters();
			return make("type", "function", start);
		}
		// Any other type is a name with possible accessors, such as Int64.Type; its source becomes
		// the node's text.
		Node primary = parsePostfix(start, parsePrimary());
		return make("type", primary.getSource(), start);
	}

	private Node parseRecordType()
	{
		int start = pos;
		expect(PUNCT, "[");
		Node record = new Node("record", "");
		if (!accept("]"))
		{
			do
			{
				// "..." marks an open record type and ends the field list.
				if (accept("..."))
					break;
				int fieldStart = pos;
				acceptWord("optional");
				String name = parseName();
				// A field with no "= type" gets an "any" type node whose source is the name's last
				// token.
				Node type = accept("=") ? parseType() : make("type", "any", pos - 1);
				record.addChild(make("recordfield", name, fieldStart).addChild(type));
			}
			while (accept(","));
			expect(PUNCT, "]");
		}
		return copyChildren(record, make("record", "", start));
	}

	/** A generalized name, the words up to "=", "]" or ",": Total Sales, Folder Path. */
	private String parseName()
	{
		Token first = peek();
		// A #"..." name is a single token whose text is already unquoted.
		if (first.kind == IDENT && src.charAt(first.start) == '#')
		{
			pos++;
			return first.text;
		}
		if (first.kind != IDENT && first.kind != NUMBER)
			throw new SyntaxException("expected a name but found '" + first.text + "'", first);
		Token last = first;
		// Consecutive names and numbers form one name: "Total Sales" or "Column 1".
		while (peek().kind == IDENT || peek().kind == NUMBER)
			last = tokens.get(pos++);
		// The substring keeps the original spacing between the words.
		return src.substring(first.start, last.end);
	}

	private Node parsePrimary()
	{
		int start = pos;
		Token t = peek();
		switch (t.kind)
		{
			case STRING:
				pos++;
				return make("string", t.text, start);
			case NUMBER:
				pos++;
				return make("number", t.text, start);
			case IDENT:
				if (isWord("null"))
				{
					pos++;
					return make("null", "null", start);
				}
				if (isWord("true") || isWord("false"))
				{
					pos++;
					return make("logical", t.text, start);
				}
				// Lets these forms appear as operands, as in "1 + if a then b else c".
				if (isWord("let") || isWord("if") || isWord("each") || isWord("try") || isWord("error"))
					return parseExpression();
				// Other reserved words, such as then or in, cannot start an operand; #"then" can.
				if (KEYWORDS.contains(t.text) && src.charAt(t.start) != '#')
					throw new SyntaxException("unexpected '" + t.text + "'", t);
				pos++;
				return make("identifier", t.text, start);
			case EOF:
				throw new SyntaxException("unexpected end of the expression", t);
			default:
				break;
		}
		// "@Name" yields a plain identifier; the @ is not recorded.
		if (accept("@"))
		{
			Token name = expect(IDENT, null);
			return make("identifier", name.text, start);
		}
		if (is("("))
		{
			if (isFunction())
				return parseFunction();
			pos++;
			Node inner = parseExpression();
			expect(PUNCT, ")");
			return inner;
		}
		// "..." yields an error node with no child.
		if (accept("..."))
			return make("error", "...", start);
		if (is("["))
			return parseBracket(null, start);
		if (accept("{"))
		{
			Node list = new Node("list", "");
			if (!accept("}"))
			{
				do
				{
					int itemStart = pos;
					Node item = parseExpression();
					// "{1..10}" becomes a range node holding the two bounds.
					if (accept(".."))
					{
						Node to = parseExpression();
						item = make("range", "..", itemStart).addChild(item).addChild(to);
					}
					list.addChild(item);
				}
				while (accept(","));
				expect(PUNCT, "}");
			}
			return copyChildren(list, make("list", "", start));
		}
		throw new SyntaxException("unexpected '" + t.text + "'", t);
	}

	/**
	 * At "[": a record "[a = 1, b = 2]", or a field access "[Name]" (of target, or of the each
	 * parameter when target is null), or a projection "[[a], [b]]".
	 */
	private Node parseBracket(Node target, int start)
	{
		expect(PUNCT, "[");
		// "[]" is an empty record only without a target; after a target, parseName fails on "]".
		if (target == null && accept("]"))
			return make("record", "", start);
		// A projection's names are joined with commas: "[[a], [b]]" gives the text "a,b".
		if (is("["))
		{
			StringBuilder names = new StringBuilder();
			do
			{
				expect(PUNCT, "[");
				names.append(names.length() == 0 ? "" : ",").append(parseName());
				expect(PUNCT, "]");
			}
			while (accept(","));
			expect(PUNCT, "]");
			// A trailing "?" (optional access) is consumed and not recorded, here and for fields
			// and items.
			accept("?");
			Node projection = make("projection", names.toString(), start);
			return target == null ? projection : projection.addChild(target);
		}
		String name = parseName();
		// "name =" starts a record only without a target; after a target it fails at the expect of
		// "]".
		if (target == null && is("="))
		{
			Node record = new Node("record", "");
			// The first field's source starts after the "[", which is the token at start.
			int fieldStart = start + 1;
			while (true)
			{
				expect(PUNCT, "=");
				Node value = parseExpression();
				record.addChild(make("recordfield", name, fieldStart).addChild(value));
				if (!accept(","))
					break;
				// Each later field's source starts at its own name.
				fieldStart = pos;
				name = parseName();
			}
			expect(PUNCT, "]");
			return copyChildren(record, make("record", "", start));
		}
		expect(PUNCT, "]");
		accept("?");
		Node field = make("field", name, start);
		// Without a target, the field has no child; MExecutionTreeAnalyzer.evalField reads that as
		// a column of the each row.
		return target == null ? field : field.addChild(target);
	}

	/** Calls, item and field accesses after a primary that starts at token start. */
	private Node parsePostfix(int start, Node primary)
	{
		Node result = primary;
		while (true)
		{
			if (accept("("))
			{
				// The callee is the first child and the arguments follow it.
				Node call = new Node("call", "").addChild(result);
				if (!accept(")"))
				{
					do
						call.addChild(parseExpression());
					while (accept(","));
					expect(PUNCT, ")");
				}
				// All postfix nodes share start, so "Source{0}[Data]" has a source covering the
				// whole chain, and "f(a)(b)" is a call whose callee is a call.
				result = copyChildren(call, make("call", "", start));
			}
			else if (accept("{"))
			{
				Node key = parseExpression();
				expect(PUNCT, "}");
				accept("?");
				// An item node holds the target, then the key.
				result = make("item", "", start).addChild(result).addChild(key);
			}
			else if (is("["))
				result = parseBracket(result, start);
			else
				return result;
		}
	}
}
