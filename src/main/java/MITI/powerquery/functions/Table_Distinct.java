/*
 * Builds the lineage step for a call that removes duplicate rows. The table argument is resolved
 * either as a PowerQueryDataSource or as the attachment of a previous step, and all its columns
 * are copied into a new step dataset. For each column named in the criteria list, a feature map is
 * also recorded from the same-named source column to the step column. When the table argument is
 * missing, nothing is created and the result is empty.
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.code.analyzer.Sequence;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryDataSource;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

public class Table_Distinct extends PowerQueryHandlerBase {

   public Table_Distinct(PowerQueryParseContext context) {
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

      // --- parameter 2: equation criteria
      ExecutionAtom eaEquationCriteria = null;
      if (eaParameters.size() >= 2 && eaParameters.get(1) instanceof Pair) {
         eaEquationCriteria = ((Pair) eaParameters.get(1)).getRight();
      }

      if (eaTable != null) {

         MIRDataSet sourceDS = null;

         // Resolution as a data source is tried first; only when that returns null is the atom's
         // step attachment used.
         PowerQueryDataSource oDWD = MUtil.getPowerQueryDataSource(eaTable);
         if (oDWD != null) {
            sourceDS = oDWD.resolveDataSet();
         } else {

            sourceDS = MUtil.getStepAttachment(eaTable);
         }

         // The step dataset is created only inside this branch, so a missing table argument yields
         // an empty result list.
         MIRDataSet wDS = Util.createStepClassifier(this, stepsNamespace);
         Util.propagateFeatures(sourceDS, wDS);

         // Criteria that are not a Sequence, such as an absent argument, add no explicit maps; the
         // columns are still copied.
         if (eaEquationCriteria instanceof Sequence) {
            Sequence seq = (Sequence) eaEquationCriteria;
            for (ExecutionAtom vea : seq.getValues()) {
               // Each value is taken as a column name. For example, criteria {"Id","Name"} record
               // the two maps Id to Id and Name to Name.
               String sourceColumnName = vea.getValue();
               MIRFeature oSourceColumn = Util.getPreviousStepColumn(sourceDS, sourceColumnName, true);
               MIRFeature oTargetColumn = Util.getStepColumn(wDS, sourceColumnName, true);
               MIRFeatureMap oMap = MIRBridgeLib.getDestinationOfFeatureMap(oTargetColumn, true);
               MIRBridgeLib.addSourceFeature(oMap, oSourceColumn);
            }
         }

         attachments.add(wDS);
      }
      return attachments;
   }
}
