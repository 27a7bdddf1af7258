/*
 * DI design content holds an executable flag and links to runtime content, to other design
 * contents used as parameters, and to embeddings in which it is the client or the supplier.
 */
package MITI.sdk;

import java.util.SortedSet;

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

	public SortedSet<MIRDiEmbedding> getClientOfDiEmbeddings()
	{
		return getLinkSet("ClientOfDiEmbedding");
	}

	public int getSupplierOfDiEmbeddingCount()
	{
		return getLinkCount("SupplierOfDiEmbedding");
	}
}
