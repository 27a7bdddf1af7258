/*
 * Builds a MIR store model from the metadata that a DatabaseImporter has collected. importMetadata
 * drives the work: it creates the model and its schemas, then drains the importer's lists of
 * classifiers, constraints, features, keys, indexes, procedures, triggers, arguments, sequences,
 * synonyms and SQL text in a fixed order. Each step finds what earlier steps built through
 * getSchema, getClassifier and similar finders. postprocessModel then parses package and view SQL,
 * resolves user-defined types, prunes empty schemas and unused types, and fills in view column
 * types. Fields carry state between the steps: the importer, the model, and the views, operations,
 * external tables and type schemas recorded while building.
 */
package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.bridgelib.parsers.OperationParser;
import MITI.bridges.bridgelib.parsers.SQLViewParser;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.jdbc4.Import.database.objects.Argument;
import MITI.bridges.jdbc4.Import.database.objects.Association;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Constraint;
import MITI.bridges.jdbc4.Import.database.objects.DbObject;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.IndexMember;
import MITI.bridges.jdbc4.Import.database.objects.KeyColumn;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.database.objects.Trigger;
import MITI.bridges.jdbc4.Import.database.objects.Type;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.ddl.parser.DdlParser;
import MITI.ddl.util.DdlParserObserver;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRIdentity;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIROperation;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRSequence;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRSynonym;
import MITI.sdk.MIRTrigger;
import MITI.sdk.MIRType;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * importMetadata sets db and model, and the finder and create methods read both, so they depend on
 * importMetadata having started.
 */
public class ModelProcessor
{
    /**
     * Name given to the model when the importer reports no usable database name.
     */
    private static final String DEAFULT_MODEL_NAME = "Database";
    /**
     * Names of the UDPs that hold package header and body SQL on a package class; processPackages
     * reads them back.
     */
    private static final String PACKAGE_BODY = "PACKAGE_BODY";
    private static final String PACKAGE_HEADER = "PACKAGE_HEADER";

    protected MIRStoreModel     model;  // the MIR model
    protected DatabaseImporter     db = null;  // the imported DB
    /**
     * External-table classes made by createClassifier; postprocessModel later copies their columns
     * to the flat files mapped as their sources.
     */
    private ArrayList<MIRClass>    externalTables     = new ArrayList<MIRClass>();
    /**
     * Synonyms whose schema was not found in createSynonym; importMetadata takes them out of the
     * synonym lists before resolution.
     */
    private ArrayList<Synonym>     synonymsToRemove    = new ArrayList<Synonym>();
    /**
     * Collects warnings during import; postprocessModel shows a summary of them through
     * showMessagesSummary.
     */
    ControlledLogger               suppressLog         = new ControlledLogger();
    /**
     * Entries of the form typeName/displayName that the converter could not map, even after
     * parsing; they are only logged at the end.
     */
    private Set <String>           undefinedDatatypes = new HashSet<String>();
    /**
     * Created in importMetadata; it must exist before createClassifier handles a TYPE classifier,
     * which registers with it.
     */
    UserDefinedTypeLib             userDefinedTypeLib = null;
    /**
     * Procedures and views imported with quoted identifiers off; the operation and view parser
     * params report double-quoted strings as supported for exactly these objects.
     */
    private Set <MIRStoredProcedure> quotedIdentifierOffOperations = new HashSet<MIRStoredProcedure>();
    protected Set <MIRSQLViewEntity> quotedIdentifierOffViews      = new HashSet<MIRSQLViewEntity>();
    
    /**
     * Name of the store connection that receives candidate schemas; it is removed again at the end
     * if it holds no packages.
     */
    public static final String External = "External";               
    public static final String externalFolderNativeType = "External Connection Folder";
    public static final String externalFileNativeType = "EXTERNAL_FILE";
    protected ImportOptions 		    options	= null;
    
    /**
     * Maps the hash code of a feature's path to the schema named by its data type; fixDataTypes
     * uses it to find the user-defined type that a column refers to.
     */
    private Map<Integer,String> userDefinedTypesSchema = new HashMap<Integer, String>();
    /**
     * Suffix of every procedure's parameter data set name; postprocessModel finds parameter
     * attributes by it.
     */
    private final String ParametersSuffix = "_params";



    /**
     * Only the options are stored; db and model stay unset until importMetadata runs.
     */
    public ModelProcessor(ImportOptions options) {
    	this.options = options;
	}



	/**
	 * Copies the importer's system version, type, case, dates and description onto a new model.
	 * The DB_DOMAIN, HOST and DB_NAME property types are fetched even when the value is empty; the
	 * property-type cleanup at the end of postprocessing deletes the unused ones, except
	 * DB_DOMAIN.
	 */
	protected MIRStoreModel createModel()
    {
        MIRStoreModel model = new MIRStoreModel();
        model.setSystemMajorVersion(db.getMajorVersion());
        model.setSystemMinorVersion(db.getMinorVersion());
        model.setSystemReleaseVersion(db.getSystemReleaseVersion());
        model.setSystemType(db.getDbType());
        model.setSystemTypeOld(model.getSystemType());
        model.setDescription(db.getDescription());
        model.setSystemCase((byte) db.getCaseSensitive());
        model.setCreationTime(db.getCreationDate());
        model.setModificationTime(db.getModificationDate());

        String domainName = db.getDomainName();
        String hostName = db.getHostName();
        String dbName = db.getDbName();

        MIRPropertyType pt = MIRUdpLib.fetchPropertyType(
             model, (short) 2, "DB_DOMAIN", 
             (byte) 0, "", "",  "SQL_VARCHAR", true);
        if ((domainName != null) && (domainName.length() > 0))
            MIRUdpLib.setPropertyValue(pt, domainName, model);

        pt = MIRUdpLib.fetchPropertyType(
             model, (short) 2, "HOST", 
             (byte) 0, "", "", "SQL_VARCHAR", true);
        if ((hostName != null) && (hostName.length() > 0))
            MIRUdpLib.setPropertyValue(pt, hostName, model);

        pt = MIRUdpLib.fetchPropertyType(
             model, (short) 2, "DB_NAME", 
             (byte) 0, "", "", "SQL_VARCHAR", true);
        if ((dbName != null) && (dbName.length() > 0))
            MIRUdpLib.setPropertyValue(pt, dbName, model);

        // set the model name
        if ((dbName != null) && (!"".equals(dbName.trim())))
        {
            // Reached only when dbName has non-blank text; a name made only of spaces falls to the
            // else branch and gets the default name.
            model.setName(dbName);
        }
        else
            model.setName(DEAFULT_MODEL_NAME);

        return model;
    }


    /**
     * A schema belongs to the imported database when it has no catalog or its catalog equals the
     * database name, ignoring case; any other schema is treated as a remote catalog.
     */
    private boolean isDefaultCatalog(Schema schema) {
		return schema.getCatalogName() == null || schema.getCatalogName().equalsIgnoreCase(db.getDbName());
	}
    
    /**
     * True only for a default-catalog schema that createSchema has already added to the model.
     */
    protected boolean isImportedSchema(Schema schema)
    {
    	return isDefaultCatalog(schema) && this.model.getDataPackage(schema.getName()) != null; 
    }

    
    /**
     * Default-catalog schemas resolve to the model's data package of that name; other schemas
     * resolve to the connection package inside the store connection named after the catalog.
     * Returns null when neither exists, which most callers treat as a reason to skip.
     */
    protected MIRDataPackage getSchema(Schema schema) {
    	if (isDefaultCatalog(schema))
    			return this.model.getDataPackage(schema.getName());
    	
    	MIRStoreConnection connection = this.model.getStoreConnection(schema.getCatalogName());
    	if (connection != null )
    		return  connection.getConnectionPackage(schema.getName());
    	
    	return null;
    }
    
    /**
     * Creates or reuses the model data package for a default-catalog schema, copying its comment
     * and UDPs. Schemas of other catalogs are not created here; createConnection handles them.
     */
    protected MIRDataPackage createSchema(Schema schema)
    {
    	if (isDefaultCatalog(schema))
    	{
	        MIRDataPackage mschema = getSchema(schema);
	        if (mschema == null) {
	        	mschema = new MIRDatabaseSchema();
	        	mschema.setName(schema.getName());
	        	mschema.setDescription(schema.getComment());
	        	importObjectUDPS(schema, mschema);
	            model.addDataPackage(mschema);
	        }
	        return mschema;
    	}
    	else {
    		BLIB.DBG_DEBUG.log("Can't create schema '" + schema.getCatalogName() + "." + schema.getName() +"'");
    		return null;
    	}
    }

    /**
     * Finds or creates the store connection named after the schema's catalog and a package for the
     * schema inside it, so that getSchema can later resolve that schema. Returns null for
     * default-catalog schemas.
     */
    protected MIRDataPackage createConnection(Schema schema) {
		if (! isDefaultCatalog(schema))
		{
			MIRStoreConnection connection = model.getStoreConnection(schema.getCatalogName());
			if (connection == null) {
				connection = new MIRStoreConnection();
				connection.setName(schema.getCatalogName());
				this.model.addStoreConnection(connection);
			}

			return createPackage(connection, schema.getName());
		}
		return null;
	}



	/**
	 * Returns the connection's package of that name and adds a new one if absent, so repeated
	 * calls with the same name yield one package.
	 */
	protected static MIRDataPackage createPackage(MIRStoreConnection connection, String schemaName) {

		MIRConnectionPackage mcp = connection.getConnectionPackage(schemaName);
		if (mcp == null) {
			mcp = new MIRConnectionPackage();
			mcp.setName(schemaName);
			connection.addConnectionPackage(mcp);
		}
		return mcp;
	}



	protected MIRNamespaceElement getSynonymReference(Classifier classifier)
    {
    	return getSynonymReferencedClassifier(getSchema(classifier.getSchema()), classifier.getName());
    }
    
    /**
     * Looks the name up first among the schema's own elements and then among its imported ones,
     * which is where createSynonym places synonyms, so a synonym can refer to another synonym.
     */
    protected MIRNamespaceElement getSynonymReferencedClassifier(MIRDataPackage schema, String objectName)
    {
        MIRNamespaceElement obj = null;
        if (schema != null)
        {
        	obj = schema.getNamespaceElement(objectName);
            if (obj == null)
            	obj = schema.getImportedNamespaceElement(objectName);
        }
        return obj;
    }
    
    /**
     * Searches only the schema's own namespace elements, not the imported ones; anything found
     * that is not a classifier yields null.
     */
    protected MIRClassifier getClassifier(Classifier classifier)
    {
    	MIRDataPackage schema = getSchema(classifier.getSchema());    	
        if (schema != null)
        {
        	MIRNamespaceElement namespaceElement = schema.getNamespaceElement(classifier.getName());
        	if ( namespaceElement instanceof MIRClassifier)
        		return ((MIRClassifier)namespaceElement);        		
        }
        return null;
    }
    
    /**
     * The element-type check before the cast makes a view or other classifier of the same name
     * return null instead of failing the cast.
     */
    private MIRClass getClass(Classifier classifier)
    {	
    	MIRClassifier mir = getClassifier(classifier);
    	if (mir != null && (mir.getElementType() == 13))
    		return (MIRClass)mir;
    	
        return null;
    }
    
    /**
     * Counterpart of getClass for views: returns null unless the classifier found has element type
     * 25, the type this method casts to MIRSQLViewEntity.
     */
    private MIRSQLViewEntity getView(Classifier classifier) {
    	MIRClassifier mir = getClassifier(classifier);
    	if (mir != null && (mir.getElementType() == 25))
    		return (MIRSQLViewEntity)mir;
    	
        return null;
    }

    
    /**
     * The descriptor uses "." as decimal separator and skips the first row; it is attached only
     * when the classifier is a MIRFlatTextFile, and is otherwise left unattached.
     */
    public static synchronized void setFileDescriptor(String externalFilename, MIRClassifier mirc) {
		MIRFixedWidthFileDescriptor fwfd = new MIRFixedWidthFileDescriptor();
		fwfd.setDecimalSeparator(".");
		fwfd.setFirstRowsToSkip(1);
		fwfd.setName(externalFilename);
		if (mirc instanceof MIRFlatTextFile ) {
			((MIRFlatTextFile) mirc).addFlatFileDescriptor(fwfd);
		}
	}



	/**
	 * Resolves the target package through getSchema and returns null when it is missing; the debug
	 * message is skipped for TYPE classifiers.
	 */
	protected MIRClassifier createClassifier(Classifier classifier) throws MIRException
    {
        MIRClassifier mir = null;
        MIRDataPackage schema = getSchema(classifier.getSchema());
        if (schema != null)
        	mir = createClassifier(schema, classifier);
        else if (classifier.getType() != Classifier.ClassifierType.TYPE) {
                BLIB.DBG_DEBUG.log("Can't get schema for " + classifier.getName());
        }
        	
        return mir;
    }

    /**
     * Builds the MIR object that matches the classifier kind, sets its common attributes and adds
     * it to the package. For an external table, an element of the same name already in the package
     * is reused and not added again, and the file the table reads from is modeled as a flat text
     * file under a connection namespace.
     */
    protected MIRClassifier createClassifier(MIRDataPackage schema, Classifier classifier)
    {
        MIRClassifier mir = null;
        boolean toAdd = true;
        switch(classifier.getType())
        {
            case EXTERNAL_TABLE:
            {
            	String externalName = classifier.getExternalName();
                MIRNamespaceElement ns = schema.getNamespaceElement(classifier.getName());
                if( ns != null && ns instanceof MIRClassifier)
                	mir = (MIRClassifier) ns;
                
            	// Reuse keeps one class per external table name when the same table is reached
            	// more than once; toAdd set to false then skips the naming and adding below.
            	if(mir == null) {
                    mir = new MIRClass();
                    ((MIRClass)mir).setCppClassType((byte) 0);
                    ((MIRClass)mir).setCppPersistent(true);
            	} else
                    toAdd = false;
            	
            	/* Origin of this classifier: a file on a FS external to the storage being imported */ 
            	String ownerPath = classifier.getExternalOwnerPath();
            	// Without an owner path the file is placed under a folder named "Working
            	// directory".
            	if(ownerPath == null )
            		ownerPath = "Working directory";

            	// The trailing backslash is dropped so that the join with a backslash below does
            	// not double it: owner dir\ and name f give dir\f.
            	if(ownerPath.endsWith("\\")) {            			
            		ownerPath = ownerPath.substring(0, ownerPath.length() - 1);
            	}
            	StringBuilder mns = new StringBuilder();
            	
            	MIRConnectionNamespace externalDirectory;
            	// MIRBridgeLib resolves or creates the connection namespace for the joined path;
            	// the mns buffer passed in is not read afterwards.
            	externalDirectory = MIRBridgeLib.getConnectionNamespace(this.model, 
																    ownerPath +"\\"+ externalName, 
																    mns);
            	externalDirectory.setNativeType(externalFolderNativeType);
            	
            	
            	// A file already under that namespace is reused, so several external tables on one
            	// file share it.
            	MIRClassifier file = (MIRClassifier) externalDirectory.getNamespaceElement(externalName);
            	
                if(file == null) {
                	file = new MIRFlatTextFile();
                	file.setName(externalName);
                	file.setNativeType(externalFileNativeType);
                	setFileDescriptor(classifier.getExternalName(), file);
                			
                	externalDirectory.addNamespaceElement((MIRNamespaceElement) file);
                } 
                
                externalTables.add((MIRClass) mir);
                
                /* set source - destination classifier map */
                MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(mir, true), file);
                
                break;
            }
            case TABLE:
            {
                mir = new MIRClass();
                ((MIRClass)mir).setCppClassType((byte) 0);
                ((MIRClass)mir).setCppPersistent(true);
                break;
            }
            case PACKAGE:
            {
                mir = new MIRClass();
                ((MIRClass)mir).setCppClassType((byte) 0);
                ((MIRClass)mir).setCppPersistent(false);
                break;
            }
            case TYPE:
            {
                mir = new MIRClass();
                ((MIRClass)mir).setCppClassType((byte) 0);
                ((MIRClass)mir).setCppPersistent(false);
                // Registering makes this class findable under schema.name by fixDataTypes and adds
                // a class type for it.
                userDefinedTypeLib.registerUserDefinedType(schema, mir, classifier.getName());
                break;
            }
            case CALCULATION_VIEW:
            case VIEW:
            {
                mir = new MIRSQLViewEntity();
                // Only VIEW and CALCULATION_VIEW entities are checked here; materialized views
                // never enter the quoted-identifier set.
                if (! classifier.getQuotedIdentifier())
                	registerQuotedIdentifierOffViews((MIRSQLViewEntity) mir);
                break;
            }
            case MATERIALIZED_VIEW:
            {
                // Materialized views get view type 2 and are not checked for quoted identifiers.
                mir = new MIRSQLViewEntity();
                ((MIRSQLViewEntity)mir).setViewType((byte) 2);
                break;
            }
            // Any other classifier kind becomes a plain MIRClass without class type or persistence
            // settings.
            default:
                mir = new MIRClass();
        }

        if(toAdd)
        {
            mir.setName(classifier.getName());
            mir.setDescription(classifier.getComment());
            mir.setNativeType(classifier.getType().toString());
            mir.setNativeId(classifier.getNativeId());
            mir.setPhysicalName(classifier.getPhysicalName());
            
            // Lineage option 4096 is set only for case-sensitive classifiers, and only when
            // isInheritsLineageOptions is false.
            if (classifier.getCaseSensitive() && ! db.isInheritsLineageOptions())
            	mir.setLineageOption(4096);
            
            /* add UDPs */
            importObjectUDPS(classifier, mir);
            
            try
            {
            	/* on a name collision the classifier is added under a unique name */
            	schema.addNamespaceElement(mir);
            }
            catch (IllegalArgumentException ex)
            {
            	// The element already holding the name is looked up in both own and imported
            	// elements so that the log can name it.
            	MIRNamespaceElement previous = schema.getNamespaceElement(mir.getName());
            	if(previous == null)
            		previous = schema.getImportedNamespaceElement(mir.getName());
            	
            	schema.addNamespaceElementUniqueName(mir);
            	MBI_JDBC4.DBG_NAME_COLLISION_RESOLVED.log(getElementType(schema), schema.getName(),
            											  getElementType(previous), previous.getName(),
            											  mir.getPhysicalName(),
            											  getElementType(mir), mir.getName(),
            											  getNativeId(previous), getNativeId(mir));
            	// The renamed element loses its native id, so it cannot be matched by native id
            	// later.
            	mir.setNativeId(null);
            }
        }
        return mir;
    }

    private void registerQuotedIdentifierOffViews(MIRSQLViewEntity entity) {
    	this.quotedIdentifierOffViews.add(entity);
    }


	/**
	 * Joins with a dot, so schema HR and type ADDR give HR.ADDR; both the UDT registry and
	 * fixDataTypes build their keys with it.
	 */
	private String buildQualifiedClassifierName(String packageName, String classifierName) {
        return packageName + "." + classifierName;
    }

	/**
	 * Copies each of the object's UDP name/value pairs onto the MIR element as a property of the
	 * element's type.
	 */
	private void importObjectUDPS(DbObject dbObject, MIRElement mir) {
		for (Map.Entry<String, String> udp: dbObject.getUDPs()) {
			String propertyName = udp.getKey();
			String value = udp.getValue();
			setProperty(model, mir, mir.getElementType(), propertyName, value);
		}
	}
    
    /**
     * Fetches or creates a USER property type for the element type and name, then sets the value
     * only when it is non-empty. A null or empty value still leaves the property type in the
     * model, for the final cleanup to delete.
     */
    void setProperty(MIRStoreModel storeModel, MIRElement element, short elementType, String propertyName, String value) {
		MIRPropertyType pt = MIRUdpLib.fetchPropertyType(
        		storeModel, elementType, propertyName, 
                (byte) 0, "USER", "",  "SQL_VARCHAR", true);
        if ((value != null) && (value.length() > 0))
            MIRUdpLib.setPropertyValue(pt, value, element);
	}
    
    /**
     * Goes through the owning classifier, so a feature whose classifier is missing returns null.
     */
    private MIRFeature getFeature(Feature feature)
    {
        MIRFeature attr = null;
        MIRClassifier classif = getClassifier(feature.getClassifier());
        if (classif != null)
        	attr = classif.getFeature(feature.getName());
        return attr;
    }

    /**
     * Accepts only features of element type 14 owned by a classifier of element type 13, the kind
     * getClass casts to MIRClass; view columns and other features yield null.
     */
    protected MIRAttribute getAttribute(Feature feature)
    {
        MIRAttribute attr = null;
        MIRFeature f = getFeature(feature);
        if (f != null) {
        	if( (f.getElementType() == 14) 
        			&& (f.getClassifier().getElementType() == 13)
        			) {
        		attr = ((MIRAttribute)f);
        	}
        }
        return attr;
    }
   
    /**
     * Logs the problem and dumps the feature through debugFeature when its classifier is missing,
     * then returns null.
     */
    protected MIRFeature createFeature(Feature feature) throws MIRException
    {
        MIRFeature mir = null;
        MIRClassifier classif = getClassifier(feature.getClassifier());
        if (classif != null)
        	mir = createFeature(classif, feature);
        else {
                BLIB.DBG_DEBUG.log("Can't get Classifier '" + feature.getClassifier().getName() + "' for " + feature.getName());
                feature.debugFeature();
        }
            
        return mir;
    }

    /**
     * Creates a view attribute for classifiers of element type 25 and a plain attribute for any
     * other, fills its name, texts, default, position, nullability, native id and type, and adds
     * it to the classifier. On a name collision the outcome depends on the database type: ORACLE
     * drops the new feature silently, NETEZZA and AS/400 drop it with a logged warning, and any
     * other type throws MIRException.
     */
    protected MIRFeature createFeature(MIRClassifier classifier, Feature feature) throws MIRException
    {
        MIRStructuralFeature mir = null;
        MIRAttribute attr = null;
        MIRSQLViewAttribute viewAttribute = null;
        
		switch(classifier.getElementType())
		{
			case 13:
			{
				attr = new MIRAttribute();
				mir = attr;
				break;
			}
			case 25:
			{
				viewAttribute = new MIRSQLViewAttribute();
				mir = viewAttribute;
				break;
			}
			default:
				{
					attr = new MIRAttribute();
					mir = attr;
					break;
				}
		}     
		
        mir.setName(feature.getName());
        mir.setDescription(feature.getComment());
        
        String columnTitle = feature.getTitle();
        // A column title becomes both the feature comment and a Title UDP.
        if (columnTitle != null) {	
        	mir.setComment(columnTitle);
        	
        	/* Set a UDP value for attribute Title */
       		setProperty(model, (MIRElement) mir, mir.getElementType(), "Title", columnTitle);
        }
        
        mir.setInitialValue(feature.getDefaultValue());
        
        mir.setPosition((short)feature.getPosition());
        
        mir.setOptional(feature.isNullable());
        
        mir.setNativeId(feature.getNativeId());
        
        String defSemantic = feature.getDefinition();
        // The definition text is kept as an Operation UDP on the feature.
        if (defSemantic != null) {
        	setProperty(model,(MIRElement)mir, mir.getElementType(), "Operation",  defSemantic);
        }
        
        if (feature.getCaseSensitive() && ! db.isInheritsLineageOptions())
        	mir.setLineageOptions(4096);

        importObjectUDPS(feature, mir);
        
        boolean hasIdentity = feature.getIsIdentity();
        // With an identity the type is always created fresh, so the identity set below stays on
        // this column's type alone; getType also never matches a type that has an identity.
        MIRDerivedType dt = createTypeOrReuse(feature.getType(), hasIdentity);
        if(hasIdentity) {
        	MIRIdentity identity = new MIRIdentity();
        	
        	identity.setStartValue(feature.getStartValue());
        	identity.setIncrementValue(feature.getIncrement());
        	identity.setMaximumValue(feature.getMaxValue());
        	
        	dt.addIdentity(identity);
        }
        mir.addType(dt);
        
        try
        {
            classifier.addFeature(mir);
        }
        catch (IllegalArgumentException ex)
        {
        	MIRFeature sameName = classifier.getFeature(mir.getName());
        	
        	if (this.db.getDbType().equals("ORACLE")) {
        		mir.delete();
            	mir = null;
        	} 
        	else if (this.db.getDbType().equals("NETEZZA") || this.db.getDbType().equals("AS/400")){
        		suppressLog.showMessage(MBI_JDBC4.ERR_NAME_COLLISION.generateLogEvent(null, getElementType(classifier), classifier.getName(), getElementType(sameName), sameName.getName()));
            	mir.delete();
            	mir = null;
        	}
        	else
            	throw new MIRException(duplicateNames(classifier, sameName));
        }        
        
        // Features without a native type default to COLUMN; this is skipped when the feature was
        // dropped above.
        if (mir != null && (mir.getNativeType() == null || mir.getNativeType().isEmpty()))
        	mir.setNativeType("COLUMN");		
	
        
    	// Keyed by the hash code of the feature's path, which fixDataTypes recomputes from the
    	// same feature; only features that survived the collision handling are recorded.
    	String optionType = feature.getDataTypeSchema();
    	if (optionType != null && mir != null)
    	{
    		userDefinedTypesSchema.put(mir.getPath(false).hashCode(), optionType);
    	}
    	
        return mir;
    }
    
    /**
     * Called once per key column. The first column of a key name creates the key with its unique,
     * primary and disabled settings, and later columns only add their attribute. The key becomes
     * the class's primary key only if the class has none yet. Returns null when the column's
     * attribute is not a table attribute.
     */
    private MIRCandidateKey createCandidateKey(KeyColumn pkCol)
    {
        MIRAttribute attr = getAttribute(pkCol.getFeature());
        if (attr == null)
        	return null;
        
        MIRClass classifier = ((MIRClass)attr.getClassifier());
        
        // Warning if primary key contains attribute defined as optional
        if (attr.getOptional())
            BLIB.DBG_DEBUG.log("The attribute " + classifier.getName() + "." + attr.getName() + " is part of Primary Key, but can contains NULL values.");
        
        MIRCandidateKey pk = (MIRCandidateKey)classifier.getKey(pkCol.getKeyName());

        if (pk == null)
        {
            pk = new MIRCandidateKey();
            pk.setName(pkCol.getKeyName());
            pk.setUniqueKey(pkCol.getUnique());
            pk.addAssociatedClass(classifier);

            if (pkCol.getPrimary() && classifier.getPrimaryCandidateKey() == null)
            	pk.addPrimaryOfClass(classifier);
            
            setDisabledProperty(pk, pkCol.isDisabled());           
        }
        
        try
        {
            pk.addAttribute(attr);
        }
        catch (IllegalArgumentException ex)
        {
        	// Adding an attribute twice throws; it is logged as a duplicate entry and the key is
        	// still returned.
        	duplicateEntry(pk, attr);
        }
        
        return pk;
    }

	/**
	 * Called once per foreign-key column pair, and needs the candidate keys built first: the
	 * referenced key is looked up by name, or the primary key is used when the column gives no key
	 * name. Returns null and adds nothing when the child column, the referenced column or the key
	 * is missing, or when the key name on the child class belongs to a key that is not a foreign
	 * key.
	 */
	private MIRForeignKey createAssociation(Association association)
    {
        KeyColumn pkColumn = association.getPkColumn();
        KeyColumn fkColumn = association.getFkColumn();
        
        MIRAttribute pkColumnAttr = getAttribute(pkColumn.getFeature());
        MIRAttribute fkColumnAttr = getAttribute(fkColumn.getFeature());        
        if (fkColumnAttr == null)
        	return null;
        if (pkColumnAttr == null) {
	        try {
				// The referenced column's type is taken from the child column; in this class the
				// hook returns null, so the pair is dropped.
				pkColumnAttr = createExternalCandidateKeyAttribute(pkColumn, (MIRConcreteType) fkColumnAttr.getType());
			} catch (MIRException e) {
				e.printStackTrace();
			}
	        if (pkColumnAttr == null)
	        	return null;
        }
        
        MIRClass pkClassifier = ((MIRClass)pkColumnAttr.getClassifier());
        MIRClass fkClassifier = ((MIRClass)fkColumnAttr.getClassifier());

        MIRCandidateKey pk = null;
        if(pkColumn.getKeyName() != null)
        	pk = (MIRCandidateKey)pkClassifier.getKey(pkColumn.getKeyName());
        else
        	pk = pkClassifier.getPrimaryCandidateKey();
        
        if (pk == null)
        	return null;

        MIRKey fkkey = fkClassifier.getKey(fkColumn.getKeyName());
        if (fkkey!=null && !(fkkey instanceof MIRForeignKey))
        	return null;

        MIRForeignKey fkey = (MIRForeignKey)fkkey;
        // The first pair of a key name creates the foreign key; later pairs with the same name
        // extend it.
        if (fkey==null)
        {
            fkey = new MIRForeignKey();
            fkey.setName(fkColumn.getKeyName());
            fkey.addCandidateKey(pk);
            fkey.addAssociatedClass(fkClassifier);
        }
        try
        {
        	fkey.addAttribute(fkColumnAttr);
        	
            // If the names are equal, don't create association name map
        	if (! fkColumnAttr.getName().equals(pkColumnAttr.getName()))
        	{
	            MIRAssociationRoleNameMap nameMap = new MIRAssociationRoleNameMap();
	            nameMap.addSourceAttribute(pkColumnAttr);
	            nameMap.addDestinationAttribute(fkColumnAttr);
	            fkey.addAssociationRoleNameMap(nameMap);
        	}
	
	        // Disabled foreign keys are marked not to generate and carry an Is Disabled UDP of
	        // true.
	        fkey.setGenerate(!association.isDisabled());
	        setDisabledProperty(fkey, association.isDisabled());           
        }
        catch (IllegalArgumentException ex)
        {
        	duplicateEntry(fkey, fkColumnAttr);
        }

        return fkey;
    }
    
    /**
     * Returns null in this class, so createAssociation drops foreign keys whose referenced column
     * is not in the model.
     */
    protected MIRAttribute createExternalCandidateKeyAttribute(KeyColumn pkColumn,
                                                               MIRConcreteType fkColumnType)
          throws MIRException
    {
        return null;
    }
    
    /**
     * Called once per index column; the first member of an index name creates the index on the
     * class. If the class has a key named by the member's candidate key name, the index is
     * attached to that key, marked not to generate and given Is Disabled true. Each call adds one
     * member with sort order 1 for ascending and 2 otherwise, and returns the index so that
     * importMetadata can check members against the key.
     */
    private MIRIndex createIndex(IndexMember indMember)
    {
        MIRFeature feature = getFeature(indMember.getFeature());
        if (feature == null)
        	return null;
        
        if( (feature.getElementType() != 14) || 
				(feature.getClassifier().getElementType() != 13)) {
        	return null;
        }
        MIRClass classifier = ((MIRClass)feature.getClassifier());
        MIRAttribute attr = ((MIRAttribute)feature);
        MIRIndex index = classifier.getIndex(indMember.getIndexName());
        if (index == null)
        {
            index = new MIRIndex();
            index.setName(indMember.getIndexName());
            index.setClustered(indMember.isClustered());
            index.setUnique(indMember.isUnique());
            index.setGenerate(!indMember.isDisabled());
            classifier.addIndex(index);
            MIRKey pk = classifier.getKey(indMember.getCandidateKeyName());
            if (pk!=null)
            {
                pk.addIndex(index);
                index.setGenerate(false);
                setDisabledProperty(index, !index.getGenerate());
            }
        }
        MIRIndexMember IM = new MIRIndexMember();
        IM.addAttribute(attr);
        IM.setName(attr.getName());
        IM.setSortOrder(indMember.isAscending() ? (byte) 1 : (byte) 2);
        IM.setPosition(indMember.getPosition());
        IM.addIndex(index);

        // A disabled member keeps the text Disabled as its description.
        if(indMember.isDisabled())
            IM.setDescription("Disabled");

        return index;
    }

    /**
     * Stores the flag as the text true or false in the element's Is Disabled UDP.
     */
    protected void setDisabledProperty(MIRElement obj, boolean isDisabled)
	{
		setProperty(model,obj, obj.getElementType(), "Is Disabled", String.valueOf(isDisabled));
	}
    
    /**
     * A procedure owned by a classifier is matched among that class's operations by name and
     * position. A schema-level procedure is matched by native id, ignoring case, when the database
     * supports overloading, and by name and position otherwise.
     */
    private MIRStoredProcedure getProcedure(Procedure procedure)
    {
        if (procedure.getClassifier() != null)
        {
            MIRClass owner = getClass(procedure.getClassifier());
            if (owner != null)
            {
                Iterator<MIROperation> i = owner.getOperationIterator();
                while (i.hasNext())
                {
                    MIROperation proc = i.next();
                    if (proc instanceof MIRStoredProcedure)
                    {
                        MIRStoredProcedure p = (MIRStoredProcedure)proc;
                        if (p.getName().equals(procedure.getName())
                            && p.getPosition() == procedure.getPosition())
                            return p;
                    }
                }
            }
        } 
        else
        {
            // get schema
            MIRDataPackage schema = getSchema(procedure.getSchema());
            if (schema != null)
            {
                Iterator<MIRNamespaceElement> i = schema.getNamespaceElementIterator();
                while (i.hasNext())
                {
                    MIRNamespaceElement elem = i.next();
                    if (elem instanceof MIRStoredProcedure)
                    {
                        MIRStoredProcedure proc = (MIRStoredProcedure)elem;
					   if (db.supportsOperationsOverloading)    /* data on procedure overloading is available  */
	            		{
	            			if (proc.getNativeId().equalsIgnoreCase(procedure.getNativeId()))
	            				return proc;
	            		}
					   else
                        if (proc.getName().equals(procedure.getName())
                        && proc.getPosition() == procedure.getPosition())                       
                            return proc;
                    }
                }
            }
         }

        return null;
    }

    /**
     * Returns null when the schema or the owning class is missing. Each procedure gets a
     * parameters data set named after it plus _params and a result data set named after it; the
     * suffix lets postprocessModel find parameter attributes later. Class-owned procedures become
     * operations of that class, and others are added to the schema under a unique name.
     */
    protected MIRStoredProcedure createProcedure(Procedure procedure)
    {
        MIRStoredProcedure mir = null;
        MIRClass clasif = null;
        MIRDataPackage schema = getSchema(procedure.getSchema());
        if (schema == null)
        {
        	MBI_JDBC4.WRN_PROC_SCHEMA_NF.log(procedure.getSchema().getName());
            return mir;
        }
        else
        {
            Classifier cl = procedure.getClassifier();
            if (cl != null)
            {
                clasif = getClass(cl);
                if (clasif == null)
                {
                	suppressLog.showMessage(MBI_JDBC4.WRN_PROC_CLASSIFIER_NF.generateLogEvent(null, cl.getName(), procedure.getSchema().getName()));
                    return mir;
                }
            }
        }

        mir = new MIRStoredProcedure();
        mir.setName(procedure.getName());
        mir.setDescription(procedure.getComment());
        mir.setPosition((short)procedure.getPosition());
        mir.setNativeType(procedure.getNativeType());
        mir.setNativeId(procedure.getNativeId());
        
        MIRDataSet pds = new MIRDataSet();
        pds.setNativeType("parameters");
        pds.setName(procedure.getName()+ParametersSuffix);
        mir.addParametersDataSet(pds);

        MIRDataSet rds = new MIRDataSet();
        rds.setName(procedure.getName());
        rds.setNativeType("result");
        mir.addResultDataSet(rds);
        
        
        if (!procedure.getQuotedIdentifier())
        	quotedIdentifierOffOperations.add(mir);

        if (clasif!=null)
            clasif.addOperation(mir);
        else
        {
            if (schema.addNamespaceElementUniqueName(mir))
				if(! db.supportsOperationsOverloading)			// overloading data on procedures not available
	        		MBI_JDBC4.MSG_DUPLICATE_PROC_NAMES.log(procedure.getName());
        }
        
        return mir;
    }
 
    /**
     * Needs createProcedure to have run, because the procedure is found through getProcedure; a
     * missing procedure is logged and null is returned. A RESULT argument sets the procedure's
     * return type only if none is set yet and returns null, so only the first result argument
     * processed takes effect.
     */
    private MIRArgument createArgument(Argument argument)
    {
      MIRArgument mir = null;
      MIRStoredProcedure proc = getProcedure(argument.getProcedure());

      if (proc == null) {
        Procedure procedure = argument.getProcedure();   
        suppressLog.showMessage(MBI_JDBC4.WRN_ARG_PROC_NF.generateLogEvent(null, 
        	String.format("%s.%s.%s", argument.getSchemaName(), argument.getProcedureName(), argument.getName()),
        	String.format("%s.%s (%s, %s)", procedure.getSchemaName(), procedure.getName(), procedure.getNativeId(), procedure.getPosition())
		));

        return mir;
      }
      MIRDerivedType dt = createTypeOrReuse(argument.getType(), false);
      // process result type
      if(argument.getKind() == Argument.ArgumentType.RESULT)
      {
        if(proc.getReturnType() == null)
          proc.addReturnType(dt);
        return mir;
      }
      
      short argPosition =  (short)argument.getPosition();

      String name = argument.getName();
      // an argument without a name gets one built from its position
	  if(name == null || name.isEmpty()) {
		  suppressLog.showMessage(MBI_JDBC4.WRN_ARG_NONAME.generateLogEvent(null, argument.getSchemaName() +"/"+ argument.getProcedureName()));
          // Position 3 gives the name arg3.
          name = ("arg" + argPosition);
	  }

      mir = new MIRArgument();
      mir.setName(name);
      mir.setDescription(argument.getComment());
      switch(argument.getKind())
      {
        case IN:
          mir.setKind((byte) 1);
          break;
        case OUT:
          mir.setKind((byte) 2);
          break;
        case IN_OUT:
          mir.setKind((byte) 3);
          break;
        default:
          mir.setKind((byte) 0);
          break;
      }
      mir.setPosition(argPosition);
      mir.addType(dt);
      mir.setDefaultValue(argument.getDefaultValue());

      // Added under a unique name, so two arguments with the same name both survive.
      proc.addArgumentUniqueName(mir);
      
      return mir;
    }
    
    /**
     * Adds a synonym named after sym to the schema's imported elements when neither the own nor
     * the imported elements already use that name; otherwise it logs a duplicate-name warning with
     * the kind given in type and returns null. A null schema is logged and the synonym is queued
     * in synonymsToRemove so that it is not resolved later.
     */
    protected MIRSynonym createSynonym(MIRDataPackage schema, Synonym sym, String type) throws MIRException
    {
        MIRSynonym mir = null;
        if (schema == null)
        {
        	suppressLog.showMessage(MBI_JDBC4.WRN_ALIAS_SCHEMA_NF.generateLogEvent(null, sym.getSchema().getName(), sym.getName()));
            synonymsToRemove.add(sym); 
            return mir;
        }
        
        String name = sym.getName();
        try
        {
        	if ((schema.getNamespaceElement(name) == null)
        		&& (schema.getImportedNamespaceElement(name) == null))
	        {
	            mir = new MIRSynonym();
	            mir.setNativeType(sym.getSynonymType().toString());
	            mir.setName(name);
	            schema.addImportedNamespaceElement(mir);
	        }
        	else
        	{
        		suppressLog.showMessage(MBI_JDBC4.WRN_SYNONYM_NAME_IS_DUPLICATE.generateLogEvent(
				  null, sym.getName(), schema.getName(), type));
        	}
        }
        catch (IllegalArgumentException ex)
        {
            // The add threw on a name clash despite the check above; the clashing element is named
            // in the MIRException.
            MIRNamespaceElement sameName = schema.getNamespaceElement(name);
            if (sameName == null)
            	sameName = schema.getImportedNamespaceElement(name);
           	throw new MIRException(duplicateNames(schema, sameName));
        }
        
        return mir;
    }
    
    /**
     * Links the synonym made by createSynonym to the element it names. If the target is not in the
     * model and its schema is not an imported one, a connection package is created and the target
     * is built there with the synonym's link features, or with a single star feature when there
     * are none. A target that cannot be found is logged and the synonym deleted, and so is a
     * synonym whose chain of synonyms leads back to itself.
     */
    protected void resolveSynonyms(MIRDataPackage schema, Synonym sym) throws MIRException
    {
        MIRNamespaceElement ownerOfSynonym = schema.getImportedNamespaceElement(sym.getName());
        if (!(ownerOfSynonym instanceof MIRSynonym))
        	return;

        MIRSynonym synonym = (MIRSynonym)ownerOfSynonym;
        MIRNamespaceElement referencedElement = null;        
        Classifier refClassifier = sym.getClassifier();
        
        // find synonym reference: can be of any classifier
        referencedElement = getSynonymReference(refClassifier);
        
        // createConnection must run first so that getSchema inside createClassifier finds the
        // connection package; for a default-catalog schema it returns null, and createClassifier
        // then finds no schema.
        if(referencedElement == null && ! isImportedSchema(refClassifier.getSchema())) {
        	// create the source schema namespace, for it is an external connection
            createConnection(refClassifier.getSchema());
            
            referencedElement = createClassifier(refClassifier);
            if( referencedElement != null) {
            	referencedElement.setNativeType(MIRElementType.toCppString((short) 49));
				List<Feature> features = sym.getDbLinkSynonymFeatures();
        		if(features.isEmpty()) {
        			addStarFeature((MIRClassifier) referencedElement);
        		} else {
    	        	for(Feature feat: features) {
    	        		createFeature((MIRClassifier) referencedElement, feat);
    	        	}        			
        		}
        		
            	BLIB.DBG_DEBUG.log("Resolved external database schema '" + refClassifier.getSchema() + "' for synonym " + referencedElement.getPath(false));
            }

        }
        
        if (referencedElement == null)
        { 
        	suppressLog.showMessage(MBI_JDBC4.SYNONYM_NOREF.generateLogEvent(null, sym.getName()));
        	synonym.delete();
        	return;
        }
        
        // Check for synonym loops
         MIRModelObject refObj = referencedElement;
        // Follows the chain while the object has element type 49, the type checked before each
        // cast to MIRSynonym: for A referencing B and B referencing A, the walk from B reaches A
        // and stops as a loop.
        while ((refObj != null) && (refObj.getElementType() == 49))
        {
            if (refObj.equals(synonym))
            {
            	suppressLog.showMessage(MBI_JDBC4.ERR_SYNONYM_LOOP.generateLogEvent(null,
                        sym.getName(), sym.getRefName()));
                synonym.delete();
                return;
            }
            refObj = ((MIRSynonym)refObj).getModelObject();
        }
        
        if (synonym.getModelObject() == null)
        	referencedElement.addSynonym(synonym);
    }

    /**
     * Gives a classifier without known columns a single char attribute named * at position 1.
     */
    protected void addStarFeature(MIRClassifier mirc) {
    	MIRAttribute starFeature = new MIRAttribute();
    	starFeature.setName("*");
    	starFeature.setPosition((short) 1);
    	MIRDerivedType dt = createTypeOrReuse(new Type("", "", "char", "char"), false);
    	starFeature.addType(dt);
    	mirc.addFeature(starFeature);
		
	}

    /**
     * Attaches SQL text chunks to their view, procedure, trigger or package. Each chunk is
     * prepended to the text already stored, and importMetadata feeds chunks from the end of its
     * list, so chunks listed as "CREATE " then "VIEW v" are seen in reverse and end up as CREATE
     * VIEW v. Trigger text whose trigger is not found goes to the procedure of the same SqlText,
     * when that exists.
     */
    private void createSqlText(SqlText sqlText)
    {
        if(sqlText.getObjectType() == SqlText.ObjectType.VIEW)
        {
            Classifier classif = sqlText.getClassifier();
            MIRSQLViewEntity view = getView(classif); 
            if(view != null) {
            	view.setViewStatement(sqlText.getSqlText() + view.getViewStatement());
            } 
    		else {
    				BLIB.DBG_DEBUG.log(String.format("Can't create View text because view '%s.%s.%s' was not found.", 
  					classif.getCatalogName(), classif.getSchemaName(), classif.getName()));        			
    		}

        }
        else if(sqlText.getObjectType() == SqlText.ObjectType.PROCEDURE)
        {
            MIRStoredProcedure proc = getProcedure(sqlText.getProcedure());
            if(proc != null)
                proc.setSemantics(sqlText.getSqlText() + proc.getSemantics());
        }
        else if(sqlText.getObjectType() == SqlText.ObjectType.PACKAGE_HEADER)
        {
            registerPackageCodePart(PACKAGE_HEADER, sqlText);
        }
        else if(sqlText.getObjectType() == SqlText.ObjectType.PACKAGE_BODY)
        {
            registerPackageCodePart(PACKAGE_BODY, sqlText);
        }
        else if(sqlText.getObjectType() == SqlText.ObjectType.TRIGGER)
        {
            MIRTrigger trigger = getTrigger(sqlText.getTrigger());
            if(trigger != null)
                trigger.setSemantics(sqlText.getSqlText() + trigger.getSemantics());
            else {
	            MIRStoredProcedure proc = getProcedure(sqlText.getProcedure());
	            if(proc != null)
	                proc.setSemantics(sqlText.getSqlText() + proc.getSemantics());	
            }
        }                    
   }
    
	/**
	 * Keeps package code as a UDP on the package class and prepends each chunk to the stored
	 * value, as createSqlText does; processPackages parses the result later.
	 */
	private void registerPackageCodePart(String codePartSemantic,SqlText sqlText) {
        MIRClass classif = getClass(sqlText.getClassifier());
        if(classif != null) {
        	String codePartValue = "";
            MIRPropertyValue propVal = classif.getPropertyValue(codePartSemantic);
            if (propVal != null)
                codePartValue = propVal.getValue();
            
            codePartValue = (sqlText.getSqlText() + codePartValue);
            
            setProperty(model, (MIRElement) classif, classif.getElementType(), codePartSemantic, codePartValue);
        }
			
	}

	/**
	 * Converts the column type through the importer's type converter and returns a derived type
	 * that is in the model. If the converter reports undefined, the name is parsed as a
	 * parameterized SQL type and converted again; names that stay undefined, other than UNDEFINED
	 * itself, are recorded in undefinedDatatypes. Without a converter, a derived type with data
	 * type undefined is built directly.
	 */
	protected MIRDerivedType createTypeOrReuse(Type type, boolean isIdentity)
	{
		String typeDisplayName = type.getDisplayName();
		String typeName = type.getName();

		int length = type.getSize();
		int scale = type.getScale();
		MIRDerivedType importType = null;

		MIRDataTypeConverter typeConverter = this.db.getTypeConverter();
		
		// A missing name falls back to the display name, then to undefined.
		if (typeName == null)
		{
			if (typeDisplayName == null)
				typeName = "undefined";
			else
				typeName = typeDisplayName;
		}
		
		if (typeConverter != null) {
			importType = typeConverter.getImportType(typeName, length, scale, typeDisplayName);
			if (MIRDataTypeConverter.isUndefined(importType) ) {
                // check for parametrized types
                // parse the MIR type and values
                MIRDataTypeLib.MIRParsedType mreParsedType = MIRDataTypeLib.MIRParsedType.parseSqlType(typeName);
                // Sizes parsed from the name win over the reported ones when positive: a reported
                // size of 0 and a parsed length of 10 give 10.
                int intLength = mreParsedType.getIntLength() > 0 ? mreParsedType.getIntLength() : length;
                int intScale = mreParsedType.getIntScale() > 0 ? mreParsedType.getIntScale() : scale;
                importType = typeConverter.getImportType(mreParsedType.getTypeName(), intLength, intScale, typeDisplayName);
                if (MIRDataTypeConverter.isUndefined(importType) && !isNativeTypeUndefined( typeName )) 
                	undefinedDatatypes.add(typeName +"/"+ typeDisplayName);
            }
		}
		else {
			importType = new MIRDerivedType();
			importType.setName(typeName);
			importType.setLength(length);
			importType.setScale(scale);
			importType.setDataType("undefined");
		}

        // An existing type with the same element type and name and no identity is reused only when
        // its native data type equals the display name, ignoring case. In every other case, and
        // always for identity columns, the converted type is added to the model as a new type.
        MIRDerivedType existingType = (MIRDerivedType) getType(importType);
		if (isIdentity)
			this.createDerivedType(model, importType);
		else
			if (existingType != null && existingType.getIdentity() == null) {
				if (!existingType.getNativeDataType().equalsIgnoreCase(typeDisplayName))
					this.createDerivedType(model, importType);
				else
					importType = existingType;
			} else
				this.createDerivedType(model, importType);
		
		return importType;
	}

    private boolean isNativeTypeUndefined(String typeName) {
    	return typeName.equalsIgnoreCase("UNDEFINED");
	}



	/**
	 * Linear search of the model's types; a match needs the same element type and name, and
	 * neither type may carry an identity.
	 */
	private MIRType getType(MIRDerivedType derivedType)
    {
        MIRType type = null;
        
		for (MIRType each : model.getTypes())
		{
			if (each.getElementType() == derivedType.getElementType() && 
                        each.getName().equals(derivedType.getName()) &&
                        ((MIRDerivedType)each).getIdentity() == null &&
                        derivedType.getIdentity() == null ) {
				type = each;
				break;
			}
		}
		
		return type;
	}
	
	/**
	 * Links the derived type to the base type that matches its data type's logical name and adds
	 * it to the model.
	 */
	private void createDerivedType(MIRStoreModel model, MIRDerivedType derivedType)
	{
		MIRConcreteType base_datatype = MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(derivedType.getDataType()));
		derivedType.addDerivedFromConcreteType(base_datatype);
		model.addType(derivedType);
	}

    /**
     * Builds the name-collision message text, naming each element by its native type or its
     * element type name.
     */
    protected synchronized static String duplicateNames(MIRElement model, MIRElement child)
    {
    	return MBI_JDBC4.ERR_NAME_COLLISION.getMessage(new Object[] {
    		getElementType(model), model.getName(), getElementType(child), child.getName()});
    }

    protected synchronized static void duplicateEntry(MIRElement model, MIRElement child)
    {
    	MBI_JDBC4.WRN_DUPLICATE_ENTRY.log(getElementType(model), model.getName(), getElementType(child), child.getName());
    }
    
    /**
     * Prefers the element's native type; an empty one falls back to the name of its element type.
     */
    private synchronized static String getElementType(MIRElement el) {
    	if(!el.getNativeType().isEmpty()) {
    		return el.getNativeType();
    	}
    	else
    		return MIRElementType.getName(el.getElementType());
    }

    /**
     * Gives "(native id = X)" for an element with a non-empty native id and an empty string for
     * null or no id, so the result can be appended to log text.
     */
    private synchronized static String getNativeId(MIRElement el) {
    	if (el != null && !el.getNativeId().isEmpty()) {
    		return "(native id = " + el.getNativeId() + ")";
    	}
    	else 
    		return "";
    }
    
    
    /**
     * Set by importMetadata to the number of constraints and counted down to name the unnamed
     * ones.
     */
    int constraintsCount = 0;
	/**
	 * Adds the constraint text as a model business rule of type 3 associated with its classifier;
	 * constraints whose classifier is missing are skipped.
	 */
	private void createConstraint(Constraint constraint) {
		MIRClassifier classifier =  getClassifier(constraint.getClassifier());
		if (classifier == null )
			return;
        String id = constraint.getName();
       	// With 5 constraints, the first unnamed one processed becomes constraint_5 and the next
       	// constraint_4, because the counter is read before it is decremented.
       	if( id == null || id.isEmpty()) {
       		id = "constraint_" + constraintsCount--;
       	}
        
		MIRBusinessRule mirConstraint = new MIRBusinessRule();
		mirConstraint.setName(id);
		mirConstraint.setType((byte) 3);
        mirConstraint.setValue(constraint.getText());
		
   		model.addBusinessRule(mirConstraint);
   		classifier.addAssociatedBusinessRule(mirConstraint);
		
	}

    /**
     * Builds a sequence with an identity that holds the non-null start, increment, maximum,
     * minimum and cache values, taking its data type from the type createTypeOrReuse returns. A
     * sequence whose parent is the schema is added there under a unique name; otherwise it becomes
     * a model type imported by the schema. No sequence is built when the schema is missing.
     */
    private void createSequence(Sequence sequence)
    {
    	MIRDataPackage schema = getSchema(sequence.getSchema());
    	if (schema == null)
    		return;
    		
        MIRSequence mir = new MIRSequence();
        mir.setName(sequence.getName());
        mir.setDescription(sequence.getComment());
        mir.setDesignLevel((byte) 2);
        MIRIdentity identity = new MIRIdentity();
        mir.addIdentity(identity);

        MIRType type = createTypeOrReuse(sequence.getType(), false);      
        if (type.getActualType() != null)
        	mir.setDataType(type.getActualType().getDataType());
        else {
            BLIB.DBG_DEBUG.log("Can't create type '" + sequence.getTypeName() + "' for a sequence");
        }
        mir.setNativeDataType(sequence.getTypeDisplayName());
        mir.setLength(sequence.getSize());
        mir.setScale(sequence.getScale());

        if (sequence.getStartValue()!=null)
            identity.setStartValue(sequence.getStartValue().toString());
        if (sequence.getIncrementalValue()!=null)
                identity.setIncrementValue(sequence.getIncrementalValue().toString());
        if (sequence.getMaxValue()!=null)
            identity.setMaximumValue(sequence.getMaxValue().toString());
        if (sequence.getMinValue()!=null)
            identity.setMinimumValue(sequence.getMinValue().toString());
        if (sequence.getCacheOption()!=null)
                identity.setCache(sequence.getCacheOption());
        identity.setCycle(sequence.getCycleOption());
        mir.setNativeType("SEQUENCE");

        if (sequence.getParentIsSchema())
        	schema.addNamespaceElementUniqueName(mir);
        else
        {
        	model.addType(mir);
        	mir.addImportedByPackage(schema);
        }
    }

    /**
     * Places a trigger by owner type: on a view or table as an operation, or on a schema, reusing
     * one found by getTrigger. Database triggers are only logged. Each call sets one fire flag, so
     * a trigger reported once for INSERT and once for UPDATE is reused and ends with both flags
     * set.
     */
    private MIRTrigger createTrigger(Trigger trg)
    {
        MIRTrigger mir = null ;
    	MIRDataPackage schema = getSchema(trg.getSchema());

        switch(trg.getOwnerType())
        {
            case VIEW:
                if (schema == null)
                {
                	MBI_JDBC4.WRN_TRIGG_SCHEMA_NF.log(trg.getSchema().getName());
                    return mir;
                }
                
                Classifier clsf = trg.getClassifier();
                if (clsf != null)
                {
                    MIRSQLViewEntity view = getView(clsf);
                    if (view == null)
                    {
                    	MBI_JDBC4.WRN_TRIGG_CLASSIFIER_NF.log(clsf.getName(), trg.getSchema().getName());
                        return mir;
                    }

                    // An existing operation of that name is reused only when it is a trigger; any
                    // other operation leaves mir null, and the trigger is not placed.
                    MIROperation o = view.getOperation(trg.getName());
                    if (o == null)
                    {
                        mir = createTriggerObj(trg);
                        view.addOperation(mir);
                    } 
                    else
                        if (o instanceof MIRTrigger)
                            mir = (MIRTrigger) o;
                }

                break;

            case TABLE:
                if (schema == null)
                {
                	MBI_JDBC4.WRN_TRIGG_SCHEMA_NF.log(trg.getSchema().getName());
                    return mir;
                }
                
                clsf = trg.getClassifier();
                if (clsf != null)
                {
                    MIRClass cls = getClass(clsf);
                    if (cls == null)
                    {
                    	MBI_JDBC4.WRN_TRIGG_CLASSIFIER_NF.log(clsf.getName(), trg.getSchema().getName());
                        return mir;
                    }

                    MIROperation o = cls.getOperation(trg.getName());
                    if (o == null)
                    {
                        mir = createTriggerObj(trg);
                        (cls).addOperation(mir);
                    } 
                    else
                        if (o instanceof MIRTrigger)
                            mir = (MIRTrigger) o;
                }

                break;

            case SCHEMA:
                if (schema == null)
                {
                	MBI_JDBC4.WRN_TRIGG_SCHEMA_NF.log(trg.getSchema().getName());
                    return mir;
                }
                
                mir = getTrigger(trg);
                if (mir == null)
                {
                    mir = createTriggerObj(trg);
                    schema.addNamespaceElementUniqueName(mir);
                }
                
                break;
                
            case DATABASE:
            	BLIB.DBG_DEBUG.log("The database trigger '" + trg.getName()  + "' is not supported" );
                break;
        }

        if (mir != null)
        {
            switch(trg.getEventType())
            {
                case INSERT:
                    mir.setFireOnInsert(true);
                    break;
                case UPDATE:
                    mir.setFireOnUpdate(true);
                    break;
                case DELETE:
                    mir.setFireOnDelete(true);
                    break;
            }
            mir.setGenerate(!trg.isDisabled());
            setDisabledProperty(mir, trg.isDisabled());
       }

        return mir;
    }
    
    /**
     * Creates the trigger with name, comment, type and design level 2 without attaching it;
     * callers add it to its owner.
     */
    private MIRTrigger createTriggerObj(Trigger trg)
    {
        MIRTrigger mir = new MIRTrigger();
        mir.setName(trg.getName());
        mir.setDescription(trg.getComment());
        mir.setTriggerType(trg.getType());
        mir.setDesignLevel((byte) 2);
        return mir;
    }

    /**
     * For a classifier trigger, searches the table's operations, or the view's when no table
     * matches, by name and position; for a schema trigger, searches the schema's elements the same
     * way.
     */
    private MIRTrigger getTrigger(Trigger trg)
    {
        MIRTrigger mir = null;
        if (trg.getClassifier() != null)
        {
        	Iterator<MIROperation> i = null;
        	MIRClass cls = getClass(trg.getClassifier());
        	if (cls!=null) 
        		i = cls.getOperationIterator();
        	else {
        		MIRSQLViewEntity view = getView(trg.getClassifier());
            	if (view!=null)
            		i = view.getOperationIterator();
        	}
        	
            if (i != null)     	
	            while (i.hasNext())
	            {
	                MIROperation t = i.next();
	                if ( t instanceof MIRTrigger)
	                    {
	                        MIRTrigger tr = (MIRTrigger)t;
	                        if (tr.getName().equals(trg.getName())
	                                        && tr.getPosition() == trg.getPosition())
	                            return tr;
	                    }
	            }
        }
        else
        {
            // get schema
            MIRDataPackage schema = getSchema(trg.getSchema());
            if (schema != null)
            {
                Iterator<MIRNamespaceElement> i = schema.getNamespaceElementIterator();
                while (i.hasNext())
                {
                    MIRNamespaceElement elem = i.next();
                    if (elem instanceof MIRTrigger)
                    {
                        mir = (MIRTrigger)elem;
                        if (mir.getName().equals(trg.getName())
                         && mir.getPosition() == trg.getPosition())
                            return mir;
                    }
                }
            }
         }

        return null;
    }

    /**
     * Runs only for ORACLE models. Package classes, found by native type, are gathered from all
     * schemas first; then the header and body code of each is parsed with a DdlParserObserver for
     * the package's schema and an empty catalog.
     */
    private void processPackages()
    {
        String packageNativeType = Classifier.ClassifierType.PACKAGE.toString();

        DdlParser.DatabaseType dbType = null;
        if (model.getSystemType().equals("ORACLE")) 
           dbType = DdlParser.DatabaseType.ORACLE;		

        if( dbType != null) {
	        List<MIRClass> packages = new ArrayList<MIRClass>();
	        for (MIRDataPackage schema : model.getDataPackages())
	        {
	            for (MIRNamespaceElement namespaceElement : schema.getNamespaceElements())
	            {
	                if(!(namespaceElement instanceof MIRClass))
	                	continue;
	                MIRClass classif = (MIRClass)namespaceElement;
	                if (!classif.getNativeType().equalsIgnoreCase(packageNativeType)) {
                        continue;
                    }
	                packages.add(classif);
	            }
	        }
	
	        for (MIRClass packageMIR : packages) {
	        	String catalog = "";
	        	String scheme  = packageMIR.getNamespace().getName();
	            DdlParserObserver observer = new DdlParserObserver(model, scheme, catalog);
	            parsePackageCode(scheme, dbType, PACKAGE_HEADER, packageMIR, observer);
	            parsePackageCode(scheme, dbType, PACKAGE_BODY, packageMIR, observer);
	        }
        }
    }

	/**
	 * Parses the code stored under the given UDP after prefixing "CREATE ". Any failure during
	 * parsing, errors included, is logged and skipped. When the packages cleanup option is set,
	 * the UDP value is deleted whether parsing worked or not.
	 */
	private void parsePackageCode(String scheme, DdlParser.DatabaseType dbType, String packagePartSemantic,
			MIRClass packageMIR, DdlParserObserver observer) {
		String packageCodeValue = "";
		MIRPropertyValue propertyValue = packageMIR.getPropertyValue(packagePartSemantic);
		if (propertyValue == null) 
			return;

		packageCodeValue = propertyValue.getValue();
		String codeToParse = "CREATE " + packageCodeValue;
		StringReader reader = new StringReader(codeToParse);
		DdlParser parser = new DdlParser();
		try {
		    parser.parse(dbType, reader, observer);
		} catch (Throwable th) {
			BLIB.DBG_DEBUG.log("The package " + scheme + "." + packageMIR.getName() + " was not parsed. The package code: " + codeToParse );
		}
		
		if(options.isPackagesCleanup())
			propertyValue.delete();
	}

	/**
	 * Returns the store connection named External, creating it with store type 0 if it is absent.
	 */
	public static MIRStoreConnection getExternalDatabaseConnection(MIRStoreModel storeModel)
    {
        // find/create the virtual store connection
		MIRStoreConnection mirc = storeModel.getStoreConnection(External);
        if (mirc == null)
        {
        	mirc = new MIRStoreConnection();
            mirc.setName(External);
            mirc.setStoreType((byte) 0);
            storeModel.addStoreConnection(mirc);
        }
        
        return mirc;
    }
	
    /**
     * Removes the External connection when it holds no connection packages, for example when
     * postProcessCandidateSchemas moved nothing into it.
     */
    public static void viewExternalSourcesLineagePostprocess(MIRStoreModel storeModel)
    {
    	MIRStoreConnection mirc = storeModel.getStoreConnection(External);
    	if(mirc != null)
    		if (mirc.getConnectionPackageCount() == 0)
    			storeModel.removeStoreConnection(mirc);
    }        
    
    /**
     * A foreign key is dropped when mapping its attributes to parent attributes does not give
     * exactly the candidate key's attributes: for a key on (A, B) whose only mapped column leads
     * to A, B is missing and the foreign key is removed. Broken keys are gathered first and
     * removed after the scan of the class's keys.
     */
    private void removeDamagedForeignKeys() {		
		for (MIRDataPackage mdp : model.getDataPackages())
        {
            for (MIRNamespaceElement element : mdp.getNamespaceElements())
            {
                if(element instanceof MIRClass)
                {
                    MIRClass mirc = (MIRClass) element;
                    ArrayList<MIRForeignKey> broken = new ArrayList<MIRForeignKey>();
                    SortedSet<MIRKey> keys = mirc.getKeys();
                    for(MIRKey mk:keys)
                    {
                        if( mk instanceof MIRForeignKey)
                        {
                            MIRForeignKey fk = (MIRForeignKey) mk;
                            SortedSet<MIRAttribute> pkAttrs = fk.getCandidateKey().getAttributes();
                            SortedSet<MIRAttribute> fkAttrs = fk.getAttributes();
                            ArrayList<MIRAttribute> transversed = new ArrayList<MIRAttribute>();
                            for(MIRAttribute attr:fkAttrs)
                            {
                                MIRAttribute pkattr = MIRRelationalLib.getParentAttribute(attr, fk);
                                if(pkattr != null)
                                    transversed.add(pkattr);
                            }
                            boolean pkTransverseError = false;
                            if(transversed.containsAll(pkAttrs)) {
                                if(pkAttrs.size() != transversed.size())
                                    pkTransverseError = true;
                            }
                            else
                                pkTransverseError = true;
                            if(pkTransverseError)
                                broken.add(fk);                                
                        }
                    }
                    for(MIRForeignKey fk:broken)
                    {
                    	MBI_JDBC4.WRN_FOREIGNKEY_WITHOUT_CANDIDATEKEY.log(fk.getName(), mdp.getName(), mirc.getName(), fk.getCandidateKey().getParent().getName());
                        mirc.removeKey(fk);
                        fk.delete();
                    }
                }
            }
        }		
	}



	/**
	 * Moves every schema of native type Candidate into a package of the same name in the External
	 * connection, then deletes the emptied schemas once the loop over data packages has ended.
	 */
	public static void postProcessCandidateSchemas(MIRStoreModel storeModel)
	{
		MIRStoreConnection storeConnection = ModelProcessor.getExternalDatabaseConnection(storeModel);

		Set <MIRDataPackage> schemasToDelete = new HashSet<MIRDataPackage>();
		for (MIRDataPackage schema : storeModel.getDataPackages()) {
			if (schema.getNativeType().equalsIgnoreCase("Candidate") 
					&& (schema instanceof MIRDatabaseSchema)) {
				MIRDatabaseSchema dbschema = (MIRDatabaseSchema) schema;
				processCandidateSchema(storeConnection, dbschema);
				schemasToDelete.add(schema);
			}
		}
	
		for(MIRDataPackage schema : schemasToDelete) {
			schema.delete();
		}
	}

	/**
	 * Iterates over a copy because elements are removed from the schema during the loop. An
	 * element whose name is already taken in the target package is deleted instead of moved.
	 */
	private static void processCandidateSchema(MIRStoreConnection storeConnection, MIRDatabaseSchema dbschema) {

		MIRDataPackage mdp = createPackage(storeConnection, dbschema.getName());
         for (MIRNamespaceElement namespaceElement : new HashSet<MIRNamespaceElement>(dbschema.getNamespaceElements())) {
        	 dbschema.removeNamespaceElement(namespaceElement);
        	 if (mdp.getNamespaceElement(namespaceElement.getName()) == null)
        		 mdp.addNamespaceElement(namespaceElement);
        	 else
        		 namespaceElement.delete();
        	
        }
	}



	/**
	 * Each of the importer's lists is drained from its end with remove, so those lists are empty
	 * afterwards. Order matters: classifiers before features, features before keys, candidate keys
	 * before foreign keys, procedures before their arguments, synonyms after everything they may
	 * name, and SQL text after the objects it fills in. Constraints, features, keys and indexes
	 * are skipped when no classifier was created.
	 */
	public MIRStoreModel importMetadata(ImportBridge importBridge, DatabaseImporter db) throws MIRException
    {
        this.db = db;

        MBI_JDBC4.MSG_SET_MODELPROP.log();
        model = createModel();
        userDefinedTypeLib = new UserDefinedTypeLib(model);
        
        MBI_JDBC4.MSG_CREATING_METAORIGIN.log();
        // create the metadata origins
        model.addMetadataOrigin(importBridge.generateMetadataOrigin());

        // create schemes, they are needed everywhere
        MBI_JDBC4.MSG_CREATING_SCHEMES.log(db.getSchemas().size());
        
        int counter = 0;
        for (Schema s : db.getSchemas())
        {
            MIRDataPackage ms = createSchema(s);
            if (ms!=null)
            {
                BLIB.DBG_DEBUG.log("Created schema " + ms.getPath(false));
                counter++;
            }
        }
        
        BLIB.DBG_DEBUG.log("Created " + counter + " schemas.");

        // create classifiers, they are needed before creation of
        // attributes, keys etc
        counter = 0;
        if (db.getClassifiers().size() > 0)
        {
        	MBI_JDBC4.MSG_CREATING_CLASSFIERS.log(db.getClassifiers().size());

        	while(db.getClassifiers().size() > 0)
                if (createClassifier(db.getClassifiers().remove(db.getClassifiers().size() - 1))!=null)
                    counter++;

             BLIB.DBG_DEBUG.log("Created " + counter + " classifiers.");
        }

        // create attributes, they are needed before creation of keys
        if (counter > 0) 
        {
        	if (db.getConstraints().size() > 0)
        	{
        		constraintsCount  = db.getConstraints().size();
        		MBI_JDBC4.MSG_CREATING_CONSTRAINTS.log(constraintsCount);
        		while(db.getConstraints().size() > 0) {
        			Constraint cons = db.getConstraints().remove(db.getConstraints().size() - 1);
        			createConstraint(cons);
       			}
        	}
        	
        	if (db.getFeatures().size() > 0)
	        {
	        	counter = 0;
        		MBI_JDBC4.MSG_CREATING_FEATURES.log(db.getFeatures().size());
	
	            while(db.getFeatures().size() > 0) {
	                Feature feat = db.getFeatures().remove(db.getFeatures().size() - 1);
	
	                if (createFeature(feat) != null)
	                    counter++;
                }
	                
	            BLIB.DBG_DEBUG.log("Created " + counter + " features.");
	        }

	        // create PK's, they are needed before creation of FK's
	        if (db.getCandidateKeyColumns().size() > 0)
	        {
	        	MBI_JDBC4.MSG_CREATING_PK.log(db.getCandidateKeyColumns().size());
	
	            while(db.getCandidateKeyColumns().size() > 0)
	                createCandidateKey(db.getCandidateKeyColumns().remove(db.getCandidateKeyColumns().size() - 1));
	        }
	
	        // create FK's
	        if (db.getForeignKeyColumns().size() > 0)
	        {
	        	MBI_JDBC4.MSG_CREATING_FK.log(db.getForeignKeyColumns().size());
	
	            while(db.getForeignKeyColumns().size() > 0)
	                createAssociation(db.getForeignKeyColumns().remove(db.getForeignKeyColumns().size() - 1));
	
	            removeDamagedForeignKeys();
	        }
	
	        // create indexes
	        if (db.getIndexMembers().size() > 0)
	        {
	        	MBI_JDBC4.MSG_CREATING_INDEXES.log(db.getIndexMembers().size());
	
	            TreeSet <MIRIndex> indexes = new TreeSet<MIRIndex>();
	            while(db.getIndexMembers().size() > 0)
	            {
	                MIRIndex ind = createIndex(db.getIndexMembers().remove(db.getIndexMembers().size() - 1));
	                if (ind != null)
	                    indexes.add(ind);
	            }
	            for (MIRIndex index : indexes)
	            {
	                // detach the key from an index whose members don't match the key's attributes
	                if (index.getKey()!=null) {
	                	// A key on two attributes attached to an index with one member is detached
	                	// here.
	                	if (index.getIndexMemberCount() != index.getKey().getAttributeCount())
	                		index.removeKey();
	              }
	            }
	        }
       }

        // create stored procedures
        if (db.getProcedures().size() > 0)
        {
        	MBI_JDBC4.MSG_CREATING_PROCEDURES.log(db.getProcedures().size());

            while(db.getProcedures().size() > 0)
                createProcedure(db.getProcedures().remove(db.getProcedures().size() - 1));
        }

        // create triggers
        if (db.getTriggers().size() > 0)
        {
        	MBI_JDBC4.MSG_CREATING_TRIGGERS.log(db.getTriggers().size());

            while(db.getTriggers().size() > 0)
                createTrigger(db.getTriggers().remove(db.getTriggers().size() - 1));
        }

        // create stored procedure arguments
        if (db.getArguments().size() > 0)
        {
        	MBI_JDBC4.MSG_CREATING_ARGUMENTS.log(db.getArguments().size());

            while(db.getArguments().size() > 0)
                createArgument(db.getArguments().remove(db.getArguments().size() - 1));
        }

        // create sequences
        if (db.getSequences().size() > 0) {
        	MBI_JDBC4.MSG_CREATING_SEQUENCES.log(db.getSequences().size());

            while(db.getSequences().size() > 0)
                createSequence(db.getSequences().remove(db.getSequences().size() - 1));
        }

        // create the synonyms
        List<Synonym> publicSyn = db.getPublicSynonyms();
        // Private synonyms go to their own schema; each public synonym is created in every schema
        // of the model, so one public synonym yields one MIRSynonym per schema.
        List<Synonym> privateSyn = db.getPrivateSynonyms();
        if (!publicSyn.isEmpty() || !privateSyn.isEmpty())
        {
            MIRDataPackage schema = null;
        	
        	MBI_JDBC4.MSG_CREATING_SYNONYMS.log(privateSyn.size() + publicSyn.size());
            // create private synonyms first
            for (Synonym syn : privateSyn)
            {
                schema = getSchema(syn.getSchema());
                createSynonym(schema, syn, "private");
            }

            // create public synonyms for all schemas
            for (Schema s : db.getSchemas())
            {
                MIRDataPackage ss = getSchema(s);
                if (ss == null)
                	continue;
                for (Synonym syn : publicSyn)
                {
                    createSynonym(ss, syn, "public");
                }
            }
            
            // Synonyms queued by createSynonym for a missing schema are taken out so that
            // resolution does not reach them.
            if (!synonymsToRemove.isEmpty()) {
                publicSyn.removeAll(synonymsToRemove);
                privateSyn.removeAll(synonymsToRemove);
            }

            // first resolve private synonyms
            for (Synonym syn : privateSyn)
            {
                schema = getSchema(syn.getSchema());
                if (schema == null)
                	continue;
                
                resolveSynonyms(schema, syn);
            }
            BLIB.DBG_DEBUG.log("Resolved private synonyms");

            // then resolve public synonyms
            for (Schema s : db.getSchemas())
            {
            	MIRDataPackage ss = getSchema(s);
            	if (ss == null)
            		continue;
                for (Synonym syn : publicSyn)
                    resolveSynonyms(ss, syn);
            }
            BLIB.DBG_DEBUG.log("Resolved public synonyms");
        }

        // add SQL text to triggers, views and operations
        if (db.getSqlTexts().size() > 0) {
        	MBI_JDBC4.MSG_CREATING_STATEMENT.log(db.getSqlTexts().size());

            while(db.getSqlTexts().size() > 0)
                createSqlText(db.getSqlTexts().remove(db.getSqlTexts().size() - 1));
        }

        // When the model holds no object of element type 77, it is returned without
        // postprocessing.
        if (isNoMetadata())
        {
        	MBI_JDBC4.ERR_NO_FEATURES.log();
            return model;
        }
        else
            // run some postprocessing
        {
           postprocessModel();
        }

        return model;
    }
    
    /**
     * True when the model contains no object of element type 77.
     */
    protected boolean isNoMetadata() {
    	ObjectCollector objectCollector = new ObjectCollector(new short[]{77});
        
        return objectCollector.collect(model).isEmpty();
    }

		/**
		 * Runs once, after all objects exist. Package code is parsed before user-defined types are
		 * fixed, and types are fixed before TYPE and PACKAGE classes are pruned. Later steps build
		 * view and operation lineage, factorize types, move candidate schemas, remove an empty
		 * External connection and unused property types, and retype view columns.
		 */
		private void postprocessModel() throws MIRException
    {
        BLIB.DBG_DEBUG.log("Parsing packages procedures");
        processPackages();
        
        // fix data types in features/attributes
        userDefinedTypeLib.fixDataTypes();
        
        BLIB.DBG_DEBUG.log("Post-processing schemes");
        List<MIRDataPackage> schemasWithNoElems = new ArrayList<MIRDataPackage>();
        for( MIRDataPackage schema: model.getDataPackages())
        {
            ArrayList<MIRNamespaceElement> elemToDelete = new ArrayList<MIRNamespaceElement>();
            for(MIRNamespaceElement elem:schema.getNamespaceElements())
            {
                if(elem.getElementType() == 13)
                {
                    MIRClass classif = (MIRClass) elem;
                    String nativeType = classif.getNativeType();
                    // TYPE and PACKAGE classes are dropped when they have no operations and no
                    // class type.
                    if((nativeType.equals(Classifier.ClassifierType.TYPE.toString()) || 
                        nativeType.equals(Classifier.ClassifierType.PACKAGE.toString())) && 
                        classif.getOperationCount() == 0 && classif.getClassType() == null)                        
                        elemToDelete.add(elem);
                }
            }
            for(MIRNamespaceElement elem:elemToDelete)
            {
                elem.delete();
            }
            // Schemas left with no own or imported elements are removed after the loop, with their
            // UDP values deleted first.
            if(schema.getNamespaceElementCount() + schema.getImportedNamespaceElementCount() == 0)
            {
                schemasWithNoElems.add(schema);
            }
            
            // In a schemaless system, a schema with no name takes the model's name.
            if(db.isSchemalessSystem())
            {
                String modelName = model.getName(); 
                if(schema.getName() == null || schema.getName().isEmpty())
                {
                	BLIB.DBG_DEBUG.log("Database schema " + schema.getPath() + " renamed to " + modelName);
                    schema.setName(modelName);
                }
            }
        }
        for(MIRDataPackage schema: schemasWithNoElems)
        {
        	MBI_JDBC4.WRN_EMPTY_DATASCHEMA.log(schema.getName());
            // Values are copied into a list first, so the deletions do not run while the schema's
            // own collection is being iterated.
            ArrayList<MIRPropertyValue> udps = new ArrayList<MIRPropertyValue>();
            for(MIRPropertyValue udp: schema.getPropertyValues())
            {
                udps.add(udp);
            }
            for(MIRPropertyValue val : udps)
            {
                val.delete();
            }
            if(!model.removeDataPackage(schema))
            	BLIB.DBG_DEBUG.log("Can't remove empty database Schema " + schema.getPath() );
        }
        
        BLIB.DBG_DEBUG.log("Post-processing external tables");
        for(MIRClass external:externalTables)
        {
            SortedSet<MIRClassifier> sourceClassifiers = MIRBridgeLib.getDestinationOfClassifierMap((MIRClassifier)external, true).getSourceClassifiers();
            for(MIRClassifier file: sourceClassifiers)
            {
                if( file instanceof MIRFlatTextFile)
                    MIRRelationalLib.propagateExternalTableColumnsToFile(external, ((MIRFlatTextFile) file));
            }           
        }

        if (db.isParseSqlViews()) {
        	// views are processed in 2 steps:
        	// 1. views with features, creating the sources only
        	// 2. views without features, creating both sources and destinations

        	BLIB.DBG_DEBUG.log("Post-processing views associations");

        	List <MIRSQLViewEntity> viewsWithFeatures = new ArrayList<MIRSQLViewEntity>();
        	List <MIRSQLViewEntity> viewsWithOutFeatures = new ArrayList<MIRSQLViewEntity>();
        	// Every object of element type 25, which this code casts to MIRSQLViewEntity, is
        	// sorted by whether it already has features.
        	Set <MIRModelObject> viewObjects = new ObjectCollector(new short[]{25}).collect(model);; 

        	for (MIRModelObject viewEntity : viewObjects)
        	{
        		MIRSQLViewEntity em = ((MIRSQLViewEntity) viewEntity);
        		if (em.getFeatureCount() > 0) 
        		{
        			viewsWithFeatures.add(em);
        		} else 
        		{
        			viewsWithOutFeatures.add(em);
        		}
        	}

        	// The first pass, for views with columns, creates sources only, without destinations
        	// or rebuilt associations.
        	SQLViewParser.SQLViewParserParams parserParams = new SQLViewParser.SQLViewParserParams() {
				
				@Override
				public boolean supportDoubleQuoteStrings(MIRSQLViewEntity modelObject) {
					return quotedIdentifierOffViews.contains(modelObject);
				}
				
				@Override
				public boolean createSrc(MIRSQLViewEntity modelObject) {
					return true;
				}
				
				@Override
				public boolean createDst(MIRSQLViewEntity modelObject) {
					return false;
				}
				
				@Override
				public boolean rebuildAssociations(MIRSQLViewEntity modelObject) {
					return false;
				}

				@Override
				public boolean captureComments(MIRSQLViewEntity modelObject) {
					return false;
				}
			};
			int processedObjects = 0;
			SQLViewParser.processSqlViewAssociations(MIRLogger.getLogger(), model, viewsWithFeatures, processedObjects, 0, parserParams);

        	// The second pass, for views without columns, creates both sources and destinations.
        	parserParams = new SQLViewParser.SQLViewParserParams() {

				@Override
				public boolean supportDoubleQuoteStrings(MIRSQLViewEntity modelObject) {
					return quotedIdentifierOffViews.contains(modelObject);
				}
				
				@Override
				public boolean createSrc(MIRSQLViewEntity modelObject) {
					return true;
				}
				
				@Override
				public boolean createDst(MIRSQLViewEntity modelObject) {
					return true;
				}
				
				@Override
				public boolean rebuildAssociations(MIRSQLViewEntity modelObject) {
					return false;
				}

				@Override
				public boolean captureComments(MIRSQLViewEntity modelObject) {
					return false;
				}
			};		
        	SQLViewParser.processSqlViewAssociations(MIRLogger.getLogger(), model, viewsWithOutFeatures, processedObjects, 0, parserParams);
        }
        
        /* parse and postprocess operations (stored procedures, triggers and views)
        run operations parser and attach lineage */
        
        postProcessStoredProcedures();
        
        BLIB.DBG_DEBUG.log("Post-processing types");
		// factorize types - use the highest level of factorization
		MIRTypeLib.factorizeTypes(model, true, true);
		
		suppressLog.showMessagesSummary();
		
		// Log all datatypes that couldn't be translated
		if( undefinedDatatypes.size() > 0) {
			BLIB.DBG_DEBUG.log(String.format("following datatypes %s are undefined", undefinedDatatypes.toString()));
		}
	
		// Must run before the External cleanup below, because getExternalDatabaseConnection
		// creates External even when no candidate schema exists.
		postProcessCandidateSchemas(model);

		BLIB.DBG_DEBUG.log("Cleanup external connections");
		// remove the virtual store connection "External" if it stayed empty
		viewExternalSourcesLineagePostprocess(model);

		// Objects of element type 105 inside data sets whose name ends with the _params suffix get
		// an empty native type.
		Stream<MIRDataAttribute> params = ((Set<MIRDataAttribute>) (Set) new ObjectCollector(new short[]{105}).collect(model)).stream()
	    		.filter(a -> a.getParent() instanceof MIRDataSet && a.getParent().getName().endsWith(ParametersSuffix));

		params.forEach(attribute -> attribute.setNativeType(""));

		// cleanup property types
		BLIB.DBG_DEBUG.log("Cleanup property types");
		// Property types with no values are deleted, DB_DOMAIN excepted; this includes types
		// fetched by createModel or setProperty that never received a value.
		List<MIRPropertyType> propTypes = ((Set<MIRPropertyType>) (Set) new ObjectCollector(new short[]{70}).collect(model)).stream()
    		.filter(type -> type.getInstanciatedPropertyValueCount() == 0 && ! type.getName().equalsIgnoreCase("DB_DOMAIN"))
    		.collect(Collectors.toList());
		
		propTypes.forEach(type -> type.delete());

		BLIB.DBG_DEBUG.log("Determine View columns data types ...");
		// Repeats the view column pass until no undefined column is left or the count stops
		// changing: counts 5, 2, 2 stop after the third pass, and a first count of 0 stops at once
		// because previousNonResolved starts at 0.
		int nonResolved = 0;
		int previousNonResolved = 0;
		do {
			nonResolved = investigateViewColumnsDataTypes();
			if (nonResolved == previousNonResolved )
				break;
			previousNonResolved = nonResolved;
		} while (nonResolved > 0);

		
		BLIB.DBG_DEBUG.log("MIR is created");
    }

	/**
	 * Only view columns with exactly one source feature are retyped, and only when that feature
	 * has a derived type not named "undefined". The column gets a clone of that type, so it never
	 * shares the source's type, and its old type is removed from the model when no other feature
	 * uses it. The return value is
	 * the number of columns that were undefined when the pass started, not the number resolved.
	 */
	protected int investigateViewColumnsDataTypes() {
		int resolved = 0;

		// Selects view attributes of element type 26 that have no type or have data type
		// undefined.
		List<MIRSQLViewAttribute> viewAttrs = ((Set<MIRSQLViewAttribute>) (Set) new ObjectCollector(new short[]{26}).collect(model)).stream()
				.filter(a -> a.getType() == null || a.getType().getDataType().equals("undefined"))
				.collect(Collectors.toList());
	
		for (MIRSQLViewAttribute viewAttr : viewAttrs) {
			MIRFeatureMap featureMap = viewAttr.getDestinationOfFeatureMap();
			// Columns mapped from no source feature or from several are skipped.
			if (featureMap == null || featureMap.getSourceFeatures().size() != 1)
				continue;

			MIRFeature sourceFeature = featureMap.getSourceFeatures().first();
			if (sourceFeature == null)
				continue;

			MIRType mirType =  sourceFeature.getType();

			if (mirType != null && !mirType.getName().equalsIgnoreCase("undefined") && mirType instanceof MIRDerivedType) {
				MIRDerivedType derivedClone = new MIRDerivedType((MIRDerivedType)mirType);
				MIRType removedType = viewAttr.getType();
				if(removedType != null) {
					viewAttr.removeType();
					// The old type is removed from the model and deleted only when no other
					// feature still uses it.
					if (removedType.getFeatureCount() == 0) {
						model.removeType(removedType);
						removedType.delete();
					}
				}

				createDerivedType(model, derivedClone);
				viewAttr.addType(derivedClone);
				resolved++;
			}
		} 
		
		BLIB.DBG_DEBUG.log("Resolved " + resolved + " View attributes data types.");
		return viewAttrs.size();
	}
	
	/**
	 * parse and postprocess operations lineage
	 */
	void postProcessStoredProcedures() throws MIRException {
		
		// Runs the operation parser only when the importer asks for stored procedure lineage; the
		// params report double-quoted strings for procedures imported with quoted identifiers off.
		if(db.isImportStoredProceduresLineage()) {
			BLIB.DBG_DEBUG.log("Post-processing operations");
			OperationParser.OperationParserParams parserParams = new OperationParser.OperationParserParams() {

				@Override
				public boolean supportDoubleQuoteStrings(MIROperation modelObject) {
					return quotedIdentifierOffOperations.contains(modelObject);
				}
			};
			
			OperationParser.processOperations(MIRLogger.getLogger(), model , 0, 0 , parserParams);
			
		}
		else {
			BLIB.DBG_DEBUG.log("Post-processing operations skipped for this database type");
		}
	}
    




	/**
	 * Store UDT names in map. Later these names will be replaced by a real types 
	 *
	 */
    class UserDefinedTypeLib {
    	
    	/**
    	 * Keyed by schema.name as built by buildQualifiedClassifierName.
    	 */
    	private Map <String, MIRClassifier> userDefinedTypes = new HashMap<String, MIRClassifier>();
    	private MIRStoreModel storeModel;

    	public UserDefinedTypeLib(MIRStoreModel storeModel) {

    		this.storeModel = storeModel;
		}
    	
    	/**
    	 * Retypes features whose derived type is named undefined but carries a native type name.
    	 * The schema name that createFeature recorded in userDefinedTypesSchema, joined with that
    	 * native name, gives a key such as HR.ADDR, and a UDT registered under it supplies the
    	 * class type. Swaps happen after the scan, so the loops over types and features never see
    	 * the model change.
    	 */
    	public void fixDataTypes() {

    		BLIB.DBG_DEBUG.log("Post-processing user defined type");
			Map <MIRFeature, MIRClassType> undefinedTypes = new HashMap<MIRFeature,MIRClassType>();

			for (MIRType mirType : storeModel.getTypes()) {
				if (  mirType instanceof MIRClassType || 
						! mirType.getName().equalsIgnoreCase("undefined"))
					continue;
				
				String typeName = mirType.getNativeDataType();
				if (typeName == null || typeName.isEmpty() || isNativeTypeUndefined(typeName))
					continue;

				for (MIRFeature feature: mirType.getFeatures()) {
					String ownerSchemaName = userDefinedTypesSchema.get(feature.getPath(false).hashCode());
					if (ownerSchemaName == null) {
						BLIB.DBG_DEBUG.log("\tType '" + typeName +  "' for feature '"+ feature.getPath(false) +"' isn't attached to schema");
						continue;
					}
					String udtKey = buildQualifiedClassifierName(ownerSchemaName, typeName);
					
					MIRClassifier udtClassifier = userDefinedTypes.get(udtKey);
					if (udtClassifier == null) {
						BLIB.DBG_DEBUG.log("\tCan't find UDT '" + udtKey + " (" + mirType.getDataType() + ", " + feature.getPath() + ")'");
						continue;	
					}
					
					undefinedTypes.put(feature, ((MIRClass)udtClassifier).getClassType());
				}
			}
			
			for (Map.Entry <MIRFeature, MIRClassType> entry : undefinedTypes.entrySet()) {
				
				MIRFeature feature = entry.getKey();
				MIRType udtType = feature.getType();
				MIRClassType newType = entry.getValue();
				BLIB.DBG_DEBUG.log("\tresolved type '" + "undefined (" + udtType.getNativeDataType()+")' as " +  newType.getPath());
				
				// When the old derived type has no features left it is deleted, and so is its base
				// type once that has neither derived types nor features.
				if (feature.removeType()) {
					feature.addType(newType);

					if(udtType.getFeatureCount() == 0 && udtType instanceof MIRDerivedType ) {
						MIRConcreteType base  = ((MIRDerivedType) udtType).getDerivedFromConcreteType();
						udtType.delete();
						if (base.getDerivedTypeCount() == 0 && base.getFeatureCount() == 0)
							base.delete();
					}
				}
			}
		}

		/**
		 * Registers a TYPE class under schema.name and creates a class type named after it, with
		 * the schema name as physical name, linked to the class and added to the model. Null or
		 * empty names are ignored.
		 */
		public void registerUserDefinedType(MIRDataPackage schema, MIRClassifier udtClassifier, String udtName) {
			if (udtName == null || udtName.isEmpty())
				return;
				
			userDefinedTypes.put(buildQualifiedClassifierName(schema.getName(), udtName), udtClassifier);

			MIRClassType classType= new MIRClassType();
			classType.setName(udtName);
			classType.setPhysicalName(schema.getName());
			classType.addAssociatedClass((MIRClass) udtClassifier);
        	this.storeModel.addType(classType);

		}
    	
    }

}
