package MITI.util.text;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A named set of texts. Each subclass has one instance, registered under its name, and creates its
 * literals with COLLECTION.new TextLiteral(key, text). A text may name another collection's
 * literal as ${Collection.key}: it is expanded each time the text is read.
 */
public abstract class TextLiteralCollection
{
	private static final Map<String, TextLiteralCollection> REGISTRY = new ConcurrentHashMap<>();
	private static final Pattern REFERENCE = Pattern.compile("\\$\\{([A-Za-z0-9_]+)\\.([A-Za-z0-9_]+)\\}");

	private final String name;
	private final Map<String, TextLiteral> literals = new LinkedHashMap<>();

	protected TextLiteralCollection(String name)
	{
		this.name = name;
		REGISTRY.put(name, this);
	}

	public String getName()
	{
		return name;
	}

	public synchronized TextLiteral getLiteral(String key)
	{
		return literals.get(key);
	}

	public synchronized Collection<TextLiteral> getLiterals()
	{
		return new ArrayList<>(literals.values());
	}

	/**
	 * @return the collection registered under that name; a collection not loaded yet is looked
	 * for as the class MITI.literals.&lt;name&gt;Literals.
	 */
	public static TextLiteralCollection getCollection(String name)
	{
		TextLiteralCollection collection = REGISTRY.get(name);
		if (collection == null)
		{
			try
			{
				Class.forName("MITI.literals." + name + "Literals");
			}
			catch (ClassNotFoundException e)
			{
				return null;
			}
			collection = REGISTRY.get(name);
		}
		return collection;
	}

	public static Collection<TextLiteralCollection> getCollections()
	{
		return new ArrayList<>(REGISTRY.values());
	}

	/** Replaces each ${Collection.key} found in the text by that literal's text. */
	public static String expand(String text)
	{
		if (text == null || text.indexOf("${") < 0)
			return text;
		Matcher matcher = REFERENCE.matcher(text);
		StringBuilder result = new StringBuilder();
		while (matcher.find())
		{
			TextLiteralCollection collection = getCollection(matcher.group(1));
			TextLiteral literal = collection == null ? null : collection.getLiteral(matcher.group(2));
			matcher.appendReplacement(result, Matcher.quoteReplacement(literal == null ? matcher.group() : literal.getText()));
		}
		matcher.appendTail(result);
		return result.toString();
	}

	/** One text of this collection, under a lower-case key. */
	public class TextLiteral
	{
		private final String key;
		private final String text;

		public TextLiteral(String key, String text)
		{
			this.key = key;
			this.text = text;
			synchronized (TextLiteralCollection.this)
			{
				literals.put(key, this);
			}
		}

		public String getKey()
		{
			return key;
		}

		public TextLiteralCollection getCollection()
		{
			return TextLiteralCollection.this;
		}

		/** @return the text, each ${Collection.key} replaced by that literal's text */
		public String getText()
		{
			return expand(text);
		}

		@Override
		public String toString()
		{
			return getText();
		}
	}
}
