package MITI.bridges.hive.Import.service;

import MITI.bridges.jdbc4.Import.database.IMultiModelDatabaseBridge;
import MITI.bridges.jdbc4.Import.database.ModelItemImporter;

/** Imports each Hive database of a multi-model as a content, reusing its cached model while its tables stay the same. */
public class HiveModelItemImporter extends ModelItemImporter
{
	public HiveModelItemImporter(IMultiModelDatabaseBridge bridge, boolean isCatalogSupported) {
		super(bridge, isCatalogSupported);
	}
}
