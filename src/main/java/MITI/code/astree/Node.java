package MITI.code.astree;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a syntax tree: its kind (such as "call" or "identifier"), its text (a name, a literal
 * or an operator), the source text it was parsed from, and its children.
 */
public class Node
{
	private final String type;
	private final String text;
	private String source = "";
	private final List<Node> children = new ArrayList<Node>();

	public Node(String type, String text)
	{
		this.type = type;
		this.text = text;
	}

	public String getType()
	{
		return type;
	}

	public String getText()
	{
		return text;
	}

	public String getSource()
	{
		return source;
	}

	public void setSource(String source)
	{
		this.source = source;
	}

	public List<Node> getChildren()
	{
		return children;
	}

	public Node getChild(int index)
	{
		return children.get(index);
	}

	public Node addChild(Node child)
	{
		children.add(child);
		return this;
	}
}
