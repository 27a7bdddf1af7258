package MITI.bridges.Denodo.Import.Objects;

/**
 * "DataSourceJDBC" is a bridge object which contains the data source name and the schema name used later to reconcile the Denodo views defined with the physical tables in MIR.
 *
 *
 */
public class DataSourceJdbc extends Element
{
	private String dataSourceName;
	/**
	 * There is no setter, so the schema name is fixed at construction.
	 */
	private String schemaName;
	/**
	 * The constructor does not set this, so it is null until setDatabaseURI is called.
	 */
	private String databaseURI;

    /**
     * Construct the DataSourceJDBC.
     *
     * @param name Denodo element name.
     * @param description Denodo element description.
     * @param dataSourceName Denodo data source name.
     * @param schemaName the physical database schema where the source table lives.
     */
	public DataSourceJdbc(String name, String description, String dataSourceName, String schemaName)
	{
		// Name and description belong to the element itself; dataSourceName is kept separately and
		// can differ from the element name.
		super(name,description);
		this.dataSourceName=dataSourceName;
		this.schemaName=schemaName;
	}

     /**
	  * Return the type of the data structure for the given data source
      *
      * @return The type of the data source.
      */
	public short getElementType()
	{
		// Code 3 overrides Element's 0 and tells this apart from a view (2) and a delimited-file
		// source (4).
		return 3;
	}

    /**
     * Set the name of the data source.
     *
     * @param dataSourceName the new name.
     */
	public void setDataSourceName(String dataSourceName)
	{
		this.dataSourceName = dataSourceName;
	}
     /**
      * Provide the name of the data source.
      *
      * @return The name of the data source.
      */
	public String getDataSourceName()
	{
		return dataSourceName;
	}
     /**
      * Provide the schema name of the table.
      *
      * @return The schema name.
      */
	public String getSchemaName()
	{
		return schemaName;
	}

	public void setDatabaseURI(String databaseURI)
    {
        this.databaseURI = databaseURI;
    }

    public String getDatabaseURI()
    {
        return databaseURI;
    }
}
