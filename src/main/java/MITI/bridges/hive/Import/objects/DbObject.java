/*
 * Base for imported database objects, holding an insertion-ordered name/value property map and a
 * shared rule for normalizing names.
 */
package MITI.bridges.hive.Import.objects;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class DbObject {
	
	public static boolean isTruncateMode = false;
	
	/**
	 * Null passes through unchanged. Otherwise the name is interned, after trimming when the
	 * static truncate mode is on, so " a " becomes "a".
	 */
	protected String getNameString(String name){
		if(name !=null){
			if(isTruncateMode){
				return name.trim().intern();
			} else {
				return name.intern();
			}
		}
		
		return name;
	}
	
	private HashMap<String, String> properties = new LinkedHashMap<String, String>();

	public void addUDP(String property, String value){
		properties.put(property, value);
	}
	
	/**
	 * 
	 * @return the property name/value pairs of this object.
	 */
	public Set<Map.Entry<String, String>> getUDPs() {
		return properties.entrySet();
	}

	public String getPropertyValue(String name){
		return properties.get(name);
	}
}
