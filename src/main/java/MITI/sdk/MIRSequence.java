/*
 * Adds only the link by which a data package imports this sequence.
 */
package MITI.sdk;

public class MIRSequence extends MIRDerivedType
{
	public boolean addImportedByPackage(MIRDataPackage dataPackage)
	{
		return addLink("ImportedByPackage", "ImportedNamespaceElement", dataPackage);
	}
}
