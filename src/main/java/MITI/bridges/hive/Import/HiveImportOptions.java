/*
 * Holds the settings for a Hive metadata import: candidate JDBC drivers, connection string, user
 * and Kerberos credentials, plus options parsed from a miscellaneous-arguments string through
 * Exec.getMiscellaneousArguments. One constructor takes connection details directly; the other
 * reads them from -dp keys in such a string. setMiscellaneous then fills fetch size, debug, export
 * folder, partition, diff and cache flags, and must run before their getters and before
 * getOptionsHash, or those see defaults and nulls. getOptionsHash folds the settings that shape
 * the imported model into one string key.
 */
package MITI.bridges.hive.Import;

import MITI.MIRException;
import MITI.bridges.concurrent.MIRThreadPoolManager;
import MITI.bridges.dataquality.DataQualityBridgeOptions;
import MITI.bridges.jdbc4.Import.options.DifferenceDetectionLevel;
import MITI.bridges.jdbc4.Import.options.IJDBConnectionOptions;
import MITI.bridges.jdbc4.Import.options.IOptionsHash;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.Exec;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;

public class HiveImportOptions implements IJDBConnectionOptions, IOptionsHash
{

   private String[] driverClassNameList = null;

   /**
    * Stays empty until setDriverClassName picks one of the names in driverClassNameList.
    */
   private String selecteDriverClassName = "";
   private String connectString = "";

   /** User identity */
   String password;
   String user;

   private boolean importIndexes = false;
   /** JDBC Fetch Size. */
   private int fetchSize = 10;
   /** Debugging flag (-d). */
   public boolean debugIsON = false;
   /** Worker Threads. */
   private int maxWorkerThreads = 0;
   /** Hive QL folder (-zip). */
   private String hiveQlPath = null;
   /** Schema filtering. */
   private SqlFilterPrinter schemaFilterPrn = null;
   /** Table filtering. */
   private JdbcSqlFilterPrinter tableFilterPrn;
   /** Database schemas to extract in text format. */
   private String schemasText;
   /** SerDe jars. */
   private List<String> serDeJars = new ArrayList<String>();
   /** Hive metastore database name. */
   private String metastoreDatabaseName;
   /** -location.skip flag */
   private boolean ignoreExternalFiles = false;
   /** -partition.allsamples flag */
   private boolean isImportAllPartitionLocationSamples;
   /** Profile options. */
   private DataQualityBridgeOptions profileOptions = new DataQualityBridgeOptions();

   private DifferenceDetectionLevel diffLevel;
   private String diffDetectionLevel;
   private boolean isImportPartitions;
   private boolean isUsedModelName;

   private String partitionFilter;

   private String krb5ConfigFilePath;
   private String keytabFile;
   private String kerberosProxyUser;
   private String kerberosUser;
   private boolean isPrintPartitionDebugMessages;
   private boolean isSuccessOnNetworkErrors;

   private boolean isCacheClear;
   private boolean isTableCacheEnabled;

   /** Constructor. */
   public HiveImportOptions(String[] driverClassNameList, String connectString, String keytabFile, String kerberosUser, String kerberosProxyUser, String password)
   {
      this.driverClassNameList = driverClassNameList;
      this.connectString = connectString;
      this.keytabFile = keytabFile;
      this.kerberosProxyUser = kerberosProxyUser;
      this.kerberosUser = kerberosUser;
      // The Kerberos user also becomes the plain user returned by getUser.
      setUser(kerberosUser);
      setPassword(password);
   }

   public HiveImportOptions(String[] driverClassNameList, String miscellaneousArgs)
   {
      // Keys keep their leading dash, as in -dpUrl; any key absent from the string yields null, so
      // the matching field is left null.
      Map<String, String> miscellaneousArguments = Exec.getMiscellaneousArguments(miscellaneousArgs);
      
      String user = miscellaneousArguments.get("-dpUser");
      // User and password are set only when given, so otherwise they stay null.
      if (user != null)
         setUser(user);
      
      String password = miscellaneousArguments.get("-dpPassword");
      if (password != null)
         setPassword(decode(password));

      this.driverClassNameList = driverClassNameList;
      
      connectString = miscellaneousArguments.get("-dpUrl");
      krb5ConfigFilePath = miscellaneousArguments.get("-dpKrb5Config");
      
      keytabFile = miscellaneousArguments.get("-dpKeytab");
      kerberosProxyUser = miscellaneousArguments.get("-dpProxyUser");
      // kerberosUser mirrors the -dpUser value and is null when that key is absent.
      kerberosUser = user;
   }

   private String decode(String password)
   {
      return password; 
   }

   public String getKeytabFile()
   {
      return keytabFile;
   }

   public String getKerberosProxyUser()
   {
      return kerberosProxyUser;
   }

   public String getKerberosUser()
   {
      return kerberosUser;
   }

   /** SerDeJars getter. */
   public List<String> getSerDeJars()
   {
      return serDeJars;
   }

   /** SerDeJars setter. */
   public void setSerDeJars(String values)
   {
      // Splits on semicolons, so "a.jar;b.jar" gives [a.jar, b.jar]; the list is fixed-size, so
      // adding to it throws, and a null argument throws NullPointerException.
      serDeJars = Arrays.asList(values.split(";"));
   }

   @Override
   public String getDriverClassName()
   {
      return selecteDriverClassName;
   }

   public List<String> getDriversClassName()
   {
      // Wraps the array given to the constructor; a null array throws NullPointerException here.
      return Arrays.asList(driverClassNameList);
   }

   @Override
   public String getConnectionString()
   {
      return connectString;
   }

   /** '-i', "Import indexes". */
   public void setImportIndexes(boolean Import_Indexes)
   {
      importIndexes = Import_Indexes;
   }

   /** importIndexes getter. */
   public boolean isImportIndexes()
   {
      return importIndexes;
   }

   public int getFetchSize()
   {
      return this.fetchSize;
   }

   public void setFetchSize(int newSize)
   {
      fetchSize = newSize;
   }

   public void setMaxWorkerThreads(String values) throws MIRException
   {
      // Parsing the thread-count text is left to MIRThreadPoolManager, which can throw
      // MIRException.
      maxWorkerThreads = MIRThreadPoolManager.computeWorkerThreadsCount(values, false);
   }

   /** Set miscellaneous parameters.
    * @param miscellaneousArgs miscellaneous options string.
    */
   public void setMiscellaneous(String miscellaneousArgs) throws MIRException
   {
      Map<String, String> miscellaneousArguments = Exec.getMiscellaneousArguments(miscellaneousArgs);
      // A value that is not an integer is logged and ignored, keeping the prior fetch size (10 by
      // default).
      Integer value = getIntegerOptionValue(miscellaneousArguments, "-f");
      if (value != null)
         setFetchSize(value);

      // A flag counts as set when its key maps to a non-null value, whatever that value is.
      if (miscellaneousArguments.get("-i") != null)
         setImportIndexes(true);

      if (miscellaneousArguments.get("-d") != null)
      {
         debugIsON = true;
         // This JVM-wide property also turns on Kerberos debug output for every later connection
         // in the same process.
         System.setProperty("sun.security.krb5.debug", "true");
         BLIB.DBG_DEBUG.log("sun.security.krb5.debug = true");
      }

      hiveQlPath = miscellaneousArguments.get("-zip");
      if (hiveQlPath != null)
      {
         // The folder is created first so a path that does not exist yet becomes a fresh, empty
         // export target.
         File exportfolder = new File(hiveQlPath);
         exportfolder.mkdirs();

         File[] files = exportfolder.listFiles();
         // Export is switched off, not merged, when the folder already holds files or is no folder.
         if (files == null || files.length > 0)
         {
            MBI_APCHHIVE.WRN_NON_EMPTY_EXPORT_DIRECTORY.log(hiveQlPath);
            hiveQlPath = null;
         }
      }

      // From here on, every field is reassigned on each call, while fetch size, -i and -d above
      // can only be switched on or set, never reset by a later call.
      ignoreExternalFiles = miscellaneousArguments.get("-location.skip") != null;
      // The profiling options parse the same raw string on their own.
      profileOptions.setMiscellaneous(miscellaneousArgs);
      
      diffDetectionLevel = miscellaneousArguments.get("-diff");
      // Built even when -diff is absent, in which case the level is given null text.
      diffLevel = new DifferenceDetectionLevel(diffDetectionLevel);
      isImportAllPartitionLocationSamples = miscellaneousArguments.get("-partition.allsamples") != null;
      isImportPartitions = miscellaneousArguments.get("-partition.import") != null;
      partitionFilter = miscellaneousArguments.get("-location.pattern");
      isPrintPartitionDebugMessages = miscellaneousArguments.get("-partition.debug") != null; 
      isSuccessOnNetworkErrors = miscellaneousArguments.get("-success_on_network_errors") != null; 
      
      isCacheClear = miscellaneousArguments.get("-cache.clear") != null;
      isTableCacheEnabled = miscellaneousArguments.get("-reuse.table.cache") != null;
      // Reconciles the cache flags so exactly one ends true: -cache.clear wins over
      // -reuse.table.cache, and with neither given a clear is forced. E.g. both given gives
      // clear=true, table=false; neither gives clear=true, table=false; only -reuse.table.cache
      // gives clear=false, table=true.
      if(isCacheClear)
      {
         if(isTableCacheEnabled)
         {
            BLIB.DBG_DEBUG.log("Table level caching was disabled according to cache clear request");
            isTableCacheEnabled = false;
         }
      }
      else
      {
         if(!isTableCacheEnabled)
         {
            BLIB.DBG_DEBUG.log("Table level caching was disabled and initiated cache clear request");
            isCacheClear = true;
         }
      }
   }

   /**
    * Returns null when the option is absent or not an integer: "-f abc" is logged and yields null.
    * Integer.valueOf accepts a sign, so negative values pass through.
    */
   private Integer getIntegerOptionValue(Map<String, String> miscellaneousArguments, String OptionName)
   {
      Integer result = null;
      String value = miscellaneousArguments.get(OptionName);
      if (value != null)
      {
         try
         {
            result = Integer.valueOf(value);
         }
         catch (NumberFormatException exc)
         {
            BLIB.DBG_DEBUG.log("Wrong '" + OptionName + "' value " + value);
         }
      }
      return result;
   }

   public int getMaxWorkerThreads()
   {
      return maxWorkerThreads;
   }

   /** hiveQlPath getter. */
   public String getHqlExportFolder()
   {
      return hiveQlPath;
   }

   public int getQueryTimeout()
   {
      return 0;
   }

   /** SchemaPrinter property setter. */
   public void setSchemaPrinter(SqlFilterPrinter sprn)
   {
      schemaFilterPrn = sprn;
   }

   /** SchemaPrinter property getter. */
   public SqlFilterPrinter getSchemaPrinter()
   {
      return schemaFilterPrn;
   }

   /** TablePrinter property setter. */
   public void setTablePrinter(JdbcSqlFilterPrinter sprn)
   {
      tableFilterPrn = sprn;
   }

   /** TablePrinter property getter. */
   public JdbcSqlFilterPrinter getTablePrinter()
   {
      return tableFilterPrn;
   }

   public void setSchemasText(String values)
   {
      schemasText = values;
   }

   public String getSchemasText()
   {
      return schemasText;
   }

   /** metastoreDatabaseName setter. */
   public void setMetastoreDatabaseName(String value)
   {
      metastoreDatabaseName = value;
   }

   /** Metastore database name getter. */
   public String getMetastoreDatabaseName()
   {
      return metastoreDatabaseName;
   }

   public boolean getIgnoreExternalFiles()
   {
      return ignoreExternalFiles;
   }

   /** profilingData getter. */
   public boolean isImportProfilingData()
   {
      // Reflects the string last passed to setMiscellaneous, since profileOptions parses it.
      return profileOptions.isImportProfilngData();
   }

   /** Profile options getter. */
   public DataQualityBridgeOptions getProfileOptions()
   {
      return profileOptions;
   }

   public void setDriverClassName(String name)
   {
      selecteDriverClassName = name;
   }

   public Set<String> getSchemas()
   {
      // Returns a new empty set on each call, independent of schemasText.
      return new HashSet<String>();
   }

   public String getUser()
   {
      return user;
   }

   public String getPassword()
   {
      return password;
   }

   public void setUser(String user)
   {
      this.user = user;
   }

   public void setPassword(String password)
   {
      this.password = password;
   }

   public Properties getDriverProperties()
   {
      return null;
   }

   public String getKrb5ConfigFilePath()
   {
      return krb5ConfigFilePath;

   }

   public DifferenceDetectionLevel getDifferenceDetectionLevel()
   {
      return diffLevel;
   }

   public String getHost()
   {
      return "";
   }

   public String getPort()
   {
      return "";
   }

   public boolean isImportAllPartitionSamples()
   {
      return isImportAllPartitionLocationSamples;
   }

   public boolean isImportPartitions()
   {
      return isImportPartitions;
   }

   public boolean isUsedMetastoreModelName()
   {
      return isUsedModelName;
   }

   public String getPartitionFilter()
   {
      return partitionFilter;
   }

   public boolean isPrintPartitionDebugMessages()
   {
      return isPrintPartitionDebugMessages;
   }

   public boolean isSuccessOnNetworkErrors()
   {
      return isSuccessOnNetworkErrors;
   }


   public String getOptionsHash()
   {
      // A null metastore name is mapped to empty so the hashCode call below cannot fail.
      String metastoreDBName = getMetastoreDatabaseName();
      if(metastoreDBName == null)
         metastoreDBName = "";
      
      // Filters enter the key through the hash of their SQL text with aliases s and t, and a
      // missing filter is marked sp, tp or pf. A null user hashes to 0, and a null diff level
      // prints as "null". connectString and schemasText must not be null, or this throws
      // NullPointerException. The connection string appears twice, once as a hash and once in
      // full. Flag markers such as idx or ip are empty when off, so two option sets differ here
      // whenever any listed setting differs, barring hash collisions.
      return String.format("cs@%s_u@%s_sf@%s_tf@%s_c@%s_s@%s_%s%s%s%s%s%s%s%s%s", 
            connectString    .hashCode(),
            Objects.hashCode(getUser()),
            getSchemaPrinter() == null ? "sp" : getSchemaPrinter().getSQLFilter("s").hashCode(),
            getTablePrinter()  == null ? "tp" : getTablePrinter().getSQLFilter("t").hashCode(),
            metastoreDBName  .hashCode(),
            getSchemasText() .hashCode(),
            getPartitionFilter() == null ? "pf" : getPartitionFilter(),
            isUsedMetastoreModelName() ? "ms" : "",
            isImportIndexes() ? "idx" : "",
            isImportPartitions() ? "ip" : "", 
            getConnectionString(),
            diffDetectionLevel,
            isImportProfilingData() ? "pd" : "",
            getIgnoreExternalFiles() ? "ef" : "",
            isImportAllPartitionLocationSamples ? "ps" : "");
   }

   public boolean isCacheClear()
   {
      return isCacheClear;
   }

   public boolean isTableCacheEnabled()
   {
      return isTableCacheEnabled;
   }
}
