package MITI.bridges.Denodo.Import.Objects;

/**
 * "Feature" is a bridge object which holds a view column: its nullability, Denodo type name,
 * length and scale.
 */
public class Feature extends DObject
{
	private boolean nullable;
	private String typeName;
	private int length;
	private int scale;

	/**
	 * Construct the Feature.
	 *
	 * @param name the column name.
	 * @param description the column description.
	 */
	public Feature(String name, String description)
	{
		super(name, description);
	}

	public void setNullable(boolean nullable)
	{
		this.nullable = nullable;
	}

	public boolean isNullable()
	{
		return nullable;
	}

	public void setTypeName(String typeName)
	{
		this.typeName = typeName;
	}

	public String getTypeName()
	{
		return typeName;
	}

	public void setLength(int length)
	{
		this.length = length;
	}

	public int getLength()
	{
		return length;
	}

	public void setScale(int scale)
	{
		this.scale = scale;
	}

	public int getScale()
	{
		return scale;
	}
}
