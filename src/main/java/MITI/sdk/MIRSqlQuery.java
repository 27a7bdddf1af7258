/*
 * Links variable data sets to an SQL query transformation; everything else is inherited.
 */
package MITI.sdk;

public class MIRSqlQuery extends MIRTransformation
{
	public boolean addVariableTransformationDataSet(MIRTransformationDataSet transformationDataSet)
	{
		return addLink("VariableTransformationDataSet", "VariableOfSqlQuery", transformationDataSet);
	}
}
