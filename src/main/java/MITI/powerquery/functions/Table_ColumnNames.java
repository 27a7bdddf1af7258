/*
 * Builds the lineage step for a call that lists a table's column names. The new step dataset is
 * linked to the resolved source dataset as a whole through a classifier map. At column level there
 * are two branches. If the table argument atom carries an operation, the columns are treated as
 * unknown: a single star column stands for all of them, and every source column is connected to
 * it. Otherwise the source columns are copied into the step unchanged.
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;
import java.util.SortedSet;

public class Table_ColumnNames extends PowerQueryHandlerBase {

   public Table_ColumnNames(PowerQueryParseContext context) {
      super(context);
   }

   @Override
   protected List<MIRObject> handle(List<? extends ExecutionAtom> eaParameters, ExecutionAtom ea0, MIRModel catalogModel) throws MIRException {
      List<MIRObject> attachments = new LinkedList<MIRObject>();

      // --- parameter 1: table
      ExecutionAtom eaTable = null;
      if (eaParameters.size() >= 1 && eaParameters.get(0) instanceof Pair) {
         eaTable = ((Pair) eaParameters.get(0)).getRight();
      }

      // --- create classifier
      MIRDataSet classifier = Util.createStepClassifier(this, stepsNamespace);
      // The step dataset is returned even when the table argument is missing or cannot be
      // resolved.
      attachments.add(classifier);

      // --- create classifier map for column names
      MIRClassifierMap classifierDestinationMap = MIRBridgeLib.getDestinationOfClassifierMap(classifier, true);

      if (eaTable != null) {
         MIRDataSet sourceClassifier = MUtil.getResolvedStepAttachment(eaTable, stepsNamespace);
         if (sourceClassifier != null) {
            // This dataset-level link is recorded before, and independently of, the column-level
            // branch chosen below.
            MIRBridgeLib.addSourceClassifier(classifierDestinationMap, sourceClassifier);
         }

         // --- define map for dimensional column * (we do not know the column
         // names)
         final String operation = eaTable.getOperation();
         // An empty operation string is treated like null and leads to the plain column-copy
         // branch.
         if (operation != null && operation.isEmpty() == false) {
            // Only a debug message is logged; processing goes on and builds the star column.
            BLIB.DBG_DEBUG.log(new Object[] { "Table.ColumnNames() not supported, because the column names are specified by function '" + operation + "'" });
            MIRFeature oColumnStar = Util.getStepColumn(classifier, "*", true);
            // Marks the column as standing for an unknown set of columns, not a real column named
            // "*".
            Util.setStar(oColumnStar);
            if (sourceClassifier != null) {

               @SuppressWarnings("unchecked")
               SortedSet<MIRFeature> sairf = (SortedSet<MIRFeature>) sourceClassifier.getFeatures();
               // Every source column feeds the star. For example, a source with columns A and B
               // yields the two connections A to * and B to *.
               for (MIRFeature oColumn : sairf) {
                  Util.connectColumns(oColumn, oColumnStar);
               }
            }
         } // column names specified during the query
         else {
            // The operation is absent here, so the source's columns are copied one for one.
            if (sourceClassifier != null) {

               // --- Propagate all columns from the source DS to the new
               // DS
               Util.propagateFeatures(sourceClassifier, classifier);
            }
         }
      }
      return attachments;
   }
}
