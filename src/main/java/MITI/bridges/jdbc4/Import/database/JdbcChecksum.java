package MITI.bridges.jdbc4.Import.database;

import MITI.bridges.jdbc4.Import.options.DifferenceDetectionLevel;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.checksum.ModelChecksum;

/**
 * The checksum of a database model at a difference detection level (-diff): indexes, keys or
 * the lineage maps that the level ignores take no part in it.
 */
public class JdbcChecksum extends ModelChecksum {

	protected final DifferenceDetectionLevel level;

	public JdbcChecksum(DifferenceDetectionLevel level) {
		this.level = level == null ? new DifferenceDetectionLevel(null) : level;
	}

	@Override
	protected boolean traverse(MIRObject element) {
		if (level.isCheckAll())
			return true;
		if (level.isIgnoreIndexes() && (element instanceof MIRIndex || element instanceof MIRIndexMember))
			return false;
		return !(level.isIgnoreKeys() && element instanceof MIRKey);
	}

	@Override
	protected String getLineage(MIRObject element) {
		if (!level.isCheckAll() && level.isIgnoreMaps())
			return null;
		return super.getLineage(element);
	}
}
