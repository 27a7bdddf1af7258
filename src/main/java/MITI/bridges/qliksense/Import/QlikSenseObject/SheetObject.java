/*
 * Holds what is read about one sheet object: its base object reference, its calculation condition,
 * the dimensions and measures it uses, its type, grid position and text. GetSheetObjectProperties
 * fills these public fields from an engine properties reply. Dimensions and measures come either
 * as library ids or as raw field expressions, and the two kinds are kept apart.
 */
package MITI.bridges.qliksense.Import.QlikSenseObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SheetObject extends BaseQlikSenseObject
{
	/**
	 * Stays empty unless the reply carries qExtendsId.
	 */
	public String			extendsId=""; 
	public String           calcCondition="";
	/**
	 * A put with an id already present replaces its calc condition, so each library id appears
	 * only once.
	 */
	public Map<String,String>  dimensionIds = new HashMap<String, String>(); //key-library Id, value - calc condition
	public Map<String,String>  measureIds = new HashMap<String, String>(); //key-library Id, value - calc condition
	
	/**
	 * Unlike the id maps, these lists keep duplicates and keep the order in which expressions were
	 * read.
	 */
	public List<String>     dimensionFieldExpresions = new ArrayList<String>(); 
	public List<String>     measureFieldExpressions = new ArrayList<String>();
	
	public enum OBJECT_TYPE 
	{
		BARCHART,			
		TEXT_IMAGE,			
		COMBOCHART,			
		GAUGE,				
		LINECHART,			
		PIECHART,			
		SCATTERPLOT,		
		TREEMAP,			
		PIVOT_TABLE,		
		TABLE,				
		FILTERPANE,			
		KPI,				
		MAP
	};
	
	/**
	 * Stays null until setType matches one of the known strings.
	 */
	public OBJECT_TYPE type;
	public int col = 0;
	public int row = 0;
	public String text = ""; //for object type = text-image
	/**
	 * Matches exact, case-sensitive engine type strings; an unknown string leaves the current type
	 * as it was, and a null argument throws NullPointerException.
	 */
	public void setType(String objectType)
	{
		if (objectType.equals("barchart")) {
			this.type = OBJECT_TYPE.BARCHART;
		} else if (objectType.equals("text-image")) {
			this.type = OBJECT_TYPE.TEXT_IMAGE;
		} else if (objectType.equals("combochart")) {
			this.type = OBJECT_TYPE.COMBOCHART;
		} else if (objectType.equals("gauge")) {
			this.type = OBJECT_TYPE.GAUGE;
		} else if (objectType.equals("linechart")) {
			this.type = OBJECT_TYPE.LINECHART;
		} else if (objectType.equals("piechart")) {
			this.type = OBJECT_TYPE.PIECHART;
		} else if (objectType.equals("scatterplot")) {
			this.type = OBJECT_TYPE.SCATTERPLOT;
		} else if (objectType.equals("treemap")) {
			this.type = OBJECT_TYPE.TREEMAP;
		} else if (objectType.equals("pivot-table")) {
			this.type = OBJECT_TYPE.PIVOT_TABLE;
		} else if (objectType.equals("table")) {
			this.type = OBJECT_TYPE.TABLE;
		} else if (objectType.equals("filterpane")) {
			this.type = OBJECT_TYPE.FILTERPANE;
		} else if (objectType.equals("kpi")) {
			this.type = OBJECT_TYPE.KPI;
		} else if (objectType.equals("map")) {
			this.type = OBJECT_TYPE.MAP;
		}
	}
}
