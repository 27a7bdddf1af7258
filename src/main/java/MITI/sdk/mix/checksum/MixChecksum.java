package MITI.sdk.mix.checksum;

/**
 * A checksum of a model in two parts, each 32 hex digits: its structure (objects, properties,
 * references) and its lineage (the mappings).
 */
public abstract class MixChecksum
{
	public abstract String getStructure();

	public abstract String getLineage();

	public static ChecksumDiff compare(MixChecksum source, MixChecksum destination)
	{
		if (source == null || destination == null || source.getStructure() == null || destination.getStructure() == null)
			return ChecksumDiff.UNKNOWN;
		boolean structure = source.getStructure().equals(destination.getStructure());
		boolean lineage = String.valueOf(source.getLineage()).equals(String.valueOf(destination.getLineage()));
		if (structure)
			return lineage ? ChecksumDiff.EQUAL : ChecksumDiff.LINEAGE_DIFFERENT;
		return lineage ? ChecksumDiff.STRUCTURE_DIFFERENT : ChecksumDiff.DIFFERENT;
	}

	@Override
	public String toString()
	{
		return "<checksum><structure>" + getStructure() + "</structure><lineage>" + getLineage() + "</lineage></checksum>";
	}
}
