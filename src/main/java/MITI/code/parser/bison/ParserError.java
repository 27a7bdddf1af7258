package MITI.code.parser.bison;

/**
 * An error met while parsing: its kind, the name of the statement it was met in, a message, the
 * text around it, where it is ("line:column") and the whole statement.
 */
public class ParserError
{
	public enum Type
	{
		LEXICAL, SYNTAX
	}

	private final Type type;
	private final String name;
	private final String message;
	private final String context;
	private final String location;
	private final String statement;

	public ParserError(Type type, String name, String message, String context, String location, String statement)
	{
		this.type = type;
		this.name = name;
		this.message = message;
		this.context = context;
		this.location = location;
		this.statement = statement;
	}

	public Type getType()
	{
		return type;
	}

	public String getName()
	{
		return name;
	}

	public String getMessage()
	{
		return message;
	}

	public String getContext()
	{
		return context;
	}

	public String getLocation()
	{
		return location;
	}

	public String getStatement()
	{
		return statement;
	}
}
