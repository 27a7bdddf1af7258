/*
 * A feature whose copy constructor takes over another data attribute's properties.
 */
package MITI.sdk;

public class MIRDataAttribute extends MIRFeature
{
	public MIRDataAttribute()
	{
	}

	public MIRDataAttribute(MIRDataAttribute other)
	{
		copyProperties(other);
	}
}
