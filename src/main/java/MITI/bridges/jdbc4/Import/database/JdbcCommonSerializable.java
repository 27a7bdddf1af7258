package MITI.bridges.jdbc4.Import.database;

import java.io.Serializable;

/**
 * What MetadataProxy saves to a metadata archive (-zip) and restores from it (-import): the
 * importer and the objects it loaded.
 */
public interface JdbcCommonSerializable extends Serializable {
}
