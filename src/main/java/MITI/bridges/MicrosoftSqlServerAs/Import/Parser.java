package MITI.bridges.MicrosoftSqlServerAs.Import;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.expression.analyzer.LookupOptions;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIRMicrosoftSqlServerAs.MBC_SSASDX;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;

/*
Description:
	SQL expression analyzer
*/
public class Parser extends MIRExpressionAnalyzer 
{
	private MIRStoreModel model;
	private MIRStoreConnection connection;
	private TabularModelImport tabularModelImport;

	/**
	 * Leaves connection null, so getSrcElements resolves names only through tabularModelImport and
	 * never creates connection packages, tables or columns.
	 */
	public Parser (MIRLogger logger, MIRStoreModel model, TabularModelImport tabularModelImport)
	{
		super (logger, 22, 9);

		this.connection = null;
		this.model = model;
		this.tabularModelImport = tabularModelImport;
	}

	/**
	 * tabularModelImport stays null here, so getSrcElements must take only its connection branches
	 * with this instance. The database type is set from the connection's system type so lookups
	 * use that dialect.
	 */
	public Parser (MIRLogger logger, MIRStoreConnection connection)
	{
		super (logger, 0, 0);

		// set database type for analyzer
		setDatabaseType (MIRExpressionAnalyzer.getExpressionDatabaseType (connection.getSystemType ()));
		this.connection = connection;
		this.model = (MIRStoreModel) connection.getRootModel ();
	}

	public void getSrcElements(MIRElementNode node, Collection<MIRClassifier> classifiers, Collection<MIRElement> elements)
	{
	}

	/**
	 * Get a DST feature for an SRC feature
	 * 
	 * @param classifier SRC classifier (the function knows the destination classifier)
	 * @param feature SRC feature information (name, collation, alias)
	 * @return the destination feature or null when not exist
	 */
	public MIRFeature getDstFeature (MIRClassifier classifier, LookupOptions feature)
	{
		// Features are matched by physical name, case-insensitive, and the first match in the
		// sorted feature set wins.
		MIRFeature rc = null;

		// look for a feature in the classifier
		for (MIRFeature item: (SortedSet<MIRFeature>) (SortedSet) classifier.getFeatures ())
		{
			if (MIRBridgeLib.getPhysicalName (item).equalsIgnoreCase (feature.getName ()))
			{
				rc = item;
				break;
			}
		}
	
		// is the dataset a step object?
		if (classifier.getElementType () == 106)
		{
			// For element type 106 the loop result is replaced: the column is looked up on the
			// data set by name, case-insensitive, and created when missing. A star reference gets
			// lineage option 256, the flag that Util.setStar uses.
			rc = (MIRFeature) Util.getStepColumn ((MIRDataSet) classifier, feature.getName (), true);

			// do we have a star
			if (feature.hasStar ()) rc.setLineageOption (256);
		}

		// Null only when no physical name matched and the classifier is not of element type 106.
		return rc;
	}
	/**
	 * Null and element type 106 count as undefined. Type 87 counts as defined once it has a
	 * feature. Type 13 depends on the destination classifier of cm.
	 */
	public boolean isClassifierDefined(MIRClassifier classifier)
	{
		if (classifier == null) return false;
		if (classifier.getElementType() == 87)
			// a table with columns is considered defined
			return classifier.getFeatureCount() != 0;
		else if (classifier.getElementType() == 106)
			return false;
		else if (classifier.getElementType() == 13)
		{
			// A type 87 destination gives false. A type 106 destination gives true and makes sure
			// the classifier carries a star column.
			if (cm.getDestinationClassifier().getElementType () == 87) return false;
			else 
			if (cm.getDestinationClassifier().getElementType () == 106)
			{
				// An existing flagged column ends the search, so a second "*" column is never
				// created.
				for (MIRFeature feature: (SortedSet<MIRFeature>) (SortedSet) classifier.getFeatures ())
				{
					if (feature.hasLineageOption (256))
					{
						return true;
					}
				}

				// no star was found
				MIRFeature star = Util.createDatabaseColumn (classifier, "*", false, getCollationMode (), true);

				// Flagging the new column lets the loop above find it on the next call and return
				// early.
				star.setLineageOption (256);				
				return true;
			}
		}

		// classifier is not defined
		return false;
	}

	/**
	 * The checks run top-down, so a feature that is an instance of several of these types gets the
	 * answer of the first match.
	 */
	public boolean isStarCandidate (MIRFeature feature, boolean count)
	{
		return feature.isInstanceOf ((short) 84) ? false :
			feature.isInstanceOf ((short) 88) ? 
				// usable when the feature map has no operation
				MIRBridgeLib.getDestinationOfFeatureMap (feature, true).getOperation ().isEmpty () : 
			feature.isInstanceOf ((short) 97) ? false :
			feature.isInstanceOf ((short) 105) ? true :
			feature.isInstanceOf ((short) 14) ? 
				feature.hasLineageOption (256) : 
				false;
	}

	/**
	 * Last name part is the element name and the one before it the qualifier. Earlier parts are
	 * ignored, so parts [a, b, c] give qualifier "b" and name "c". Tables are appended to columns
	 * too, and tables is only read.
	 */
	public void getSrcElements(LookupOptions lookupOptions, Collection<MIRClassifier> tables, Collection<MIRElement> columns)
	{
		// get element node information
		MIRElementNode node = lookupOptions.getNode();
		List<MIRElementNamePart> nameParts = node.getElementNamePartByPosition();
		if (nameParts.size() == 0) return;

		// define the table name and column name		
		MIRClassifier dstclass = null;

		// Whenever cm is set, this overwrites the model given to the constructor with cm's root
		// model.
		if (cm != null) model = (MIRStoreModel) cm.getRootModel ();

		if (fm != null)
		{
			dstclass = fm.getDestinationFeature().getClassifier();
			// Names under a "kpi" classifier are resolved against the element named like its
			// owning design package. That element is found inside that package.
			if (dstclass.getNativeType().equals("kpi"))
			{
				MIRDesignPackage mp = (MIRDesignPackage)dstclass.getNamespace();
				dstclass = (MIRClassifier)mp.getNamespaceElement(mp.getName());
			}
		}

		if (node.getDestinationElementType() == 75)
		{
			MIRElementNamePart qualifier = nameParts.size()>1 ? nameParts.get(nameParts.size()-2) : null;
			MIRElementNamePart name = nameParts.get(nameParts.size()-1);

			// create a table and add the database name to the connection
			MIRClassifier dsttable = null;
			if (connection != null)
			{
				// An unqualified table gets an empty package name. Quoting and collation mode
				// decide whether an existing package or table matches.
				MIRConnectionPackage pkg = Util.createConnectionPackage (
					connection, 
					(qualifier == null) ? "" : qualifier.getName (),
					(qualifier == null) ? false : qualifier.getQuoted (),
					getCollationMode ());
				dsttable = Util.createDatabaseTable (
					pkg, name.getName(), name.getQuoted(), getCollationMode ());
			}
			else
			{
				// Only an existing tabular table is used here. A null result adds nothing and logs
				// nothing.
				dsttable = tabularModelImport.getTabularModelTable(name.getName(), false);
			}
			if (dsttable != null)
				columns.add(dsttable);
		}
		else if (node.getDestinationElementType() == 77)
		{
			MIRElementNamePart qualifier = nameParts.size()>1 ? nameParts.get(nameParts.size()-2) : null;
			MIRElementNamePart name = nameParts.get(nameParts.size()-1);
			// An empty dt marks an unqualified column reference.
			String dt = qualifier != null ? qualifier.getName () : "";
			String attribute = name.getName();

			// create a table becuase of an expression
			MIRFeature dstattr = null;
			if (connection != null)
			{
				// The column is fetched or created in every table collected so far. With no
				// tables, nothing is added and the miss is logged below.
				for (MIRClassifier iclassifier: tables)
				{
					// create the database column
					dstattr = Util.createDatabaseColumn (
						iclassifier, attribute, name.getQuoted(), getCollationMode (), true);

					// add to feature for SQL statement
					if (dstattr != null) 
						columns.add(dstattr);
				}
			}
			else
			{
				// no qualifier available ?
				if(dt.isEmpty())
				{
					if(dstclass != null)
					{
						// Unqualified lookup order: the mapped destination classifier, then the
						// first source classifier of its classifier map, then the measures.
						dstattr = (MIRFeature)dstclass.getFeature(attribute);
						if(dstattr == null && (dstclass.getDestinationOfClassifierMap() != null))
						{
							MIRClassifier sourceClassifier = (MIRClassifier)dstclass.getDestinationOfClassifierMap().getSourceClassifiers().first();
							if(sourceClassifier != null)
								dstattr = (MIRFeature)sourceClassifier.getFeature(attribute);
						}
					}
				}
				else
				{
					// The qualifier names a tabular table. If that table is missing, only the
					// measure lookup remains.
					MIRDimension tabDimension = tabularModelImport.getTabularModelTable(dt, false);
					if(tabDimension != null)
						dstattr = tabDimension.getFeature(attribute);
				}

				// no dimension attribute found - a measure found?
				if(dstattr == null) dstattr = tabularModelImport.getMeasure(attribute);
			}

			// did we found a column?
			if (dstattr != null)
			{
				columns.add(dstattr);
			}
			else
			{
				// log error
				MBC_SSASDX.DEBUG_MSG.log (
					new Object[] {String.format ("Can't find a column for feature '%s' in expression: \r\n %s", 
									attribute, 
									(fm == null) ?
										cm.getOperation () : 						 
										fm.getOperation ())});
			}
		}
	}
}
