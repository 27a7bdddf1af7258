/*
 * Sets up a script import that reads scripts from a local directory, or through HDFS when an HDFS
 * configuration directory is given. processOptions stores both option values, and
 * getDirectoryTraversal later picks the traversal class from the stored HDFS value, so
 * processOptions must run first.
 */
package MITI.bridges.sqlscript.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.sqlscript.util.DirectoryTraversalBase;
import MITI.bridges.sqlscript.util.HdfsDirectoryTraversal;
import MITI.bridges.sqlscript.util.ScriptDirectoryTraversal;
import MITI.messages.MIRSqlScript.MBI_SQLSCRPT;
import MITI.sdk.MIRDirectoryStructureModel;

import java.io.File;

public class MIRSqlScriptHiveQLImport extends MIRSqlScriptImportBase {

  /** Stored the value of the HDFS config dir parameter. */
  private String hdfsConfigDir;

  @Override
  public int getLangType() {
    return 11;
  }

  @Override
  protected void processOptions(final BridgeOptions options) throws MIRException {
    // Trimming makes a value of only blanks count as empty, which selects local mode.
    hdfsConfigDir = options.getValue(MBI_SQLSCRPT.BP_HDFS_CONFIG_DIR).trim();

    directoryPath = options.getValue(MBI_SQLSCRPT.BP_HIVE_SCRIPT_DIR_PATH).trim();
    // a local directory is required only when no HDFS configuration is given
    if (hdfsConfigDir.isEmpty()) {
      File fdir = new File(directoryPath);
      // A missing path or one naming a regular file is rejected, logged and thrown, so the import
      // stops before any traversal.
      if (!fdir.exists() || fdir.isFile()) {
        MBI_SQLSCRPT.ERR_MISSING_REQUIRED_DIRECTORY.log(directoryPath);
        throw new MIRException(MBI_SQLSCRPT.ERR_MISSING_REQUIRED_DIRECTORY.getMessage(directoryPath));
      }
    }
  }

  /**
   * @param pathToTraverse
   * @param parentNode
   * @return an instance of the appropriate DirectoryTraversal class
   */
  @Override
  protected DirectoryTraversalBase getDirectoryTraversal(final String pathToTraverse,
      final MIRDirectoryStructureModel parentNode) {

    DirectoryTraversalBase traversal;
    // Uses the same empty test as processOptions, so a directory checked locally is always
    // traversed locally. Both traversals receive the include and exclude filters unchanged.
    if (hdfsConfigDir.isEmpty()) {
      traversal =
          new ScriptDirectoryTraversal(pathToTraverse, options.includeFilter, options.excludeFilter, parentNode);
    } else {
      traversal = new HdfsDirectoryTraversal(pathToTraverse, hdfsConfigDir, options.includeFilter, options.excludeFilter, parentNode);
    }
    return traversal;
  }

}
