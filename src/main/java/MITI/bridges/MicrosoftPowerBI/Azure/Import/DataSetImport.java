package MITI.bridges.MicrosoftPowerBI.Azure.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

import java.util.List;
import java.util.Map;

/**
 * This class imports the model for a given dataset.
 */
public class DataSetImport {
    /*
     Variables
     */
    //Import parameters
    private MIRDataTypeConverter dotNetDataTypeConverter; //Converter from .Net datatypes to target datatypes

    private MIRMicrosoftPowerBIImport bridge; //The bridge parsing the .Net datatypes

    //Import results
    private MIRStoreModel model; //The model corresponding to the data set. This contains tables, columns and datatypes

    /**
     * Constructor
     *
     * @param logger                   The logger
     * @param client                   The API client for connecting to PowerBI
     * @param cache                    The cache
     * @param dotNetDataTypeConverter  The datatype converter from .NET
     *                                 datatypes to target datatypes
     * @param bridge                   The bridge parsing the .Net datatypes
     * @param set                      The data set to import
     */
    public DataSetImport(MIRLogger logger, RestClient client, MIMBCache cache, MIRDataTypeConverter dotNetDataTypeConverter,
                            MIRMicrosoftPowerBIImport bridge, DataSet set) {

        this.dotNetDataTypeConverter = dotNetDataTypeConverter;
        this.bridge = bridge;
    }

    /**
     * Entry point for the import of this data set.
     *
     * @param content       The workspace content that will hold the model
     * @param connections   The connections
     * @param tables        The tables contained in this data set
     * @return              The model for this data set
     *
     * @throws MIRException If a problem occurs during import
     */
    public MIRStoreModel importDataSet(MIRStoreContent content, Map<DataSource, MIRStoreContent> connections, List<Table> tables) throws MIRException {
        //Model | from | author | creation time | modifier | modification time | store type
        model = new MIRStoreModel();
        model.setFrom(content);
        model.setAuthor(content.getAuthor());
        model.setCreationTime(content.getCreationTime());
        model.setModifier(content.getModifier());
        model.setModificationTime(content.getLastModificationTime());
        model.setStoreType((byte) 0);
        // Authorship and timestamps are copied from the workspace content, not taken from the data
        // set.
        content.addModel(model);


        //Set datastore
        MIRDataTypeLib.setDataStore(model, dotNetDataTypeConverter.getTargetDataStore());

        //Database package
        MIRDatabaseSchema dataPackage = new MIRDatabaseSchema();
        // Every table of the data set goes into this one schema.
        model.addDataPackage(dataPackage);

        //Import tables
        for (Table table : tables) {
            //Class | name | abstract | class type | is persistent
            MIRClass aClass = new MIRClass();
            aClass.setName(table.getName());
            aClass.setCppAbstract(false);
            aClass.setCppClassType((byte) 0);
            aClass.setCppPersistent(true);
            dataPackage.addNamespaceElementUniqueName(aClass);


            //For each column
            for (Column column : table.getColumns()) {

                //Attribute
                MIRAttribute property = new MIRAttribute();
                property.setName(column.getName());
                aClass.addFeatureUniqueName(property);
                // Set after adding, so the count already includes this attribute and positions
                // start at 1: the third column gets position 3.
                property.setPosition((short) aClass.getFeatureCount());

                //Datatype
                String fullName = column.getDatatype();
                // Column types may come with or without the namespace, so "Int64" becomes
                // "System.Int64" and "System.String" is kept as is; the parser always sees the
                // full .NET name.
                if (!fullName.startsWith("System.")) {

                    fullName = "System." + fullName;
                }
                // Each column type is parsed by the bridge against this model, whose data store
                // was set above.
                property.addType(bridge.parseDataType(fullName, model));
            }
        }

        //Import connections
        for (DataSource dataSource : connections.keySet()) {

            //Connections | name | connection
            String connectionName = connections.get(dataSource).getName();
            // Only data sources whose mapped content has a non-empty name become connections, and
            // the connection string comes from the data source, not from that content.
            if (connectionName != null && !connectionName.isEmpty()) {
                MIRStoreConnection aConnection = new MIRStoreConnection();
                aConnection.setName(connectionName);
                aConnection.setConnection(dataSource.getConnectionString());
                model.addStoreConnectionUniqueName(aConnection);
            }
        }

        //Factorize types
        MIRTypeLib.factorizeTypes(model);
        return model;
    }
}
