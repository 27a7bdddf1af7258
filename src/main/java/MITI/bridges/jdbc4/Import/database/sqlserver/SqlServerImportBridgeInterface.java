/*
 * Describes the SQL Server import bridge to its host: the parameters it shows and their order, the
 * jar it needs, its registered specification, and the bridge class to load for single-model or
 * multi-model runs. The driver location parameter is offered first in getParameters and read back
 * in getUserDriverLocationPath, so both must refer to the same parameter.
 */
package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.jdbc4.Import.database.AbstractJdbcBridgeInterface;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcSqlServer.MBI_JDBCMSQL;

/**
 * Describes the SQL Server bridge parameters and names the bridge class for single-model or
 * multi-model runs; the driver jars are looked for in Jdbc/mssql.
 */
public class SqlServerImportBridgeInterface extends AbstractJdbcBridgeInterface {

	public SqlServerImportBridgeInterface() {
		super("mssql");
	}

	@Override
	protected String getBridgeClass(boolean multiModel) {
		// For a nested class, getTypeName gives its binary name, with a $ before the nested class
		// name, which is the form a class loader accepts when loading by name.
		return multiModel ? SqlServerImportBridge.SqlServerImportBridgeMultiModel.class.getTypeName()
				: SqlServerImportBridge.SqlServerImportBridgeSingleModel.class.getTypeName();
	}

	@Override
	protected String[] getDependencies() {
		return new String[] { "JdbcSqlServer.jar" };
	}

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		// Parameters appear in the order they are added. Only host passes true as the second
		// argument. The common parameters are appended after the SQL Server ones.
		parameters.addParameter(MBI_JDBCMSQL.BP_DRIVER_LOCATION, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCMSQL.BP_MSSQL_HOST, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCMSQL.BP_MSSQL_PORT, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCMSQL.BP_MSSQL_SERVICE, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCMSQL.BP_MSSQL_USER, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCMSQL.BP_MSSQL_DATABASE, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCMSQL.BP_MSSQL_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCMSQL.BP_MSSQL_PROCEDURES, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_TABLES, false, null, Parameter.OpenMode.DEFAULT, false);
		addCommonParams(parameters);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeRegistrationName) throws MIRException {
		// getClass() is passed instead of a class literal, so a subclass is described under its
		// own type.
		return MIRModelBridges.buildSpecification(bridgeRegistrationName, false, MBLST.BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT, MBI_JDBCMSQL.prefix(), getClass());
	}

	@Override
	protected String getUserDriverLocationPath(MimbOptions options) throws MIRException {
		// Returns the raw option value of the driver location parameter, which getParameters
		// declares first.
		return options.getOptionValue(MBI_JDBCMSQL.BP_DRIVER_LOCATION.getParameterId(), false);
	}
}
