/*
 * Holds the names of the Hive metastore tables and passes each through a subclass-supplied format
 * once, at construction. Lookups, quoting of queries and the row-limit clause then rely on the
 * same subclass hooks.
 */
package MITI.bridges.hive.Import.metastore.formatter;

public abstract class TableNameFormatter {
	final String metadataTables[] = {
			"DBS", 
			"TBLS", 
			"COLUMNS_V2", 
			"TABLE_PARAMS", 
			"SERDES", 
			"SDS", 
			"PARTITION_KEYS",
			"DATABASE_PARAMS"};
	
	public TableNameFormatter(){
		init();
	}
	
	protected void init(){
		for(int i = 0; i<metadataTables.length; i++){
			metadataTables[i] = format(metadataTables[i]);
		}	
	}
	
	protected abstract String format(String name);
	
	/**
	 * The candidate is uppercased before formatting, so "tbls" matches the entry for TBLS.
	 */
	public boolean isMetadataTable(String table){
		table = table.toUpperCase(); 
		table = format(table);
		for(String metadataTable: metadataTables){
			if(metadataTable.equals(table)){
				return true;
			}
		}
		return false;		
		
	}
	
	public String[] getTableNames(){
		return metadataTables;
	}
	
	public String formatQuery(String query){
		return query.replace("@", getQuoteMark());
	}
	
	protected abstract String getQuoteMark();
	
	public String buildSqlLimitCondition(long limit){
		return String.format("LIMIT %d", limit);
	}

	public boolean isSuffixLimitCondition() {
		return true;
	}
}
