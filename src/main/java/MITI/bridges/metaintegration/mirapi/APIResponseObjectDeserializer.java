/*
 * Reads typed values out of javax.json objects and turns API response JSON into APIResponseObject
 * instances. Most getters follow one pattern: containsKey decides between the caller's default and
 * the stored value, a JSON type mismatch throws MIRException, and a matching value is converted to
 * the Java type. The array and map readers build on getJsonArray and the scalar getters, and
 * getEnum matches names through the nested EnumConverter. The two deserialize entry points read
 * the "result" field in their own way and share getError, which builds an APIError from the nested
 * "error" object.
 */
package MITI.bridges.metaintegration.mirapi;

import MITI.MIRException;
import MITI.bridges.metaintegration.mirapi.APIResponseObject.ErrorCode;
import MITI.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.json.JsonArray;
import javax.json.JsonNumber;
import javax.json.JsonObject;
import javax.json.JsonString;
import javax.json.JsonValue;
import javax.json.JsonValue.ValueType;

public class APIResponseObjectDeserializer
{

    /**
     * Top-level keys of a response; ERROR_CODE, MESSAGE and DETAILS are looked up inside the
     * nested error object, not at the top level.
     */
    private static final String RESULT = "result";
    private static final String ERROR = "error";
    private static final String ERROR_CODE = "errorCode";
    private static final String MESSAGE = "message";
    private static final String DETAILS = "details";

    /**
     * Retrieves a string field from a JSON object, or the given default if the field is absent.
     */
    public static String getString(JsonObject object, String name, String def) throws MIRException
    {
        String retVal = def;

        // Only a missing key yields the default; a key present with JSON null has type NULL, not
        // STRING, so it throws instead of falling back.
        if (object.containsKey(name))
        {
            JsonValue jsonValue = object.get(name);

            if (jsonValue.getValueType() != ValueType.STRING)
            {
                throw new MIRException("Field '" + name + "''s value '" + jsonValue.toString() + "' is not a valid string");
            }

            JsonString value = object.getJsonString(name);

            if (value != null)
                retVal = value.getString();
        }

        return retVal;
    }

    /**
     * Primitive variant: an absent key returns def, while a JSON null or any non-boolean value
     * throws MIRException.
     */
    public static boolean getBoolean(JsonObject object, String name, boolean def) throws MIRException
    {
        if (object.containsKey(name))
        {
            JsonValue jsonValue = object.get(name);

            if ((jsonValue.getValueType() != ValueType.TRUE) && (jsonValue.getValueType() != ValueType.FALSE))
            {
                throw new MIRException("Field '" + name + "''s value '" + jsonValue.toString() + "' is not a boolean");
            }

            return object.getBoolean(name);
        }

        return def;
    }

    /**
     * Boxed variant, so a caller can pass a null default and tell an absent key from false;
     * readStringMap relies on this to skip missing properties.
     */
    public static Boolean getBoolean(JsonObject object, String name, Boolean def) throws MIRException
    {
        if (object.containsKey(name))
        {
            JsonValue jsonValue = object.get(name);

            if ((jsonValue.getValueType() != ValueType.TRUE) && (jsonValue.getValueType() != ValueType.FALSE))
            {
                throw new MIRException("Field '" + name + "''s value '" + jsonValue.toString() + "' is not a boolean");
            }

            return object.getBoolean(name);
        }

        return def;
    }

    /**
     * JsonNumber.intValue drops any fraction, so 3.7 is read as 3, and a number outside the int
     * range does not keep its value.
     */
    public static int getInt(JsonObject object, String name, int def) throws MIRException
    {
        int retVal = def;

        if (object.containsKey(name))
        {
            JsonValue jsonValue = object.get(name);

            if (jsonValue.getValueType() != ValueType.NUMBER)
            {
                throw new MIRException("Field '" + name + "''s value '" + jsonValue.toString() + "' is not a valid integer");
            }

            JsonNumber value = object.getJsonNumber(name);

            if (value != null)
                retVal = value.intValue();
        }

        return retVal;
    }

    /**
     * Boxed int reader with the same conversion as getInt; a null default lets readStringMap omit
     * absent keys.
     */
    public static Integer getInteger(JsonObject object, String name, Integer def) throws MIRException
    {
        Integer retVal = def;

        if (object.containsKey(name))
        {
            JsonValue jsonValue = object.get(name);

            if (jsonValue.getValueType() != ValueType.NUMBER)
            {
                throw new MIRException("Field '" + name + "''s value '" + jsonValue.toString() + "' is not a valid integer");
            }

            JsonNumber value = object.getJsonNumber(name);

            if (value != null)
                retVal = value.intValue();
        }

        return retVal;
    }

    /**
     * Boxed long reader; longValue drops any fraction, so 2.9 becomes 2.
     */
    public static Long getLong(JsonObject object, String name, Long def) throws MIRException
    {
        Long retVal = def;

        if (object.containsKey(name))
        {
            JsonValue jsonValue = object.get(name);

            if (jsonValue.getValueType() != ValueType.NUMBER)
            {
                throw new MIRException("Field '" + name + "''s value '" + jsonValue.toString() + "' is not a valid long");
            }

            JsonNumber value = object.getJsonNumber(name);

            if (value != null)
                retVal = value.longValue();
        }

        return retVal;
    }

    /**
     * Boxed double reader used by readStringMap; unlike the primitive getDouble it converts with
     * JsonNumber.doubleValue directly.
     */
    public static Double getDouble(JsonObject object, String name, Double def) throws MIRException
    {
        Double retVal = def;

        if (object.containsKey(name))
        {
            JsonValue jsonValue = object.get(name);

            if (jsonValue.getValueType() != ValueType.NUMBER)
            {
                throw new MIRException("Field '" + name + "''s value '" + jsonValue.toString() + "' is not a valid double");
            }

            JsonNumber value = object.getJsonNumber(name);

            if (value != null)
                retVal = value.doubleValue();
        }

        return retVal;
    }

    /**
     * The narrowing cast keeps only the low 16 bits of the int, so 70000 comes back as 4464 (70000
     * - 65536).
     */
    public static short getShort(JsonObject object, String name, short def) throws MIRException
    {
        // no JSON special type; treat it as int
        return (short) getInt(object, name, (int) def);
    }

    /**
     * Primitive long reader; a fractional number such as 2.9 is truncated to 2.
     */
    public static long getLong(JsonObject object, String name, long def) throws MIRException
    {
        long retVal = def;

        if (object.containsKey(name))
        {
            JsonValue jsonValue = object.get(name);

            if (jsonValue.getValueType() != ValueType.NUMBER)
            {
                throw new MIRException("Field '" + name + "''s value '" + jsonValue.toString() + "' is not a valid long integer");
            }

            JsonNumber value = object.getJsonNumber(name);

            if (value != null)
                retVal = value.longValue();
        }

        return retVal;
    }

    /**
     * Converts through the BigDecimal form; a magnitude beyond the double range becomes Infinity
     * rather than throwing.
     */
    public static double getDouble(JsonObject object, String name, double def) throws MIRException
    {
        double retVal = def;

        if (object.containsKey(name))
        {
            JsonValue jsonValue = object.get(name);

            if (jsonValue.getValueType() != ValueType.NUMBER)
            {
                throw new MIRException("Field '" + name + "''s value '" + jsonValue.toString() + "' is not a valid double number");
            }

            JsonNumber value = object.getJsonNumber(name);

            if (value != null)
            {
                BigDecimal bd = value.bigDecimalValue();

                if (bd != null)
                    retVal = bd.doubleValue();
            }
        }

        return retVal;
    }

    /**
     * Same BigDecimal path as the primitive getDouble, rounded to float precision, so 0.1 yields
     * the nearest float and very large values become Infinity.
     */
    public static float getFloat(JsonObject object, String name, float def) throws MIRException
    {
        float retVal = def;

        if (object.containsKey(name))
        {
            JsonValue jsonValue = object.get(name);

            if (jsonValue.getValueType() != ValueType.NUMBER)
            {
                throw new MIRException("Field '" + name + "''s value '" + jsonValue.toString() + "' is not a valid float number");
            }

            JsonNumber value = object.getJsonNumber(name);

            if (value != null)
            {
                BigDecimal bd = value.bigDecimalValue();

                if (bd != null)
                    retVal = bd.floatValue();
            }
        }

        return retVal;
    }

    /**
     * No default parameter: an absent key returns null, while a present non-array value, JSON null
     * included, throws.
     */
    public static JsonArray getJsonArray(JsonObject object, String name) throws MIRException
    {
        JsonArray retVal = null;

        if (object.containsKey(name))
        {
            JsonValue jsonValue = object.get(name);

            if (jsonValue.getValueType() != ValueType.ARRAY)
            {
                throw new MIRException("Field '" + name + "''s value '" + jsonValue.toString() + "' is not a valid array");
            }

            retVal = object.getJsonArray(name);
        }

        return retVal;
    }

    /**
     * Returns the constant of enumClass whose name matches the field's string ignoring case, the
     * default when the key is absent, or throws when the string matches no constant.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	public static Enum<?> getEnum(JsonObject object, String name, Class<?> enumClass, Enum<?> def) throws MIRException
    {
        // This check runs before the field lookup, so a non-enum class throws even when the key is
        // absent and the default would otherwise be returned.
        if (! enumClass.isEnum())
        {
            throw new MIRException("Type '" + enumClass.getName() + "' is not an Enum.");
        }

        Enum retVal = def;

        if (object.containsKey(name))
        {
            JsonValue jsonValue = object.get(name);

            if (jsonValue.getValueType() != ValueType.STRING)
            {
                throw new MIRException("Field '" + name + "''s value '" + jsonValue.toString() + "' is not valid.");
            }

            JsonString value = object.getJsonString(name);

            if (value != null)
            {
                String strValue = value.getString();

                if (strValue != null)
                {
                    // Raw EnumConverter because enumClass is only known as Class<?>; a new
                    // converter is built on each call.
                    EnumConverter converter = new EnumConverter(enumClass);
                    retVal = converter.convert(strValue);

                    // A null from convert means no constant matched, so the message lists every
                    // declared constant name to show the accepted spellings.
                    if (retVal == null)
                    {
                        String candidateNames[] = converter.getCandidateNames();
                        throw new MIRException(
                            "Field '" + name + "''s value '" + strValue
                            + "' is not a valid enum of type '" + enumClass.getName()
                            + "'. Valid enum values are: [" + StringUtil.join(candidateNames) + "]");
                    }
                }
            }
        }

        return retVal;
    }

    /**
     * Maps strings to constants of one enum class by a linear scan over getEnumConstants; if two
     * constants differ only in case, the first declared wins.
     */
    @SuppressWarnings("rawtypes")
	public static class EnumConverter<T extends Enum<T>>
    {
        @SuppressWarnings("rawtypes")
        Class<T> t;

        @SuppressWarnings("unchecked")
        public EnumConverter(@SuppressWarnings("rawtypes") Class<T> c)
        {
            t = c;
        }

        /**
         * Returns the first constant whose name equals strValue ignoring case, so "value" and
         * "VALUE" both select a constant named VALUE; null when none matches.
         */
        public Enum<T> convert(String strValue)
        {
            for (Enum<T> value : t.getEnumConstants())
            {
                if (value.name().equalsIgnoreCase(strValue))
                    return value;
            }

            return null;
        }

        /**
         * Names come back in declaration order, the order getEnumConstants returns them.
         */
        public String[] getCandidateNames()
        {
            String names[] = new String[t.getEnumConstants().length];

            int idx = 0;
            for (Enum<T> value : t.getEnumConstants())
            {
                names[idx++] = value.name();
            }

            return names;
        }

    }

    /**
     * Null when the key is absent; getJsonArray rejects a non-array value before the elements are
     * read.
     */
    public static String[] readStringArray(JsonObject object, String name) throws MIRException
    {
        String[] retVal = null;

        if (object.containsKey(name))
        {
            JsonArray jsonArray = getJsonArray(object, name);

            if (jsonArray != null)
                retVal = readJsonStringArray(jsonArray);
        }

        return retVal;
    }

    /**
     * Accepts either one string or an array of strings: "a" becomes {"a"}, ["a","b"] becomes
     * {"a","b"}; an absent key or JSON null returns null.
     */
    public static String[] readStringOrStringArray(JsonObject object, String name, String def) throws MIRException
    {
        String[] retVal = null;

        if (object.containsKey(name))
        {
            JsonValue value = object.get(name);

            // JSON null is checked first so it yields null instead of reaching the error branch
            // below.
            if ((value != null) && (value.getValueType() != ValueType.NULL))
            {
                if (value.getValueType() == ValueType.ARRAY)
                {
                    retVal = readStringArray(object, name);
                }
                else if (value.getValueType() == ValueType.STRING)
                {
                    String singleValue = getString(object, name, def);
                    retVal = new String[] { singleValue };
                }
                else
                {
                    throw new MIRException("Field '" + name + "''s value '" + value.toString() + "' " + "is not a valid string or array of strings");
                }
            }
        }

        return retVal;
    }

    /**
     * Keeps element order; a JSON null element stays a null entry in place, so ["a", null] gives
     * {"a", null}, and any number, boolean, object or array element throws.
     */
    private static String[] readJsonStringArray(JsonArray jsonArray) throws MIRException
    {
        try
        {
            List<JsonValue> jsonValues = jsonArray.getValuesAs(JsonValue.class);
            List<String> retVal = new ArrayList<String>();

            for (JsonValue jsonValue : jsonValues)
            {
                if (jsonValue.getValueType() == ValueType.NULL)
                {
                    retVal.add(null);
                }
                else if (jsonValue.getValueType() == ValueType.STRING)
                {
                    String value = jsonValue != null ? ((JsonString) jsonValue).getString() : null;
                    if (value != null)
                        retVal.add(value);
                }
                else
                {
                    throw new MIRException("Json array contains a non-String value '" + jsonValue.toString() + "'");
                }

            }

            return retVal.toArray(new String[retVal.size()]);
        }
        catch (ClassCastException cce)
        {
            throw new MIRException(cce.getMessage());
        }
    }

    /**
     * Reads an array of string arrays, such as [["a"],["b","c"]] into [{"a"},{"b","c"}]; each
     * inner array goes through readJsonStringArray with its null and type rules.
     */
    public static List<String[]> readStringArrayList(JsonObject object, String name) throws MIRException
    {
        List<String[]> retVal = null;

        if (object.containsKey(name))
        {
            JsonArray jsonArray = getJsonArray(object, name);

            if (jsonArray != null)
            {
                try
                {
                    // Every element is read as a JsonArray; a ClassCastException raised in this
                    // block is rethrown as MIRException.
                    List<JsonArray> jsonArrays = jsonArray.getValuesAs(JsonArray.class);
                    retVal = new ArrayList<String[]>();
                    for (JsonArray array : jsonArrays)
                    {
                        if (array != null)
                            retVal.add(readJsonStringArray(array));
                        else
                            retVal.add(null);
                    }
                }
                catch (ClassCastException cce)
                {
                    throw new MIRException(cce.getMessage());
                }
            }
        }

        return retVal;
    }

    /**
     * JSON null elements become 0 and numbers go through intValue, so [1, null, 2.5] yields {1, 0,
     * 2}; any other element type throws.
     */
    public static int[] readIntArray(JsonObject object, String name) throws MIRException
    {
        int[] retVal = null;

        if (object.containsKey(name))
        {
            JsonArray jsonArray = getJsonArray(object, name);

            if (jsonArray != null)
            {
                try
                {
                    List<JsonValue> jsonValues = jsonArray.getValuesAs(JsonValue.class);
                    List<Integer> tmpList = new ArrayList<Integer>();

                    for (JsonValue jsonValue : jsonValues)
                    {
                        if (jsonValue.getValueType() == ValueType.NULL)
                        {
                            tmpList.add(0);
                        }
                        else if (jsonValue.getValueType() == ValueType.NUMBER)
                        {
                            JsonNumber value = (JsonNumber) jsonValue;
                            tmpList.add(value.intValue());
                        }
                        else
                        {
                            throw new MIRException("Json array contains a non-Integer value '" + jsonValue.toString() + "'");
                        }
                    }

                    // The boxed list is copied into a primitive array of the same length and
                    // order.
                    retVal = new int[tmpList.size()];

                    for (int i = 0; i < tmpList.size(); i++)
                        retVal[i] = tmpList.get(i);
                }
                catch (ClassCastException cce)
                {
                    throw new MIRException(cce.getMessage());
                }
            }
        }

        return retVal;
    }

    /**
     * Reads an object-valued field into a String-to-String map; null when the key is absent or its
     * value is not an object, with no exception for the wrong type.
     */
    public static Map<String, String> readStringMap(JsonObject object, String name, Map<String, String> map) throws MIRException
    {
        Map<String, String> retVal = null;

        if (object.containsKey(name))
        {
            JsonValue jsonValue = object.get(name);

            if ((jsonValue != null) && (jsonValue.getValueType() == ValueType.OBJECT))
            {
                // The result map is created before any entries are read, so an empty JSON object
                // still returns an empty, non-null map.
                retVal = new HashMap<String, String>();

                JsonObject mapObj = object.getJsonObject(name);

                // Typed mode: map lists property names and their expected type names, and only
                // those properties are read and stored as text.
                if (map != null)
                {
                    for (Entry<String, String> entry : map.entrySet())
                    {
                        String propertyName = entry.getKey();
                        String propertyValueType = entry.getValue();

                        // Type names are matched exactly and case-sensitively: "String",
                        // "boolean", "int", "long" or "double"; a null type name throws
                        // NullPointerException here.
                        if (propertyValueType.equals("String"))
                        {
                            String value = getString(mapObj, propertyName, null);
                            // Each typed getter is given a null default, so a property absent from
                            // the JSON object is left out of the result instead of stored.
                            if (value != null)
                                retVal.put(propertyName, value);
                        }
                        else if (propertyValueType.equals("boolean"))
                        {
                            Boolean value = getBoolean(mapObj, propertyName, (Boolean) null);
                            if (value != null)
                                retVal.put(propertyName, String.valueOf(value));
                        }
                        else if (propertyValueType.equals("int"))
                        {
                            // Read through getInteger, so a JSON value 1.9 declared as "int" is
                            // stored as "1".
                            Integer value = getInteger(mapObj, propertyName, (Integer) null);
                            if (value != null)
                                retVal.put(propertyName, String.valueOf(value));
                        }
                        else if (propertyValueType.equals("long"))
                        {
                            Long value = getLong(mapObj, propertyName, (Long) null);
                            if (value != null)
                                retVal.put(propertyName, String.valueOf(value));
                        }
                        else if (propertyValueType.equals("double"))
                        {
                            // Stored via String.valueOf(Double), so 1e10 becomes "1.0E10".
                            Double value = getDouble(mapObj, propertyName, (Double) null);
                            if (value != null)
                                retVal.put(propertyName, String.valueOf(value));
                        }
                        else
                        {
                            throw new MIRException("Unsupported JSON map value type: '" + propertyValueType);
                        }
                    }
                }
                else
                // no defined map to retrieve the names and types
                {
                    for (Entry<String, JsonValue> entry : mapObj.entrySet())
                    {
                        String propertyName = entry.getKey();
                        
                        JsonValue propertValue = entry.getValue();

                        if (propertValue != null)
                        {
                            ValueType valueType = propertValue.getValueType();
                            
                            // JSON null is stored as the empty string, so the key is kept but its
                            // value is indistinguishable from an empty JSON string.
                            if (valueType == ValueType.NULL)
                            {
                                retVal.put(propertyName, "");
                            } 
                            else if (valueType == ValueType.STRING)
                            {
                                retVal.put(propertyName, mapObj.getString(propertyName));
                            }
                            else if (valueType == ValueType.TRUE || valueType == ValueType.FALSE)
                            {
                                // Booleans are stored as "true" or "false".
                                retVal.put(propertyName, String.valueOf(mapObj.getBoolean(propertyName)));
                            }
                            else if (valueType == ValueType.NUMBER)
                            {
                                JsonNumber jsonNumber = mapObj.getJsonNumber(propertyName);
                                
                                // Integral numbers go through bigIntegerValue, so values of any
                                // size keep their digits.
                                if (jsonNumber.isIntegral())
                                    retVal.put(propertyName, String.valueOf(jsonNumber.bigIntegerValue()));
                                else
                                    retVal.put(propertyName, String.valueOf(jsonNumber.doubleValue()));
                            }
                            else // add any other value types as string (for cases: Object, Array)
                            {
                                // Nested objects and arrays are stored as their JSON text rather
                                // than being flattened.
                                retVal.put(propertyName, propertValue.toString());
                            }
                        }
                        else // missing value: add it as an empty string
                        {
                            // A null entry value is stored as the empty string, the same text used
                            // for JSON null.
                            retVal.put(entry.getKey(), "");
                        }
                    }                    
                }
            }
        }

        return retVal;
    }
    
    /**
     * Builds an APIResponseObject holding a repository directory structure from a JSON object
     */
    public static APIResponseObject deserializeRepositoryBrowseOutput(JsonObject j) throws MIRException
    {
        final APIResponseObject output = new APIResponseObject();

        if (j.containsKey(APIResponseObjectDeserializer.RESULT))
        {
            JsonValue jsonValue = j.get(APIResponseObjectDeserializer.RESULT);

            // A "result" that is present but not an object is ignored rather than rejected,
            // leaving the result unset.
            if ((jsonValue != null) && (jsonValue.getValueType() == ValueType.OBJECT))
            {
                output.setResult(RepositoryDirectoryStructureDeserializer.deserialize(j.getJsonObject(APIResponseObjectDeserializer.RESULT)));
            }
        }

        // The error is read whether or not a result was found, so a response can carry both.
        output.setError(getError(j));

        return output;
    }

    /**
     * Builds an APIResponseObject whose result is the boolean "result" field and whose error comes
     * from getError; an absent "result" leaves the result unset.
     */
    public static APIResponseObject deserializeLoadModelOutput(JsonObject j) throws MIRException
    {
        final APIResponseObject output = new APIResponseObject();
        
        // The containsKey guard means the false default is never what is stored; a present
        // non-boolean "result" throws instead.
        if (j.containsKey(APIResponseObjectDeserializer.RESULT))
            output.setResult(getBoolean(j, APIResponseObjectDeserializer.RESULT, false));

        output.setError(getError(j));

        return output;
    }

    /**
     * Returns null when "error" is absent or not an object; otherwise builds an APIError whose
     * code, message and details are each null when absent.
     */
    private static APIError getError(JsonObject j) throws MIRException
    {
        APIError output = null;

        if (j.containsKey(APIResponseObjectDeserializer.ERROR))
        {
            JsonValue jsonValue = j.get(APIResponseObjectDeserializer.ERROR);

            if ((jsonValue != null) && (jsonValue.getValueType() == ValueType.OBJECT))
            {
                final JsonObject errorJsonObject = j.getJsonObject(APIResponseObjectDeserializer.ERROR);

                // An errorCode string matches an ErrorCode constant ignoring case; an unrecognized
                // code throws MIRException listing the valid codes instead of producing an error
                // with a null code.
                final ErrorCode errorCode = (ErrorCode) APIResponseObjectDeserializer.getEnum(errorJsonObject, APIResponseObjectDeserializer.ERROR_CODE,
                        ErrorCode.class, null);
                final String message = APIResponseObjectDeserializer.getString(errorJsonObject, APIResponseObjectDeserializer.MESSAGE, null);
                final String details = APIResponseObjectDeserializer.getString(errorJsonObject, APIResponseObjectDeserializer.DETAILS, null);

                output = new APIError(errorCode, message, details);
            }
        }

        return output;
    }
}
