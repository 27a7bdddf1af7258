/*
 * Shared base for builders: subclasses implement build() and use the API client, root folder and
 * connection granularity settings stored by the constructor. Helper methods derive table, database
 * and schema names, a store type and a system type from an Atlas type name plus a path and
 * optional properties. Type names are matched without regard to case through the enums' isEqual
 * methods. A nested checker flags SQL that contains certain Hive statement prefixes.
 */
package MITI.bridges.atlas.builders;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.MIRException;
import MITI.bridges.atlas.GenericUtils;
import MITI.bridges.atlas.api.AtlasApiV2;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRFolder;

import java.util.ArrayList;

import org.json.simple.JSONObject;

public abstract class BuilderBase {
  protected AtlasApiV2 api;
  protected MIRFolder rootFolder;
  protected HiveSupportedSyntaxChecker hiveSupportedSyntaxChecker = new HiveSupportedSyntaxChecker();
  protected DesignTreeProcessor.GuiderConnectionGranularity guiderConnectionGranularity;
  protected DesignTreeProcessor.GuiderFileConnectionGranularity guiderFileConnectionGranularity;

  public enum TableNativeTypes {
    InputTable,
    OutputTable;

    /**
     * Matching ignores case, so "INPUTTABLE" equals InputTable; a null argument throws
     * NullPointerException because the call is made on s.
     */
    public boolean isEqual(final String s) { return s.equalsIgnoreCase(this.toString()); }
  }

  public enum AtlasTypes {
    Asset,
    DataSet,
    Taxonomy,
    Process,
    Referenceable,
    falcon_cluster,
    falcon_feed,
    falcon_feed_creation,
    falcon_feed_replication,
    falcon_process,
    fs_path,
    hbase_table,
    hdfs_path,
    hive_column,
    hive_db,
    hive_process,
    hive_storagedesc,
    hive_table,
    Infrastructure,
    jms_topic,
    kafka_topic,
    sqoop_dbdatastore,
    sqoop_process,
    storm_bolt,
    storm_node,
    storm_spout,
    hive_column_lineage,
    storm_topology;

    /**
     * Same case-insensitive match as above, so "HDFS_PATH" equals hdfs_path, and null input
     * throws.
     */
    public boolean isEqual(final String s) { return s.equalsIgnoreCase(this.toString()); }
  }


  public abstract void build() throws MIRException, InterruptedException;

  public BuilderBase(final AtlasApiV2 api, final MIRFolder rootFolder,
             final DesignTreeProcessor.GuiderConnectionGranularity guiderConnectionGranularity,
             final DesignTreeProcessor.GuiderFileConnectionGranularity guiderFileConnectionGranularity){
    this.api = api;
    this.rootFolder = rootFolder;
    this.guiderConnectionGranularity = guiderConnectionGranularity;
    this.guiderFileConnectionGranularity = guiderFileConnectionGranularity;
  }

  /**
   * For hdfs_path everything up to and including the first slash is dropped: "/data/t1" gives
   * "data/t1", and a path with no slash is returned whole because indexOf gives -1. For
   * sqoop_dbdatastore a non-empty tableName wins. Any other type returns the path unchanged.
   */
  protected String generateTableName(final String path, final String type, final String tableName){
    if(AtlasTypes.hdfs_path.isEqual(type)){
      return path.substring(path.indexOf("/") + 1);
    }else if(AtlasTypes.sqoop_dbdatastore.isEqual(type)) {
      if(tableName != null && !tableName.isEmpty()) {
        return tableName;
      }else{
        try {
          final String tableArg = "--table";
          // The first word after "--table" is taken as the table name.
          // For "import --table T1 --m 1" this gives "T1". If "--table" is absent, indexOf
          // gives -1 and substring throws, so the catch returns the whole path.
          return path.substring(Integer.valueOf(path.indexOf(tableArg))).replace(tableArg, "").trim().split("\\s+")[0];
        } catch (Throwable e) {
          BLIB.DBG_DEBUG.log("Can't generate asset name for " + type + " : " + path);
          return path;
        }
      }
    }else{ return path;}
  }

  /**
   * The type name itself is the fallback. Only a sqoop_dbdatastore with a non-empty
   * "db.connect.string" property uses that connect string instead.
   */
  protected String generateDbName(final String type, final JSONObject properties){
    String connectString = null;
    String dbName = type;
    if(properties != null) {
      connectString = GenericUtils.toStringOrDefault(properties.get("db.connect.string"), "");
    }

    if(AtlasTypes.sqoop_dbdatastore.isEqual(type) && connectString != null && !connectString.isEmpty()){
      dbName = connectString;
    }
    return dbName;
  }

  /**
   * For hive_table, "sales.orders" gives "sales", while a name with no dot or a leading dot gives
   * "default". For hdfs_path, "/data/t1" gives "/data" and "/t1" gives "". A path with no slash
   * makes substring throw, and the catch returns "default".
   */
  protected String generateSchemaName(final String type, final String path, final JSONObject properties){
    final String schemaName = "default";
    String userName = null;

    if(properties != null){
      userName = GenericUtils.toStringOrDefault(properties.get("db.username"), "");
    }

    try {
      if(AtlasTypes.hive_table.isEqual(type)){
        final int dotIndex = path.indexOf(".");
        if(dotIndex > 0){
          return path.substring(0, dotIndex);
        }
        return schemaName;
      }else if(AtlasTypes.sqoop_dbdatastore.isEqual(type) && userName != null && !userName.isEmpty()){
        return userName;
      }else if(AtlasTypes.hdfs_path.isEqual(type)){
        return path.substring(0, Integer.valueOf(path.lastIndexOf("/")));
      }else {
        return schemaName;
      }
    } catch (Throwable e) {
      BLIB.DBG_DEBUG.log("Can't generate schema name for " + type + " : " + path);
      BLIB.DBG_DEBUG.log(e.getMessage());
      return schemaName;
    }
  }

  /**
   * Only hdfs_path is told apart here; every other type, including unknown ones, gets 0.
   */
  byte getStoreTypeByTableType(final String type){
    if(AtlasTypes.hdfs_path.isEqual(type)){
      return 2;
    }else{
      return 0;
    }
  }

  /**
   * Unknown or unlisted types fall through to "HIVE".
   */
  String getSystemTypeByTableType(final String type){
    if(AtlasTypes.hdfs_path.isEqual(type)){
      return "FILE";
    }else if(AtlasTypes.sqoop_dbdatastore.isEqual(type)) {
      return "ORACLE";
    }else{
      return "HIVE";
    }
  }

  static class HiveSupportedSyntaxChecker{
    protected ArrayList<String> hiveNotSupportedSyntaxes;

    public HiveSupportedSyntaxChecker(){
      hiveNotSupportedSyntaxes = new ArrayList<>();
      // Each pattern ends in a space, so a statement such as "analyze table" followed by a tab or
      // newline does not match.
      hiveNotSupportedSyntaxes.add("load data inpath ");
      hiveNotSupportedSyntaxes.add("load data local ");
      hiveNotSupportedSyntaxes.add("create external table ");
      hiveNotSupportedSyntaxes.add("analyze table ");
    }

    /**
     * Both sides are lowercased and matched anywhere in the text, so "LOAD DATA INPATH '/x' INTO
     * TABLE t" is reported as unsupported. A null sql throws.
     */
    public Boolean isSupported(final String sql){
      for (String unsupported : hiveNotSupportedSyntaxes) {
        if (sql.toLowerCase().contains(unsupported.toLowerCase())) {
          return false;
        }
      }
      return true;
    }
  }
}
