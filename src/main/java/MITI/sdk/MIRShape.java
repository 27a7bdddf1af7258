/*
 * Gives a shape's link to the note that is its subject.
 */
package MITI.sdk;

public class MIRShape extends MIRPresentationElement
{
	public MIRNote getSubjectNote()
	{
		return getLink("SubjectNote");
	}
}
