package MITI.sdk.mix.checksum;

/**
 * The result of comparing two checksums: equal, or which of the two parts differ. UNKNOWN when a
 * checksum is missing.
 */
public enum ChecksumDiff
{
	EQUAL, STRUCTURE_DIFFERENT, LINEAGE_DIFFERENT, DIFFERENT, UNKNOWN
}
