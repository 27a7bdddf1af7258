package MITI.bridges.jdbc4.Import.database.jdbc;

import MITI.bridges.jdbc4.Import.database.JdbcChecksum;
import MITI.bridges.jdbc4.Import.options.DifferenceDetectionLevel;
import MITI.sdk.MIRObject;

/**
 * The checksum of a model of the generic JDBC bridge. The native ids come from the driver (a
 * function's specific name may hold its object id) and can change when nothing else does, so
 * the checksum leaves them out.
 */
public class JdbcGenericChecksum extends JdbcChecksum {

	public JdbcGenericChecksum(DifferenceDetectionLevel level) {
		super(level);
	}

	@Override
	protected String getStructure(MIRObject element) {
		return super.getStructure(element).replaceAll("(?m)^NativeId=.*\\n", "");
	}
}
