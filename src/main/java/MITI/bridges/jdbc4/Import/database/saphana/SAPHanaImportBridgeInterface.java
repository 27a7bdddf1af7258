/*
 * Describes the SAP HANA import bridge to the bridge framework: which class runs it for
 * single-model or multi-model imports, the extra driver jar it needs, the parameters it accepts,
 * its specification, and where the user's driver location is read from.
 */
package MITI.bridges.jdbc4.Import.database.saphana;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.jdbc4.Import.database.AbstractJdbcBridgeInterface;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcSAPHana.MBI_JDBC4HANA;

public class SAPHanaImportBridgeInterface extends AbstractJdbcBridgeInterface {
	
	@Override
	protected String getBridgeClass(boolean isMultiModel) {
		if (isMultiModel ) {
			return SAPHanaImportBridge.SapHanaImportBridgeMultiModel.class.getTypeName();
		} else {
			return SAPHanaImportBridge.SapHanaImportBridgeSingleModel.class.getTypeName();
		}
	}
	
	@Override
	protected String[] getDependencies() {
		return new String[] {"JdbcSAPHana.jar"};
	}

	public SAPHanaImportBridgeInterface() {
		// The "saphana" key is handed to the shared JDBC bridge base class.
		super("saphana");
	}
	
	@Override
	public Parameters getParameters() {
		// Host and database name are the only parameters added with true as the second argument.
		// The shared JDBC parameters are appended after the SAP HANA ones.
		Parameters parameters = new Parameters();

		parameters.addParameter(MBI_JDBC4HANA.BP_DRIVER_LOCATION, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4HANA.BP_HOST, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4HANA.BP_PORT, false, null, Parameter.OpenMode.DEFAULT , false);
		parameters.addParameter(MBI_JDBC4HANA.BP_DATABASE_NAME, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4HANA.BP_USER, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT , false);
		parameters.addParameter(MBI_JDBC4HANA.BP_SAP_HANA_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4HANA.BP_SAP_HANA_PACKAGE, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_TABLES, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS, false, null, Parameter.OpenMode.DEFAULT , false);
		parameters.addParameter(MBI_JDBC4.BP_IMPORT_INDEXES, false, null, Parameter.OpenMode.DEFAULT , false);
		
		addCommonParams(parameters);

		return parameters;
	}
	
	@Override
	public BridgeSpecification getSpecification(String type) throws MIRException {
		return MIRModelBridges.buildSpecification(type, false, MBLST.BRIDGE_SPEC_JDBCSAPHANA_IMPORT, MBI_JDBC4HANA.prefix(), getClass());
	}

	@Override
	protected String getUserDriverLocationPath(MimbOptions options) throws MIRException {
		return options.getOptionValue(MBI_JDBC4HANA.BP_DRIVER_LOCATION.getParameterId(), false);
	}

}
