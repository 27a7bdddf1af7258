package MITI.bridges.MicrosoftPowerBI.File;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * The RelationshipInfoContainer entry of a query: {columnCount, keyColumnNames,
 * queryRelationships, columnIdentities}; the case of the keys varies between versions.
 */
public class RelationshipInfoContainer
{
	private final String[] columnIdentities;

	public RelationshipInfoContainer(JSONObject container)
	{
		List<String> identities = new ArrayList<>();
		for (Object key : container.keySet())
			if ("columnIdentities".equalsIgnoreCase(String.valueOf(key)) && container.get(key) instanceof JSONArray)
				for (Object identity : (JSONArray) container.get(key))
					identities.add(identity instanceof String ? (String) identity : null);
		columnIdentities = identities.toArray(new String[0]);
	}

	/** e.g. "Section1/Sales/Changed Type.{Amount,3}" */
	public String[] getColumnIdentities()
	{
		return columnIdentities;
	}
}
