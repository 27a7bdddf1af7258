package MITI.bridges.javabridgeinterface;

import MITI.util.text.BridgeOptionLiteral;

/** One option a bridge declares. */
public class Parameter
{
	/** How the host opens a file or folder option: DEFAULT, or READ for one that is only read. */
	public enum OpenMode
	{
		DEFAULT, READ
	}

	private final BridgeOptionLiteral option;
	private final boolean required;
	private final String[] fileExtensions;
	private final OpenMode openMode;
	private final boolean shown;

	public Parameter(BridgeOptionLiteral option, boolean required, String[] fileExtensions, OpenMode openMode, boolean shown)
	{
		this.option = option;
		this.required = required;
		this.fileExtensions = fileExtensions;
		this.openMode = openMode;
		this.shown = shown;
	}

	public BridgeOptionLiteral getOption()
	{
		return option;
	}

	public boolean isRequired()
	{
		return required;
	}

	public String[] getFileExtensions()
	{
		return fileExtensions;
	}

	public OpenMode getOpenMode()
	{
		return openMode;
	}

	public boolean isShown()
	{
		return shown;
	}
}
