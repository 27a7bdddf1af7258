package MITI.sf.client.axis.gen;

/** How much a native bridge run validates the model it makes. */
public enum ValidationLevelType
{
	NONE, BASIC, FULL
}
