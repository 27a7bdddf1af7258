/*
 * Builds the lineage step for a grouping call. A new step dataset is created, and each group-by
 * column is copied into it from the resolved source. Each aggregate entry is a sequence of name,
 * lambda and optional type. For each entry a target column is created, and its feature map gets
 * the lambda's operation plus one source feature per column the lambda refers to. All aggregate
 * inputs are added as ordinary source features, none as control.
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
import MITI.sdk.MIRTypeValue;

import java.util.LinkedList;
import java.util.List;
import java.util.SortedSet;

public class Table_Group extends PowerQueryHandlerBase {

   public Table_Group(PowerQueryParseContext context) {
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

      // --- parameter 2: group by
      ExecutionAtom eaGroupBy = null;
      if (eaParameters.size() >= 2 && eaParameters.get(1) instanceof Pair) {
         eaGroupBy = ((Pair) eaParameters.get(1)).getRight();
      }

      // --- parameter 3: aggregates list: [ name] , eachExpression , [,
      // type]
      ExecutionAtom eaAggregates = null;
      if (eaParameters.size() >= 3 && eaParameters.get(2) instanceof Pair) {
         eaAggregates = ((Pair) eaParameters.get(2)).getRight();
      }

      // --- parameter 4 (read but not used)
      if (eaParameters.size() >= 4 && eaParameters.get(3) instanceof Pair) {
         ((Pair) eaParameters.get(3)).getRight();
      }

      // --- parameter 5 (read but not used)
      if (eaParameters.size() >= 5 && eaParameters.get(4) instanceof Pair) {
         ((Pair) eaParameters.get(4)).getRight();
      }

      // --- create classifier
      MIRDataSet classifier = Util.createStepClassifier(this, stepsNamespace);
      // The step dataset is returned whether or not the table argument is present.
      attachments.add(classifier);

      if (eaTable != null) {
         MIRDataSet sourceClassifier = MUtil.getResolvedStepAttachment(eaTable, stepsNamespace);

         // --- analyze group by
         if (eaGroupBy instanceof Sequence) {
            // Each value is a source column name copied as-is. For example, grouping by
            // {"Region","Year"} yields the step columns Region and Year.
            for (ExecutionAtom gbvea : ((Sequence) eaGroupBy).getValues()) {
               final String sourceColumnName = gbvea.getValue();
               Util.propagateColumn(sourceClassifier, classifier, sourceColumnName);
            }
         } else { // single string
            // A group-by argument that is not a Sequence is treated as a single column name.
            final String sourceColumnName = eaGroupBy.getValue();
            Util.propagateColumn(sourceClassifier, classifier, sourceColumnName);
         }
         // --- analyze aggregates
         if (eaAggregates instanceof Sequence) {
            // Only Sequence elements of the aggregate list are handled; any other element is
            // skipped.
            for (ExecutionAtom vea : ((Sequence) eaAggregates).getValues()) {
               if (vea instanceof Sequence) {
                  // each sequence element is a triple [name],
                  // lambdaFunction,
                  // [type].
                  // type is optional
                  List<? extends ExecutionAtom> eaEachExpression = ((Sequence) vea).getValues();
                  // Elements are read by position and any missing one stays null. A one-element
                  // entry creates its column with no operation or inputs; a two-element entry has
                  // no type.
                  ExecutionAtom eaName = (eaEachExpression.size() >= 1 ? eaEachExpression.get(0) : null);
                  ExecutionAtom eaLambda = (eaEachExpression.size() >= 2 ? eaEachExpression.get(1) : null);
                  ExecutionAtom eaType = (eaEachExpression.size() >= 3 ? eaEachExpression.get(2) : null);

                  // An entry without a name is skipped entirely, so no column and no map are
                  // created for it.
                  if (eaName != null) {
                     final String targetColumnName = eaName.getValue();
                     MIRFeature oTargetColumn = Util.getStepColumn(classifier, targetColumnName, true);
                     // Exactly one map per aggregate column; every input of its lambda accumulates
                     // on it.
                     MIRFeatureMap oMap = MIRBridgeLib.getDestinationOfFeatureMap(oTargetColumn, true);

                     if (eaLambda != null) {
                        // The map's operation is the lambda's operation text and is set before its
                        // inputs are added.
                        oMap.setOperation(eaLambda.getOperation());

                        @SuppressWarnings("unchecked")
                        List<MIRObject> lWA = (List<MIRObject>) eaLambda.getAttachments();
                        // A MIRTypeValue attachment names one column of the previous step, and a
                        // MIRDataSet attachment contributes all of its features. Any other
                        // attachment type adds nothing. For example, a lambda that refers to Sales
                        // and Cost gives the map two source features.
                        for (MIRObject woLambdaAttachment : lWA) {
                           final String sourceColumnName;
                           if (woLambdaAttachment instanceof MIRTypeValue) {
                              final MIRTypeValue wroLambdaValue = (MIRTypeValue) woLambdaAttachment;
                              sourceColumnName = wroLambdaValue.getName();

                              MIRFeature oSourceColumn = Util.getPreviousStepColumn(sourceClassifier, sourceColumnName, true);

                              MIRBridgeLib.addSourceFeature(oMap, oSourceColumn);
                           } else if (woLambdaAttachment instanceof MIRDataSet) {
                              final MIRDataSet wroLambdaDS = (MIRDataSet) woLambdaAttachment;
                              @SuppressWarnings("unchecked")
                              SortedSet<MIRFeature> sairf = (SortedSet<MIRFeature>) wroLambdaDS.getFeatures();
                              for (MIRFeature cf : sairf) {
                                 MIRBridgeLib.addSourceFeature(oMap, cf);
                              }
                           }
                        }

                     }

                  }
               }
            }
         }
      }
      return attachments;
   }
}
