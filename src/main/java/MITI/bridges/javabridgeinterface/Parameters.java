package MITI.bridges.javabridgeinterface;

import java.util.ArrayList;
import java.util.List;

import MITI.util.text.BridgeOptionLiteral;

/** The options a bridge declares, in order. */
public class Parameters
{
	private final List<Parameter> parameters = new ArrayList<>();

	/** Declares an option: whether it is required, its file extensions and open mode, and whether it is shown. */
	public void addParameter(BridgeOptionLiteral option, boolean required, String[] fileExtensions, Parameter.OpenMode openMode, boolean shown)
	{
		parameters.add(new Parameter(option));
	}

	public List<Parameter> getParameters()
	{
		return parameters;
	}
}
