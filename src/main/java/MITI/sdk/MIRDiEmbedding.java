/*
 * Links an embedding object to DiDesignContent objects in two roles, client and supplier. Each
 * role passes its own inverse role name. Only the supplier can be read back.
 */
package MITI.sdk;

public class MIRDiEmbedding extends MIRObject
{
	public boolean addClientDiDesignContent(MIRDiDesignContent diDesignContent)
	{
		return addLink("ClientDiDesignContent", "ClientOfDiEmbedding", diDesignContent);
	}

	public boolean addSupplierDiDesignContent(MIRDiDesignContent diDesignContent)
	{
		return addLink("SupplierDiDesignContent", "SupplierOfDiEmbedding", diDesignContent);
	}

	public MIRDiDesignContent getSupplierDiDesignContent()
	{
		return getLink("SupplierDiDesignContent");
	}
}
