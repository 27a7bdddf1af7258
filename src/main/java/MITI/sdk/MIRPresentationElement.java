/*
 * Diagram element that stores its geometry and display options as integer properties and points to
 * the one model object it shows. Unset numbers read as 0.
 */
package MITI.sdk;

public abstract class MIRPresentationElement extends MIRObject
{
	public int getX()
	{
		return getInt("X");
	}

	public void setX(int x)
	{
		setProperty("X", x);
	}

	public int getY()
	{
		return getInt("Y");
	}

	public void setY(int y)
	{
		setProperty("Y", y);
	}

	public int getWidth()
	{
		return getInt("Width");
	}

	public void setWidth(int width)
	{
		setProperty("Width", width);
	}

	public int getHeight()
	{
		return getInt("Height");
	}

	public void setHeight(int height)
	{
		setProperty("Height", height);
	}

	public void setDisplayOptions(int displayOptions)
	{
		setProperty("DisplayOptions", displayOptions);
	}

	public String getLinePoints()
	{
		return getText("LinePoints");
	}

	public boolean addSubjectModelObject(MIRModelObject modelObject)
	{
		// The subject end is to-one, so a new subject replaces the old one, while one model object
		// may be shown by many elements.
		return addLink("SubjectModelObject", "PresentationOfModelObject", modelObject);
	}

	public MIRModelObject getSubjectModelObject()
	{
		// Null when no subject is linked.
		return getLink("SubjectModelObject");
	}
}
