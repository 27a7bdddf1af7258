/*
 * Stand-in for Oracle's JDBC thin driver and an Oracle 19c database (over H2).
 */
package oracle.jdbc.driver;

import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import MITI.stubs.H2VendorDriver;

/**
 * Stand-in for Oracle's JDBC thin driver (an Oracle 19c database):
 * jdbc:oracle:thin:@host:port:SID or jdbc:oracle:thin:@//host:port/service, the SID or service
 * naming the database, handed on to H2 in Oracle mode, with the SYS data dictionary views that
 * the Oracle importer reads (the real driver is com.oracle.database.jdbc:ojdbc11). A database link
 * names the database of that name on the same H2 server: a query naming "table@link" runs there,
 * and the synonyms over links are the rows of the table SYS.DB_LINK_SYNONYMS (H2's synonyms have no
 * link), which the DBA_SYNONYMS view lists beside H2's.
 */
public class OracleDriver extends H2VendorDriver {

	static {
		try {
			java.sql.DriverManager.registerDriver(new OracleDriver());
		} catch (java.sql.SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public OracleDriver() {
		super("jdbc:oracle:thin:@", ";MODE=Oracle", "Oracle", "19.3", "CHARACTER VARYING=VARCHAR2;CHARACTER=CHAR;CHARACTER LARGE OBJECT=CLOB;BINARY VARYING=RAW;"
			+ "BINARY LARGE OBJECT=BLOB;SMALLINT=NUMBER;INTEGER=NUMBER;BIGINT=NUMBER;DECIMAL=NUMBER;NUMERIC=NUMBER;DECFLOAT=NUMBER;REAL=BINARY_FLOAT;"
			+ "DOUBLE PRECISION=FLOAT;TIMESTAMP(0)=DATE");
	}

	@Override
	protected String[] parse(String url, Properties info) {
		String[] parts = url.replaceFirst("^//", "").split("[:/]");
		return new String[] { parts[0], parts[1], parts[2] };
	}

	@Override
	protected String[] dbLink(String sql) {
		Matcher link = Pattern.compile("@([\\w$#.]+)").matcher(sql);
		return link.find() ? new String[] { sql.substring(0, link.start()) + sql.substring(link.end()), link.group(1) } : null;
	}

	@Override
	protected String[] catalogViews() {
		return new String[] { "CREATE SCHEMA IF NOT EXISTS SYS",
			"CREATE OR REPLACE VIEW SYS.DBA_USERS AS SELECT SCHEMA_NAME AS USERNAME,"
				+ " CASE WHEN SCHEMA_NAME IN ('SYS', 'INFORMATION_SCHEMA') THEN 'Y' ELSE 'N' END AS ORACLE_MAINTAINED FROM INFORMATION_SCHEMA.SCHEMATA",
			"CREATE OR REPLACE VIEW SYS.V_$DATABASE AS SELECT CATALOG_NAME AS NAME FROM INFORMATION_SCHEMA.INFORMATION_SCHEMA_CATALOG_NAME",
			"CREATE OR REPLACE VIEW SYS.V_$INSTANCE AS SELECT LOWER(CATALOG_NAME) AS INSTANCE_NAME FROM INFORMATION_SCHEMA.INFORMATION_SCHEMA_CATALOG_NAME",
			"CREATE OR REPLACE VIEW SYS.DBA_OBJECTS AS SELECT TABLE_SCHEMA AS OWNER, TABLE_NAME AS OBJECT_NAME,"
				+ " CASE TABLE_TYPE WHEN 'VIEW' THEN 'VIEW' ELSE 'TABLE' END AS OBJECT_TYPE FROM INFORMATION_SCHEMA.TABLES",
			"CREATE OR REPLACE VIEW SYS.DBA_VIEWS AS SELECT TABLE_SCHEMA AS OWNER, TABLE_NAME AS VIEW_NAME, VIEW_DEFINITION AS TEXT FROM INFORMATION_SCHEMA.VIEWS",
			// H2 has no materialized views.
			"CREATE OR REPLACE VIEW SYS.DBA_MVIEWS AS SELECT TABLE_SCHEMA AS OWNER, TABLE_NAME AS MVIEW_NAME, VIEW_DEFINITION AS QUERY FROM INFORMATION_SCHEMA.VIEWS WHERE 1 = 0",
			"CREATE OR REPLACE VIEW SYS.DBA_SOURCE AS SELECT ROUTINE_SCHEMA AS OWNER, ROUTINE_NAME AS NAME, ROUTINE_TYPE AS TYPE, 1 AS LINE,"
				+ " ROUTINE_DEFINITION AS TEXT FROM INFORMATION_SCHEMA.ROUTINES",
			"CREATE TABLE IF NOT EXISTS SYS.DB_LINK_SYNONYMS (OWNER VARCHAR(128), SYNONYM_NAME VARCHAR(128), TABLE_OWNER VARCHAR(128), TABLE_NAME VARCHAR(128),"
				+ " DB_LINK VARCHAR(128))",
			"CREATE OR REPLACE VIEW SYS.DBA_SYNONYMS AS SELECT SYNONYM_SCHEMA AS OWNER, SYNONYM_NAME, SYNONYM_FOR_SCHEMA AS TABLE_OWNER,"
				+ " SYNONYM_FOR AS TABLE_NAME, CAST(NULL AS VARCHAR) AS DB_LINK FROM INFORMATION_SCHEMA.SYNONYMS UNION ALL SELECT * FROM SYS.DB_LINK_SYNONYMS",
			"CREATE OR REPLACE VIEW SYS.DBA_SEQUENCES AS SELECT SEQUENCE_SCHEMA AS SEQUENCE_OWNER, SEQUENCE_NAME, MINIMUM_VALUE AS MIN_VALUE,"
				+ " MAXIMUM_VALUE AS MAX_VALUE, INCREMENT AS INCREMENT_BY, CASE CYCLE_OPTION WHEN 'YES' THEN 'Y' ELSE 'N' END AS CYCLE_FLAG,"
				+ " CACHE AS CACHE_SIZE, BASE_VALUE AS LAST_NUMBER FROM INFORMATION_SCHEMA.SEQUENCES" };
	}
}
