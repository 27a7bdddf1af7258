/*
 * Parameter context owning child contexts and parameter definitions; each child has one parent
 * end, so adding it moves it from its former context.
 */
package MITI.sdk;

public class MIRNamedParameterContext extends MIRObject
{
	public boolean addChildParameterContext(MIRNamedParameterContext namedParameterContext)
	{
		return addLink("ChildParameterContext", "ParentParameterContext", namedParameterContext);
	}

	public boolean addParameterDefinition(MIRParameterDefinition parameterDefinition)
	{
		return addLink("ParameterDefinition", "ParameterContext", parameterDefinition);
	}
}
