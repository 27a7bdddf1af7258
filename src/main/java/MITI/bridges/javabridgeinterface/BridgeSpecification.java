/*
 * Holds the fixed description of one bridge, which a bridge interface returns from
 * getSpecification. Only the name has a getter; toString renders the rest for debug logs.
 */
package MITI.bridges.javabridgeinterface;

import java.util.List;

/** Describes a bridge: its name, direction, description, message prefix and options. */
public class BridgeSpecification
{
	private final String name;
	private final boolean export;
	private final String description;
	private final String messagePrefix;
	private final List<Parameter> parameters;

	public BridgeSpecification(String name, boolean export, String description, String messagePrefix, List<Parameter> parameters)
	{
		this.name = name;
		this.export = export;
		this.description = description;
		this.messagePrefix = messagePrefix;
		this.parameters = parameters;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public String toString()
	{
		// For example, an export bridge named Files with prefix FIL, two options and description
		// Writes files gives "export Files (FIL, 2 options): Writes files". The parameters list
		// must not be null.
		return (export ? "export " : "import ") + name + " (" + messagePrefix + ", " + parameters.size() + " options): " + description;
	}
}
