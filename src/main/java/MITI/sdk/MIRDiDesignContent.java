package MITI.sdk;

public class MIRDiDesignContent extends MIRContent
{
	public void setExecutable(boolean executable)
	{
		setProperty("Executable", executable);
	}

	public boolean addDiRuntimeContent(MIRDiRuntimeContent diRuntimeContent)
	{
		return addLink("DiRuntimeContent", "DiDesignContent", diRuntimeContent);
	}

	public boolean addParameterDiDesignContent(MIRDiDesignContent diDesignContent)
	{
		return addLink("ParameterDiDesignContent", "ParameterOfDiDesignContent", diDesignContent);
	}
}
