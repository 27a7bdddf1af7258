package MITI.bridges.jdbc4.Import.database.sybase;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.jdbc4.Import.database.AbstractJdbcBridgeInterface;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcSybase.MBI_JDBCSYBS;

/**
 * Supplies the Sybase-specific parameters, dependencies and bridge class names. The shared JDBC
 * parameters are appended by the base class through addCommonParams.
 */
public class SybaseImportBridgeInterface extends AbstractJdbcBridgeInterface
{

	/*
	 * Method to dynamically obtain the BridgeClass to be used, to determine if multi or single model, based on parameters.
	 */
	protected String getBridgeClass( boolean isMultiModel )
	{
		// For a nested class, getTypeName returns the same string as getName, which uses the '$'
		// form, e.g. ...SybaseImportBridge$SybaseImportBridgeMultiModel. Class.forName accepts
		// that form, but it would not accept the dotted form from getCanonicalName.
		if ( isMultiModel )
			return SybaseImportBridge.SybaseImportBridgeMultiModel.class.getTypeName();
		else
			return SybaseImportBridge.SybaseImportBridgeSingleModel.class.getTypeName();
	}

	protected String[] getDependencies()
	{
		return new String[]
		{ "JdbcSybase.jar", "JdbcGeneric.jar" };
	}

	/**
	 * Instantiate the bridge interface.
	 */
	public SybaseImportBridgeInterface()
	{
		super("sybase");
	}

	public Parameters getParameters()
	{
		// A new Parameters is built on every call, so callers can change the result without
		// affecting each other.
		Parameters bps = new Parameters();

		//Adding the driver location parameter
		bps.addParameter(MBI_JDBCSYBS.BP_DRIVER_LOCATION, false, null, Parameter.OpenMode.DEFAULT, false);

		bps.addParameter(MBI_JDBCSYBS.BP_HOST_SYBASE, true, null, Parameter.OpenMode.DEFAULT, false);
		bps.addParameter(MBI_JDBCSYBS.BP_PORT_SYBASE, true, null, Parameter.OpenMode.DEFAULT, false);
		bps.addParameter(MBI_JDBCSYBS.BP_USER, false, null, Parameter.OpenMode.DEFAULT, false);
		// The password comes from the shared JDBC constants, not the Sybase set used for the user
		// parameter above.
		bps.addParameter(MBI_JDBC4.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);

		bps.addParameter(MBI_JDBCSYBS.BP_SYBASE_DATABASE, true, null, Parameter.OpenMode.DEFAULT, false);
		bps.addParameter(MBI_JDBCSYBS.BP_SYBASE_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);
		bps.addParameter(MBI_JDBC4.BP_TABLES, false, null, Parameter.OpenMode.DEFAULT, false);
		bps.addParameter(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS_NOLINEAGE, false, null, Parameter.OpenMode.DEFAULT, false);
		bps.addParameter(MBI_JDBC4.BP_IMPORT_INDEXES, false, null, Parameter.OpenMode.DEFAULT, false);

		// This is added last, so the shared parameters always follow the Sybase-specific ones.
		addCommonParams(bps);
		return bps; 
	}

	/**
	 * Builds the BridgeSpecification of this bridge.
	 * @param fullName the name passed on to the specification builder
	 * @return an instance of the BridgeSpecification for this bridge
	 * @throws MIRException is thrown if there are any failures
	 */
	public BridgeSpecification getSpecification( String fullName ) throws MIRException
	{
		// this.getClass() is the runtime class, so a subclass builds its specification against
		// itself rather than this class.
		return MIRModelBridges.buildSpecification(fullName, false, MBLST.BRIDGE_SPEC_JDBCSYBASE_IMPORT, MBI_JDBCSYBS.prefix(), this.getClass());
	}

	/**
	 * Getting the path of the driver location.
	 * 
	 * @param options  the bridge options
	 * @return the driver location path
	 */
	protected String getUserDriverLocationPath( MimbOptions options) throws MIRException
	{
		return options.getOptionValue(MBI_JDBCSYBS.BP_DRIVER_LOCATION.getParameterId(), false);
	}

}
