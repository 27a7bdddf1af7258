package MITI.bridges.cloudera.navigator.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import MITI.MIRException;
import MITI.bridges.atlas.GenericUtils;
import MITI.messages.MIRClouderaNavigator.CLDR_NR;

/**
 * The client of a Cloudera Navigator Metadata Server's REST API (api/v9 under the server's URL),
 * with Basic authentication when a login is given. Entities are JSON objects keyed by "identity";
 * a lineage node is {"id", "entity": {...}, "relations": {"DATA_FLOW": [ids], "PARENT_CHILD": [...],
 * "LOGICAL_PHYSICAL": [...]}}; a relation is {"type", "endpoint1Ids": [template ids],
 * "endpoint2Ids": [instance ids]}. Queries use the Navigator search syntax (field:value terms joined
 * by "and").
 * <ul>
 * <li>GET entities?query=..&limit=..&offset=.. answers a page of entities;</li>
 * <li>GET lineage?entityIds=id,id answers the lineage nodes around those entities;</li>
 * <li>GET relations?query=.. answers the matching relations.</li>
 * </ul>
 */
public class ClouderaAPI
{
	public enum RelationTypes
	{
		DATA_FLOW, PARENT_CHILD, LOGICAL_PHYSICAL
	}

	/** The ends of an INSTANCE_OF relation: the operation (template) and its executions (instances). */
	public enum RelationKeys
	{
		INSTANCES("endpoint2Ids"), TEMPLATE("endpoint1Ids");

		private final String key;

		RelationKeys(String key)
		{
			this.key = key;
		}

		/** @return the JSON keys of those ends */
		public static List<String> list(RelationKeys... keys)
		{
			List<String> result = new ArrayList<>();
			for (RelationKeys key : keys)
				result.add(key.key);
			return result;
		}
	}

	private final String url;
	private final String authorization;
	private final String entitiesQuery;
	private final String opQueryFilter;
	private final int requestLimit;
	private final int timeout;
	private int offset = 0;

	/**
	 * @param entitiesQuery the start entities; deleted ones are left out unless loadDeleted
	 * @param timeout       the connection and read timeout in seconds
	 */
	public ClouderaAPI(String url, String login, String password, String entitiesQuery, String opQueryFilter, boolean loadDeleted,
		int requestLimit, int timeout)
	{
		this.url = (url.endsWith("/") ? url : url + "/") + "api/v9/";
		authorization = login.isEmpty() ? null
			: "Basic " + Base64.getEncoder().encodeToString((login + ":" + password).getBytes(StandardCharsets.UTF_8));
		String query = entitiesQuery.trim().isEmpty() ? "*:*" : entitiesQuery.trim();
		this.entitiesQuery = loadDeleted ? query : query + " and deleted:false";
		this.opQueryFilter = opQueryFilter;
		this.requestLimit = requestLimit;
		this.timeout = timeout;
	}

	private Object get(String path) throws MIRException
	{
		try
		{
			HttpURLConnection http = (HttpURLConnection)new URL(url + path).openConnection();
			http.setConnectTimeout(timeout * 1000);
			http.setReadTimeout(timeout * 1000);
			if (authorization != null)
				http.setRequestProperty("Authorization", authorization);
			if (http.getResponseCode() >= 400)
				throw new IOException("HTTP " + http.getResponseCode() + " " + http.getResponseMessage() + ": " + url + path);
			try (Reader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8))
			{
				return new JSONParser().parse(in);
			}
		}
		catch (Exception e)
		{
			CLDR_NR.ERR_WRONG_RESPONSE.log(e);
			throw new MIRException(CLDR_NR.ERR_WRONG_RESPONSE.getMessage() + " " + e.getMessage(), e);
		}
	}

	private JSONArray getArray(String path) throws MIRException
	{
		Object result = get(path);
		if (!(result instanceof JSONArray))
			throw new MIRException(CLDR_NR.ERR_WRONG_RESPONSE.getMessage() + " " + path);
		return (JSONArray)result;
	}

	private static String encode(String text)
	{
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}

	/** @return the next page of start entities, empty once all were read */
	public JSONArray getEntities() throws MIRException
	{
		JSONArray page = getArray("entities?query=" + encode(entitiesQuery) + "&limit=" + requestLimit + "&offset=" + offset);
		offset += page.size();
		return page;
	}

	/** @return the identities of entities, or of lineage nodes */
	@SuppressWarnings("rawtypes")
	public ArrayList extractIdentities(JSONArray entities)
	{
		ArrayList<String> result = new ArrayList<>();
		for (Object item : entities)
		{
			JSONObject object = (JSONObject)item;
			result.add(GenericUtils.toStringOrDefault(object.containsKey("identity") ? object.get("identity") : object.get("id")));
		}
		return result;
	}

	/** @return the lineage nodes around the entities */
	@SuppressWarnings("rawtypes")
	public JSONArray getLineage(List identities) throws MIRException
	{
		return getArray("lineage?entityIds=" + encode(String.join(",", strings(identities))));
	}

	public String getOpQueryFilter()
	{
		return opQueryFilter;
	}

	/** @return the INSTANCE_OF relations of those operations to their executions */
	@SuppressWarnings("rawtypes")
	public JSONArray getInstanceOfRelations(ArrayList operationIdentities) throws MIRException
	{
		return getArray("relations?query=" + encode("type:INSTANCE_OF and endpoint1Ids:" + any(operationIdentities)));
	}

	/** @return the executions among those entities that pass the operations filter */
	@SuppressWarnings("rawtypes")
	public JSONArray getOperationsExecutions(ArrayList identities) throws MIRException
	{
		if (identities.isEmpty())
			return new JSONArray();
		return getArray("entities?query=" + encode(opQueryFilter.trim() + " and identity:" + any(identities)) + "&limit=" + identities.size() + "&offset=0");
	}

	@SuppressWarnings("rawtypes")
	private static String any(List identities)
	{
		return "(" + String.join(" OR ", strings(identities)) + ")";
	}

	@SuppressWarnings("rawtypes")
	private static List<String> strings(List items)
	{
		List<String> result = new ArrayList<>();
		for (Object item : items)
			result.add(String.valueOf(item));
		return result;
	}

	/** @return the ids found under those keys of the relations, each once */
	@SuppressWarnings("rawtypes")
	public ArrayList extractUniqueEntityIdsFromRelations(JSONArray relations, List<String> keys)
	{
		LinkedHashSet<String> result = new LinkedHashSet<>();
		for (Object relation : relations)
			for (String key : keys)
				result.addAll(strings(ids((JSONObject)relation, key)));
		return new ArrayList<>(result);
	}

	/** @return the ids at the to end of the relations whose from end holds one of those ids */
	@SuppressWarnings("rawtypes")
	public List<String> extractRelatedEntityIdsRelations(JSONArray relations, RelationKeys from, RelationKeys to, ArrayList ids)
	{
		LinkedHashSet<String> result = new LinkedHashSet<>();
		List<String> wanted = strings(ids);
		for (Object item : relations)
		{
			JSONObject relation = (JSONObject)item;
			for (String id : strings(ids(relation, from.key)))
				if (wanted.contains(id))
					result.addAll(strings(ids(relation, to.key)));
		}
		return new ArrayList<>(result);
	}

	private static JSONArray ids(JSONObject object, String key)
	{
		Object value = object == null ? null : object.get(key);
		return value instanceof JSONArray ? (JSONArray)value : new JSONArray();
	}

	/** @return the first object of the list whose key holds that id, or null */
	public JSONObject getEntityById(String id, String key, JSONArray objects)
	{
		if (id == null || objects == null)
			return null;
		for (Object item : objects)
			if (id.equals(GenericUtils.toStringOrDefault(((JSONObject)item).get(key), null)))
				return (JSONObject)item;
		return null;
	}

	/** @return the ids the node is related to by that type of relation, or null when it has none */
	public ArrayList<String> getNodeRelations(JSONObject node, RelationTypes type)
	{
		Object relations = node == null ? null : node.get("relations");
		if (!(relations instanceof JSONObject) || !((JSONObject)relations).containsKey(type.name()))
			return null;
		return new ArrayList<>(strings(ids((JSONObject)relations, type.name())));
	}
}
