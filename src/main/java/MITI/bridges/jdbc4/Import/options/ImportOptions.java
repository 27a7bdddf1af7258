/*
 * Holds what one JDBC import needs: driver class and URL, credentials, catalog and schema
 * selections, SQL filter printers for schemas, tables, procedures and packages, and a set of
 * import switches. Most switches are bits of one BigInteger indexed by OptionalObjectTypes
 * ordinals. setImportStoredProcedures, the boolean setters and setMiscellaneous write those bits,
 * and the is* methods read them. setMiscellaneous parses the free-form misc text and rewrites
 * every setting it owns on each call, so setters for those settings must run after it.
 * getOptionsHash folds the connection, selection and switches into one string.
 */
package MITI.bridges.jdbc4.Import.options;

import MITI.MIRException;
import MITI.bridges.dataquality.DataQualityBridgeOptions;
import MITI.bridges.dataquality.MiscOptionHelper;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.Exec;

import java.io.File;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImportOptions implements Serializable, IJDBConnectionOptions,IOptionsHash {
	private static final long serialVersionUID = -2276281827906683623L;
	private String className = null;
	private String connectString = "";
	private String schemaFilterText = "";
	private Set<String> catalogs = new HashSet<String>();
	private Set<String> schemas = new HashSet<String>();
	private static final String DELIMITERS = ";,";
	/**
	 * Paths from the -zip and -import misc keys; each is null when its key is absent.
	 */
	private String exportZipFilePath = null;
	private String importZipFilePath = null;
	
	public ImportOptions(String className, String connectString) {
		// Both values are trimmed and a null stays null. parseConnectionString then runs on the
		// trimmed URL to fill hostName and port.
		this.className = className == null ? null : className.trim();
		this.connectString = connectString == null ? null : connectString.trim();
		parseConnectionString();
	}

	@Override
	public String getDriverClassName() {
		return className;
	}

	@Override
	public String getConnectionString() {
		return connectString;
	}

	/**
	 * Bit n is on when the OptionalObjectTypes constant with ordinal n is selected. BigInteger is
	 * immutable, so each setBit or clearBit result must be assigned back.
	 */
	BigInteger importModeOptional = BigInteger.valueOf(0);
	
	/**
	 * Ordinals are bit positions in importModeOptional. The three stored procedure constants must
	 * stay consecutive and in this order, because setImportStoredProcedures clears
	 * StoredProcedureStartIndex and the two positions after it.
	 */
	public enum OptionalObjectTypes {  
		KEY,
		INDEX,
		SYSOBJ,
		TYPE,
		STORED_PROCEDURES_SIGNATURE,
		STORED_PROCEDURES_CODE,
		STORED_PROCEDURES_LINEAGE,
		PUBLIC_SYNONYM,
	};
	
	/**
	 * Bit position of the first of the three stored procedure bits, which is 4.
	 */
	public final static int StoredProcedureStartIndex = OptionalObjectTypes.STORED_PROCEDURES_SIGNATURE.ordinal();
	
	public boolean isImportStoredProcedures() {
		return importModeOptional.testBit(OptionalObjectTypes.STORED_PROCEDURES_SIGNATURE.ordinal());
	}
	public boolean isImportStoredProceduresCode() {
		return importModeOptional.testBit(OptionalObjectTypes.STORED_PROCEDURES_CODE.ordinal());
	}
	public boolean isImportStoredProceduresLineage() {
		return importModeOptional.testBit(OptionalObjectTypes.STORED_PROCEDURES_LINEAGE.ordinal());
	}
	public void setImportStoredProcedures(String mode) {
		// All three procedure bits are cleared first, so a mode of none, an empty mode or an
		// unknown value leaves procedures off. mode must not be null.
		importModeOptional = importModeOptional.clearBit(ImportOptions.StoredProcedureStartIndex);
		importModeOptional = importModeOptional.clearBit(ImportOptions.StoredProcedureStartIndex+1);
		importModeOptional = importModeOptional.clearBit(ImportOptions.StoredProcedureStartIndex+2);
		
		if(!mode.isEmpty() && !mode.equals(MBI_JDBC4.BP_IMPORT_ENUM_ITEM_NONE.getId())){
			if(mode.equals(MBI_JDBC4.BP_IMPORT_ENUM_ITEM_SIGNATURE.getId())){
				importModeOptional = importModeOptional.setBit(ImportOptions.OptionalObjectTypes.STORED_PROCEDURES_SIGNATURE.ordinal());
			}
			else{
				if(mode.equals(MBI_JDBC4.BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE.getId())){
					// Modes nest: signature sets bit 4, and signature plus code sets bits 4 and 5,
					// giving the value 48 if nothing else is on. Adding lineage also sets bit 6.
					importModeOptional = importModeOptional.setBit(ImportOptions.OptionalObjectTypes.STORED_PROCEDURES_SIGNATURE.ordinal());
					importModeOptional = importModeOptional.setBit(ImportOptions.OptionalObjectTypes.STORED_PROCEDURES_CODE.ordinal());
				}
				else{
					if(mode.equals(MBI_JDBC4.BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE_LINEAGE.getId())){
						importModeOptional = importModeOptional.setBit(ImportOptions.OptionalObjectTypes.STORED_PROCEDURES_SIGNATURE.ordinal());
						importModeOptional = importModeOptional.setBit(ImportOptions.OptionalObjectTypes.STORED_PROCEDURES_CODE.ordinal());
						importModeOptional = importModeOptional.setBit(ImportOptions.OptionalObjectTypes.STORED_PROCEDURES_LINEAGE.ordinal());
					}
				}
			}	
		}
	}
	public void setImportIndexes(boolean value) {
		if(value){
			importModeOptional = importModeOptional.setBit(OptionalObjectTypes.INDEX.ordinal());
		}
		else{
			importModeOptional = importModeOptional.clearBit(OptionalObjectTypes.INDEX.ordinal());
		}
	}
	public void setImportPublicSynonyms(boolean value) {
		if(value){
			importModeOptional = importModeOptional.setBit(OptionalObjectTypes.PUBLIC_SYNONYM.ordinal());
		}
		else{
			importModeOptional = importModeOptional.clearBit(OptionalObjectTypes.PUBLIC_SYNONYM.ordinal());
		}
	}
	public void setImportKeys(boolean value) {
		if(value){
			importModeOptional = importModeOptional.setBit(OptionalObjectTypes.KEY.ordinal());
		}
		else{
			importModeOptional = importModeOptional.clearBit(OptionalObjectTypes.KEY.ordinal());
		}
	}
	public boolean isImportIndexes() {
		return importModeOptional.testBit(OptionalObjectTypes.INDEX.ordinal());
	}
	public boolean isImportKeys() {
		return importModeOptional.testBit(OptionalObjectTypes.KEY.ordinal());
	}
	public boolean isImportTypes() {
		return importModeOptional.testBit(OptionalObjectTypes.TYPE.ordinal());
	}
	public boolean isImportPublicSynonyms() {
		return importModeOptional.testBit(OptionalObjectTypes.PUBLIC_SYNONYM.ordinal());
	}
	public boolean isSystemObjectsImport() {
		return importModeOptional.testBit(OptionalObjectTypes.SYSOBJ.ordinal());
	}
	
	@Override
	public void setUser(String userName) {
		this.user = userName;
	}

	@Override
	public String getUser() {
		return user;
	}

	@Override
	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String getPassword() {
		return password;
	}
	
	public void setCatalogs(String catalogs) {
		// Splits on ';' only, trims each token and skips blanks. Tokens are added to what earlier
		// calls stored, and duplicates collapse in the set.
		String[] tokens = catalogs.split(";");
		for (String token : tokens) {
			String catalog = token.trim();
			if (!catalog.isEmpty()) {
				this.catalogs.add(catalog);
			}
		}
	}
	
	public String getCatalog() {
		// With several catalogs, the one returned follows HashSet iteration order, which is not
		// defined. The result is null when no catalog was given.
		return (catalogs.isEmpty()) ? null : catalogs.iterator().next();
	}
	public Set<String> getCatalogs() {
		return catalogs;
	}
	
	public void setSchemas(String schemaFilter) {
		// A null or blank filter leaves the previous schemas and schema text untouched.
		if (schemaFilter == null || schemaFilter.trim().isEmpty()) {
			return;
		}
		
		this.schemaFilterText = schemaFilter;
		
		schemas.clear();
		// The set is replaced with the parsed tokens, not merged with them.
		schemas.addAll(processSubsetExpression(schemaFilter));
	}

	@Override
	public Set<String> getSchemas() {
		return schemas;
	}

	/**
	 * The printers are transient, so after deserialization they are null and the matching
	 * get*Filter methods return an empty string, as when no printer was set.
	 */
	private transient SqlFilterPrinter schemaPrn  = null;
	public void setSchemasFilter(SqlFilterPrinter prn) {
		this.schemaPrn = prn;
	}
	
	public String getSchemasFilter(String column) {
		if(schemaPrn == null){
			return "";
		}
		return schemaPrn.getSQLFilter(column);
	}

	private transient SqlFilterPrinter tablesPrn = null;
	public void setTableFilter(SqlFilterPrinter tablesPrn) {
		this.tablesPrn = tablesPrn;
	}
	
	public String getTableFilter(String column) {
		if(tablesPrn == null){
			// An empty result means no condition. The Sybase and Teradata importers test for it to
			// skip their selection query.
			return "";
		}
		return tablesPrn.getSQLFilter(column);
	}

	private transient SqlFilterPrinter proceduresPrn = null;
	public void setProceduresFilter(SqlFilterPrinter procPrn) {
		this.proceduresPrn = procPrn;
	}
	
	public String getProceduresFilter(String column) {
		if(proceduresPrn == null){
			return "";
		}
		return proceduresPrn.getSQLFilter(column);
	}
	
	/**
	 * Static, so every instance in the JVM shares one list. addTableFilter appends to it, nothing
	 * here clears it, and it is not part of the serialized state.
	 */
	private static List<String> regexpTablesFilters = new ArrayList<String>();
	private static final int fetchSizeDefault = 10;
	

	public static void addTableFilter(String filter) {
		regexpTablesFilters.add(filter);
	}
	
	public static List<String> getTableFilters() {
		return regexpTablesFilters;
	}
	
	private boolean isTriggerSupported = true;
	/**
	 * Defaults to true and is changed only by this setter; setMiscellaneous leaves it alone.
	 */
	public void setIsLoadTriggers(boolean isLoadTriggers) {
		this.isTriggerSupported = isLoadTriggers;
	}
	public boolean isLoadTriggers() {
		return isTriggerSupported;
	}
	
	private boolean isSequencesSupported = true;
	public void setIsLoadSequences(boolean isLoadSequences) {
		this.isSequencesSupported = isLoadSequences;
	}
	public boolean isLoadSequences() {
		return isSequencesSupported;
	}
	
	protected Set<String> processSubsetExpression(String subsets) {
		
		Set<String> subsetsSet = new HashSet<String> ();
		
		// all matching mode - just return empty set
		if (subsets.trim().equalsIgnoreCase("%")) {
			return subsetsSet;
		}
		
		String[] tokens = subsets.split("");
		for (String rawToken : tokens) {
			String token = rawToken.trim();
			if (!token.isEmpty() && !token.matches(""))  {
				subsetsSet.add(token);
			}
		}
		return subsetsSet;
	}

	
	/**
	 * Stays 10 until setMiscellaneous runs, which then sets the misc value or resets it to 10.
	 */
	private int fetchSize = ImportOptions.fetchSizeDefault; 
	public int getFetchSize() {
		return fetchSize;
	}
	
	protected Map<String, String> miscOptionsMap = null;
	public void setMiscellaneous(String text) throws MIRException {
		// The misc text is parsed into a key-to-value map. Every setting below is derived from
		// that map on each call, mostly from whether a key is present, so an absent key returns
		// its setting to off or to its default.
		miscOptionsMap = Exec.getMiscellaneousArguments(text);
		
		Integer tempFetchSize = MiscOptionHelper.getIntegerOptionValue(miscOptionsMap, "");
		if(tempFetchSize != null){
			setFetchSize(tempFetchSize);
		}
		else{
			setFetchSize(ImportOptions.fetchSizeDefault);
		}
		
		if(miscOptionsMap.get("") != null){
			importModeOptional = importModeOptional.setBit(OptionalObjectTypes.SYSOBJ.ordinal());
		}
		else{
			importModeOptional = importModeOptional.clearBit(OptionalObjectTypes.SYSOBJ.ordinal());
		}
		
		String diffFlagsValue = miscOptionsMap.get("-diff");
		// A new DifferenceDetectionLevel is built on every call, from null when -diff is absent.
		diffLevel = new DifferenceDetectionLevel(diffFlagsValue);
		
		if(miscOptionsMap.get("") != null){
			importModeOptional = importModeOptional.setBit(OptionalObjectTypes.TYPE.ordinal());
		}
		else{
			importModeOptional = importModeOptional.clearBit(OptionalObjectTypes.TYPE.ordinal());
		}
		
		exportZipFilePath = miscOptionsMap.get("-zip");
		importZipFilePath = miscOptionsMap.get("-import");
		// -import is dropped when the folder that holds the given path exists and is empty.
		if(importZipFilePath != null){
			File file = new File(importZipFilePath);
			File dir = file.getAbsoluteFile().getParentFile();
			if(dir.isDirectory()){
				if(dir.listFiles().length == 0){
					BLIB.DBG_DEBUG.log("Specified empty folder to import metadata files. The 'import' flag is ignored.");
					importZipFilePath = null;
				}
			}
			else{
				BLIB.DBG_DEBUG.log("Specified file instead folder to import metadata files. The 'import' flag is ignored.");
			}
		}
		
		// The same raw text also configures the data quality options.
		profileOptions.setMiscellaneous(text);
		
		if(miscOptionsMap.get("-synonyms") != null){
			// Public synonyms are on by default and -synonyms turns them off. This overrides any
			// earlier setImportPublicSynonyms call.
			setImportPublicSynonyms(false);
		}
		else{
			setImportPublicSynonyms(true);
		}
		
		isImportSchemaDependencies = miscOptionsMap.get("") != null;
		
		String packagesExpressionText = miscOptionsMap.get("-package.filter");
		if(packagesExpressionText != null){
			BLIB.DBG_DEBUG.log(String.format("Detected packages filter [%s]", packagesExpressionText));
			// The -package.filter text is parsed into a table-style SQL filter printer. Without
			// the key, the previous printer is kept.
			setPackageFilter(new JdbcSqlFilterPrinter(new SqlFilterParser(packagesExpressionText), SqlFilterPrinter.TargetType.Table));
		}
		
		// Each of these four flags is true exactly when its key is present, whatever the key's
		// value.
		isCacheClear = miscOptionsMap.get("-cache.clear") != null;
		isSuccessOnNetworkErrors = miscOptionsMap.get("-success_on_network_errors") != null;
		isPackagesCleanup = miscOptionsMap.get("-package.cleanup") != null;
		isChecksumDebugOn = miscOptionsMap.get("-checksum.debug") != null;
	}

	private boolean isCacheClear;
	public boolean isCacheClear() {
		return isCacheClear;
	}
	
	private transient JdbcSqlFilterPrinter packagesPrn = null;
	private void setPackageFilter(JdbcSqlFilterPrinter prn) {
		this.packagesPrn = prn;
	}

	public JdbcSqlFilterPrinter getPackagesPrinter() {
		return packagesPrn;
	}

	public SqlFilterPrinter getSchemaPrinter(){
		return schemaPrn;
	}
	public SqlFilterPrinter getTablesPrinter() {
		return tablesPrn;
	}
	
	private boolean isSuccessOnNetworkErrors = false;
	public boolean isSuccessOnNetworkErrors() {
		return isSuccessOnNetworkErrors;
	}
	
	public void setFetchSize(int fetchSize) {
		this.fetchSize = fetchSize;
	}
	
	private int dataVolume = 0;
	private DifferenceDetectionLevel diffLevel = null;
	public DifferenceDetectionLevel getDifferenceDetectionLevel() {
		return this.diffLevel;
	}
	public String getExportPath() {
		return exportZipFilePath;
	}
	public String getImportPath() {
		return importZipFilePath;
	}

	public String getSchemasText() {
		return schemaFilterText;
	}

	public boolean isImportProfilingData() {
		return profileOptions.isImportProfilngData();
	}
	
	public int getProfilingDataVolume() {
		return dataVolume;
	}

	private transient DataQualityBridgeOptions profileOptions = new DataQualityBridgeOptions();

	public DataQualityBridgeOptions getProfileOptions() {
		return this.profileOptions;
	}
	
	private boolean isImportSchemaDependencies;
	public boolean isImportSchemaDependencies() {
		return this.isImportSchemaDependencies;
	}

	private String user, password;

	private String hostName = "";
	private String port = "";

	private boolean isPackagesCleanup;

	private boolean isChecksumDebugOn;

	private Properties driverOptions = null;
	public void addDriverOption(String optionName, String optionValue) {
		// The Properties object is created on the first call even when the value is null, so
		// getDriverProperties returns null only until an option is first added. Null values are
		// skipped.
		if (driverOptions == null) {
			driverOptions = new Properties();
		}
		if (optionValue != null) {
			driverOptions.put(optionName, optionValue);
		}
	}
	@Override
	public Properties getDriverProperties() {
		return driverOptions;
	}

	public void clearMiscellaneous() {
		// Re-runs setMiscellaneous on empty text, so every setting it owns is recomputed. An
		// MIRException from that call is ignored.
		miscOptionsMap = null;
		try {
			setMiscellaneous("");
		} catch (MIRException e) {
		}
	}
	
	private boolean isSSLInitRequired;
	public void setSSLInitializeRequired(boolean value) {
		this.isSSLInitRequired = value;
	}
	public boolean isSSLInitializeRequired() {
		return isSSLInitRequired;
	}
	
	private static final Pattern hostPortPattern = Pattern.compile("");
	private void parseConnectionString() {
		if (connectString == null)
			return;
		Matcher matcher = hostPortPattern.matcher(connectString);
		
		// With no match, or with three or fewer groups, the whole URL becomes hostName and port
		// stays empty. Otherwise group 2 is the host, and group 4 is the port when the pattern has
		// exactly four groups and that group matched.
		if (!matcher.find() || (matcher.groupCount() <= 3)) {
			BLIB.DBG_DEBUG.log("Can't extract host name from URL '" + connectString + "'");
			hostName = connectString;
		}
		else {
			hostName = matcher.group(2);
			if ((matcher.groupCount() == 4) && (matcher.group(4) != null)) {
				port = matcher.group(4);
			}
		}
		
		if (hostName.length() != 0) {
			BLIB.DBG_DEBUG.log("Resolved hostName '" + hostName + "'");
		}
		if (port.length() != 0) {
			BLIB.DBG_DEBUG.log("Resolved port '" + port + "'");
		}
		
	}
	
	@Override
	public String getHost() {
		return hostName;
	}
	
	@Override
	public String getPort() {
		return port;
	}
	
	@Override
	public String getOptionsHash() {
		
		// A null catalog becomes an empty string before its hashCode is taken.
		String catalogHash = getCatalog();
		if (catalogHash == null) {			
			catalogHash = "";
		}
		
		String patternSql = "";
		
		// Every component is reduced to a hash code or a marker string, so options with the same
		// URL, user, filters, catalog, schema text and switches give equal results.
		return String.format(patternSql,
			connectString.hashCode(),   // The database connection string 
			getUser().hashCode(), // The user Name to connect to the database
			
			getSchemasFilter("schema").hashCode(),  
			getTableFilter("table").hashCode(), 
			getProceduresFilter("procedure").hashCode(),
			
			catalogHash.hashCode(), 
			getSchemasText().hashCode(), // The list of schema names to limit the scope of the extraction
			
			isLoadTriggers() ? "" : "",
			isLoadSequences() ? "" : "",
			isImportIndexes() ? "IDX" : "",
			isImportKeys() ? "KEY" : "",
			isImportPublicSynonyms() ? "" : "",
			isImportTypes() ? "" : "",
			isSystemObjectsImport() ? "" : "",
			isImportStoredProcedures() ? "" : "",
			isSSLInitializeRequired() ? "SSL" : ""
		);
	} 
	
	public boolean isPackagesCleanup() {
		return isPackagesCleanup;
	}
	
	public boolean isChecksumDebugOn() {
		return isChecksumDebugOn;
	}
}
