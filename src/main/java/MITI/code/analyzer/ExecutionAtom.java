package MITI.code.analyzer;

import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A value met while code is interpreted symbolically. It carries a name (the variable, field or
 * function it stands for), a literal value when one is known, the text of the operation that
 * computed it, and the model objects it stands for (attachments): the tables, steps and columns
 * whose data flows into it.
 */
public class ExecutionAtom
{
	private String name;
	private String value;
	private String operation;
	private ExecutionAtomType type;
	private String originalType;
	private ExecutionAtom memberOf;
	private final List<MIRObject> attachments = new ArrayList<MIRObject>();

	public ExecutionAtom(String name)
	{
		this.name = name;
	}

	/** A literal of a built-in type. */
	public ExecutionAtom(String name, ExecutionAtomType type, String value)
	{
		this.name = name;
		this.type = type;
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	/** The text of the operation that computed this atom, or null for a name or a literal. */
	public String getOperation()
	{
		return operation;
	}

	public void setOperation(String operation)
	{
		this.operation = operation;
	}

	public ExecutionAtomType getType()
	{
		return type;
	}

	public void setType(ExecutionAtomType type)
	{
		this.type = type;
	}

	/** The language's own type name (a record, a list, a class), when the atom has no built-in type. */
	public String getOriginalType()
	{
		return originalType;
	}

	public void setOriginalType(String originalType)
	{
		this.originalType = originalType;
	}

	/** The owner of a qualified name: "Cube" for Cube.AddMeasureColumn. */
	public ExecutionAtom getMemberOf()
	{
		return memberOf;
	}

	public void setMemberOf(ExecutionAtom memberOf)
	{
		this.memberOf = memberOf;
	}

	public List<MIRObject> getAttachments()
	{
		return attachments;
	}

	/** An object already attached is not added twice. */
	public void addAttachment(MIRObject attachment)
	{
		if (attachment != null && !attachments.contains(attachment))
			attachments.add(attachment);
	}

	/** Adds the attachments of another atom, so this one carries its lineage too. */
	public void addAttachments(ExecutionAtom other)
	{
		if (other != null)
			for (MIRObject attachment : other.attachments)
				addAttachment(attachment);
	}

	public void clearAttachments()
	{
		attachments.clear();
	}

	/** The text of the atom as code: its operation, else its literal (a string quoted), else its name. */
	@Override
	public String toString()
	{
		if (operation != null)
			return operation;
		if (value != null)
			return type == ExecutionAtomType.STRING ? "\"" + value.replace("\"", "\"\"") + "\"" : value;
		return name;
	}
}
