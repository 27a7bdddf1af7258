package MITI.bridges.MicrosoftSqlServerAs.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.expression.analyzer.MIRExpressionAnalyzerHelper;
import MITI.expression.analyzer.engine.CollationMode;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDatabaseTable;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRType;
import MITI.sdk.MIR_Object;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;

public class Util
{
	/**
	 * Gives every type 77 object without a type the model's "undefined" base type. traverse
	 * accepts every object.
	 */
	public static class TypeSetter implements MIR_Object.MIRTraversalOperation
	{
		public boolean traverse(MIRObject object) throws MIRException
		{
			return true;
		}

		public void pre_process(MIRObject object, boolean down)
		{
			// assign the undefined type to features without a type
			if (object.isInstanceOf ((short) 77))
			{
				MIRFeature attr = (MIRFeature)object;
				if (attr.getType() == null)
				{
					attr.addType (getUndefinedBaseType (attr.getRootModel ()));
				}
			}
		}

		public void post_process(MIRObject object)
		{
		}
	}

	/**
	 * Get the undefined base type
	 * 
	 * @param model model the source model
	 * @return an undefined base type
	 */
	public static MIRType getUndefinedBaseType (MIRModel model)
	{
		// Reuses the model's "undefined" base type (a derived type may bear the same name), so
		// repeated calls return the same object and add it only once.
		MIRType rc = MIRTypeLib.getType (model, "undefined", (short) 4);
		if (rc != null) 
		{
			assert (rc.isInstanceOf ((short) 4));
		}
		else
		{
			// create a base type
			MIRBaseType bt = new MIRBaseType();
			bt.setName("undefined");
			bt.setPhysicalName("undefined");

			// assign the base type
			bt.setDataType("undefined");
			model.addType(bt);
			rc = bt;
		}
		return rc;
	}

	/**
	 * sourceDatabaseVersion must not be null. An empty value selects "MICROSOFT SSAS API.TABULAR".
	 * A version the converter rejects is retried once with that default. If both fail, null is
	 * returned and nothing is added to the model.
	 */
	public static MIRDerivedType getType(	MIRModel model,
											String sourceDatabaseVersion, 
											String dataType,
											int thePrecision, int theScale)
	{
		// use the SSAS API data types
		MIRDataStoreVersion version = new MIRDataStoreVersion (
			(sourceDatabaseVersion.isEmpty ()) ?
				"MICROSOFT SSAS API.TABULAR".toUpperCase() : // default tabular version
				sourceDatabaseVersion.toUpperCase() // database version 
			, 1, 0, 0);

		// get the base type of the SQL column
		MIRDerivedType dt = null;
		MIRDataTypeConverter converter = null;
		try
		{
			converter = new  MIRDataTypeConverter (version, "MICROSOFT SSAS API");
		}
		catch (MIRException e)
		{
			// emit converter problem
			BLIB.DBG_DEBUG.log(new Object[] { e.getMessage () });

			// retry with the default tabular version
			version = new MIRDataStoreVersion ("MICROSOFT SSAS API.TABULAR".toUpperCase(), 1, 0, 0);
			try
			{
				converter = new MIRDataTypeConverter (version, "MICROSOFT SSAS API");
			}
			catch (MIRException e1)
			{
				converter = null;
			}
		}

		// did we has an converter
		if (converter != null)
		{
			// The derived type is added to the model and then linked to the base type found by the
			// logical name of its data type.
			dt = converter.getImportType(dataType, thePrecision, theScale, dataType);
			assert (dt != null);
			model.addType(dt);

			// assign the derived and base type
			MIRBaseType bt = MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(dt.getDataType()));
			dt.addDerivedFromConcreteType(bt);
		}

		return dt;
	}

	/**
	 * An empty source creates no property and returns null. A null source throws.
	 */
	public static MIRPropertyValue CreateUdpString (MIRElement range, String propertyName, String source)
	{
		MIRPropertyValue udpString = null;
		if (!source.isEmpty ())
		{
			udpString = CreateUdp (range, propertyName, source, "SQL_VARCHAR");
		}
		return udpString;
	}

	public static MIRPropertyValue CreateUdpBoolean (MIRElement range, String propertyName, boolean value)
	{
		// The boolean is stored as the text "true" or "false".
		return CreateUdp (range, propertyName, value ? "true" : "false", "SQL_BOOLEAN");
	}

	public static MIRPropertyValue CreateUdp (MIRElement range, String propertyName, String value, String dataTypeExtant)
	{
		// The property type is fetched or created for the element type of range, under "SSAS".
		return MIRUdpLib.setPropertyValue (
			MIRUdpLib.fetchPropertyType (
				range.getRootModel (), 
				range.getElementType (), 
				propertyName, 
				(byte) 2,
				"SSAS",
				"",
				dataTypeExtant,
				true), value, range);
	}

	/**
	 * The folder is found by element type 9 and native type, not by name. So it is still found if
	 * unique naming changed its name, and each namespace gets one folder.
	 */
	public static MIRDesignPackage getStepFolder(MIRNamespace namespace)
	{
		MIRDesignPackage stepFolder = null;
		for (MIRNamespaceElement child : (SortedSet<MIRNamespaceElement>) (SortedSet) namespace.getNamespaceElements ())
		{
			if (child.getElementType() == 9)
			{
				if (child.getNativeType().equals(STEPS_FOLDER))
				{
					stepFolder = (MIRDesignPackage) child;
					break;
				}
			}
		}

		if (stepFolder == null)
		{
			stepFolder = new MIRDesignPackage();
			stepFolder.setName(STEPS_FOLDER);
			stepFolder.setNativeType(STEPS_FOLDER);
			stepFolder.setUserDefined(false);

			namespace.addNamespaceElementUniqueName(stepFolder);
		}
		return stepFolder;
	}

	/**
	 * Get/create a store connection by name
	 * 
	 * @param model the model holding the connections
	 * @param name the connection name
	 * @return the existing or new connection
	 */
	public static MIRStoreConnection getConnection(MIRModel model, String name)
	{
		// Names must match exactly, case-sensitive. A missing connection is created and added to
		// the model.
		MIRStoreConnection connection = null;
		for (MIRStoreConnection element : (SortedSet<MIRStoreConnection>) (SortedSet) model.getStoreConnections ())
		{
			if (element.getName().equals(name))
			{
				connection = element;
				break;
			}
		}
		if (connection == null)
		{
			connection = new MIRStoreConnection();
			connection.setName(name);
			model.addStoreConnection (connection);
		}
		return connection;
	}
	
	public static MIRDataSet createStepClassifier(TransformationHandlerBase step, MIRNamespace parent)
	{
		MIRDataSet stepClassifier = new MIRDataSet();
		// Underscores in the handler's class name become dots, e.g. "Add_Column" becomes
		// "Add.Column". Name clashes are resolved with '_'.
		String clName = step.getClass().getSimpleName();
		clName = clName.replace("_", ".");
		stepClassifier.setName(clName);
		parent.addNamespaceElementUniqueName (stepClassifier, '_');
		return stepClassifier;
	}

	/**
	 * The step maps from the dimension and gets one step column per regular column. Each step
	 * column has a feature map back to its origin.
	 */
	public static MIRDataSet createStepClassifier(	MIRDimension dimension, MIRNamespace parent)
	{
		MIRDataSet stepClassifier = new MIRDataSet();
		stepClassifier.setName(dimension.getName());
		parent.addNamespaceElementUniqueName (stepClassifier);

		// add design link to source table
		MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(stepClassifier, true), dimension);

		// loop through all regular columns
		List<MIRFeature> columns = Util.getRegularColumns(dimension);
		for (MIRFeature column : columns)
		{
			// add columns to step classifier
			String name = MIRBridgeLib.getPhysicalName(column);
			MIRFeature stepColumn = Util.getStepColumn(stepClassifier, name, true);

			// add design link to origin column
			MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(stepColumn, true), column);
		}

		return stepClassifier;
	}

	/**
	 * The step maps from the attribute's classifier and holds a single "*" column fed by the
	 * attribute.
	 */
	public static MIRDataSet createStepClassifier(	MIRDataAttribute attribute, MIRNamespace parent)
	{
		MIRDataSet stepClassifier = new MIRDataSet();
		stepClassifier.setName(attribute.getName());
		parent.addNamespaceElementUniqueName (stepClassifier);

		// add design link to source table
		MIRClassifier clazz = (MIRClassifier) attribute.getClassifier();
		MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(stepClassifier, true), clazz);

		// add star attribute
		MIRFeature srcAttribute = Util.getStepColumn(stepClassifier, "*", true);
		setStar(srcAttribute);

		// add design link to origin column
		Util.connectColumns(attribute, srcAttribute);

		return stepClassifier;
	}

	/**
	 * Lookup is case-insensitive. A column is created only when create is set and the name is
	 * non-empty. Its position is read after the add, so positions start at 1, e.g. the third
	 * column gets 3. A "*" name is flagged as star.
	 */
	public static MIRFeature getStepColumn (MIRDataSet step, String name, boolean create)
	{
		// search for column in step
		MIRFeature column = getStepColumnByName(step, name);

		if (column == null && create && !name.isEmpty())
		{
			column = new MIRDataAttribute();
			column.setName(name);

			// add with a unique name
			step.addFeatureUniqueName(column);
			column.setPosition((short) step.getFeatureCount());

			// mark a star column
			if (name.equals("*")) setStar(column);
		}

		return column;
	}

	/**
	 * A feature counts as a star by its name "*" or by the flag, see isStar.
	 */
	public static List<MIRFeature> getStarFeatures(MIRClassifier step)
	{
		List<MIRFeature> rc = new ArrayList<MIRFeature>();
		// find all star nodes
		for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) step.getFeatures ())
		{
			if (isStar (feature))
			{
				rc.add(feature);
			}
		}
		return rc;
	}

	/**
	 * Get all sorce features of a destination feature
	 * 
	 * @param destinationFeature the destination feature
	 * @return a list of all source features and an empty list when no
	 *	feature map attached
	 */
	public static List<MIRFeature> getSourceFeatures (MIRFeature destinationFeature)
	{
		List<MIRFeature> rc = new ArrayList<MIRFeature>();
		MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(destinationFeature, false);
		if (fm != null) 
			rc.addAll(fm.getSourceFeatures());
		return rc;
	}

	/**
	 * Get all control features of a destination feature
	 * 
	 * @param destinationFeature the destination feature
	 * @return a list of all controlfeatures and an empty list when no
	 *  feature map attached
	 */
	public static List<MIRFeature> getSourceControlFeatures (MIRFeature destinationFeature)
	{
		List<MIRFeature> rc = new ArrayList<MIRFeature>();
		MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap (destinationFeature, false);
		if (fm != null)
		{
			rc.addAll(fm.getControlFeatures());
		}
		return rc;
	}

	/**
	 * Returns the first case-insensitive name match in the sorted feature order, or null.
	 */
	private static MIRFeature getStepColumnByName(MIRDataSet step, String name)
	{
		// search for column in step
		MIRFeature column = null;
		for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) step.getFeatures())
		{
			if (feature.getName().equalsIgnoreCase(name))
			{
				column = feature;
				break;
			}
		}
		return column;
	}

	/**
	 * Star columns are collected before the new column is added, so it is never one of them. A new
	 * regular column takes the sources and control features of every star column. Existing columns
	 * are returned unchanged.
	 */
	public static MIRFeature getPreviousStepColumn (MIRDataSet step, String name, boolean create)
	{
		List<MIRFeature> starFeatures = getStarFeatures (step);

		// search for column in step
		MIRFeature column = getStepColumnByName(step, name);

		if (column == null && create && !name.isEmpty())
		{
			column = new MIRDataAttribute();
			column.setName(name);

			// add with a unique name
			step.addFeatureUniqueName(column);
			column.setPosition((short) step.getFeatureCount());

			// link a new regular column to the sources of all star columns
			if (!name.equals("*") && !starFeatures.isEmpty())
				{
					MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(column, true);
					for (MIRFeature feature : starFeatures)
					{
						for (MIRFeature item : getSourceFeatures (feature))
						{
							MIRBridgeLib.addSourceFeature (fm, item);
						}
						for (MIRFeature item : getSourceControlFeatures(feature))
						{
							MIRBridgeLib.addControlFeature (fm, item);
						}
					}
				}
		}

		return column;
	}

	/**
	 * Append a star attribute to a feature
	 * 
	 * @param feature mark this feature as star feature
	 */
	public static void setStar (MIRFeature feature)
	{
		// mark as star attribute
		feature.setLineageOption (256);
	}

	/**
	 * Either the physical name "*" or the flag makes a star, so a flagged column with another name
	 * still counts.
	 */
	public static boolean isStar (MIRFeature feature)
	{
		return MIRBridgeLib.getPhysicalName (feature).equals("*") ||
			feature.hasLineageOption (256);
	}

	/**
	 * Get/create a connection package
	 * 
	 * @param connection the target connection
	 * @param packageName package name to create
	 * @param quoted the package name is based on a quoted string
	 * @param mode the case sensitive mode
	 * @return the existing or new connection package
	 */
	public static MIRConnectionPackage createConnectionPackage(
		MIRStoreConnection connection,
		String packageName, 
		boolean quoted, 
		CollationMode mode)
	{
		// use expression analyzer to get package
		MIRConnectionPackage pkg = (MIRConnectionPackage)MIRExpressionAnalyzerHelper.getItem (
			packageName, 
			quoted,
			connection.getConnectionPackages (),
			mode);

		// did we has a connections package?
		if (pkg == null)
		{
			// The package gets the name as passed, with no collation lineage option set.
			pkg = new MIRConnectionPackage();
			pkg.setName (packageName);
			connection.addConnectionPackage(pkg);
		}

		return pkg;
	}

	/**
	 * Get/create a database table
	 * 
	 * @param pkg the target connection package
	 * @param tableName table name to create
	 * @param quoted the table name is based on a quoted string
	 * @param mode the case sensitive mode
	 * @return the existing or new table
	 */
	public static MIRDatabaseTable createDatabaseTable(
		MIRConnectionPackage pkg, 
		String tableName, 
		boolean quoted, 
		CollationMode mode)
	{
		// use expression analyzer to get table
		MIRDatabaseTable table = (MIRDatabaseTable)MIRExpressionAnalyzerHelper.getItem (
			tableName, 
			quoted,
			pkg.getNamespaceElements (),
			mode);

		// did we has a table
		if (table == null)
		{
			// New tables are added without unique naming.
			table = new MIRDatabaseTable();
			table.setName (tableName);
			pkg.addNamespaceElement(table);
		}

		return table;
	}

	/**
	 * Only children of element type 321 with an exactly matching physical name count. A missing
	 * one is created without unique naming.
	 */
	public static MIRConnectionNamespace getConnectionNamespace(MIRConnectionNamespace namespace, String name)
	{
		MIRConnectionNamespace connection = null;
		for (MIRNamespaceElement child : (SortedSet<MIRNamespaceElement>) (SortedSet) namespace.getNamespaceElements ())
		{
			String childName = MIRBridgeLib.getPhysicalName(child);
			if (child.isInstanceOf((short) 321))
			{
				if (childName.equals (name))
				{
					connection = (MIRConnectionNamespace) child;
					break;
				}
			}
		}
		if (connection == null)
		{
			connection = new MIRConnectionNamespace();
			connection.setName(name);

			namespace.addNamespaceElement (connection);
		}
		return connection;
	}

	/**
	 * Matches type 209 children by exact physical name. A new file gets a delimited descriptor and
	 * is added with a unique name.
	 */
	public static MIRFlatTextFile createFile(MIRConnectionNamespace namespace, String name)
	{
		MIRFlatTextFile iblFile = null;
		for (MIRNamespaceElement child : (SortedSet<MIRNamespaceElement>) (SortedSet) namespace.getNamespaceElements())
		{
			String childName = MIRBridgeLib.getPhysicalName(child);
			if (child.isInstanceOf ((short) 209))
			{
				if (childName.equals (name))
				{
					iblFile = (MIRFlatTextFile) child;
					break;
				}
			}
		}
		if (iblFile == null)
		{
			iblFile = new MIRFlatTextFile();
			iblFile.setName(name);
			iblFile.addFlatFileDescriptor(new MIRDelimitedFileDescriptor());

			namespace.addNamespaceElementUniqueName(iblFile);
		}
		return iblFile;
	}

	/**
	 * Get/create a database column for a feature/column
	 * 
	 * @param table the target table
	 * @param attributeName attribute name to create
	 * @param quoted the attribute name is based on a quoted string
	 * @param mode the attribute sensitive mode
	 * @param create create a column when it doesn't exist
	 * @return the existing or new column, or null when none
	 */
	public static MIRFeature createDatabaseColumn(
		MIRClassifier table, 
		String attributeName, 
		boolean quoted, 
		CollationMode mode, 
		boolean create)
	{
		// use expression analyzer to get column
		MIRFeature column = (MIRFeature)MIRExpressionAnalyzerHelper.getItem (
			attributeName, 
			quoted,
			table.getFeatures (),
			mode);

		// did we has a table
		if (column == null)
		{
			// Creation happens only for type 13 or 209 tables; anything else returns null even
			// with create set. The position is set before the add, so positions here start at 0.
			if (create && (
					table.isInstanceOf ((short) 13) || 
					table.isInstanceOf ((short) 209)))
			{
				column = new MIRAttribute();
				column.setName (attributeName);
				column.setPosition ((short) table.getFeatureCount ());

				MIRExpressionAnalyzerHelper.setCollationLineageOption (column, quoted, mode);
				table.addFeature(column);
			}
		}
		return column;
	}

	/**
	 * The child maps from the parent, and every parent feature is copied by name, fetched or
	 * created in the child.
	 */
	public static void propagateFeatures(MIRDataSet parent, MIRDataSet child)
	{
		// add design link to previous step
		MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(child, true), parent);

		for (MIRFeature oldColumn : (SortedSet<MIRFeature>) (SortedSet) parent.getFeatures())
		{
			// add columns to target step classifier
			Util.propagateFeature(child, oldColumn);
		}
	}

	public static void propagateFeature(MIRDataSet step, MIRFeature oldColumn)
	{
		String name = oldColumn.getName();
		MIRFeature column = Util.getStepColumn(step, name, true);
		MIRType dtOid = oldColumn.getType();
		// A source without a type leaves the step column's current type in place. Otherwise the
		// type is replaced.
		if(dtOid != null)
		{
			column.removeType();
			column.addType(dtOid);
		}
		MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(column, true);
		MIRBridgeLib.addSourceFeature(fm, oldColumn);
	}

	public static void propagateColumn(MIRDataSet parent, MIRDataSet child, String columnName)
	{
		// A column missing in the parent is created there first, taking the star sources, and then
		// propagated.
		MIRFeature oldColumn = Util.getPreviousStepColumn(parent, columnName, true);
		propagateFeature(child, oldColumn);
	}

	public static void deleteColumn(MIRFeature attribute)
	{
		if(attribute != null)
		{
			// The map is read before the delete so it can be deleted as well.
			MIRFeatureMap fm = (MIRFeatureMap)attribute.getDestinationOfFeatureMap();
			attribute.delete();
			if(fm != null)
			{
				fm.delete();
			}
		}
	}

	/**
	 * Skips measures, "rowNumber" columns, columns whose map has an operation, anything that is
	 * not a dimension attribute, and star columns.
	 */
	public static List<MIRFeature> getRegularColumns(MIRDimension dimension)
	{
		List<MIRFeature> result = new ArrayList<MIRFeature>();
		for (MIRFeature column : (SortedSet<MIRFeature>) (SortedSet) dimension.getFeatures())
		{
			String dimensionName = MIRBridgeLib.getPhysicalName(column);
			MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(column, false);
			boolean cond = (column instanceof MIRMeasure);
			cond = cond || column.getNativeType().equals("rowNumber");
			cond = cond || (fm != null && !fm.getOperation().isEmpty());
			cond = cond || !(column instanceof MIRDimensionAttribute);
			cond = cond || isStar(column);
			if (cond) continue;
			result.add(column);
		}
		return result;
	}

	/**
	 * tableColumn becomes a source of dimensionColumn's feature map, which is created when
	 * missing.
	 */
	public static void connectColumns(MIRFeature tableColumn, MIRFeature dimensionColumn)
	{
		MIRFeatureMap fm3 = MIRBridgeLib.getDestinationOfFeatureMap(dimensionColumn, true);
		MIRBridgeLib.addSourceFeature(fm3, tableColumn);
	}

	/**
	 * Replaces only these three markers, e.g. "a#(cr)#(lf)b" becomes "a\r\nb". Other "#(...)" text
	 * stays as it is.
	 */
	public static String removeEscapedCharacters(String value)
	{
		return value.replace("#(cr)", "\r")
				.replace("#(lf)", "\n")
				.replace("#(tab)", "\t");
	}

	/**
	 * Used both as the name and as the native type of the folder.
	 */
	private static final String STEPS_FOLDER = "Steps";
}
