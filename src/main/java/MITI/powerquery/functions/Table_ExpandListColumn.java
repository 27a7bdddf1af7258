/*
 * Builds the lineage step for a call that expands a list column into rows. The table argument is
 * resolved as a PowerQueryDataSource or as a previous step's attachment, and its columns are
 * copied into a new step dataset. The named column keeps its name and gets a feature map from the
 * same-named source column. With no table argument the result is empty.
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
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

public class Table_ExpandListColumn extends PowerQueryHandlerBase {

   public Table_ExpandListColumn(PowerQueryParseContext context) {
      super(context);
   }

   @Override
   protected List<MIRObject> handle(List<? extends ExecutionAtom> eaParameters, ExecutionAtom ea0, MIRModel catalogModel) throws MIRException {
      List<MIRObject> attachments = new LinkedList<>();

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

      if (eaTable != null) {
         MIRDataSet sourceDS = null;

         // Resolution as a data source is tried first; the step attachment is used only when that
         // returns null.
         PowerQueryDataSource oDWD = MUtil.getPowerQueryDataSource(eaTable);
         if (oDWD != null) {
            sourceDS = oDWD.resolveDataSet();
         } else {

            sourceDS = MUtil.getStepAttachment(eaTable);
         }

         // The step dataset is added to the result before columns are copied; both happen only
         // when a table argument exists.
         MIRDataSet wDS = Util.createStepClassifier(this, stepsNamespace);
         attachments.add(wDS);

         Util.propagateFeatures(sourceDS, wDS);

         // --- map the expanded column to its source column
         if (eaColumn != null) {
            // The column name is the atom's literal value, and the expanded column keeps it. For
            // example, expanding Items maps source Items to step Items.
            final String sourceColumnName = eaColumn.getValue();

            MIRFeature oSourceColumn = Util.getPreviousStepColumn(sourceDS, sourceColumnName, true);
            MIRFeature oTargetColumn = Util.getStepColumn(wDS, sourceColumnName, true);
            MIRFeatureMap oMap = MIRBridgeLib.getDestinationOfFeatureMap(oTargetColumn, true);
            MIRBridgeLib.addSourceFeature(oMap, oSourceColumn);
         }
      }
      return attachments;
   }
}
