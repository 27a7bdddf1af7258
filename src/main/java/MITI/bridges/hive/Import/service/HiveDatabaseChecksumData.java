package MITI.bridges.hive.Import.service;

import MITI.bridges.jdbc4.Import.database.SchemaChecksumData;
import MITI.sdk.MIRDate;

import java.util.ArrayList;
import java.util.List;

/** The checksum data of a Hive database, with the names of its tables. */
public class HiveDatabaseChecksumData extends SchemaChecksumData
{
	private List<String> tables = new ArrayList<String>();

	public HiveDatabaseChecksumData(MIRDate lastModificationDate, long objectsCount) {
		super(lastModificationDate, objectsCount);
	}

	public void setTables(List<String> tables) {
		this.tables = tables;
	}
}
