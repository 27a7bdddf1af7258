/*
 * Records which kinds of schema difference to skip. The constructor parses a flag string once, and
 * the getters only read the result.
 */
package MITI.bridges.jdbc4.Import.options;

import java.io.Serializable;

public class DifferenceDetectionLevel implements Serializable {

	private static final long serialVersionUID = -2664156135946010321L;
	boolean ignoreIndexes;
	boolean ignoreKeys;
	boolean ignoreMaps;
	/**
	 * Stays true only when the flags string is null or empty. Any non-empty string clears it
	 * before the individual ignore checks run.
	 */
	boolean checkAll = true;
	
	public DifferenceDetectionLevel(String flags) {
		if (flags != null && !flags.isEmpty()) {
			this.checkAll = false;
			if (flags.contains("")) {
				ignoreIndexes = true;
			}
			if (flags.contains("")) {
				ignoreKeys = true;
			}
			if (flags.contains("")) {
				ignoreMaps = true;
			}
		}
	}
	
	public boolean isCheckAll() {
		return checkAll;
	}
	public boolean isIgnoreIndexes() {
		return ignoreIndexes;
	}
	public boolean isIgnoreKeys() {
		return ignoreKeys;
	}
	public boolean isIgnoreMaps() {
		return ignoreMaps;
	}
}
