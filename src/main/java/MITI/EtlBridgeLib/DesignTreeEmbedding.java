package MITI.EtlBridgeLib;

import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.util.ObjectCollector;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The design tree of a directory structure: its DI designs, and for each design the designs it
 * embeds (calls) through MIRDiEmbedding.
 */
public class DesignTreeEmbedding
{
	private final Set<MIRDiDesignContent> designContents;

	public DesignTreeEmbedding(MIRDirectoryStructureModel directory)
	{
		// 278: DI design content
		designContents = new ObjectCollector(new short[] {278}).<MIRDiDesignContent>collect(directory);
	}

	/** The designs in the order of the directory structure. */
	public Set<MIRDiDesignContent> getDesignContents()
	{
		return new LinkedHashSet<MIRDiDesignContent>(designContents);
	}

	/** True when another design calls this one. */
	public boolean isEmbedded(MIRDiDesignContent content)
	{
		return content.getSupplierOfDiEmbeddingCount() > 0;
	}

	/** The designs that this design calls, in the order of its calls. */
	public List<MIRDiDesignContent> getEmbeddedDesigns(MIRDiDesignContent content)
	{
		List<MIRDiDesignContent> result = new ArrayList<MIRDiDesignContent>();
		for (MIRDiEmbedding embedding : content.getClientOfDiEmbeddings())
			if (embedding.getSupplierDiDesignContent() != null)
				result.add(embedding.getSupplierDiDesignContent());
		return result;
	}
}
