package MITI.bridges.Denodo.Import.Objects;

import java.util.ArrayList;

/**
 * "View" is a bridge object which contains the table and columns details
 *
 *
 */
public class View extends Element
{
    private String databaseName;
	private String path;
    private String[] folders;
	private int viewType;
	private String viewTypeName;
	private String sqlText;
	private ArrayList<Feature> features;

    /**
     * Construct the View.
     *
     * @param name the name of the view.
     * @param description the view description.
     * @param path the folder path of the view.
     * @param viewType the type of the view.
     * @param viewTypeName the name of the view type.
     * @param databaseName the database the view belongs to.
     */
	public View(String name, String description, String path, int viewType, String viewTypeName, String databaseName)
	{
		super(name,description);
        
        this.databaseName = databaseName;
        this.path = path;
        // Filled lazily by getFolders from path.
        this.folders = null;
		this.viewType=viewType;
		this.viewTypeName=viewTypeName;
		// Starts empty rather than null, so getSqlText never returns null unless setSqlText(null)
		// is called.
		this.sqlText="";
		// The capacity of 5 only sizes the first allocation; the list still grows past it.
		this.features=new ArrayList<Feature>(5);
	}

     /**
	  * Return the type of the data structure for the given view
      *
      * @return The type of the view.
      */
	public short getElementType()
	{
		return 2;
	}

    public String getDatabaseName()
    {
        return this.databaseName;
    }

    public String getPath()
    {
        return this.path;
    }

    /**
     * Splits path once on either slash or backslash and caches the result; path has no setter, so
     * the cache stays valid. For example, "a/b\c" gives [a, b, c] and "/a/b" gives ["", a, b].
     * Java's split drops trailing empty parts, so "a/" gives [a]. An empty path gives [""], and a
     * null path gives an empty array.
     */
    public String[] getFolders()
    {
        if (this.folders == null)
        {
            if (this.path == null)
                this.folders = new String[0];
            else
                this.folders = this.path.split("[\\\\/]");
        }
        // Returns the cached array itself, so changes made by a caller show up in later calls.
        return this.folders;
    }
	public int  getViewType()
	{
		return viewType;
	}
	public String  getViewTypeName()
	{
		return viewTypeName;
	}

	public void setSqlText(String sqlText)
	{
		this.sqlText=sqlText;
	}
	public String getSqlText()
	{
		return sqlText;
	}

    /**
     * Add a feature to the view.
     *
     * @param v the feature to add.
     */
	public void addFeature(Feature v)
	{
		this.features.add(v);
	}
     /**
      * Evaluate the list of features associated to the table.
      *
      * @return The list of features.
      */
	public ArrayList<Feature> getFeatures()
	{
		// Returns the live list, so a caller's changes alter this view's features.
		return this.features;
	}


}
