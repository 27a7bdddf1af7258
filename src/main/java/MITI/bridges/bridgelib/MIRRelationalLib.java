package MITI.bridges.bridgelib;

import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRForeignKey;

/**
 * Helpers of the relational parts of a model: keys and external tables.
 */
public class MIRRelationalLib
{
	private MIRRelationalLib()
	{
	}

	/**
	 * The attribute of the referenced candidate key that a foreign key attribute stands for: the
	 * source of the foreign key's role name map for the attribute, else the key attribute of the
	 * same name; null when there is none.
	 */
	public static MIRAttribute getParentAttribute(MIRAttribute attribute, MIRForeignKey foreignKey)
	{
		for (MIRAssociationRoleNameMap map : foreignKey.getAssociationRoleNameMaps())
			if (map.getDestinationAttribute() == attribute)
				return map.getSourceAttribute();
		if (foreignKey.getCandidateKey() == null)
			return null;
		for (MIRAttribute parent : foreignKey.getCandidateKey().getAttributes())
			if (parent.getName().equals(attribute.getName()))
				return parent;
		return null;
	}

	/**
	 * Gives the file a field for each column of the external table that it lacks (same name,
	 * position and type), and makes each field the lineage source of its column.
	 */
	public static void propagateExternalTableColumnsToFile(MIRClass external, MIRFlatTextFile file)
	{
		for (MIRFeature column : external.getFeatureByPosition())
		{
			MIRFeature field = file.getFeature(column.getName());
			if (field == null)
			{
				field = new MIRAttribute();
				field.setFrom(column);
				file.addFeature(field);
				if (column.getType() != null)
					field.addType(column.getType());
			}
			MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(column, true), field);
		}
	}
}
