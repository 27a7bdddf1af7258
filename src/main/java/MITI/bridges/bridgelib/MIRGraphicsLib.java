package MITI.bridges.bridgelib;

import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRProjection;

/**
 * Helpers of class diagrams.
 */
public class MIRGraphicsLib
{
	private static final int WIDTH = 150;
	private static final int HEIGHT = 100;
	private static final int COLUMNS = 5;

	private MIRGraphicsLib()
	{
	}

	/**
	 * Deletes the presentation elements that show nothing, and gives the projections without a
	 * size a default size and, when they have no position either, a place on a grid.
	 */
	public static void verifyDiagram(MIRClassDiagram diagram)
	{
		int placed = 0;
		for (MIRPresentationElement element : diagram.getPresentationElements())
		{
			if (element.getSubjectModelObject() == null)
			{
				element.delete();
				continue;
			}
			if (!(element instanceof MIRProjection) || element.getWidth() > 0 && element.getHeight() > 0)
				continue;
			if (element.getX() == 0 && element.getY() == 0)
			{
				element.setX(50 + placed % COLUMNS * (WIDTH + 50));
				element.setY(50 + placed / COLUMNS * (HEIGHT + 50));
				placed++;
			}
			element.setWidth(WIDTH);
			element.setHeight(HEIGHT);
		}
	}
}
