/*
 * Static helpers that connect MIR model objects with Excel workbooks read and written through
 * Apache POI. One group scans a model: it finds types by element type and name, finds objects by
 * physical name, and classifies store models and file names as database, file, XML, delimited,
 * fixed-width or hierarchical. Another group works on sheets: it gets or creates cells, turns cell
 * contents into text, resolves workbook defined names to sheets and columns, and builds "Sheet!A1"
 * addresses. The last helpers check numeric text and split or complete path strings. The only
 * shared state is the date format used when converting cells; getFirstSheet relies on
 * getSheetsArray, and the other methods stand alone.
 */
package MITI.bridges.MicrosoftExcel.common;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.util.ObjectCollector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.AreaReference;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.ss.util.NumberToTextConverter;

public class Common {
	
	public static final String blankFileName = "Standard-Blank.xlsx";
	public static final String addInName = "Standard-AddIn.xlam";
	
	/**
	 * Shared by every getCellValueAsString call for date-formatted numeric cells: month, day and
	 * hour are not zero-padded, the year has four digits, and a 12-hour clock with an AM/PM marker
	 * is used.
	 */
	private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M/d/yyyy h:mm:ss a");
	
	// Maximum number of characters an Excel cell can hold
	public static final int MAX_CELL_LENGTH = 32767; 

	/**
	 * An empty name or physicalName acts as a wildcard, so two empty strings match the first type
	 * of the given element type. Returns the first match in the model's iteration order, or null.
	 */
	public static MIRType getType(MIRModel model, String name, String physicalName, short elementType) {
		for(Iterator i=model.getTypeIterator(); i.hasNext();) {
			MIRType type = (MIRType) i.next();
			if(type.getElementType() == elementType) {
				if(name.isEmpty() || name.equals(type.getName())) {
					if(physicalName.isEmpty() || physicalName.equals(type.getPhysicalName()))
						return type;
				}
			}
		}
		return null;
	}
	
	public static short getLastPositionOfFeature(MIRClassifier classifier) {
		short position = 0;
		List features = classifier.getFeatureByPosition();
		int size = features.size();
		// This takes the last entry of the list, not the largest position found by a scan. A
		// classifier with no features yields 0, the same as one whose last feature sits at
		// position 0.
		if(size > 0)
			position = ((MIRFeature) features.get(size-1)).getPosition();
		return position;
	}
	
	public static final String SQL_VIEW_MISSING_STATEMENT = "SQL View statement is not defined.";
	public static final String LOGICAL_SYSTEM_TYPE = "_logical_";
	public static final String STR_LOGICAL = "Logical";
	public static final String STR_PHYSICAL = "Physical";
	
	public static final String NATIVE_TYPE_LOGICAL_MODEL = "LogicalModel";
	public static final String NATIVE_TYPE_PHYSICAL_MODEL = "PhysicalModel";
	
	public static final String NATIVE_TYPE_SOURCE_TABLE = "SourceTable";
	public static final String NATIVE_TYPE_TARGET_TABLE = "TargetTable";
	public static final String NATIVE_TYPE_SOURCE_COLUMN = "SourceColumn";
	public static final String NATIVE_TYPE_TARGET_COLUMN = "TargetColumn";

	public static boolean isDatabaseModel(MIRStoreModel model) {
		// Collects only objects whose element type is one of the two listed codes; every collected
		// object is cast to MIRClassifier.
		ObjectCollector tableCollector = new ObjectCollector(new short[] {13, 25});
		Set objs = tableCollector.collect(model);
    	for(Iterator i=objs.iterator(); i.hasNext();){
        	MIRClassifier table = (MIRClassifier) i.next();
    		// Table not owned by Model?
    		if(table.getDataPackage() != table.getNamespace())
    			return false;
    	}
    	return true;
	}
	
	public static final String NATIVE_TYPE_DELIMITED = "Delimited";
	public static final String NATIVE_TYPE_POSITIONAL = "Positional";
	public static final String NATIVE_TYPE_HIERARCHICAL = "Hierarchical";
	
	public static final String STR_DIAGRAM = "(diagram)";
	public static final String STR_COMMA_SPACE = ", ";
	public static final String STR_ASC = "Asc";
	public static final String STR_DESC = "Desc";
	public static final String STR_GEND = "(generated)";
	public static final String STR_GENERATED = "Generated";
	public static final String STR_DATABASE = "Database";
	public static final String STR_USER = "User";
	public static final String STR_NUMBER = "Number";
	public static final String STR_STRING = "String";
	public static final String STR_TRUE = "TRUE";
	public static final String STR_FALSE = "FALSE";
	public static final String STR_INPUT = "input";
	public static final String STR_OUTPUT = "output";
	public static final String STR_RELTYPE_AGG = "Aggregation";
	public static final String STR_RELTYPE_GEN = "Generalization";
	public static final String STR_RELTYPE_ASS = "Association";
	public static final String STR_DATATYPE_LENGTH_MAX = "max";
	
	public static boolean isFileModel(MIRStoreModel smodel) {
		// Either test suffices: a system type of exactly "FILE" (case-sensitive) or a store type
		// code of 2.
		if(smodel.getSystemType().equals("FILE") || smodel.getStoreType() == 2)
			return true;
    	return false;
	}
	
	public static final String FILE_TYPE_DELIMITED = "Delimited file";
	public static final String FILE_TYPE_FIXED_WIDTH = "Fixed Width file";
	public static final String FILE_TYPE_HIERARCHICAL = "Hierarchical file";
	
	public static final String FILE_EXTENSION_CSV = ".csv";
	public static final String FILE_EXTENSION_AVRO= ".avro";
	public static final String FILE_EXTENSION_JSON = ".json";
	public static final String FILE_EXTENSION_PARQUET = ".parquet";
	public static final String FILE_EXTENSION_ORC = ".orc";	
	public static final String FILE_EXTENSION_TXT = ".txt";
	public static final String FILE_EXTENSION_CFD = ".cfd";
	public static final String FILE_EXTENSION_XLSX = ".xlsx";
	public static final String FILE_EXTENSION_XML = ".xml";
	public static final String FILE_EXTENSION_FWFD = ".fixed_width_file_definition";
	
	public static String getFileModelType(String name) {
		// Hierarchical extensions are checked first and matching is case-sensitive. "orders.json"
		// gives Hierarchical file, "orders.JSON" and "orders.csv" both fall through to Delimited
		// file, and "x.fixed_width_file_definition" gives Fixed Width file.
		if(name.endsWith(FILE_EXTENSION_AVRO) || name.endsWith(FILE_EXTENSION_JSON) || 
				name.endsWith(FILE_EXTENSION_PARQUET) || name.endsWith(FILE_EXTENSION_ORC) || 
				name.endsWith(FILE_EXTENSION_TXT) ||name.endsWith(FILE_EXTENSION_CFD)||
				name.endsWith(FILE_EXTENSION_XLSX) || name.endsWith(FILE_EXTENSION_XML)) 
			return FILE_TYPE_HIERARCHICAL;
		if(name.endsWith(FILE_EXTENSION_FWFD)) 
			return FILE_TYPE_FIXED_WIDTH;
		return FILE_TYPE_DELIMITED;
	}
	
	public static final short MODEL_TYPE_DATA_MODELING = 1;
	public static final short MODEL_TYPE_MAPPING = 2;
	
	public static final String STR_AGGREGATE = "Aggregate";
	
	public static boolean isXMLModel(MIRStoreModel smodel) {
		if(smodel.getSystemType().equals("W3C XML XSD"))
			return true;
		return false;
	}

	public static final String NO_NAME_SCHEMANAME = "_no_name_";
	public static final String NO_SCHEMA_SCHEMANAME = "_no_schema_";
	
	public static final String STR_MAIN_SUBJECT_AREA = "<Main Subject Area>";
	
	public static final String GENERATED_PREFIX = "_system_generated_";
	
	public static final String BOOLEAN_YES = "Yes";
	public static final String BOOLEAN_NO = "No";
	
	public static MIRModelObject findMIRModelObject(SortedSet<? extends MIRModelObject> objList, String physicalName) {
		for(MIRModelObject obj : objList) {
			// Walks the set in its sorted order and compares against the physical name
			// MIRBridgeLib derives for each object, so the first match in that order wins.
			String namedPath = MIRBridgeLib.getPhysicalName(obj);
			if(physicalName.equals(namedPath))
				return obj;
		}
		return null;
	}
	
	/**
	 * Get-or-create: an existing row or cell is reused with its value and style untouched.
	 * Negative indexes return null instead of reaching POI.
	 */
	public static Cell createCell(Sheet sheet, int rowIndex, int columnIndex) {
		if(rowIndex < 0 || columnIndex < 0)
			return null;
		Row row = sheet.getRow(rowIndex);
		if(row == null)
			row = sheet.createRow(rowIndex);
		Cell cell = row.getCell(columnIndex);
		if(cell == null)
			cell = row.createCell(columnIndex);
		return cell;
	}

	public static String getCellValue(Sheet mainSheet, int rowIndex, int columnIndex) {
		if(mainSheet == null || rowIndex < 0 || columnIndex < 0)
			return "";
		
		String value;
		Row row = mainSheet.getRow(rowIndex);
		// A missing row or cell reads as an empty string. A present cell must hold text, since
		// POI's getStringCellValue throws IllegalStateException for numeric or boolean cells.
		if(row == null || row.getCell(columnIndex) == null)
			return "";
		value = row.getCell(columnIndex).getStringCellValue();
		return value;
	}
	
	public static String getCellValueAsString(Cell cell) {
		String returnVal = null;
		if (cell == null)
			return returnVal;
		try {
			switch (cell.getCellType()) {

			case STRING:
				returnVal = cell.getStringCellValue();
				break;
			case BOOLEAN:
				returnVal = Boolean.toString(cell.getBooleanCellValue());
				break;
			// Excel stores dates as numbers, so date formatting decides between the shared date
			// pattern and NumberToTextConverter, which gives Excel-style text such as "3" rather
			// than "3.0".
			case NUMERIC:
				if (DateUtil.isCellDateFormatted(cell)) {
					returnVal = simpleDateFormat
							.format(cell.getDateCellValue());
				} else
					returnVal = NumberToTextConverter.toText(cell
							.getNumericCellValue());
				break;
			case FORMULA:
				// Returns the formula text itself, not its cached result. Blank, error and any
				// other cell types leave returnVal null.
				returnVal = cell.getCellFormula();
			}
		} catch (IllegalStateException e) {
			return null;
		}
		return returnVal;
	}
	
	public static Sheet getFirstSheet(Workbook workbook, String rangeName) {
		List sheets = getSheetsArray(workbook, rangeName);
		// Takes the first matching sheet; if no defined name matches, get(0) on the empty list
		// throws IndexOutOfBoundsException.
		return (Sheet) sheets.get(0);
	}
	
	public static ArrayList<Sheet> getSheetsArray(Workbook workbook, String rangeName) {
		ArrayList<Sheet> sheets = new ArrayList<Sheet>(3);
		
		if (workbook == null)
			return sheets;
		
		for (Iterator i = workbook.getAllNames().iterator(); i
				.hasNext();) {
			Name name = (Name) i.next();
			String formula = name.getRefersToFormula();
			
			// Name matching is exact and case-sensitive, and non-contiguous ranges are skipped.
			// Each matching name adds one entry, so the same sheet can appear more than once.
			if (name.getNameName().equals(rangeName) && AreaReference.isContiguous(formula)) {
				
				AreaReference r = new AreaReference(name.getRefersToFormula(), workbook.getSpreadsheetVersion());
				// The sheet is taken from the first cell of the expanded area, which for a
				// contiguous range is its top-left corner.
				CellReference[] ref = r.getAllReferencedCells();
				if(ref.length == 0)
					continue;
				sheets.add(workbook.getSheet(ref[0].getSheetName()));
			}
		}
		return sheets;
	}
	
	public static int getColumnNumber(Workbook workbook, Sheet mainSheet, String rangeName) {
		// Returns -1 for a null workbook or sheet, an empty range name, or when no contiguous
		// range with that name lies on mainSheet.
		if(workbook == null || mainSheet == null || rangeName.length() == 0)
			return -1;
		
		for (Iterator i = workbook.getAllNames().iterator(); i
				.hasNext();) {
			Name name = (Name) i.next();
			String formula = name.getRefersToFormula();
			
			if (name.getNameName().equals(rangeName) && AreaReference.isContiguous(formula)) {
				
				AreaReference r = new AreaReference(name.getRefersToFormula(), workbook.getSpreadsheetVersion());
				CellReference[] ref = r.getAllReferencedCells();
				if(ref.length == 0)
					continue;
				final Sheet sheet = workbook.getSheet(ref[0].getSheetName());
				// Sheets are compared by identity, so mainSheet must come from this same workbook
				// object. The result is zero-based, e.g. a range starting at column C gives 2.
				if(mainSheet == sheet)
					return ref[0].getCol();
			}
		}
		return -1;
	}
	
	public static String getCellAddress(Cell cell) {
		if(cell == null)
			return "";
		
		String sheetName = cell.getSheet().getSheetName();
		int columnIndex = cell.getColumnIndex();
		int rowIndex = cell.getRowIndex();
		// Column index 0 and row index 4 on sheet "Data" give "Data!A5". The row becomes
		// one-based, and the sheet name is not quoted even when it contains spaces.
		return sheetName + "!" + CellReference.convertNumToColString(columnIndex)
		+ (rowIndex + 1);
	}
	
	// Decimal number, optionally signed, with optional exponent and surrounding whitespace
	public static boolean isNumeric(String str)
	{
		if(str == null || str.isEmpty())
			return false;
		// Accepts "5", "5.", ".5", "-1.5e3" and " +2E-4 ", and rejects "e5", "1e" and "1,000". The
		// whitespace class covers ASCII control characters as well as space.
		return str.matches("[\\x00-\\x20]*[+-]?"
		+ "(((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)"
		+ "([eE][+-]?(\\p{Digit}+))?)|"
		+ "(\\.((\\p{Digit}+))([eE][+-]?(\\p{Digit}+))?))"
		+ "[\\x00-\\x20]*");
	}
	
	public static String addLastPathSeparator(String path) {
		if (!path.isEmpty()) {
			// check if path ends with a specific path separator "/" or "\"
			char pathSeparator = getLastPathSeparator(path); 
			// "dir/sub" becomes "dir/sub/", "C:\a\" is left as it is, and an empty path stays
			// empty. A path with no separator gets a backslash appended.
			if (path.charAt(path.length() - 1) != pathSeparator)
				path += pathSeparator;
		}
		return path;
	}

	public static char getLastPathSeparator(String path) {
		char pathSeparator = '\\';
		// A backslash anywhere wins over a slash, so "a/b\c" yields '\'. With neither present the
		// default backslash is returned.
		if (path.lastIndexOf("\\") != -1)
			pathSeparator = '\\';
		else if (path.lastIndexOf("/") != -1)
			pathSeparator = '/';
		return pathSeparator;
	}
	
	public static String[] getFolders(String path) {
		// Splits on either separator, so "C:\a/b" gives ["C:", "a", "b"]. A leading separator
		// produces an empty first element, and trailing empty strings are dropped by String.split.
		return path.split("[\\\\/]");
	}

}
