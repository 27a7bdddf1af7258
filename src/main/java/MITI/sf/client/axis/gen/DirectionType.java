package MITI.sf.client.axis.gen;

/** The direction a native bridge runs in. */
public enum DirectionType
{
	IMPORT, EXPORT
}
