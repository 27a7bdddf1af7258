package MITI.bridges.hive.Import.service;

import MITI.MIRException;
import MITI.bridges.hive.Import.HiveImportOptions;

/** The importer of the Hortonworks Data Platform bridge: its HiveServer2 answers as Hive's does. */
public class HiveHortonworksDatabaseImporter extends HiveDatabaseImporter
{
	public HiveHortonworksDatabaseImporter(HiveImportOptions options) throws MIRException {
		super(options);
	}
}
