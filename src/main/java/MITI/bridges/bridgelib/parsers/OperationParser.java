package MITI.bridges.bridgelib.parsers;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIROperation;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.util.Set;

/**
 * Stored procedure lineage in a database model: the SQL of each procedure is parsed like a view's.
 * The columns a procedure's SELECT returns become the columns of its result data set, mapped from
 * the columns read; a table it writes (INSERT, UPDATE, MERGE) gets feature maps from the columns
 * read into its own columns.
 */
public class OperationParser extends SQLViewParser
{
	/** What the operation parser does for each procedure. */
	public static abstract class OperationParserParams
	{
		/** Read a double-quoted text in the procedure's SQL as a string, not a name. */
		public abstract boolean supportDoubleQuoteStrings(MIROperation operation);
	}

	protected OperationParser(MIRLogger logger, MIRStoreModel model, int databaseType)
	{
		super(logger, model, databaseType);
	}

	/**
	 * Parses every stored procedure of the model that has SQL. processedObjects is the count of
	 * procedures parsed before, carried on in the log; databaseType 0 takes the model's system type.
	 */
	public static void processOperations(MIRLogger logger, MIRStoreModel model, int processedObjects, int databaseType,
		OperationParserParams params) throws MIRException
	{
		OperationParser parser = new OperationParser(logger, model, databaseType);
		parser.createSrc = true;
		parser.createDst = true;
		int processed = processedObjects;
		Set<MIRStoredProcedure> procedures = new ObjectCollector(new short[] {67}).collect(model);
		for (MIRStoredProcedure procedure : procedures)
		{
			String sql = procedure.getSemantics();
			if (sql == null || sql.trim().isEmpty())
				continue;
			MIRDataPackage schema = procedure.getDataPackage();
			if (schema == null && procedure.getAssociatedClass() != null)
				schema = procedure.getAssociatedClass().getDataPackage();
			parser.defaultSchema = schema;
			parser.doubleQuoteStrings = params.supportDoubleQuoteStrings(procedure);
			MIRDataSet result = procedure.getResultDataSet();
			boolean made = result == null;
			if (made)
			{
				result = new MIRDataSet();
				result.setName(procedure.getName());
				procedure.addResultDataSet(result);
			}
			MIRClassifierMap map = MIRBridgeLib.getDestinationOfClassifierMap(result, true);
			map.setOperation(sql);
			if (!parser.parse(map))
				BLIB.DBG_DEBUG.log("No lineage from the SQL of procedure " + procedure.getPath());
			if (map.getSourceClassifierCount() == 0 && map.getFeatureMaps().isEmpty())
			{
				map.delete();
				if (made && result.getFeatureCount() == 0)
					result.delete();
			}
			processed++;
		}
		BLIB.DBG_DEBUG.log("Parsed procedures: " + processed);
	}
}
