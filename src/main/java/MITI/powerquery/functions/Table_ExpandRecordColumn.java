/*
 * Builds the lineage step for a call that expands a record column into several columns. The source
 * dataset is resolved and its columns are copied into a new step dataset. Then one step column is
 * created for each listed field, and each of them is mapped from the single source record column.
 * Finally the record column itself is removed from the step. New column names come by position
 * from the fourth argument, or from the field names when that list is absent or empty. When the
 * source does not resolve, the result is empty.
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.code.analyzer.Sequence;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

public class Table_ExpandRecordColumn extends PowerQueryHandlerBase {

   public Table_ExpandRecordColumn(PowerQueryParseContext context) {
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

      // --- parameter 2: column
      ExecutionAtom eaColumn = null;
      if (eaParameters.size() >= 2 && eaParameters.get(1) instanceof Pair) {
         eaColumn = ((Pair) eaParameters.get(1)).getRight();
      }

      // --- parameter 3: field names
      ExecutionAtom eaFieldNames = null;
      if (eaParameters.size() >= 3 && eaParameters.get(2) instanceof Pair) {
         eaFieldNames = ((Pair) eaParameters.get(2)).getRight();
      }

      // --- parameter 4: new column names
      ExecutionAtom eaNewColumnNames = null;
      if (eaParameters.size() >= 4 && eaParameters.get(3) instanceof Pair) {
         eaNewColumnNames = ((Pair) eaParameters.get(3)).getRight();
      }

      // --- get source classifier
      MIRDataSet sourceClassifier = MUtil.getResolvedStepAttachment(eaTable, stepsNamespace);

      // Nothing is created unless the table resolves to a dataset, so the result list may be
      // empty.
      if (sourceClassifier != null) {

         // --- create classifier
         MIRDataSet targetClassifier = Util.createStepClassifier(this, stepsNamespace);
         attachments.add(targetClassifier);

         Util.propagateFeatures(sourceClassifier, targetClassifier);

         // --- extract field names from eaFieldNames
         List<String> fieldNames = null;

         // Field names and new names are read only from Sequence arguments; any other form leaves
         // the list null.
         if (eaFieldNames instanceof Sequence) {
            fieldNames = MUtil.getStringValues((Sequence) eaFieldNames);
         }

         // --- extract new column names from eaNewColumnNames
         List<String> newColumnNames = null;

         if (eaNewColumnNames instanceof Sequence) {
            newColumnNames = MUtil.getStringValues((Sequence) eaNewColumnNames);
         }

         // Both the column and the field names are needed to expand; otherwise the step is just a
         // copy of the source's columns.
         if (eaColumn != null && fieldNames != null) {

            final String sourceColumnName = eaColumn.getValue();

            // Looked up once; every expanded column shares this one record column as its input.
            MIRFeature sourceColumn = Util.getPreviousStepColumn(sourceClassifier, sourceColumnName, true);
            for (int i = 0; i < fieldNames.size(); i++) {
               String fieldName = fieldNames.get(i);
               String newColumnName;

               // --- add target column
               if (newColumnNames == null || newColumnNames.isEmpty()) {
                  newColumnName = fieldName;
               } else {
                  newColumnName = newColumnNames.get(i);
               }

               MIRFeature targetColumn = Util.getStepColumn(targetClassifier, newColumnName, true);
               MIRFeatureMap oMap = MIRBridgeLib.getDestinationOfFeatureMap(targetColumn, true);
               MIRBridgeLib.addSourceFeature(oMap, sourceColumn);
            }

            // --- remove the source column - it was "expanded" ;
            MIRFeature column = Util.getStepColumn(targetClassifier, sourceColumnName, false);
            // The record column copied in by propagateFeatures is looked up with the flag false
            // and deleted, so only the expanded columns remain in its place.
            Util.deleteColumn(column);
         }
      }
      return attachments;
   }
}
