/*
 * Query column feature; the copy constructor takes the other column's properties but none of its
 * links.
 */
package MITI.sdk;

public class MIRQueryColumn extends MIRFeature
{
	public MIRQueryColumn()
	{
	}

	public MIRQueryColumn(MIRQueryColumn other)
	{
		copyProperties(other);
	}
}
