package MITI.bridges.jdbc4.Import.database.saphana;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.MetadataProxy;

/**
 * The metadata archive (-zip, -import) of a SAP HANA import: the packages and the schema mapping
 * that calculation views need travel in the importer, which the archive saves.
 */
public class SapHanaMetadataProxy extends MetadataProxy {

	public SapHanaMetadataProxy(String fname, DatabaseImporter dbimp) throws MIRException {
		super(fname, dbimp);
	}
}
