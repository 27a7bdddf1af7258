/*
 * Reads an engine properties reply for one sheet object into the SheetObject passed in. It picks
 * up the base object id, the title, markdown text, and the dimensions and measures of each
 * hypercube definition. With no hypercube it falls back to the list object definition. Every path
 * returns -1, so it yields no handle.
 */
package MITI.bridges.qliksense.Import.Wrappers;

import MITI.bridges.qliksense.Import.QlikSenseObject.SheetObject;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class GetSheetObjectProperties extends BaseGetProperties 
{
	private SheetObject sheetObject;
	/**
	 * When true, the title is not copied, which leaves the object's existing name as it was.
	 */
	private boolean isChild = false;
    public GetSheetObjectProperties(long qHandle, SheetObject sheetObject)
	{
		this.qHandleId = qHandle;
		this.sheetObject = sheetObject;		
	}
    
    public GetSheetObjectProperties(long qHandle, SheetObject sheetObject, boolean isChild)
	{
		this.qHandleId = qHandle;
		this.sheetObject = sheetObject;
		this.isChild = isChild;
	}
	
    @Override
    protected long parseResponse(JSONObject result)
    {
    	JSONObject jsonObject = (JSONObject)result.get("qProp");
		if (jsonObject==null) return -1;
		Object value = jsonObject.get("qExtendsId");
		if (value!=null )
			sheetObject.extendsId = value.toString();
		
		if (!isChild)
		{
			value = jsonObject.get("title");
			// An empty title does not overwrite the name.
			if (value!=null && !value.toString().isEmpty())
			{
				sheetObject.setName(value.toString());
			}
		}
		
		value = jsonObject.get("markdown"); //for text image
		if (value!=null )
			sheetObject.text = value.toString();
		
		List<JSONObject> hyperCubeDefs = getHyperCubeDefs(jsonObject);
		for (JSONObject hyperCubeDef :  hyperCubeDefs)
			parseHyperCubeDef(jsonObject, hyperCubeDef );
			
    	return -1;    	
    }
       
    /**
     * Protected, so a subclass can return several definitions; here the list always has one
     * element, which is null when qHyperCubeDef is missing.
     */
    protected List<JSONObject> getHyperCubeDefs(JSONObject jsonObject)
	{
		JSONObject hyperCubeDef = (JSONObject)jsonObject.get("qHyperCubeDef");
		return Arrays.asList(hyperCubeDef);
	}
    
    
   private void parseHyperCubeDef(JSONObject jsonObject, JSONObject hyperCubeDef)
   {
	   if (hyperCubeDef!=null)
	   {
		    JSONObject calcCond = (JSONObject)hyperCubeDef.get("qCalcCond");
			// A non-empty qCalcCond is expected to hold a qv entry; if it does not, toString on
			// null throws, and the base class logs this and returns -1. With several hypercubes,
			// the last one read sets the condition.
			if (calcCond!=null && !calcCond.isEmpty())
				sheetObject.calcCondition = calcCond.get("qv").toString();
			
			// DIMENSIONS
			Object obj = hyperCubeDef.get("qDimensions");
			if (obj!=null)
			{
				JSONArray dimArray = (JSONArray)obj;
				Iterator<JSONObject> iterator = dimArray.iterator();
				while (iterator.hasNext()) 
				{ 
					JSONObject next = iterator.next();
					
					obj = next.get("qLibraryId");
					JSONObject calcCondition = (JSONObject)next.get("qCalcCond");
					// A library reference is stored with its own calc condition, or "" when it has
					// none; for example, qLibraryId "d1" with qCalcCond {qv: "x>1"} becomes the
					// entry d1 → "x>1".
					if (obj!=null)
					{
						String calcExpression = "";
						if (calcCondition!=null && !calcCondition.isEmpty())
						{
							calcExpression = calcCondition.get("qv").toString();
						}
						sheetObject.dimensionIds.put(obj.toString(), calcExpression);
					}
					else
					{
						// check if dimension has field definition
						JSONObject dimDef = (JSONObject)next.get("qDef");						
						// An inline dimension must have qDef and qFieldDefs; a missing one throws,
						// and the base class logs it and returns -1.
						JSONArray fieldExpArray = (JSONArray) dimDef.get("qFieldDefs");
						for (Object fieldDef : fieldExpArray)
						{
							sheetObject.dimensionFieldExpresions.add(fieldDef.toString());
						}	
					}
				}
			}
			
			// MEASURES
			obj = hyperCubeDef.get("qMeasures");
			if (obj!=null)
			{
				JSONArray dimArray = (JSONArray)obj;
				Iterator<JSONObject> iterator = dimArray.iterator();
				while (iterator.hasNext()) 
				{ 
					JSONObject next = iterator.next();
					
					obj = next.get("qLibraryId");
					JSONObject calcCondition = (JSONObject)next.get("qCalcCond");
					if (obj!=null)
					{
						String calcExpression = "";
						if (calcCondition!=null && !calcCondition.isEmpty())
						{
							calcExpression = calcCondition.get("qv").toString();
						}
						sheetObject.measureIds.put(obj.toString(), calcExpression);
					}
					else
					{
						// check if measure has field definition
						JSONObject measureDef = (JSONObject)next.get("qDef");						
						JSONArray fieldExpArray = (JSONArray) measureDef.get("qFieldDefs");
						// Measures have a second fallback: with no qFieldDefs, the single
						// expression string in qDef.qDef is used.
						if (fieldExpArray!=null)
						{
							for (Object fieldDef : fieldExpArray)
							{
								sheetObject.measureFieldExpressions.add(fieldDef.toString());
							}	
						}
						else
						{
							obj= measureDef.get("qDef");
							if (obj!=null)
							{
								sheetObject.measureFieldExpressions.add(obj.toString());
							}
						}
					}
				}
			}
	   }
	   else
	   {
		   // Reached only when there is no hypercube definition; a list object gives at most one
		   // dimension, with no calc condition.
		   JSONObject listObjectDef = (JSONObject)jsonObject.get("qListObjectDef");
		   if (listObjectDef != null)
		   {
			   Object obj = listObjectDef.get("qLibraryId");
			   if (obj!=null)
				   sheetObject.dimensionIds.put(obj.toString(), "");
			   else
			   {
					// check if dimension has field definition
					JSONObject dimDef = (JSONObject)listObjectDef.get("qDef");						
					// As with hypercube dimensions, qDef and qFieldDefs must be present, or the
					// failure ends up logged as -1.
					Object fieldExpArray =  dimDef.get("qFieldDefs");
					for (Object fieldDef : (JSONArray)fieldExpArray)
					{
						sheetObject.dimensionFieldExpresions.add(fieldDef.toString());
					}	
				
			   }
		   }
	   }
   }   
    
    @Override
    protected String getRequestName()
    {
    	// Shows up in debug logs and in error messages as "Cannot get SheetObject properties".
    	return "get SheetObject properties";
    }

}
