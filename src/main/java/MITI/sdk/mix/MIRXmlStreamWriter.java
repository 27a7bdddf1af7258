/*
 * Writes XML straight to a Writer and keeps a stack of open element names, which gives end tags,
 * indent depth and what close must finish. After its name, a start tag stays open so attributes
 * can follow; the next comment, child, text or end closes it with '>' or '/>'. The hasChildren
 * flag decides whether an end tag starts a new line: text alone keeps it inline, while a child or
 * a comment pushes it down.
 */
package MITI.sdk.mix;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A small streaming XML writer: elements, attributes, text and comments, escaped, with each
 * element on its own line and indented unless the writer is compact.
 */
public class MIRXmlStreamWriter
{
	private final Writer out;
	private final boolean compact;
	private final String indent;
	/**
	 * Holds the names of elements whose end tag is not written yet; its size is the indent depth.
	 */
	private final Deque<String> open = new ArrayDeque<String>();
	/**
	 * Set from writeStartElement until '>' or '/>' is written; attributes are allowed only while
	 * it is set.
	 */
	private boolean startTagOpen;
	private boolean hasChildren;

	public MIRXmlStreamWriter(Writer out, boolean compact, String indent)
	{
		this.out = out;
		this.compact = compact;
		this.indent = indent == null ? "" : indent;
	}

	public void writeStartDocument() throws IOException
	{
		out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		hasChildren = true;
	}

	public void writeComment(String comment) throws IOException
	{
		closeStartTag();
		newLine(open.size());
		String text = comment;
		// One pass is not enough: "---" becomes "- --", which still contains "--", and a second
		// pass gives "- - -".
		while (text.contains("--"))
			text = text.replace("--", "- -");
		// A trailing '-' would run into the closing "-->" as "--->", so a space is added first.
		if (text.endsWith("-"))
			text += " ";
		out.write("<!--" + text + "-->");
		hasChildren = true;
	}

	public void writeStartElement(String name) throws IOException
	{
		closeStartTag();
		newLine(open.size());
		out.write("<" + name);
		open.push(name);
		startTagOpen = true;
		hasChildren = false;
	}

	public void writeAttribute(String name, String value) throws IOException
	{
		if (!startTagOpen)
			throw new IOException("Attribute '" + name + "' outside of a start tag");
		out.write(" " + name + "=\"" + escape(value == null ? "" : value, true) + "\"");
	}

	/** An attribute with a namespace prefix, written as prefix:name. */
	public void writeAttribute(String prefix, String name, String value) throws IOException
	{
		writeAttribute(prefix == null || prefix.isEmpty() ? name : prefix + ":" + name, value);
	}

	/** Text content; an element with text keeps its end tag on the same line. */
	public void writeCharacters(String text) throws IOException
	{
		closeStartTag();
		out.write(escape(text == null ? "" : text, false));
	}

	public void writeEndElement() throws IOException
	{
		// ArrayDeque.pop throws NoSuchElementException when no element is open, so every end needs
		// a matching start.
		String name = open.pop();
		if (startTagOpen)
		{
			// An element with nothing after its attributes is closed as an empty tag, for example
			// <a x="1"/>.
			out.write("/>");
			startTagOpen = false;
		}
		else
		{
			// After a child or a comment, the end tag goes on its own line at the parent's depth;
			// after text only, it stays inline, as in <a>text</a>.
			if (hasChildren)
				newLine(open.size());
			out.write("</" + name + ">");
		}
		// Marks the parent as having a child, so its own end tag later breaks the line.
		hasChildren = true;
	}

	public void flush() throws IOException
	{
		out.flush();
	}

	public void close() throws IOException
	{
		// Ends every open element, innermost first, before closing the underlying Writer.
		while (!open.isEmpty())
			writeEndElement();
		out.close();
	}

	private void closeStartTag() throws IOException
	{
		if (startTagOpen)
		{
			out.write(">");
			startTagOpen = false;
		}
	}

	private void newLine(int depth) throws IOException
	{
		// Compact output has no line breaks and no indentation.
		if (compact)
			return;
		out.write("\n");
		for (int i = 0; i < depth; i++)
			out.write(indent);
	}

	static String escape(String s, boolean attribute)
	{
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray())
		{
			switch (c)
			{
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append(attribute ? "&quot;" : "\""); break;
				// In attributes, line breaks and tabs become character references, because XML
				// parsers turn raw ones into spaces there.
				case '\n': sb.append(attribute ? "&#10;" : "\n"); break;
				// Carriage returns are referenced in text too, since parsers would otherwise turn
				// them into line feeds.
				case '\r': sb.append("&#13;"); break;
				case '\t': sb.append(attribute ? "&#9;" : "\t"); break;
				default:
					// other control characters cannot stand in XML 1.0
					sb.append(c < 0x20 ? '\uFFFD' : c);
			}
		}
		return sb.toString();
	}
}
