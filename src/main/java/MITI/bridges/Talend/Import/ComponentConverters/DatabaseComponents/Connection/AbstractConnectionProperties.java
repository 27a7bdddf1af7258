/*
 * Works out, for a Talend database or file component, which store connection it uses and where its
 * data sets go in the model. Construction first resolves the node that holds the connection
 * settings, following USE_EXISTING_CONNECTION or a JSON component reference, possibly into a
 * Joblet's job. Subclasses supply a PropertyMap saying which parameter feeds server, database,
 * port, user, schema and table, plus a mask of which of these build the name. getConnectionName
 * gives either the repository item name or a joined name expression. getStoreConnection finds or
 * creates the model connection by that name, and addDataSet files data sets under it by schema.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapperJson;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.GenericFileReader;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRStoreConnection;

public abstract class AbstractConnectionProperties implements IConnectionProperties
{
	/**
	 * The node that holds the connection settings. After construction it is the resolved node,
	 * which may be the component node itself.
	 */
	protected INodeType	_connectionNode;
	/**
	 * The component node being converted; Node-scoped properties are read from it.
	 */
	protected INodeType	_node;
	
	/**
	 * Set once the missing-repository warning has been logged, so each instance logs it at most
	 * once even though getConnectionName may run repeatedly.
	 */
	private boolean				warningPrinted = false;
	
	// bits of the connection name mask
	protected static final int	SERVER = 1;
	/**
	 * Each bit is a distinct power of two, so masks combine with |. getConnectionName tests them
	 * in the fixed order server, port, database, schema, table, user, not in bit order.
	 */
	protected static final int	DATABASE = 2;
	protected static final int	PORT = 4;
	protected static final int	SCHEMA = 8;
	protected static final int	TABLE = 16;
	protected static final int	USER = 32;
	/**
	 * When set, this bit overrides all the others and the name comes from
	 * customConnectionNameMethod.
	 */
	protected static final int	CUSTOM_CALL = 64;
	
	/**
	 * Repository means the settings come from a shared project item named by the node. BuiltIn
	 * means they are in the node's own parameters.
	 */
	enum ConnectionType
	{
		BuiltIn,
		Repository
	}
	
	/**
	 * Pairs a connection name with the native type string that a newly created store connection
	 * receives.
	 */
	public class Connection
	{
		private String	_name;
		private String	_folderType;
		
		public Connection( String name, String folderType)
		{
			_name = name;
			_folderType = folderType;
		}
		
		public String	getName()
		{
			return _name;
		}
		
		public String	getFolderType()
		{
			return _folderType;
		}
	};
	
	/**
	 * Names the parameter to read for one connection property and says which node to read it from.
	 * Connection scope reads connectionPropertyName from the connection node; Node scope reads
	 * nodePropertyName from the component node.
	 */
	public static class Property
	{
		public enum Scope
		{
			Connection, 
			Node
		}
		
		private	String				nodePropertyName;
		private	String				connectionPropertyName;
		private	Scope				propertyScope;
		
		public Property( String name, String cname, Scope scope )
		{
			nodePropertyName = name;
			connectionPropertyName = cname;
			propertyScope = scope;
		}
		/**
		 * The shorter constructors use the same name for both scopes, and Connection as the
		 * default scope.
		 */
		public Property( String name, Scope scope )
		{	
			this( name, name, scope );
		}
		public Property( String name, String cname )
		{
			this( name, cname, Scope.Connection );
		}
		public Property( String name )
		{
			this( name, Scope.Connection );
		}
	}
	/**
	 * A property left null is unmapped and its accessor returns null. getConnectionName
	 * substitutes "Unknown" when such a property is part of the name mask.
	 */
	public static class PropertyMap
	{
		public	PropertyMap()
		{
			
		}
		
		public	PropertyMap( Property server, Property database, Property port,
				Property user, Property schema, Property table )
		{
			Server = server;
			Database = database;
			Port = port;
			User = user;
			Schema = schema;
			Table = table;
		}
		
		public	Property	Server = null;
		public	Property	Database = null;
		public	Property	Port = null;
		public	Property	User = null;
		public	Property	Schema = null;
		public	Property	Table = null;
	};

	protected ProjectStructure	projectStructure = null;
	protected ContextProcessor	contextProcessor = null;
	
	/**
	 * Called by every property accessor; most subclasses build a new map on each call.
	 */
	protected abstract PropertyMap getPropertyMap();
	
	/**
	 * The connectionNode argument is only a starting point: it is replaced at once by the node
	 * that getConnectionNode resolves from it, which is why the project structure is needed here.
	 */
	public	AbstractConnectionProperties( 
			INodeType		node, 
			INodeType		connectionNode, 
			ProjectStructure	ps,
			ContextProcessor contextProcessor )
	{
		warningPrinted = false;
		_node = node;
		_connectionNode = connectionNode;
		this.contextProcessor = contextProcessor;
		projectStructure = ps;
		_connectionNode = getConnectionNode( _connectionNode, ps );
	}
	public	AbstractConnectionProperties( 
			INodeType		node, 
			ProjectStructure	ps,
			ContextProcessor contextProcessor )
	{
		// The component node also serves as the starting point for resolving the connection node.
		this( node, node, ps, contextProcessor);
	}
	public	AbstractConnectionProperties( AbstractComponentConverter componentConverter )
	{
		this( 
			componentConverter.getNode(),  
			componentConverter.getProjectStructure(), 
			componentConverter.getContextProcessor());
	}
	
	/**
	 * Default lineage option; FileConnection overrides it.
	 */
	public int getLineageOption()
	{
		return 0;
	}
	
	protected abstract int getConnectionNameMask();
	
	/**
	 * When USE_EXISTING_CONNECTION is true, the CONNECTION parameter names the settings node; for
	 * a JSON-wrapped node, the referenced component id does. Either lookup that fails logs a
	 * warning and falls back to the given node, so a non-null node never yields null.
	 */
	public static INodeType getConnectionNode( INodeType node, ProjectStructure ps )
	{
		INodeType connectionNode = node;
		if( connectionNode.isParameterExists( "USE_EXISTING_CONNECTION" ) 
				&& connectionNode.getParameter( "USE_EXISTING_CONNECTION" ).asBool() )
		{
			String	connectionNodeName = connectionNode.getParameter( "CONNECTION" ).getValue();
			connectionNode = getConnectionNode( connectionNode.getProcess(), connectionNodeName, ps );
			if( connectionNode == null )
			{
				MBI_TALEND.WARN_UNABLE_TO_FIND_CONNECTION_NODE.log(
						connectionNodeName,
						node.getId() );
				connectionNode = node;
			}
		}
		// This check runs on the node already resolved by the first step, so a reference held by
		// that node is followed once more.
		if( connectionNode instanceof NodeTypeWrapperJson )
		{
			String	connectionNodeName = 
					connectionNode.getParameter( "PROPERTIES/connection/referencedComponent/componentInstanceId/storedValue" ).getValue();
			if( connectionNodeName != null )
			{
				connectionNode = getConnectionNode( connectionNode.getProcess(), connectionNodeName, ps );
				if( connectionNode == null )
				{
					MBI_TALEND.WARN_UNABLE_TO_FIND_CONNECTION_NODE.log(
							connectionNodeName,
							node.getId() );
					connectionNode = node;
				}
			}
		}
		return connectionNode;
	}
	/**
	 * Looks a node up by name in three steps: a regular node of the process, then a Joblet
	 * sub-node via getNodeAlternate, then a node inside the job of a Joblet whose id starts the
	 * name. Returns null when none matches.
	 */
	public static INodeType getConnectionNode( ProcessTypeWrapper process, String connectionNodeName, ProjectStructure ps )
	{
		// get regular node
		INodeType	node = process.getNode( connectionNodeName );
		if( node != null )
			return node;
		
		// get Joblet sub-node
		node = process.getNodeAlternate( connectionNodeName );
		if( node != null )
			return node;
		
		// get internal/non-Joblet sub-node
		String			jobName = "";
		String			jobletNodeId = "";
		int				matchedIdLength = -1;
		for( INodeType curNode : process.getNodes() )
		{
			if( curNode.isParameterExists( "FAMILY" )
					&& curNode.getParameter( "FAMILY" ).getValue().equals( "Joblets") )
			{
				// Prefix match: the Joblet with the longest id that starts the name wins.
				if( connectionNodeName.startsWith( curNode.getId() )
						&& curNode.getId().length() > matchedIdLength )
				{
					jobName = curNode.getComponentName();
					// Skips the Joblet id and one separator character. For example, with name
					// "tJoblet_1_tOracleConnection_1" and Joblet id "tJoblet_1", the node looked
					// up in the Joblet's job is "tOracleConnection_1".
					jobletNodeId = connectionNodeName.substring( curNode.getId().length()+1 );
					matchedIdLength = curNode.getId().length();
				}
			}
		}
		// jobName stays empty when no Joblet matched, so the job lookup is skipped and null is
		// returned.
		if( !jobName.isEmpty() )
		{
			ProjectStructure.ProjectItem item = ps.getJobItem( jobName );
			if( item != null )
				node = item.getProcess().getNode( jobletNodeId );
		}
		
		return node;
	}

	/**
	 * Connections are shared by name: components whose names are equal get the same
	 * MIRStoreConnection, and only the first one sets its system, store and native types.
	 */
	public MIRStoreConnection getStoreConnection( MIRDiModel model )
	{
		Connection	connectionName = getConnectionName();
		
		MIRStoreConnection result = model.getStoreConnection( connectionName.getName() );
		if( result == null )
		{
			result = new MIRStoreConnection();
			result.setName( connectionName.getName() );
			result.setSystemType( getSystemType() );
			result.setStoreType( getStoreType() );
			result.setNativeType( connectionName.getFolderType().toString() );
			model.addStoreConnection( result );
		}
		
		return result;
	}

	/**
	 * Puts the data set of the component's table under the store connection, in the package of its
	 * schema, both names evaluated in the job's context. A file's data set keeps its name, in the
	 * package of the file's path.
	 */
	public MIRConnectionDataSet addDataSet( MIRStoreConnection storeConnection, MIRConnectionDataSet dataSet )
	{
		if( !( this instanceof IPathInfo ) )
			dataSet.setName( contextProcessor.parseContextEntriesEx( getTableName() ) );
		String schema = getSchema();
		// A null schema is passed as an empty package name rather than parsed.
		GenericFileReader.getPackage( storeConnection, schema == null ? "" : contextProcessor.parseContextEntriesEx( schema ) ).addClassifier( dataSet );
		return dataSet;
	}
	
	@Override
	public abstract String getSystemType();
	/**
	 * Opens a built-in connection name. It defaults to the system type, but subclasses may change
	 * it, as AuroraConnection does.
	 */
	public String getConnectionTypePrefix()
	{
		return getSystemType();
	}
	@Override
	public byte getStoreType()
	{
		return 0;
	}
	/**
	 * Native type kept when the name is not taken from a repository item.
	 */
	@Override
	public String getNativeType()
	{	
		return DirectoryProcessor.TalendFolderType.DbConnection.toString();
	}
	
	/**
	 * Only the exact value "REPOSITORY" selects Repository; a missing parameter or any other value
	 * means BuiltIn.
	 */
	private ConnectionType getConnectionType()
	{
		String	propertyType = null;
		if( _connectionNode.isParameterExists( "PROPERTY:PROPERTY_TYPE") )
			propertyType = _connectionNode.getParameter( "PROPERTY:PROPERTY_TYPE").getValue();
		if( propertyType != null && propertyType.equals( "REPOSITORY" ) )
			return ConnectionType.Repository;
		else
			return ConnectionType.BuiltIn;
	}
	/**
	 * Repository connections are named by the quoted item name and take their native type from the
	 * item's folder. If the item id is set but not found, a warning is logged once and the
	 * built-in path runs instead. If the id is missing or empty, the name stays empty.
	 */
	protected Connection getConnectionName()
	{
		String			name = "";
		String			nativeType = getNativeType();
		ConnectionType	connectionType = getConnectionType();
		
		// get repository connection name
		if( connectionType == ConnectionType.Repository )
		{
			String	repositoryType = null;
			if( _connectionNode.isParameterExists( "PROPERTY:REPOSITORY_PROPERTY_TYPE") )
				repositoryType = _connectionNode.getParameter( "PROPERTY:REPOSITORY_PROPERTY_TYPE").getValue();

			if( repositoryType != null && !repositoryType.isEmpty() )
			{
				ProjectStructure.ProjectItem	item = projectStructure.getProjectItemById( repositoryType );
				if( item != null )
				{
					// Quoting gives the item name the same quoted form as a built-in prefix.
					name = "\"" + item.getName() + "\"";
					nativeType = item.getFolder().getFolderType().toString();
				}
				else
				{
					connectionType = ConnectionType.BuiltIn;
					if( !warningPrinted )
					{
						MBI_TALEND.WARN_NO_REPOSITORY_CONNECTION.log(
								_connectionNode.getLabel(),
								_connectionNode.getId(),
								_node.getLabel(),
								_node.getId() );
						warningPrinted = true;
					}
				}
			}	
		}
		
		// get builtin connection name
		if( connectionType == ConnectionType.BuiltIn )
		{
			int connectionNameMask = getConnectionNameMask();
			// When CUSTOM_CALL is set it takes priority over every other bit. A null or empty
			// custom name raises UnsupportedOperationException.
			if( ( connectionNameMask & CUSTOM_CALL ) ==  CUSTOM_CALL )
			{
				name = customConnectionNameMethod();
				if( name == null || name.isEmpty() )
					throw( new UnsupportedOperationException( 
							"CUSTOM_CALL method should not return nullOrEmpty " + 
							getClass().getSimpleName() +  
							" called from " + _connectionNode.getId() ) );
			}
			else
			{
				String	prefix = getConnectionTypePrefix();
				// FILE and TALEND prefixes are left out, so the name starts empty and the first
				// part gets no separator.
				if( !prefix.equals( "FILE" )
						&& !prefix.equals( "TALEND" ) )
				name = "\"" + prefix + "\"";
				// Any part that is null or empty becomes "Unknown". Example with mask SERVER |
				// DATABASE, prefix AS/400, HOST "h1" and no DBNAME: the name becomes "AS/400" +"
				// "+ "h1" +" "+ "Unknown".
				if( ( connectionNameMask & SERVER ) == SERVER )
				{
					String server = getServerName();
					if( server == null || server.isEmpty() )
						server = "\"Unknown\"";
					name = concat( name, server );
				}
				if( ( connectionNameMask & PORT ) == PORT )
				{
					String port = getPort();
					if( port == null || port.isEmpty() )
						port = "\"Unknown\"";
					name = concat( name, port );
				}
				if( ( connectionNameMask & DATABASE ) == DATABASE )
				{
					String database = getDatabaseName();
					if( database == null || database.isEmpty() )
						database = "\"Unknown\"";
					name = concat( name, database );
				}
				if( ( connectionNameMask & SCHEMA ) == SCHEMA )
				{
					String schema = getSchema();
					if( schema == null || schema.isEmpty() )
						schema = "\"Unknown\"";
					name = concat( name, schema );
				}
				if( ( connectionNameMask & TABLE ) == TABLE )
				{
					String table = getTableName();
					if( table == null || table.isEmpty() )
						table = "\"Unknown\"";
					name = concat( name, table );
				}
				if( ( connectionNameMask & USER ) == USER )
				{
					String user = getUserName();
					if( user == null || user.isEmpty() )
						user = "\"Unknown\"";
					name = concat( name, user );
				}
			}
		}
		return new Connection( name, nativeType );
	}
	
	// helper method for constructing database connection information 
	protected String	concat( String base, String add )
	{
		// Joins two name parts with the text +" "+ between them, building a concatenation
		// expression rather than a plain string. An empty base gets no separator.
		String result = base;
		if( !base.isEmpty() )
			result += " +\" \"+ ";
		if( add.startsWith( "\"" ) && add.endsWith( "\"" ) )
			result += add;
		else
			result += add;
		
		return result;
	}
	// override if we need to call an alternative method to generate connection name 
	protected String	customConnectionNameMethod()
	{
		// Only consulted when the name mask has CUSTOM_CALL; this default null makes
		// getConnectionName throw.
		return null;
	}

	
	// central accessors for database connection information 
	public String getServerName()
	{
		return getConnectionProperty( getPropertyMap().Server );
	}
	
	protected String	getDatabaseName()
	{
		return getConnectionProperty( getPropertyMap().Database );
	}
	
	/**
	 * Unlike the other accessors, it tolerates a null map by returning "". When the map has no
	 * Table entry or the parameter is absent, it logs an error and returns "".
	 */
	public String getTableName()
	{
		String table = "";
		if( getPropertyMap() != null )
		{
			table = getConnectionProperty( getPropertyMap().Table );
			if( table == null )
			{
				MBI_TALEND.ERROR_TABLE_NAME_PROPERTY.log( _node.getId() );
				table = "";
			}
		}
		return table;
	}
	
	protected String getPort()
	{
		return getConnectionProperty( getPropertyMap().Port );
	}
	
	private String getUserName()
	{
		return getConnectionProperty( getPropertyMap().User );
	}
	
	/**
	 * addDataSet also uses this value as the package name.
	 */
	public String getSchema()
	{
		return getConnectionProperty( getPropertyMap().Schema );
	}

	// override if we need to escape characters around the database column names
	protected	String	getEscapeSymbol()
	{
		return "\"";
	}

	// get single property from either node or connection node
	private String	getConnectionProperty( Property prop )
	{
		// Returns null when the property is unmapped, when no connection node is set (even for
		// Node scope), or when the named parameter is absent on the chosen node.
		String	result = null;
		
		if( prop == null )
			return result;
		if( _connectionNode == null )
			return result;
		
		INodeType	node = _connectionNode;
		String		property = "";
		// The scope decides both which node is read and which of the two parameter names is used.
		if( prop.propertyScope == Property.Scope.Connection ) 
		{
			node = _connectionNode;
			property = prop.connectionPropertyName;
		}
		if( prop.propertyScope == Property.Scope.Node )
		{
			node = _node;
			property = prop.nodePropertyName;
		}
		if( node.isParameterExists( property ) )
			result = node.getParameter( property ).getValue();

		return result;
	}
}
