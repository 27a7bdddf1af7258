package MITI.bridges.jdbc4.Import.database;

import MITI.sdk.MIRDate;

/**
 * The last change date and object count of a schema (or catalog): a multi-model import reuses
 * the cached model of a schema while both stay the same.
 */
public class SchemaChecksumData {

	private final MIRDate lastModificationDate;
	private long objectsCount;

	public SchemaChecksumData(MIRDate lastModificationDate, long objectsCount) {
		this.lastModificationDate = lastModificationDate;
		this.objectsCount = objectsCount;
	}

	public MIRDate getLastModificationDate() {
		return lastModificationDate;
	}

	public long getObjectsCount() {
		return objectsCount;
	}

	public void setObjectsCount(long objectsCount) {
		this.objectsCount = objectsCount;
	}

	/** The model key of the schema's content, e.g. "2024-05-01T10:15:30Z;12". */
	@Override
	public String toString() {
		return lastModificationDate + ";" + objectsCount;
	}
}
