/*
 * Builds the lineage step for a call that turns a value into a table. The new step dataset is
 * always returned. When the table argument resolves, as a PowerQueryDataSource or as a previous
 * step's attachment, its columns are copied. Otherwise a single column is created, named by the
 * DefaultColumnName option or by "Value".
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.code.analyzer.Sequence;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryDataSource;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

public class Table_FromValue extends PowerQueryHandlerBase {

   public Table_FromValue(PowerQueryParseContext context) {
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

      // --- parameter 2: options
      ExecutionAtom eaOptions = null;
      if (eaParameters.size() >= 2 && eaParameters.get(1) instanceof Pair) {
         eaOptions = ((Pair) eaParameters.get(1)).getRight();
      }

      // --- take default name from the options
      String DefaultColumnName = "Value";
      // When options is a Sequence, the default is replaced by whatever getOptionValue returns for
      // that key. For example, [DefaultColumnName="Amount"] yields a column named Amount.
      if (eaOptions instanceof Sequence) {
         DefaultColumnName = MUtil.getOptionValue((Sequence) eaOptions, "DefaultColumnName");
      }

      // --- create result
      MIRDataSet classifier = Util.createStepClassifier(this, stepsNamespace);
      attachments.add(classifier);

      // Without a table argument, the step dataset is returned with no columns at all.
      if (eaTable != null) {

         MIRDataSet sourceDS = null;

         PowerQueryDataSource oDWD = MUtil.getPowerQueryDataSource(eaTable);
         if (oDWD != null) {
            sourceDS = oDWD.resolveDataSet();
         } else {

            sourceDS = MUtil.getStepAttachment(eaTable);
         }

         if (sourceDS != null) {
            Util.propagateFeatures(sourceDS, classifier);
         } else {
            // The default column is created only when the argument is present but resolves to no
            // dataset; the returned column is not needed because creating it is the whole point.
            Util.getStepColumn(classifier, DefaultColumnName, true);
         }
      }
      return attachments;
   }
}
