package MITI.bridges.jdbc4.Import.database.saphana;

import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.sqlfilter.SqlFilterPrinter;

/** The SAP HANA import options: the Package option's text and filter beside the common ones. */
public class SapHanaImportOptions extends ImportOptions {
	private static final long serialVersionUID = 1L;

	private String packagesText = "";
	private transient SqlFilterPrinter packagesFilter = null;

	public SapHanaImportOptions(String className, String connectionString) {
		super(className, connectionString);
	}

	public void setPackages(String packages) {
		packagesText = packages == null ? "" : packages.trim();
	}

	public String getPackagesText() {
		return packagesText;
	}

	public void setPackagesFilter(SqlFilterPrinter filter) {
		packagesFilter = filter;
	}

	/** The " AND ..." condition of the Package option on the column, or "". */
	public String getPackagesFilter(String column) {
		return packagesFilter == null ? "" : packagesFilter.getSQLFilter(column);
	}
}
