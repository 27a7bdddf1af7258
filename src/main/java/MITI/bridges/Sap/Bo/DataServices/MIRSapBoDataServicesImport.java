/*
 * Builds a lineage model from a repository database read over JDBC. The run entry point first
 * loads schema aliases and file-format root directories from configuration texts. It then walks
 * column-mapping rows: each row grows a per-data-flow MIRDiModel through the chain store
 * connection, package, data set, field and feature map. After all rows it merges the referenced
 * tables and files into shared store models, computes model keys, saves design and runtime
 * versions of every data flow, and saves the directory structure. test only checks that the source
 * tables can be read, and browse lists data flow names; each entry point opens its own connection
 * and closes it in finally.
 */
package MITI.bridges.Sap.Bo.DataServices;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.MIRException;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRSapBoDataServices.MBC_SAPBODS;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRSummaryMap;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.mix.checksum.ModelChecksum;
import MITI.sdk.util.ObjectCollector;
import MITI.summary.EtlSummarizer;
import MITI.util.log.MIRLogger;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no per-import instance state, so run, test and browse are independent; all model state is
 * threaded through parameters and the MIR object graph.
 */
public class MIRSapBoDataServicesImport extends JavaBridge implements MultiModelImport, ModelTest, Browse
{
	// Progress log interval between messages (ms).
	private static long PROGRESS_MESSAGE_INTERVAL = 30L * 1000;
	
	/**
	 * Every attribute merged into a store model gets one MIRBaseType of this name;
	 * updateStoreModels creates it on first use per store model and reuses it afterwards.
	 */
	static final String scDefTypeName = "Undefined";

	/**
	 * Model keys depend only on attribute structure: each attribute contributes its path string
	 * immediately followed by its position digits, for example position 12 appends "12"; other
	 * objects and all lineage contribute nothing.
	 */
	public class BoChecksum extends ModelChecksum
	{
		protected String getStructure(MIRObject ipObject)
		{
			if (ipObject instanceof MIRAttribute)
			{
				return ipObject.getPath(true) + ((MIRAttribute)ipObject).getPosition();
			}
			else
			{
				return null;
			}
		}

		protected String getLineage(MIRObject ipObject)
		{
			return null;
		}
	}
	
	/**
	 * Adds no behaviour; it differs from DesignTreeProcessor only by passing the fixed value 11 as
	 * the fourth constructor argument.
	 */
	protected static class cSapDesignTreeProcessor extends DesignTreeProcessor
    {
		public cSapDesignTreeProcessor(MIRLogger ipLogger, MIRMixManager ipMixManager, ArrayList<MIRParameterFinder> ipParameterFinderList, MIRDirectoryStructureModel ipModel, String ipSeparator)
        {
			super(ipLogger, ipMixManager, ipParameterFinderList, 11, ipModel, ipSeparator);
        }
    }
	
	/**
	 * Returns null when the column value is SQL NULL.
	 */
	public static String getValue(ResultSet ipResultSet, String ipColumnName) throws SQLException
	{
		String lResult = ipResultSet.getString(ipColumnName);
		if (ipResultSet.wasNull()) lResult = null;
		return lResult;
	}

	/**
	 * Alias to schema cache.
	 * Map of Map<BODataSource,<BOSchemaAlias,RealSchemaName>>.
	 * <pre>
	 * Example:
	 * +-----------+--------------+-------------+
	 * | BODataSrc | BOSchemaName | RealSchema  |
	 * +-----------+--------------+-------------+
	 * | BANKS3    | SOURCE       | BANKS_source| 
	 * | BANKS3    | SOURCE       | BANKS_user  | 
	 * | BANKS3    | OWB          | OWBRUN      | 
	 * | BANKS3    | BOWEBDB      | CONTROL     | 
	 * | BANKS3    | TARGET       | BANKS_end   | 
	 * | BANKS3    | BOWEBDB      | BANKS_source| 
	 * +-----------+--------------+-------------+
	 * </pre>
	 */
	private static class cSapAliasToSchema
	{
		// Extracts the root directory value from a file format definition.
		static final Pattern smcPttrRootDit = Pattern.compile("\"root_dir\"\\s*=\\s*\'(?<g1>[^\']*[^,]*)\',");
		
		/**
		 * Outer key is the configuration object's NAME, inner map goes from alias name to the
		 * db_alias_user value; a repeated alias in the same configuration overwrites the earlier
		 * user.
		 */
		private Map<String,Map<String,String>> imvMapToSchema = new TreeMap<String,Map<String,String>>();
		/**
		 * File format NAME to its root directory; a later match for the same name replaces the
		 * earlier one.
		 */
		private Map<String,String> imvMapToDirectory = new TreeMap<String,String>();
		
		/**
		 * Runs one query, rebuilds each object's full text by concatenating its TEXT_VALUE chunks,
		 * and dispatches the text by OBJECT_TYPE. run builds this before reading mappings because
		 * owner resolution needs the filled maps.
		 */
		public cSapAliasToSchema(Connection ipConnectionMeta) throws SQLException, MIRException
		{
			// Ordering by OBJECT_KEY then SEQNUM is what makes consecutive rows of one object
			// arrive together and in sequence, which the grouping loop below relies on.
			final String slSelectConfig = 
					"SELECT " +
					"    AL_LANG.OBJECT_KEY     OBJECT_KEY, " +
					"    AL_LANG.OBJECT_TYPE    OBJECT_TYPE, " +
					"    AL_LANG.NAME           NAME, " +
					"    AL_LANGTEXT.SEQNUM     SEQNUM, " +
					"    AL_LANGTEXT.TEXT_VALUE TEXT_VALUE " +
					"FROM " +
					"    AL_LANGTEXT " +
					"        INNER JOIN AL_LANG ON AL_LANG.OBJECT_KEY = AL_LANGTEXT.PARENT_OBJID " +
					"WHERE " +
					"    AL_LANG.OBJECT_TYPE IN ('4','5') " +
					"ORDER BY " +
					"    OBJECT_KEY, " +
					"    SEQNUM " +
					"";		
			
			// get configuration and file format texts
			Statement lStatement = ipConnectionMeta.createStatement();
			BLIB.DBG_DEBUG.log("Execute statement': " + slSelectConfig + "' ...");
			ResultSet lResultSet = lStatement.executeQuery(slSelectConfig);
			
			// Worked example with rows (K1,"ab"), (K1,"cd"), (K2,"x"): K1 starts a group with
			// "ab", the second row appends to give "abcd", K2 flushes "abcd" for K1 and starts
			// "x". After the last row next() is false, the key stays "" and differs from K2, so
			// "x" is flushed and the loop ends.
			boolean hasNext = true;
			// Starting from "" means the first real row never matches and opens a new group, while
			// the empty accumulated text stops any flush before data exists.
			String prevObjectKey = "";
			String prevObjectType = "";
			String prevName = "";
			String prevSeqNumValue = "";
			String allSeqValueText = "";
			while (hasNext)
			{
				String objectKey = "";
				String objectType = "";
				String name = "";
				String seqNumValue = "";
				String TextValue = "";
								
				if (hasNext = lResultSet.next())
				{
					objectKey  = getValue(lResultSet, "OBJECT_KEY");
					objectType = getValue(lResultSet, "OBJECT_TYPE");
					name       = getValue(lResultSet, "NAME");
					seqNumValue= getValue(lResultSet, "SEQNUM");
					TextValue  = getValue(lResultSet, "TEXT_VALUE");
				}
				
				if (objectKey.equals(prevObjectKey))
				{
					allSeqValueText += TextValue;
				}
				else
				{
					// Skips the flush on the first row and for objects whose concatenated text is
					// empty.
					if (!allSeqValueText.isEmpty())
					{
						// Type "5" texts are parsed as XML configurations and type "4" texts are
						// scanned for a root directory; any other type is dropped.
						if (prevObjectType.equals("5"))
						{
							processRelConfig(imvMapToSchema, prevName, allSeqValueText);
						}
						else if (prevObjectType.equals("4"))
						{
							processFileFormat(imvMapToDirectory, prevName, allSeqValueText);
						}
					}
					// The just-read row becomes the head of the next group; its text seeds the
					// accumulator instead of being appended.
					prevObjectKey = objectKey;
					prevObjectType = objectType;
					prevName = name;
					prevSeqNumValue = seqNumValue;
					allSeqValueText = TextValue;
				}
			}
		}
		
		/**
		 * Accepts the text only when "ds_configurations" appears before the first XML declaration
		 * and the declaration precedes "</DSConfigurations>"; otherwise nothing is added. A parse
		 * failure is logged and also adds nothing, so one bad configuration does not stop the
		 * import.
		 */
		private void processRelConfig(Map<String,Map<String,String>> ipMapToSchema, String ipName, String ipTextValue) throws MIRException
		{
			BLIB.DBG_DEBUG.log("Found config text value AL_LANGTEXT.TEXT_VALUE. Try to process:\n" + ipTextValue);
			int startConfig = ipTextValue.indexOf("<?xml version=");
			int endConfig = ipTextValue.indexOf("</DSConfigurations>");
			
			int startDs = ipTextValue.indexOf("ds_configurations");

			if ((startConfig >= 0)&&(endConfig >= 0)&&(startDs >= 0))
			{
				if ((startDs < startConfig)&&(startConfig < endConfig))
				{
					// The end index is pushed past the closing tag so the extracted string is a
					// complete XML document.
					String lsConfig = ipTextValue.substring(startConfig,endConfig+"</DSConfigurations>".length());
					BLIB.DBG_DEBUG.log("Found configuration. Try to parse:\n" + lsConfig);
					
					MIRDOM loDom = new MIRDOM(MIRLogger.getLogger());
					MIRDOMElement loConfigTree = null;
					try
					{
						loConfigTree = loDom.parseString(lsConfig);
					} 
					catch (Exception e)
					{
						BLIB.DBG_DEBUG.log("Can not parse: '" + e.getMessage() + "'");
					}
					
					if (loConfigTree != null)
					{
						List<MIRDOMElement>    llDataSources = loConfigTree.getElements("DSConfiguration");
						for (int indDataSources = 0; indDataSources < llDataSources.size(); indDataSources++)
						{
							MIRDOMElement loDataSource = llDataSources.get(indDataSources);
							// Configurations without a default attribute, or whose value is not
							// "true" in any case, are skipped; only default configurations feed
							// the alias map.
							String lsDefault = loDataSource.getAttribute("default"); 
							if (lsDefault != null)
							{
								if (lsDefault.toUpperCase().equals("TRUE"))
								{
									// process data source
									for (int indDataSourceEntries = 0; indDataSourceEntries < loDataSource.getElementCount();indDataSourceEntries++)
									{
										MIRDOMElement loDataSourceEntry = loDataSource.getElement(indDataSourceEntries);
										String lsEntryName =  loDataSourceEntry.getTagName().toUpperCase();
										// Tags are compared upper-cased, so db_alias_name1 and
										// DB_ALIAS_NAME1 both match; the rest of the tag after the
										// prefix is the suffix that pairs it with its user
										// element.
										if (lsEntryName.startsWith("db_alias_name".toUpperCase()))
										{
											// Example: tag DB_ALIAS_NAME2 leaves suffix "2", so
											// the partner looked up is db_alias_user2; an alias
											// without that partner is ignored.
											String lsSuffix = lsEntryName.replace("db_alias_name".toUpperCase(),"");
											MIRDOMElement loUserName = loDataSource.getFirstElement("db_alias_user"+lsSuffix);
											if (loUserName != null)
											{
												String lsAliasName = loDataSourceEntry.getValue();
												String lsUserName = loUserName.getValue();
												// Add to branch
												Map<String,String> loNameToSchema = ipMapToSchema.get(ipName);
												if (loNameToSchema == null)
												{
													// Inner map is created lazily, so a configuration
													// with no complete alias/user pair leaves no entry
													// at all.
													ipMapToSchema.put(ipName, loNameToSchema = new TreeMap<String,String>());
												}
												loNameToSchema.put(lsAliasName,lsUserName);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		
		/**
		 * Every "root_dir" = '...', occurrence is stored under the format name, so the last one in
		 * the text wins.
		 */
		private void processFileFormat(Map<String,String> ipMapToDirectory, String ipName,String ipTextValue) throws MIRException
		{
			final Matcher loMatcher = smcPttrRootDit.matcher(ipTextValue);
			while(loMatcher.find())
			{
				// The pattern has exactly one group, so group("g1") and group(1) address the same
				// captured text.
				if (loMatcher.groupCount() == 1)
				{
					String lsSchemaName = loMatcher.group("g1");
					String lsFullName = loMatcher.group(0);
					String lsSchema = loMatcher.group(1);
					if (lsSchema == null) continue;
					// Example: text "root_dir" = 'D:\\files', captures D:\\files; no quotes remain
					// to strip, and collapsing doubled backslashes stores D:\files.
					String lsSchemaTrim = lsSchema.trim();
					if (lsSchemaTrim.startsWith("'")) lsSchemaTrim = lsSchemaTrim.substring(1); 
					if (lsSchemaTrim.endsWith("'")) lsSchemaTrim = lsSchemaTrim.substring(0,lsSchemaTrim.length()-1);
					lsSchemaTrim = lsSchemaTrim.replace("\\\\", "\\");
					ipMapToDirectory.put(ipName, lsSchemaTrim);
				}
			}
		}
		
		/**
		 * Falls back to the alias itself when the data source or alias is unknown. With the
		 * example table, ("BANKS3","TARGET") gives "BANKS_end" while ("OTHER","TARGET") gives
		 * "TARGET".
		 */
		public String getSchema(String ipBODataSourceName, String ipBOSchemaAlias)
		{
			String lsResult = ipBOSchemaAlias;
			Map<String,String> loAliasToSchema = imvMapToSchema.get(ipBODataSourceName);
			if (loAliasToSchema != null)
			{
				String lsSchema = loAliasToSchema.get(ipBOSchemaAlias);
				if (lsSchema != null) lsResult = lsSchema;
			}
			return lsResult;
		}
	}

	/**
	 * Find MIRDiModel in MIRDirectoryStructureModel by Data Flow name.
	 * If it does not exist create and add into model.
	 */
	private MIRDiModel mapToDiModel(MIRDirectoryStructureModel ipModel, String ipDataFlow)
	{
		MIRDiModel loResult = null;
		MIRDiDesignContent loDiContent = (MIRDiDesignContent) ipModel.getFolderContent(ipDataFlow);
		if (loDiContent == null) 
		{
			loDiContent = new MIRDiDesignContent();
			loDiContent.setName(ipDataFlow);
			loDiContent.setLastModificationTime(MIRDate.getCurrentDate());
			// always make executable
			loDiContent.setExecutable(true);
			ipModel.addFolderContent(loDiContent);

			loResult = new MIRDiModel();
			loResult.setName(ipDataFlow);
			MIRMetadataOrigin loOrigin = generateMetadataOrigin();
			loOrigin.setProfileId(ProfileIds.SAPBODATASERVICES__DATA_FLOW);
			loResult.addMetadataOrigin(loOrigin);
			
			loDiContent.addModel(loResult);
		}
		else
		{
			loResult = (MIRDiModel) loDiContent.getModel();
		}
		return loResult;
	}

	/**
	 * Find MIRStoreConnection in MIRStoreModel by Store name.
	 * If it does not exist create and add into model.
	 * 
	 * @param ipDiModel
	 * @param ipStoreName
	 * @param ipNativeType
	 * @param ipUsage
	 * @return
	 */
	private MIRStoreConnection mapToStoreConnection(MIRDiModel ipDiModel, String ipStoreName, String ipNativeType, byte ipUsage) throws MIRException
	{
		MIRStoreConnection loResult = null;
		// Table/Data Store define only database schema but not database connection
		// We need to add connection with flag 'relational' to database schemas in data store.
		boolean lbRelational = ipNativeType == null || ipNativeType.equalsIgnoreCase("Table") || ipNativeType.equalsIgnoreCase("Transform");
		// A null store name skips all model changes and returns null.
		if (ipStoreName != null)
		{
			MIRDirectoryStructureModel loDirectoryModel = (MIRDirectoryStructureModel) ipDiModel.getRootObject();
			MIRDiDesignContent loDiContent = (MIRDiDesignContent) ipDiModel.getContent();
			// Store content is shared by all data flows through the directory model, one per store
			// name; its key is set here at creation and recomputed in run after merging.
			MIRStoreContent loStoreContent = loDirectoryModel.getConnectionStoreContent(ipStoreName);
			if (loStoreContent == null) 
			{
				loStoreContent = new MIRStoreContent();
				loStoreContent.setName(ipStoreName);
				loStoreContent.setNativeType(lbRelational? "RELATIONAL" : "FILE");
				loStoreContent.setLastModificationTime(MIRDate.getCurrentDate());
				loDirectoryModel.addConnectionStoreContent(loStoreContent);
				
				MIRStoreModel loStoreModel = new MIRStoreModel();
				loStoreModel.setName(ipStoreName);
				loStoreModel.setSystemType(lbRelational? "RELATIONAL" : "FILE");
				loStoreModel.setStoreType(lbRelational? (byte) 0 : (byte) 2);
				MIRMetadataOrigin loOrigin = generateMetadataOrigin();
				loOrigin.setProfileId(ProfileIds.META_INTEGRATION_ETL_SUMMARY__DATA_STORE);
				loStoreModel.addMetadataOrigin(loOrigin);
				loStoreContent.addModel(loStoreModel);
				setModelKey(loStoreModel);
			}
			// The design content's connection and the DI model's store connection are both named
			// after the store, which is how updateStoreModels later finds one from the other.
			MIRConnection loConnection = loDiContent.getClientOfConnection(ipStoreName);
			loResult = ipDiModel.getStoreConnection(ipStoreName);
			// A new connection starts with usage -1 and links the design content to the store
			// content before the usage is combined below.
			if (loResult == null)
			{
				loConnection = new MIRConnection();
				loConnection.setName(ipStoreName);
				loConnection.setUsage((byte)-1);
				loConnection.addClientContent(loDiContent);
				loConnection.addSupplierStoreContent(loStoreContent);
				
				loResult = new MIRStoreConnection();
				loResult.setName(ipStoreName);
				loResult.setNativeType(lbRelational? "RELATIONAL" : "FILE");
				ipDiModel.addStoreConnection(loResult);
			}
			// Usage accumulates across rows through EtlSummarizer.addUsage, so one connection
			// records every role the store plays in this data flow.
			loConnection.setUsage(EtlSummarizer.addUsage(loConnection.getUsage(), ipUsage));
			// 0 = source, 1 = destination, 2 = both
			switch (ipUsage)
			{
			case 0:
				if (!ipDiModel.containsSourceStoreConnection(loResult)) ipDiModel.addSourceStoreConnection(loResult);
				break;
			case 1:
				if (!ipDiModel.containsDestinationStoreConnection(loResult)) ipDiModel.addDestinationStoreConnection(loResult);
				break;
			case 2:
				if (!ipDiModel.containsSourceStoreConnection(loResult)) ipDiModel.addSourceStoreConnection(loResult);
				if (!ipDiModel.containsDestinationStoreConnection(loResult)) ipDiModel.addDestinationStoreConnection(loResult);
				break;
			}
		}
		return loResult;
	}

	/**
	 * Find MIRConnectionDataPackage in MIRStoreConnection by Data Package name.
	 * If it does not exist create and add into model.
	 * 
	 * @param ipConnection
	 * @param ipPackageName
	 * @return
	 */
	private MIRConnectionDataPackage mapToConnectionPackage(MIRStoreConnection ipConnection, String ipPackageName)
	{
		MIRConnectionDataPackage loResult = null;
		if (ipPackageName != null)
		{
			boolean lbRelational =  ipConnection.getNativeType() != null && ipConnection.getNativeType().equalsIgnoreCase("RELATIONAL");
			if (lbRelational)
			{
				loResult = ipConnection.getConnectionPackage(ipPackageName);
				if (loResult == null)
				{
					loResult = new MIRConnectionPackage();
					loResult.setName(ipPackageName);
					loResult.setNativeType("RELATIONAL");
					ipConnection.addConnectionPackage((MIRConnectionPackage)loResult);
				}
			}
			else
			{
				loResult = ipConnection.getConnectionNamespace("Fake Root");
				if (loResult == null)
				{
					loResult = new MIRConnectionNamespace();
					loResult.setName("Fake Root");
					loResult.setNativeType("Fake Root");
					ipConnection.addConnectionNamespace((MIRConnectionNamespace)loResult);
				}
			}
		}
		return loResult;
	}

	/**
	 * Find MIRClassifier in MIRConnectionDataPackage by Table/File name.
	 * If it does not exist create and add into model.
	 * File name can be relative - E.g. 'a/bc/d/file.dat' by root define in table 'AL_LANG'.
	 * 
	 * @param ipDataPackage
	 * @param ipTableName
	 * @return
	 */
	private MIRClassifier mapToClassifier(MIRConnectionDataPackage ipDataPackage, String ipTableName)
	{
		MIRClassifier loResult = null;
		if (ipTableName != null)
		{
			// Packages passing the isInstanceOf((short) 215) check hold tables directly by name;
			// all others hold file paths that are split into nested directories.
			if (ipDataPackage.isInstanceOf((short) 215))
			{
				loResult = (MIRClassifier) ipDataPackage.getNamespaceElement(ipTableName);
				if (loResult == null)
				{
					loResult = new MIRConnectionDataSet();
					loResult.setName(ipTableName);
					loResult.setNativeType("TABLE");
					ipDataPackage.addNamespaceElement(loResult);
				}
			}
			else 
			{
				// Splits on backslash, slash or colon and skips empty segments. Example:
				// "C:\in/a.dat" gives C and in as DIR namespaces and a.dat as a FILE data set.
				// Java's split drops trailing empty strings, so "a/b/" makes b the file.
				String[] laTableNames = ipTableName.split("\\\\|/|:");
				for (int indTableNames = 0;indTableNames < laTableNames.length;indTableNames++)
				{
					String lsTableName = laTableNames[indTableNames]; 
					if (!lsTableName.isEmpty())
					{
						if (indTableNames < laTableNames.length-1)
						{
							// Middle directories  
							MIRNamespaceElement loNamespaceElement = ipDataPackage.getNamespaceElement(lsTableName);
							if (loNamespaceElement != null)
							{
								// An existing element of this name that fails the namespace check
								// leaves the current level unchanged, so the next segment is
								// looked up one level higher than the path implies.
								if (loNamespaceElement.isInstanceOf((short) 356))
								{
									ipDataPackage = (MIRConnectionNamespace) loNamespaceElement;
								}
							}
							else
							{
								MIRConnectionNamespace loNamespace = new MIRConnectionNamespace();
								loNamespace.setName(lsTableName);
								loNamespace.setNativeType("DIR");
								ipDataPackage.addNamespaceElement(loNamespace);
								ipDataPackage = loNamespace;							
							}
						}
						else
						{
							// Last segment. It is Flat text file.
							loResult = (MIRClassifier) ipDataPackage.getNamespaceElement(lsTableName);
							if (loResult == null)
							{
								loResult = new MIRConnectionDataSet();
								loResult.setName(lsTableName);
								loResult.setNativeType("FILE");
								ipDataPackage.addNamespaceElement(loResult);
							}
						}
					}
				}
			}
		}
		return loResult;
	}

	/**
	 * Find MIRFeature in MIRClassifier by Column/Field name.
	 * If it does not exist create and add into model.
	 * 
	 * @param ipClassifier
	 * @param ipColumnName
	 * @return
	 */
	private MIRFeature mapToFeature(MIRClassifier ipClassifier, String ipColumnName)
	{
		MIRFeature loResult = null;
		if (ipColumnName != null)
		{
			// Fields are matched by name, so repeated rows for one column return the same feature.
			loResult = ipClassifier.getFeature(ipColumnName);
			if (loResult == null)
			{
				loResult = new MIRConnectionDataAttribute();
				loResult.setName(ipColumnName);
				// TABLE classifiers get COLUMN features and all others, including files, get
				// FIELD.
				loResult.setNativeType(ipClassifier.getNativeType() != null && ipClassifier.getNativeType().equalsIgnoreCase("TABLE")? "COLUMN" : "FIELD");
				// Positions are 1-based in creation order: the first feature gets 1, the third
				// gets 3.
				loResult.setPosition((short)(1+ipClassifier.getFeatureCount()));
				ipClassifier.addFeature(loResult);
			}
		}
		return loResult;
	}

	/**
	 * Find MIRFeatureMap in MIRModel by source and destination features.
	 * If it does not exist create and add into model.
	 * 
	 * @param ipSrcFeature
	 * @param ipTrgFeature
	 * @return
	 */
	private MIRFeatureMap mapToFeatureMap(MIRFeature ipSrcFeature, MIRFeature ipTrgFeature, String ipMappingText)
	{
		MIRFeatureMap loResult = null;
		if (ipTrgFeature != null)
		{
			MIRModel loRootModel = ipTrgFeature.getRootModel();
			if (loRootModel != null)
			{
				// The cast assumes the target feature lives in a MIRDiModel, which holds because
				// run builds both chains from one data flow model.
				MIRDiModel loDiModel = (MIRDiModel)loRootModel;
				MIRClassifier loSrcClassifier = (MIRClassifier) (ipSrcFeature != null? ipSrcFeature.getParent() : null); 
				MIRClassifier loTrgClassifier = (MIRClassifier) ipTrgFeature.getParent();
				
				MIRClassifierMap loClassifierMap = loTrgClassifier.getDestinationOfClassifierMap();
				if (loClassifierMap == null)
				{
					loClassifierMap = new MIRClassifierMap();
					loClassifierMap.addDestinationClassifier(loTrgClassifier);
					loDiModel.addClassifierMap(loClassifierMap);
				}
				if (loSrcClassifier != null)
				{
					if (!loClassifierMap.containsSourceClassifier(loSrcClassifier))
					{
						loClassifierMap.addSourceClassifier(loSrcClassifier);
					}
				}
				loResult = ipTrgFeature.getDestinationOfFeatureMap();
				if (loResult == null)
				{
					loResult = new MIRFeatureMap();
					loResult.addDestinationFeature(ipTrgFeature);
					loClassifierMap.addFeatureMap(loResult);
				}
				if (ipSrcFeature != null)
				{
					if (!loResult.containsSourceFeature(ipSrcFeature))
					{
						loResult.addSourceFeature(ipSrcFeature);
					}
				}
				// Mapping texts are joined with ";": "" plus "A" gives "A", then "B" gives "A;B",
				// and "A" again is not appended. The test is a substring check, so "A" after "AB"
				// is also not appended.
				if (!loResult.getOperation().contains(ipMappingText)) loResult.setOperation(loResult.getOperation()+(loResult.getOperation().isEmpty()?"":";")+ipMappingText);
			}
		}
		return loResult;
	}

	/**
	 * Update MIRAttribute in MIRClassifier by MIRFeature.
	 * If it does not exist create and add into model.
	 * 
	 * @param ipClassifier
	 * @param ipFeature
	 * @return
	 */
	private MIRAttribute mergeAttribute(MIRClassifier ipClassifier, MIRFeature ipFeature, MIRType ipType)
	{
		MIRAttribute loResult = null;
		MIRFeature loFeatureOld = ipClassifier.getFeature(ipFeature.getName());
		if (loFeatureOld == null)
		{
			loResult = new MIRAttribute();
			loResult.setName(ipFeature.getName());
			loResult.addType(ipType);
			loResult.setNativeType(ipFeature.getNativeType());
			ipClassifier.addFeature(loResult);
		}
		else if (loFeatureOld.isInstanceOf((short) 14))
		{
			loResult = (MIRAttribute) loFeatureOld;
		}
		return loResult;
	}

	/**
	 * Update MIRAttribute in MIRClass by MIRFeature.
	 * If it does not exist create and add into model.
	 * 
	 * @param ipClass
	 * @param ipFeature
	 * @return
	 */
	private MIRAttribute mergeAttribute(MIRClass ipClass, MIRFeature ipFeature, MIRType ipType)
	{
		return mergeAttribute((MIRClassifier)ipClass, ipFeature, ipType);
	}

	/**
	 * Update MIRAttribute in MIRFlatTextFile by MIRFeature.
	 * If it does not exist create and add into model.
	 * 
	 * @param ipFlatTextFile
	 * @param ipFeature
	 * @return
	 */
	private MIRAttribute mergeAttribute(MIRFlatTextFile ipFlatTextFile, MIRFeature ipFeature, MIRType ipType)
	{
		// The position is set only while it is still 0, and the count already includes the
		// attribute just added, so a file that had 2 attributes gives the new one position 3.
		MIRAttribute loResult = mergeAttribute((MIRClassifier)ipFlatTextFile, ipFeature, ipType);
		if (loResult != null) 
		{
			if (loResult.getPosition() == 0) loResult.setPosition((short) ipFlatTextFile.getFeatureCount());
			// Lineage option 512 is applied to every returned attribute, new or existing.
			loResult.setLineageOption(512);
		}
		return loResult;
	}

	/**
	 * Update MIRClass in MIRDatabaseSchema by MIRClassifier.
	 * If it does not exist create and add into model.
	 * 
	 * @param ipPackage
	 * @param ipClassifier
	 * @return
	 */
	private MIRClass mergeClass(MIRDatabaseSchema ipPackage, MIRClassifier ipClassifier, MIRType ipType)
	{
		MIRClass loResult = null;
		MIRNamespaceElement loSchemeElementOld = ipPackage.getNamespaceElement(ipClassifier.getName());
		if (loSchemeElementOld == null)
		{
			loResult = new MIRClass();
			loResult.setName(ipClassifier.getName());
			loResult.setNativeType(ipClassifier.getNativeType());
			ipPackage.addNamespaceElement(loResult);
		}
		else if (loSchemeElementOld.isInstanceOf((short) 13))
		{
			loResult = (MIRClass) loSchemeElementOld;
		}
		if (loResult != null)
		{
			SortedSet<MIRFeature> loFeatures = ipClassifier.getFeatures();
			for (MIRFeature loFeature : loFeatures)
			{
				mergeAttribute(loResult,loFeature, ipType);
			}
		}
		return loResult;
	}

	/**
	 * Update MIRFlatTextFile in MIRFileDirectory by MIRClassifier.
	 * If it does not exist create and add into model.
	 * 
	 * @param ipPackage
	 * @param ipClassifier
	 * @return
	 */
	private MIRFlatTextFile mergeFlatTextFile(MIRFileDirectory ipPackage, MIRClassifier ipClassifier, MIRType ipType)
	{
		MIRFlatTextFile loResult = null;
		MIRNamespaceElement loSchemeElementOld = ipPackage.getNamespaceElement(ipClassifier.getName());
		if (loSchemeElementOld == null)
		{
			loResult = new MIRFlatTextFile();
			loResult.setName(ipClassifier.getName());
			loResult.setNativeType(ipClassifier.getNativeType());
			// Each new flat file gets a fresh delimited descriptor; existing files keep whatever
			// descriptor they have.
			loResult.addFlatFileDescriptor(new MIRDelimitedFileDescriptor());
			ipPackage.addNamespaceElement(loResult);
		}
		else if (loSchemeElementOld.isInstanceOf((short) 209))
		{
			loResult = (MIRFlatTextFile) loSchemeElementOld;
		}
		if (loResult != null)
		{
			SortedSet<MIRFeature> loFeatures = ipClassifier.getFeatures();
			for (MIRFeature loFeature : loFeatures)
			{
				mergeAttribute(loResult,loFeature, ipType);
			}
		}
		return loResult;
	}

	/**
	 * Update MIRDatabaseSchema in MIRStoreModel by MIRConnectionPackage.
	 * If it does not exist create and add into model.
	 * 
	 * @param ipStoreModel
	 * @param ipConnectionPackage
	 * @return
	 */
	private MIRDatabaseSchema mergeDatabaseSchema(MIRStoreModel ipStoreModel, MIRConnectionPackage ipConnectionPackage, MIRType ipType)
	{
		MIRDatabaseSchema loResult = null;
		MIRDataPackage loPackageWoNamespaceOld = ipStoreModel.getDataPackage(ipConnectionPackage.getName());
		if (loPackageWoNamespaceOld == null)
		{
			loResult = new MIRDatabaseSchema();
			loResult.setName(ipConnectionPackage.getName());
			loResult.setNativeType(ipConnectionPackage.getNativeType());
			ipStoreModel.addDataPackage(loResult);
		}
		else if (loPackageWoNamespaceOld.isInstanceOf((short) 72))
		{
			loResult = (MIRDatabaseSchema) loPackageWoNamespaceOld;
		}
		if (loResult != null)
		{
			SortedSet<MIRNamespaceElement> loNamespaceElements = ipConnectionPackage.getNamespaceElements();
	    	for (MIRNamespaceElement loNamespaceElement : loNamespaceElements)
			{
	    		if (loNamespaceElement.isInstanceOf((short) 75))
	    		{
	    			mergeClass(loResult, (MIRClassifier)loNamespaceElement,ipType);
	    		}
			}
		}
		return loResult;
	}
	
	/**
	 * Update MIRFileDirectory in MIRFileDirectory by MIRConnectionNamespace.
	 * If it does not exist create and add into model.
	 * 
	 * @param ipPackage
	 * @param ipConnectionNamespace
	 * @return
	 */
	private MIRFileDirectory mergeFileDirectory(MIRFileDirectory ipPackage, MIRConnectionNamespace ipConnectionNamespace, MIRType ipType)
	{
		MIRFileDirectory loResult = null;
		MIRNamespaceElement loSchemeElementOld = ipPackage.getNamespaceElement(ipConnectionNamespace.getName());
		if (loSchemeElementOld == null)
		{
			loResult = new MIRFileDirectory();
			loResult.setName(ipConnectionNamespace.getName());
			loResult.setNativeType(ipConnectionNamespace.getNativeType());
			ipPackage.addNamespaceElement(loResult);
		}
		else if (loSchemeElementOld.isInstanceOf((short) 207))
		{
			loResult = (MIRFileDirectory) loSchemeElementOld;
		}
		if (loResult != null)
		{
			SortedSet<MIRNamespaceElement> loNamespaceElements = ipConnectionNamespace.getNamespaceElements();
	    	for (MIRNamespaceElement loNamespaceElement : loNamespaceElements)
			{
	    		if (loNamespaceElement.isInstanceOf((short) 254))
	    		{
	    			mergeFlatTextFile(loResult, (MIRClassifier)loNamespaceElement,ipType);
	    		}
	    		else if (loNamespaceElement.isInstanceOf((short) 321))
	    		{
	    			mergeFileDirectory(loResult, (MIRConnectionNamespace)loNamespaceElement,ipType);
	    		}
	    	}
		}
		return loResult;
	}
	
	/**
	 * Update MIRFileDirectory in MIRStoreModel by MIRConnectionNamespace.
	 * If it does not exist create and add into model.
	 * 
	 * @param ipStoreModel
	 * @param ipConnectionNamespace
	 * @return
	 */
	private MIRFileDirectory mergeFileDirectory(MIRStoreModel ipStoreModel, MIRConnectionNamespace ipConnectionNamespace, MIRType ipType)
	{
		MIRFileDirectory loResult = null;
		MIRDataPackage loPackageWoNamespaceOld = ipStoreModel.getDataPackage(ipConnectionNamespace.getName());
		if (loPackageWoNamespaceOld == null)
		{
			loResult = new MIRFileDirectory();
			loResult.setName(ipConnectionNamespace.getName());
			loResult.setNativeType(ipConnectionNamespace.getNativeType());
			ipStoreModel.addDataPackage(loResult);
		}
		else if (loPackageWoNamespaceOld.isInstanceOf((short) 207))
		{
			loResult = (MIRFileDirectory) loPackageWoNamespaceOld;
		}
		if (loResult != null)
		{
			SortedSet<MIRNamespaceElement> loNamespaceElements = ipConnectionNamespace.getNamespaceElements();
	    	for (MIRNamespaceElement loNamespaceElement : loNamespaceElements)
			{
	    		if (loNamespaceElement.isInstanceOf((short) 254))
	    		{
	    			mergeFlatTextFile(loResult, (MIRClassifier)loNamespaceElement,ipType);
	    		}
	    		else if (loNamespaceElement.isInstanceOf((short) 321))
	    		{
	    			mergeFileDirectory(loResult, (MIRConnectionNamespace)loNamespaceElement,ipType);
	    		}
	    	}
		}
		return loResult;
	}
	
	/**
	 * For each store it visits every data flow connected to it and merges that flow's packages and
	 * namespaces into the one store model. Because merges only add, a store used by several flows
	 * ends up with the union of their tables, files and columns. progCounter counts merged
	 * packages and namespaces.
	 */
	void updateStoreModels(MIRDirectoryStructureModel ipDirectoryStructureModel, String ipRepositoryName)
	{
		int progCounter = 0;
		long lastProgressMessageTime = System.currentTimeMillis();
		
		SortedSet<MIRStoreContent> lStoreContents = ipDirectoryStructureModel.getConnectionStoreContents();
		for (MIRStoreContent lStoreContent : lStoreContents)
		{
			MIRStoreModel lStoreModel = (MIRStoreModel) lStoreContent.getModel();
			// All types are undefined in SAP/BO DataServices.
			MIRType lType = lStoreModel.getType(scDefTypeName);
			if (lType == null)
			{
				lType = new MIRBaseType();
				lType.setName(scDefTypeName);
				lStoreModel.addType(lType);
			}
			SortedSet<MIRConnection> lSupplierOfConnections = lStoreContent.getSupplierOfConnections();
			for (MIRConnection lSupplierOfConnection : lSupplierOfConnections)
			{
				// Store connection and connection share the store name, as set in
				// mapToStoreConnection, so the name lookup on the client's model finds the
				// matching store connection.
				MIRStoreConnection lStoreConnection = lSupplierOfConnection.getClientContent().getModel().getStoreConnection(lSupplierOfConnection.getName());
				SortedSet<MIRConnectionPackage> lConnectionPackages = lStoreConnection.getConnectionPackages();
				for (MIRConnectionPackage lConnectionPackage : lConnectionPackages)
				{
					mergeDatabaseSchema(lStoreModel, lConnectionPackage, lType);
					progCounter++;
					if (System.currentTimeMillis() - lastProgressMessageTime > PROGRESS_MESSAGE_INTERVAL)
					{
						MBC_SAPBODS.MSG_PROCESSED_TABLE_VIEW.log(Integer.toString(progCounter));
						lastProgressMessageTime = System.currentTimeMillis();
					}
				}
				SortedSet<MIRConnectionNamespace> lConnectionNamespaces = lStoreConnection.getConnectionNamespaces();
				for (MIRConnectionNamespace lConnectionNamespace : lConnectionNamespaces)
				{
					mergeFileDirectory(lStoreModel, lConnectionNamespace, lType);
					progCounter++;
					if (System.currentTimeMillis() - lastProgressMessageTime > PROGRESS_MESSAGE_INTERVAL)
					{
						MBC_SAPBODS.MSG_PROCESSED_TABLE_VIEW.log(Integer.toString(progCounter));
						lastProgressMessageTime = System.currentTimeMillis();
					}
				}
			}
		}
	}
	
	/**
	 * Make MIRDiRuntimeContent and also necessary MIRModel, MIRSummaryMap and MIRConnection.
	 * 
	 * @param ipMixManager
	 * @param ipDesignContent
	 * @return
	 * @throws MIRException
	 */
	private MIRDiRuntimeContent makeRuntimeModel(MIRMixManager ipMixManager, MIRDiDesignContent ipDesignContent) throws MIRException
	{
		// Reread from file.
		MIRModel loDiModel = new MIRMixManager().readFile(ipMixManager.getFile(ipDesignContent));
		
		MIRDiRuntimeContent loRuntimeContent = new MIRDiRuntimeContent();
		loRuntimeContent.setName(ipDesignContent.getName());
		loRuntimeContent.addModel(loDiModel);
		loRuntimeContent.setLastModificationTime(ipDesignContent.getLastModificationTime());
		ipDesignContent.addDiRuntimeContent(loRuntimeContent);

		// collect feature maps
		ObjectCollector loFeatureMaps = new ObjectCollector(new short[] { 78 });
		loFeatureMaps.collect(loDiModel);
		Set<MIRFeatureMap> loFeatureMapsSet = loFeatureMaps.getObjects();
		for (MIRFeatureMap lFeatureMap : loFeatureMapsSet)
		{
			MIRFeature loDestFeature = lFeatureMap.getDestinationFeature();
			MIRSummaryMap loSummaryMap = new MIRSummaryMap();
			loSummaryMap.addDestinationFeature(loDestFeature);
			loSummaryMap.setOperation(lFeatureMap.getOperation());
			SortedSet<MIRFeature> loSrcFeatures = lFeatureMap.getSourceFeatures();
			for (MIRFeature loSrcFeature : loSrcFeatures)
			{
				loSummaryMap.addSourceFeature(loSrcFeature);
			}
		}
		// The key is computed after the summary maps are added, so it reflects the reread model.
		setModelKey(loDiModel);
		
		SortedSet<MIRConnection> loClientConnections = ipDesignContent.getClientOfConnections();
		for (MIRConnection loClientConnection : loClientConnections)
		{
			MIRStoreContent loStoreContent = loClientConnection.getSupplierStoreContent();
			MIRConnection loConnection = new MIRConnection();
			loConnection.setName(loClientConnection.getName());
			loConnection.setUsage(loClientConnection.getUsage());
			loConnection.addClientContent(loRuntimeContent);
			loConnection.addSupplierStoreContent(loStoreContent);
		}

		return loRuntimeContent;
	}
	
	/** Make connection to SAP/BO DataServices database
	 * @param ipUrl
	 * @param ipUser
	 * @param ipPassword
	 * @return
	 * @throws SQLException
	 */
	private Connection makeConnection(String ipUrl, String ipUser, String ipPassword) throws SQLException
	{
		Connection lMetaConnection;
		
		BLIB.DBG_DEBUG.log("Connecting to: " + ipUrl + " ..."); 
		lMetaConnection = DriverManager.getConnection(ipUrl, ipUser, ipPassword);
		
		return lMetaConnection;
	}

	/** Close connection to SAP/BO DataServices database; its statements and result sets close with it.
	 * @param ipConnection
	 */
	private static void closeConnection(Connection ipConnection)
	{
		if (ipConnection != null)
		{
			try
			{
				ipConnection.close();
			}
			catch (SQLException e)
			{
				BLIB.DBG_DEBUG.log("Can not close connection: '" + e.getMessage() + "'");
			}
		}
	}

	/** Check access to SAP/BO DataServices table.
	 * @param ipConnectionMeta
	 * @param ipTableName
	 * @throws MIRException
	 */
	private void checkAccessToTable(Connection ipConnectionMeta, String ipTableName) throws MIRException
	{
		MBC_SAPBODS.DBG_CHECK_TABLE.log(ipTableName);
		try
		{
			Statement lStatementTmp = ipConnectionMeta.createStatement();
			String lSqlCheckTable = "SELECT 1 FROM " + ipTableName + " WHERE 1=0";
			ResultSet lResultSetTmp = lStatementTmp.executeQuery(lSqlCheckTable);
			while (lResultSetTmp.next());
			lStatementTmp.close();
		}
		catch (Exception e)
		{
			throw new MIRException(MBC_SAPBODS.ERR_CHECK_TABLE.getMessage(ipTableName), e);
		}
	}

	// Calculate Model key
	private MIRContent setModelKey(MIRModel ipModel) throws MIRException
	{
		MIRContent loResult = ipModel.getContent();
		if (loResult != null)
		{
			BoChecksum loModelChecksum = new BoChecksum();
			loModelChecksum.compute(ipModel);
			loResult.setModelKey(loModelChecksum.getStructure());
		}
		return loResult;
	}

	/**
	 * Run java bridge - read model and create MIR model.
	 */
	public MIRDirectoryStructureModel run(BridgeOptions ipBridgeOptions, MIRMixManager ipMixManager) throws MIRException
	{
		MIRDirectoryStructureModel loRoot;
		
		// Only the URL is required; user, password and data flow filter are optional options.
		String lsMetaConnectionString = ipBridgeOptions.getValue(MBC_SAPBODS.SAPDS_URL, true);
		String lsUserId = ipBridgeOptions.getValue(MBC_SAPBODS.SAPDS_USER, false);
		String lsPassword = ipBridgeOptions.getValue(MBC_SAPBODS.SAPDS_PASSWORD, false);
		String lsDataFlowFilter = ipBridgeOptions.getValue(MBC_SAPBODS.SAPDS_DATA_FLOW, false);
		ipBridgeOptions.getValue(MBC_SAPBODS.SAPDS_MISCELLANEOUS, false);
		Connection lMetaConnection = null;
		try
		{
			lMetaConnection = makeConnection(lsMetaConnectionString, lsUserId, lsPassword);

			// Alias and directory maps must be filled before the mapping query, since each
			// relational row resolves its owner through getSchema.
			cSapAliasToSchema loAliasToSchema = new cSapAliasToSchema(lMetaConnection);
			
			// Map DataFlow/Target Table/ Source Table/Target Column / Source column / Transformation
			final String slSelect = 
					"SELECT" +
					" maptext.DF_NAME," +
					" maptext.TRG_TAB_NAME," +
					" maptext.TRG_TAB_DESC," +
					" maptext.TRG_OWNER," +
					" maptext.TRG_DS," +
					" maptext.TRG_TYPE," +
					" maptext.TRG_USAGE," +
					" maptext.TRG_COL_NAME," +
					" maptext.TRG_COL_DESC," +
					" colmap.SRC_TAB_NAME," +
					" colmap.SRC_TAB_DESC," +
					" colmap.SRC_OWNER," +
					" colmap.SRC_DS," +
					" colmap.SRC_TYPE," +
					" colmap.SRC_COL_NAME," +
					" colmap.SRC_COL_DESC," +
					" maptext.MAPPING_TYPE," +
					" maptext.MAPPING_TEXT" +
					" FROM" +
					" AL_COLMAP_TEXT maptext" +
					" LEFT OUTER JOIN" +
					" AL_COLMAP colmap" +
					" ON" +
					" maptext.DF_NAME = colmap.DF_NAME AND" +
					" maptext.TRG_TAB_NAME = colmap.TRG_TAB_NAME AND" +
					" maptext.TRG_OWNER = colmap.TRG_OWNER AND" +
					" maptext.TRG_DS = colmap.TRG_DS AND" +
					" maptext.TRG_COL_NAME = colmap.TRG_COL_NAME " +
					(!lsDataFlowFilter.isEmpty()? "WHERE 1=1 " + new SqlFilterPrinter(new SqlFilterParser(lsDataFlowFilter), SqlFilterPrinter.TargetType.Table).getSQLFilter("maptext.DF_NAME") : "" ) +
					"";		
							
			MBC_SAPBODS.MSG_SELECT_RELATIONSHIPS.log();
			
			// get column mappings
			Statement lStatement = lMetaConnection.createStatement();
			BLIB.DBG_DEBUG.log("Execute statement': " + slSelect + "' ...");
			ResultSet lResultSet = lStatement.executeQuery(slSelect);
			
			MIRDirectoryStructureModel loDirectoryStructureModel = new MIRDirectoryStructureModel();
			// The directory model is named after the connection URL.
			loDirectoryStructureModel.setName(lsMetaConnectionString);
			loDirectoryStructureModel.setType((byte) 0);
			
			int progCounter = 0;
			long lastProgressMessageTime = System.currentTimeMillis();
			MBC_SAPBODS.MSG_PROCESS_RELATIONSHIPS.log();

			// The first next() is taken outside the loop so that an empty result can log a warning
			// instead of silently producing an empty model.
			boolean hasNext = lResultSet.next();
			if (!hasNext)
			{
				MBC_SAPBODS.WRN_NO_MAPPINGS_FOUND.log();
			}
			else
			{
				while (hasNext)
				{
					String srcType = getValue(lResultSet, "SRC_TYPE");
					String trgType = getValue(lResultSet, "TRG_TYPE");
					String srcDs = getValue(lResultSet, "SRC_DS");
					String trgDs = getValue(lResultSet, "TRG_DS");
					
					// Rows with any null type or data store name are skipped, which also covers
					// unmatched outer-join rows; progCounter still counts them.
					if ((srcType!= null)&&(trgType!= null)&&(srcDs!= null)&&(trgDs!= null))
					{
						boolean srcRelational = srcType == null || srcType.equalsIgnoreCase("Table") || srcType.equalsIgnoreCase("Transform");
						boolean trgRelational = trgType == null || trgType.equalsIgnoreCase("Table") || trgType.equalsIgnoreCase("Transform");

						String srcSchema = null;
						// Relational owners are translated through the alias map; every file row
						// uses "Fake Root", the same namespace name mapToConnectionPackage gives
						// file connections.
						if (srcRelational)
						{
							srcSchema = loAliasToSchema.getSchema(srcDs,getValue(lResultSet, "SRC_OWNER"));
						}
						else
						{
							srcSchema = "Fake Root";
						}
						
						String trgSchema = null;
						if (trgRelational)
						{
							trgSchema = loAliasToSchema.getSchema(trgDs,getValue(lResultSet, "TRG_OWNER"));
						}
						else
						{
							trgSchema = "Fake Root";
						}
						
						MIRDiModel loDiModel = mapToDiModel(loDirectoryStructureModel, getValue(lResultSet, "DF_NAME"));
						
						// usage 0 = source, 1 = destination
						mapToFeatureMap(
						mapToFeature(mapToClassifier(mapToConnectionPackage(mapToStoreConnection(loDiModel, srcDs, srcType, (byte) 0), srcSchema), getValue(lResultSet, "SRC_TAB_NAME")),getValue(lResultSet, "SRC_COL_NAME")),
						mapToFeature(mapToClassifier(mapToConnectionPackage(mapToStoreConnection(loDiModel, trgDs, trgType, (byte) 1), trgSchema), getValue(lResultSet, "TRG_TAB_NAME")),getValue(lResultSet, "TRG_COL_NAME")),
						getValue(lResultSet, "MAPPING_TEXT"));
						
						setModelKey(loDiModel);
						
						if (System.currentTimeMillis() - lastProgressMessageTime > PROGRESS_MESSAGE_INTERVAL)
						{
							MBC_SAPBODS.MSG_PROCESSED_RELATIONSHIPS.log(Integer.toString(progCounter));
							lastProgressMessageTime = System.currentTimeMillis();
						}
					
					}
					hasNext = lResultSet.next();
					// Counts every row read, skipped ones included, so progress messages report
					// rows rather than mappings.
					progCounter++;
				}
			}
			
			// Update Store Content
			updateStoreModels(loDirectoryStructureModel,lsMetaConnectionString);
			for (MIRStoreContent loStoreContent : loDirectoryStructureModel.getConnectionStoreContents())
			{
				setModelKey(loStoreContent.getModel());
			}

			MBC_SAPBODS.MSG_CREATE_RUNTIME_MODELS.log();
			
			// Make runtime model
			// Save model by object collector 
			// So model is in two file versions - design and runtime
			ObjectCollector loDesignContentCollector = new ObjectCollector(new short[] { 278 });
			loDesignContentCollector.collect(loDirectoryStructureModel);
			Set<MIRDiDesignContent> loDesignContentSet = loDesignContentCollector.getObjects();
			for (MIRDiDesignContent loContent : loDesignContentSet)
			{
				ipMixManager.saveModel(loContent);
				makeRuntimeModel(ipMixManager, loContent);
			}
			
			MBC_SAPBODS.MSG_SAVE_ALL_MODELS.log();

			// Save All models
			ObjectCollector loAllContentCollector = new ObjectCollector(new short[] { 159 });
			loAllContentCollector.collect(loDirectoryStructureModel);
			Set<MIRContent> loAllContentSet = loAllContentCollector.getObjects();
			for (MIRContent loContent : loAllContentSet)
			{
				ipMixManager.saveModel(loContent);
				// Free memory
				loContent.getModel().delete();
			}
			
			// Origin
			MIRMetadataOrigin loOrigin = generateMetadataOrigin();
			loOrigin.setProfileId(ProfileIds.SAPBODATASERVICES__REPOSITORY);
			
			loDirectoryStructureModel.addMetadataOrigin(loOrigin);
			
			loRoot = loDirectoryStructureModel;
			// The directory structure is saved last, after every content it refers to has been
			// saved.
			ipMixManager.saveDirectoryStructure(loRoot);
		}
		catch (Exception e)
		{
			// Any failure, SQL or model, is wrapped in MIRException, and the finally block closes
			// the connection on both success and failure.
			throw new MIRException(e);
		}
		finally
		{
			closeConnection(lMetaConnection);
		}

		return loRoot;
	}

	/**
	 * Test method parameters.
	 * Make connection to the repository database.
	 * Check access to tables.
	 */
	public boolean test(BridgeOptions ipBridgeOptions) throws MIRException
	{
		final String lsMetaConnectionString = ipBridgeOptions.getValue(MBC_SAPBODS.SAPDS_URL, true);
		final String lsUserId = ipBridgeOptions.getValue(MBC_SAPBODS.SAPDS_USER, false);
		final String lsPassword = ipBridgeOptions.getValue(MBC_SAPBODS.SAPDS_PASSWORD, false);
		Connection lMetaConnection = null;
		try
		{
			lMetaConnection = makeConnection(lsMetaConnectionString, lsUserId, lsPassword);
			
			checkAccessToTable(lMetaConnection, "AL_COLMAP_TEXT");
			checkAccessToTable(lMetaConnection, "AL_COLMAP");
			checkAccessToTable(lMetaConnection, "AL_LANGTEXT");
			checkAccessToTable(lMetaConnection, "AL_LANG");
		}
		catch (Exception e)
		{
			throw new MIRException(e);
		}
		finally
		{
			closeConnection(lMetaConnection);
		}
		return true;
	}

	/**
	 * Browse method.
	 * Implementation - get from DB list of Data Flows.
	 * Return MIRDirectoryStructureModel with list of MIRDiDesignContent/MIRDiRuntimeContent and suitable Id's. 
	 */
	public MIRDirectoryStructureModel browse(String ipBrowseOptionName, BridgeOptions ipBridgeOptions) throws MIRException
	{
		final String lsUrl = ipBridgeOptions.getValue(MBC_SAPBODS.SAPDS_URL, true);
		final String lsUser = ipBridgeOptions.getValue(MBC_SAPBODS.SAPDS_USER, false);
		final String lsPassword = ipBridgeOptions.getValue(MBC_SAPBODS.SAPDS_PASSWORD, false);
		
		MIRDirectoryStructureModel loResult = null;
		Connection lConnection = null;
		try
		{					
			if (MBC_SAPBODS.SAPDS_DATA_FLOW.getParameterId().equals(ipBrowseOptionName))
			{
				final String lDataFlowsSelect = 
						"SELECT DISTINCT maptext.DF_NAME" +
						" FROM AL_COLMAP_TEXT maptext ";
				lConnection = makeConnection(lsUrl, lsUser, lsPassword);
				Statement lStatement = lConnection.createStatement();
				BLIB.DBG_DEBUG.log("Execute statement': " + lDataFlowsSelect + "' ...");
				ResultSet lResultSet = lStatement.executeQuery(lDataFlowsSelect);

				loResult = new MIRDirectoryStructureModel();
				loResult.setName(lsUrl);
				loResult.setType((byte) 0);
			
				MIRMetadataOrigin loOrigin = generateMetadataOrigin();
				loOrigin.setProfileId(ProfileIds.SAPBODATASERVICES__REPOSITORY);
				
				loResult.addMetadataOrigin(loOrigin);

				int progCounter = 0;
				long lastProgressMessageTime = System.currentTimeMillis();
				boolean hasNext;
				MBC_SAPBODS.MSG_PROCESS_RELATIONSHIPS.log();
				hasNext = lResultSet.next();
				// No row produces an empty directory model rather than an error.
				while (hasNext)
				{
					String lDataflowName = getValue(lResultSet, "DF_NAME");
					MIRDiDesignContent loDesignContent = new MIRDiDesignContent();
					MIRDiRuntimeContent loRuntimeContent = new MIRDiRuntimeContent();
					loDesignContent.setName(lDataflowName);
					loRuntimeContent.setName(lDataflowName);
					loRuntimeContent.setNativeId(lDataflowName);
					loDesignContent.addDiRuntimeContent(loRuntimeContent);

					loResult.addFolderContent(loDesignContent);
					if (System.currentTimeMillis() - lastProgressMessageTime > PROGRESS_MESSAGE_INTERVAL)
					{
						MBC_SAPBODS.MSG_PROCESSED_RELATIONSHIPS.log(Integer.toString(progCounter));
						lastProgressMessageTime = System.currentTimeMillis();
					}
					hasNext = lResultSet.next();
					progCounter++;
				}
			}
			
		}
		catch (Exception e)
		{
			throw new MIRException(e);
		}
		finally
		{
			closeConnection(lConnection);
		}
		return loResult;
	}
}
