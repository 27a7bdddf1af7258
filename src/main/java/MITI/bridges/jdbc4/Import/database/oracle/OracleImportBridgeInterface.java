/*
 * Describes the Oracle JDBC import bridge to the bridge framework. It names the concrete class to
 * load for single-model or multi-model runs, the jars it depends on, and the parameters it
 * accepts. It also supplies the bridge specification and the user-supplied driver location. The
 * parameter ids registered here are the ones OracleImportBridge reads in createOptions and
 * setMiscellaneous, so a new parameter only has an effect once it is read there.
 */
package MITI.bridges.jdbc4.Import.database.oracle;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.jdbc4.Import.database.AbstractJdbcBridgeInterface;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcOracle.MBI_JDBCORCL;

public class OracleImportBridgeInterface extends AbstractJdbcBridgeInterface {

	@Override
	protected String getBridgeClass(boolean multiModel) {
		// getTypeName gives the binary name with a "$" before the nested class name, which is the
		// form needed to load it by name.
		if (multiModel) {
			return OracleImportBridge.OracleImportBridgeMultiModel.class.getTypeName();
		} else {
			return OracleImportBridge.OracleImportBridgeSingleModel.class.getTypeName();
		}
	}

	@Override
	protected String[] getDependencies() {
		return new String[] {"MIRBiBridgeLib.jar", "JdbcOracle.jar"};
	}

	public OracleImportBridgeInterface() {
		super("oracle");
	}
	
	@Override
	public Parameters getParameters() {
		// Eleven parameters are registered, and only host, port and service pass true as the
		// second argument.
		final Parameters parameters = new Parameters();

		// The driver location registered first is the value getUserDriverLocationPath reads back
		// by its parameter id.
		parameters.addParameter(MBI_JDBCORCL.BP_DRIVER_LOCATION, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCORCL.BP_ORACLE_HOST, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCORCL.BP_ORACLE_PORT, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCORCL.BP_ORACLE_SERVICE, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCORCL.BP_ORACLE_USER, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
		// Schema and tables become the filter expressions in OracleImportBridge.createFilters, and
		// miscellaneous feeds OracleImportOptions.setMiscellaneous.
		parameters.addParameter(MBI_JDBCORCL.BP_ORACLE_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCORCL.BP_ORACLE_TABLES, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_IMPORT_INDEXES, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCORCL.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);


		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(final String bridgeName) throws MIRException {
		// Builds the specification from the Oracle message prefix and this class, passing false as
		// the second argument.
		return MIRModelBridges.buildSpecification(bridgeName, false,  MBLST.BRIDGE_SPEC_JDBCORACLE_IMPORT,  MBI_JDBCORCL.prefix(), this.getClass());
	}

	@Override
	protected String getUserDriverLocationPath(MimbOptions options) throws MIRException {
		return options.getOptionValue(MBI_JDBCORCL.BP_DRIVER_LOCATION.getParameterId(), false);
	}
}
