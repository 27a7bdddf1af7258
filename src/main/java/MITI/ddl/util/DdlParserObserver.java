package MITI.ddl.util;

import MITI.sdk.MIRClass;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;

/**
 * Adds what DdlParser reads from a package's code to the model: each procedure and function of
 * the package becomes an operation of the package's class in the schema, unless it is there.
 */
public class DdlParserObserver {

	private final MIRStoreModel model;
	private final String schemaName;
	private final String catalogName;
	private MIRClass packageClass;

	public DdlParserObserver(MIRStoreModel model, String schemaName, String catalogName) {
		this.model = model;
		this.schemaName = schemaName;
		this.catalogName = catalogName;
	}

	public void packageFound(String name, boolean isBody) {
		MIRDataPackage schema = model.getDataPackage(schemaName);
		MIRNamespaceElement element = schema == null ? null : schema.getNamespaceElement(name);
		packageClass = element instanceof MIRClass ? (MIRClass) element : null;
	}

	public void routineFound(String name, String nativeType) {
		if (packageClass == null || packageClass.getOperation(name) != null)
			return;
		MIRStoredProcedure procedure = new MIRStoredProcedure();
		procedure.setName(name);
		procedure.setNativeType(nativeType);
		procedure.setNativeId(catalogName.isEmpty() ? schemaName + "." + packageClass.getName() + "." + name : catalogName + "." + schemaName + "." + packageClass.getName() + "." + name);
		packageClass.addOperation(procedure);
	}
}
