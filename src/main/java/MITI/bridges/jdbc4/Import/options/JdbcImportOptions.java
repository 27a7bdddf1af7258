/*
 * Adds JDBC-specific settings to the generic import options: extraction SQL texts, synonym text, a
 * case-sensitivity mode, a schemaless switch and custom table types. Each text setter runs its
 * input through the shared pattern's replaceAll before storing it. setMiscellaneous lets the
 * parent parse the text first.
 */
package MITI.bridges.jdbc4.Import.options;

import MITI.MIRException;
import MITI.util.Exec;

import java.util.Map;
import java.util.regex.Pattern;

public class JdbcImportOptions extends ImportOptions {

    private static final long serialVersionUID = -8083845360195376759L;

    private static Pattern IllegalSymbolsPattern = Pattern.compile("");
	
	public JdbcImportOptions(String className, String connectionString) {
		super(className, connectionString);
	}
	
	private boolean isSchemaless = false;

	private String[] customTablesTypes = null;
	
	private String extractSql = null;
	public String getExtractSql() {
		return extractSql;
	}

	public void setExtractSql(String extractSql) {  
		// A null argument makes matcher throw a NullPointerException, so callers must pass a
		// string.
		extractSql = IllegalSymbolsPattern.matcher(extractSql).replaceAll("");
		this.extractSql = extractSql;
	}
	
	private String extractSynonym = null;

	public String getExtractSynonym() {
		return extractSynonym;
	}
	
	public void setExtractSynonym(String text) {
		text = IllegalSymbolsPattern.matcher(text).replaceAll("");
		this.extractSynonym = text;
	}
	
	private byte caseSensitiveMode = 0;

	public void setCaseSensitive(byte mode) {
		this.caseSensitiveMode = mode;
	}
	public byte getCaseSensitive() {
		return caseSensitiveMode;
	}
	
	public void setExtractStoredProceduresText(String text) {
		text = IllegalSymbolsPattern.matcher(text).replaceAll("");
		extractProceduresSql = text;
	}

	private String extractProceduresSql;
	public String getExtractStoredProceduresText() {
		return extractProceduresSql;
	}
	
	@Override
	public void setMiscellaneous(String text) throws MIRException {
		super.setMiscellaneous(text);
		Map<String, String> miscOptionsMap = Exec.getMiscellaneousArguments(text);
		// Only the key's presence matters. An absent key resets the flag to false, even after
		// setSchemaless().
		isSchemaless = miscOptionsMap.get("-schemaless") != null;
		
		String definedTypesText = miscOptionsMap.get("");
		if(definedTypesText != null){
			// String.split drops trailing empty strings, so ";;" yields a zero-length array. That
			// array is then mapped to null.
			customTablesTypes = definedTypesText.split(";");
			if(customTablesTypes.length == 0 ){
				customTablesTypes = null;
			}
		}
	}
	
	public boolean isSchemaless() {
		return isSchemaless;
	}
	public void setSchemaless() {
		this.isSchemaless = true;
	}
	/**
	 * Returns the internal array itself, or null when no types are configured.
	 */
	public String[] getCustomTablesTypes() {
		return customTablesTypes;
	}
}
