/*
 * Builds the lineage step for a call that adds one computed column to a table. handle reads up to
 * four positional arguments, creates a new step dataset, copies the resolved source table's
 * columns into it, and creates the named new column together with the feature map whose
 * destination is that column. The column expression is then walked: a Sequence contributes its
 * condition as control inputs and its own and its values' attachments as data inputs, while any
 * other atom contributes only its own attachments. processLineage turns each kind of attachment
 * into inputs of that one map, and addSourceFeature decides whether an input is recorded as
 * control or data.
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
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPromptAnswer;
import MITI.sdk.MIRTypeValue;

import java.util.LinkedList;
import java.util.List;
import java.util.SortedSet;

public class Table_AddColumn extends PowerQueryHandlerBase {

   public Table_AddColumn(PowerQueryParseContext context) {
      super(context);
   }

   @Override
   protected List<MIRObject> handle(List<? extends ExecutionAtom> eaParameters, ExecutionAtom ea0, MIRModel catalogModel) throws MIRException {

      // Collects the objects returned for this step; only the new step dataset is ever added here.
      List<MIRObject> attachments = new LinkedList<MIRObject>();

      // --- parameter 1: table
      ExecutionAtom eaTable = null;
      // Each argument arrives as a Pair whose right side holds the value; a missing or non-Pair
      // argument leaves the local null, and every later step that needs it is skipped.
      if (eaParameters.size() >= 1 && eaParameters.get(0) instanceof Pair) {
         eaTable = ((Pair) eaParameters.get(0)).getRight();
      }

      // --- parameter 2: column name
      ExecutionAtom eaNewColumnName = null;
      if (eaParameters.size() >= 2 && eaParameters.get(1) instanceof Pair) {
         eaNewColumnName = ((Pair) eaParameters.get(1)).getRight();
      }

      // --- parameter 3: column expression
      ExecutionAtom eaNewColumnExpression = null;
      if (eaParameters.size() >= 3 && eaParameters.get(2) instanceof Pair) {
         eaNewColumnExpression = ((Pair) eaParameters.get(2)).getRight();
      }

      // --- parameter 4: options (read but not used)
      if (eaParameters.size() >= 4 && eaParameters.get(3) instanceof Pair) {
         ((Pair) eaParameters.get(3)).getRight();
      }

      // --- create classifier
      MIRDataSet classifier = Util.createStepClassifier(this, stepsNamespace);
      // The step dataset is added to the result before any lineage work, so it is returned even
      // when the table argument cannot be resolved.
      attachments.add(classifier);

      // --- create new column
      MIRFeatureMap featureMap = null;
      if (eaNewColumnName != null) {
         // The new column is created in the step dataset by its literal name, and the feature map
         // whose destination is that column is fetched with the same true flag; every input found
         // below is added to this single map.
         MIRFeature column = Util.getStepColumn(classifier, eaNewColumnName.getValue(), true);
         featureMap = MIRBridgeLib.getDestinationOfFeatureMap(column, true);
      }

      if (eaTable != null) {
         // Resolves the table argument to the previous step's dataset within stepsNamespace; when
         // this yields null, no columns are copied and no lineage or operation is recorded.
         MIRDataSet sourceClassifier = MUtil.getResolvedStepAttachment(eaTable, stepsNamespace);
         if (sourceClassifier != null) {
            // Source columns are carried into the step first, so the result holds the old columns
            // plus the new one.
            Util.propagateFeatures(sourceClassifier, classifier);

            // Starts empty, so a Sequence expression without a condition stores an empty operation
            // on the map.
            String op = "";
            // For a Sequence, the condition's inputs go in as control features and are processed
            // first; the Sequence atom itself and then each of its values go in as ordinary source
            // features.
            if (eaNewColumnExpression instanceof Sequence) {
               Sequence seq = (Sequence) eaNewColumnExpression;
               ExecutionAtom eaConditionOperation = seq.getCondition();
               if (eaConditionOperation != null) {
                  op = eaConditionOperation.getOperation();
                  processLineage(sourceClassifier, classifier, featureMap, eaConditionOperation, true);
               }

               processLineage(sourceClassifier, classifier, featureMap, eaNewColumnExpression, false);
               for (ExecutionAtom vea : seq.getValues()) {
                  processLineage(sourceClassifier, classifier, featureMap, vea, false);
               }
            } else if (eaNewColumnExpression != null) {
               // Fallback order for the operation text: the operation, then the name, then the
               // value. For example, an atom with no operation but the name Text.Upper stores
               // Text.Upper.
               op = eaNewColumnExpression.getOperation();
               if (op == null) {
                  op = eaNewColumnExpression.getName();
               }
               if (op == null) {
                  op = eaNewColumnExpression.getValue();
               }
               processLineage(sourceClassifier, classifier, featureMap, eaNewColumnExpression, false);
            }
            // --- attach operation name to the mapping
            featureMap.setOperation(op);
         }
      }
      return attachments;
   }

   /**
    * Adds every attachment of one expression atom as an input of featureMap. The instanceof checks
    * are tried in this order and only the first match applies, so each attachment is handled once.
    * A MIRTypeValue names one column of the previous step, which becomes an input and is also
    * connected to the same-named column of this step. A MIRDimension gets its own step dataset,
    * and all of that dataset's features become inputs. A PowerQueryDataSource is resolved to a
    * dataset and a plain MIRDataSet is used directly, each contributing all its features. A
    * MIRPromptAnswer is added itself. Any other attachment type is ignored.
    */
   private void processLineage(MIRDataSet sourceClassifier, MIRDataSet classifier, MIRFeatureMap featureMap, ExecutionAtom vea, boolean control) throws MIRException {
      @SuppressWarnings("unchecked")
      List<MIRObject> vodsAttachments = (List<MIRObject>) vea.getAttachments();
      for (MIRObject oAttachment : vodsAttachments) {
         if (oAttachment instanceof MIRTypeValue) {
            MIRTypeValue ov = (MIRTypeValue) oAttachment;
            String sourceColumnName = ov.getName();
            MIRFeature sourceColumn = Util.getPreviousStepColumn(sourceClassifier, sourceColumnName, true);
            addSourceFeature(featureMap, sourceColumn, control);
            Util.connectColumns(sourceColumn, Util.getStepColumn(classifier, sourceColumnName, true));
         } else if (oAttachment instanceof MIRDimension) {
            MIRDimension dim = (MIRDimension) oAttachment;
            MIRDataSet sourceDS = Util.createStepClassifier(dim, stepsNamespace);

            @SuppressWarnings("unchecked")
            SortedSet<MIRFeature> sairf = (SortedSet<MIRFeature>) sourceDS.getFeatures();
            for (MIRFeature sourceColumn : sairf) {
               addSourceFeature(featureMap, sourceColumn, control);
            }
         } else if (oAttachment instanceof PowerQueryDataSource) {
            PowerQueryDataSource dwd = (PowerQueryDataSource) oAttachment;
            MIRDataSet sourceDS = dwd.resolveDataSet();

            @SuppressWarnings("unchecked")
            SortedSet<MIRFeature> sairf = (SortedSet<MIRFeature>) sourceDS.getFeatures();
            for (MIRFeature sourceColumn : sairf) {
               addSourceFeature(featureMap, sourceColumn, control);
            }
         } else if (oAttachment instanceof MIRDataSet) {
            MIRDataSet sourceDS = (MIRDataSet) oAttachment;

            @SuppressWarnings("unchecked")
            SortedSet<MIRFeature> sairf = (SortedSet<MIRFeature>) sourceDS.getFeatures();
            for (MIRFeature sourceColumn : sairf) {
               addSourceFeature(featureMap, sourceColumn, control);
            }
         } else if (oAttachment instanceof MIRPromptAnswer) {
            addSourceFeature(featureMap, (MIRPromptAnswer) oAttachment, control);
         }
      }
   }

   /**
    * Routes one input to the map by role: with control set to true it is added as a control
    * feature, as for condition inputs; otherwise it is added as an ordinary source feature.
    */
   private void addSourceFeature(MIRFeatureMap featureMap, MIRFeature sourceColumn, boolean control) {
      if (control) {
         MIRBridgeLib.addControlFeature(featureMap, sourceColumn);
      } else {
         MIRBridgeLib.addSourceFeature(featureMap, sourceColumn);
      }
   }
}
