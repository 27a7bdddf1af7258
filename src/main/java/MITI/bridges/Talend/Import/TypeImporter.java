package MITI.bridges.Talend.Import;

import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRType;

/**
 * Turns a Talend column type (id_String, id_Integer, ...) into a type of the model, through the
 * TALEND rows of the data type mappings.
 */
public class TypeImporter {
	/** The derived type of the Talend type with its length, precision and pattern; its base type when the type is unknown. */
	public static MIRType importType(MIRDataTypeConverter converter, MIRModel model, String talendType, long length,
			long precision, String pattern) {
		String type = talendType == null || talendType.isEmpty() ? "id_String" : talendType;
		String dataType = converter.getImportTypeName(type);
		if (MIRDataTypeConverter.isUndefined(dataType)) {
			MBI_TALEND.WARN_UNDEFINED_FEATURE_TYPE.log(type);
		}
		String logicalName = MIRBaseTypeList.getLogicalName(dataType);
		MIRBaseType baseType = MIRTypeLib.getBaseType(model, logicalName);
		MIRDerivedType derivedType = converter.getImportType(type, (int) Math.max(length, 0), (int) Math.max(precision, 0), type);
		if (MIRDataTypeConverter.isUndefined(derivedType)) {
			return baseType;
		}
		if (pattern != null && !pattern.isEmpty()) {
			derivedType.setPattern(pattern);
		}
		derivedType.addDerivedFromConcreteType(baseType);
		model.addType(derivedType);
		return derivedType;
	}
}
