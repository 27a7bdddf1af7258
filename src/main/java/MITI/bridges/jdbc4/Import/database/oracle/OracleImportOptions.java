/*
 * Adds three Oracle-specific settings to the generic JDBC import options, all read from the
 * miscellaneous option map when setMiscellaneous runs.
 */
package MITI.bridges.jdbc4.Import.database.oracle;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.messages.MIRModelBridge.BLIB;

public class OracleImportOptions extends ImportOptions {
	private static final long serialVersionUID = 8293847526429846633L;

	private boolean isImportDbLinkSynonymFeatures;
	private boolean isDatabaseNameInClusterMode;
	private String systemViewPrefix;

	public OracleImportOptions(String driverClassName, String url) {
		super(driverClassName, url);
	}

	@Override
	public void setMiscellaneous(String miscellaneous) throws MIRException {
		// The inherited call runs first, and the three lookups below read miscOptionsMap after it.
		super.setMiscellaneous(miscellaneous);
		
		isImportDbLinkSynonymFeatures = miscOptionsMap.get("-sl") != null;
		// The flag is inverted: it is true when the option is absent. With only "-sl" given, both
		// flags are true and the prefix is "sys.".
		isDatabaseNameInClusterMode = miscOptionsMap.get("-v$instance.instance_name") == null;
		systemViewPrefix = miscOptionsMap.get("-sys.prefix") == null ? "sys." : miscOptionsMap.get("-sys.prefix");
		BLIB.DBG_DEBUG.log("System View schema prefix: '" + systemViewPrefix + "'");
	}

	/**
	 * Until setMiscellaneous runs, the three getters return false, false and null.
	 */
	public boolean isImportDbLinkSynonymFeatures() {
		return isImportDbLinkSynonymFeatures;
	}

	public boolean isDatabaseNameInClusterMode() {
		return isDatabaseNameInClusterMode;
	}

	public String getSystemViewPrefix() {
		return systemViewPrefix;
	}
}
