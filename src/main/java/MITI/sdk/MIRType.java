/*
 * Base of the types. It stores length, scale and native data type as properties, and reads a
 * native logical data type. It links a type to a model and to its actual type. It lists the types
 * that name it as actual type, the arguments, and the stored procedures linked under
 * ReturnOfStoredProcedure, each as an ordered List rather than a sorted set.
 */
package MITI.sdk;

import java.util.List;

public abstract class MIRType extends MIRNamespaceElement
{
	public int getLength()
	{
		return getInt("Length");
	}

	public void setLength(int length)
	{
		setProperty("Length", length);
	}

	public int getScale()
	{
		return getInt("Scale");
	}

	public void setScale(int scale)
	{
		setProperty("Scale", scale);
	}

	public String getNativeDataType()
	{
		return getText("NativeDataType");
	}

	public void setNativeDataType(String nativeDataType)
	{
		setProperty("NativeDataType", nativeDataType);
	}

	public String getNativeLogicalDataType()
	{
		return getText("NativeLogicalDataType");
	}

	public MIRType getActualType()
	{
		return getLink("ActualType");
	}

	public boolean addModel(MIRModel model)
	{
		return addLink("Model", "Type", model);
	}

	public boolean removeModel()
	{
		return removeLinks("Model");
	}

	/**
	 * The second name passed, ActualOfType, is the one getActualOfTypes reads.
	 */
	public boolean addActualType(MIRType type)
	{
		return addLink("ActualType", "ActualOfType", type);
	}

	public List<MIRType> getActualOfTypes()
	{
		return getLinkList("ActualOfType");
	}

	public List<MIRArgument> getArguments()
	{
		return getLinkList("Argument");
	}

	public List<MIRStoredProcedure> getReturnOfStoredProcedures()
	{
		return getLinkList("ReturnOfStoredProcedure");
	}
}
