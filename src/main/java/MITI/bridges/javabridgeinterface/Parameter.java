package MITI.bridges.javabridgeinterface;

import MITI.util.text.BridgeOptionLiteral;

/**
 * One option a bridge declares. The host shows it with its file extensions and open mode; the
 * stand-in host only needs the option itself.
 */
public class Parameter
{
	/** How the host opens a file or folder option: DEFAULT, or READ for one that is only read. */
	public enum OpenMode
	{
		DEFAULT, READ
	}

	private final BridgeOptionLiteral option;

	public Parameter(BridgeOptionLiteral option)
	{
		this.option = option;
	}

	public BridgeOptionLiteral getOption()
	{
		return option;
	}
}
