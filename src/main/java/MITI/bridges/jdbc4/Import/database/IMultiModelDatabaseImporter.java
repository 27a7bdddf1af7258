package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;

/**
 * What ModelItemImporter asks of a database importer for one schema (or catalog) of a
 * multi-model: the data that tells whether its cached model is still current.
 */
public interface IMultiModelDatabaseImporter {

	SchemaChecksumData loadChecksumData() throws MIRException;

	boolean isImportStoredProceduresLineage();
}
