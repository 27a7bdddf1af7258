/*
 * Links a stored procedure to its arguments, its parameter and result data sets, and its return
 * type; the result set and the return type each read back as a single linked object.
 */
package MITI.sdk;

public class MIRStoredProcedure extends MIROperation
{
	/**
	 * Arguments are only added here through addLinkUniqueName, passing '_'.
	 */
	public boolean addArgumentUniqueName(MIRArgument argument)
	{
		return addLinkUniqueName("Argument", "StoredProcedure", argument, '_');
	}

	public boolean addParametersDataSet(MIRDataSet dataSet)
	{
		return addLink("ParametersDataSet", "ParametersOfStoredProcedure", dataSet);
	}

	public boolean addResultDataSet(MIRDataSet dataSet)
	{
		return addLink("ResultDataSet", "ResultOfStoredProcedure", dataSet);
	}

	public MIRDataSet getResultDataSet()
	{
		return getLink("ResultDataSet");
	}

	public boolean addReturnType(MIRDerivedType derivedType)
	{
		return addLink("ReturnType", "ReturnOfStoredProcedure", derivedType);
	}

	public MIRDerivedType getReturnType()
	{
		return getLink("ReturnType");
	}
}
