package MITI.bridges.jdbc4.Import.database.objects;

import MITI.bridges.jdbc4.Import.database.JdbcCommonSerializable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Base of the objects a DatabaseImporter loads: names, and user-defined properties that become
 * model properties.
 */
public class DbObject implements JdbcCommonSerializable {

	private static final long serialVersionUID = 1L;

	/** Names are trimmed, for databases that pad them with blanks (DB2, Teradata). */
	public static boolean isTruncateMode = false;

	protected String getNameString(String name) {
		if (name != null && isTruncateMode)
			return name.trim();
		return name;
	}

	private final LinkedHashMap<String, String> properties = new LinkedHashMap<String, String>();

	public void addUDP(String property, String value) {
		properties.put(property, value);
	}

	public Set<Map.Entry<String, String>> getUDPs() {
		return properties.entrySet();
	}
}
