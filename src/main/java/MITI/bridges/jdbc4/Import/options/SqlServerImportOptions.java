/*
 * Extends the JDBC options with a set of procedure names built from subset expressions.
 */
package MITI.bridges.jdbc4.Import.options;

import java.util.HashSet;
import java.util.Set;

public class SqlServerImportOptions extends JdbcImportOptions {
	private static final long serialVersionUID = 8895288385275906586L;
	
	private final Set<String> procedures = new HashSet<String> ();
	
	public SqlServerImportOptions(String className, String connectionString) {
		super(className, connectionString);
	}

	public void setProcedures(String subsets) {
		// Calls accumulate: each call adds to the existing set, and the HashSet collapses
		// duplicates.
		procedures.addAll(processSubsetExpression(subsets));
	}
	
	/**
	 * Returns the live set, so changes made by callers affect these options.
	 */
	public Set<String> getProcedures() {
		return procedures;
	}
}
