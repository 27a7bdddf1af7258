/*
 * Exercises APIResponseObjectDeserializer on JSON replies written inline: a repository browse
 * reply turned into a directory structure, a load-model reply with a boolean result, and the typed
 * getters for single values, arrays and maps. A reply carries a result, an error or both. The
 * tests check that a value of the wrong JSON type raises MIRException instead of being converted,
 * except in the cases where conversion is expected.
 */
package MITI.bridges.metaintegration.mirapi;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;

import javax.json.Json;
import javax.json.JsonObject;

import org.junit.jupiter.api.Test;

import MITI.MIRException;
import MITI.bridges.metaintegration.mirapi.APIResponseObject.ErrorCode;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRStoreContent;

class MirApiTest
{
	/**
	 * Swaps every single quote for a double quote, so JSON can be written inside Java strings
	 * without escapes; the text therefore cannot contain an apostrophe.
	 */
	private static JsonObject json(String text)
	{
		return Json.createReader(new StringReader(text.replace('\'', '"'))).readObject();
	}

	@Test
	void decodesABrowseReplyIntoADirectoryStructure() throws Exception
	{
		APIResponseObject reply = APIResponseObjectDeserializer.deserializeRepositoryBrowseOutput(json("{'result': {'name': 'Repository',"
			+ " 'folders': [{'name': 'Sales', 'id': '12', 'folders': [{'name': 'Archive', 'id': '13'}],"
			+ " 'models': [{'name': 'Orders', 'id': '34', 'type': 'PostgreSQL', 'description': 'The orders database'}]}],"
			+ " 'models': [{'name': 'Glossary', 'id': '2'}]}}"));

		assertNull(reply.getError());
		MIRDirectoryStructureModel structure = (MIRDirectoryStructureModel) reply.getResult();
		assertEquals("Repository", structure.getName());
		// Two entries at the top, the Sales folder and the Glossary model, with Archive and Orders
		// nested one level down.
		assertEquals(2, structure.getFolderContentCount());
		MIRFolder sales = (MIRFolder) structure.getFolderContent("Sales");
		assertEquals("12", sales.getNativeId());
		assertTrue(sales.getFolderContent("Archive") instanceof MIRFolder);
		MIRStoreContent orders = (MIRStoreContent) sales.getFolderContent("Orders");
		assertEquals("34", orders.getNativeId());
		assertEquals("PostgreSQL", orders.getNativeType());
		assertEquals("The orders database", orders.getDescription());
		assertTrue(structure.getFolderContent("Glossary") instanceof MIRStoreContent);

		reply = APIResponseObjectDeserializer.deserializeRepositoryBrowseOutput(json("{'error': {'errorCode': 'not_found', 'message': 'No folder 99', 'details': 'id=99'}}"));
		assertNull(reply.getResult());
		// The lowercase code still maps to NOT_FOUND, so error codes are matched without regard to
		// case.
		assertEquals(ErrorCode.NOT_FOUND, reply.getError().getErrorCode());
		assertEquals("No folder 99", reply.getError().getMessage());
		assertEquals("id=99", reply.getError().getDetails());

		// A folder given as a bare string instead of an object is rejected.
		assertThrows(MIRException.class, () -> APIResponseObjectDeserializer.deserializeRepositoryBrowseOutput(json("{'result': {'folders': ['Sales']}}")));
	}

	@Test
	void decodesALoadModelReply() throws Exception
	{
		APIResponseObject reply = APIResponseObjectDeserializer.deserializeLoadModelOutput(json("{'result': true}"));
		assertEquals(Boolean.TRUE, reply.getResult());
		assertNull(reply.getError());

		// A result and an error may arrive together, and both are kept.
		reply = APIResponseObjectDeserializer.deserializeLoadModelOutput(json("{'result': false, 'error': {'errorCode': 'AUTHORIZATION_ERROR', 'message': 'Denied'}}"));
		assertEquals(Boolean.FALSE, reply.getResult());
		assertEquals(ErrorCode.AUTHORIZATION_ERROR, reply.getError().getErrorCode());
		assertNull(reply.getError().getDetails());

		MIRException e = assertThrows(MIRException.class,
			() -> APIResponseObjectDeserializer.deserializeLoadModelOutput(json("{'error': {'errorCode': 'BROKEN'}}")));
		// An unknown error code fails with a message that lists the accepted codes.
		assertTrue(e.getMessage().contains("Valid enum values are: [AUTHENTICATION_ERROR"), e.getMessage());
		// The result must be a JSON boolean; the string 'yes' is not read as true.
		assertThrows(MIRException.class, () -> APIResponseObjectDeserializer.deserializeLoadModelOutput(json("{'result': 'yes'}")));
	}

	@Test
	void typedGettersRefuseValuesOfAnotherType() throws Exception
	{
		JsonObject object = json("{'text': 'a', 'number': 3000000000, 'fraction': 2.5, 'flag': null, 'list': ['x', null], 'mixed': ['x', 1],"
			+ " 'rows': [['a'], ['b', 'c']], 'ints': [1, null, 2.9], 'map': {'s': 's', 'n': 4, 'b': true}}");

		assertThrows(MIRException.class, () -> APIResponseObjectDeserializer.getString(object, "number", null));
		assertThrows(MIRException.class, () -> APIResponseObjectDeserializer.getInt(object, "text", 0));
		// A JSON null does not fall back to the default; only an absent key does, as the absent
		// lookup below shows.
		assertThrows(MIRException.class, () -> APIResponseObjectDeserializer.getBoolean(object, "flag", false));
		assertThrows(MIRException.class, () -> APIResponseObjectDeserializer.getJsonArray(object, "text"));
		assertThrows(MIRException.class, () -> APIResponseObjectDeserializer.readStringArray(object, "mixed"));
		assertThrows(MIRException.class, () -> APIResponseObjectDeserializer.readStringOrStringArray(object, "number", null));
		assertThrows(MIRException.class, () -> APIResponseObjectDeserializer.readIntArray(object, "list"));
		// Each entry of a list of arrays must itself be an array, so plain strings fail.
		assertThrows(MIRException.class, () -> APIResponseObjectDeserializer.readStringArrayList(object, "list"));
		// The expected-type map demands a string for n, but its value is a number.
		assertThrows(MIRException.class, () -> APIResponseObjectDeserializer.readStringMap(object, "map", java.util.Map.of("n", "String")));

		// 3000000000 is beyond the int range, yet getLong returns it whole.
		assertEquals(3000000000L, APIResponseObjectDeserializer.getLong(object, "number", 0L));
		assertEquals(2.5, APIResponseObjectDeserializer.getDouble(object, "fraction", 0.0));
		assertEquals("d", APIResponseObjectDeserializer.getString(object, "absent", "d"));
		assertArrayEquals(new String[] { "x", null }, APIResponseObjectDeserializer.readStringArray(object, "list"));
		assertArrayEquals(new String[] { "a" }, APIResponseObjectDeserializer.readStringOrStringArray(object, "text", null));
		assertArrayEquals(new String[] { "b", "c" }, APIResponseObjectDeserializer.readStringArrayList(object, "rows").get(1));
		// The null entry becomes 0 and 2.9 is truncated to 2, so an int array tolerates nulls and
		// fractions but not strings.
		assertArrayEquals(new int[] { 1, 0, 2 }, APIResponseObjectDeserializer.readIntArray(object, "ints"));
		// Without an expected-type map, numbers and booleans become their text: 4 turns into "4"
		// and true into "true".
		assertEquals(java.util.Map.of("s", "s", "n", "4", "b", "true"), APIResponseObjectDeserializer.readStringMap(object, "map", null));
		assertEquals(ErrorCode.INTERNAL_ERROR, APIResponseObjectDeserializer.getEnum(json("{'c': 'Internal_Error'}"), "c", ErrorCode.class, null));
	}
}
