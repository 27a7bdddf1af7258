/*
 * Extends the JDBC SQL filter printer for Hive. At construction it joins the inclusive full names
 * and LIKE conditions into one pipe-separated pattern, and its isPrinted check tests only the NOT
 * lists.
 */
package MITI.bridges.hive.Import;

import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRModelBridge.BLIB;

import java.util.ArrayList;

public class HiveSqlFilterPrinter extends JdbcSqlFilterPrinter
{

   private String inclusivePattern;

   public HiveSqlFilterPrinter(SqlFilterParser parser, SqlFilterPrinter.TargetType type)
   {
      super(parser, type);

      createHiveInclusivePattern();
   }

   public HiveSqlFilterPrinter(SqlFilterParser parser, SqlFilterPrinter.TargetType type, boolean autocommit)
   {
      super(parser, type, autocommit);

      createHiveInclusivePattern();
   }

   /**
    * E.g. full names a and b with LIKE condition sales% give "a|b|sales*": each group's trailing
    * pipe is trimmed, and % becomes *.
    */
   private void createHiveInclusivePattern()
   {
      StringBuilder result = new StringBuilder();

      if (fullNames.size() > 0)
      {
         fullNames.forEach(aName -> { result.append(aName + "|"); });
         result.setLength(result.length() - 1);
      }

      if (likeNames.size() > 0)
      {
         // separate from the full names already written
         if (result.length() > 0)
            result.append("|");
         likeNames.forEach(aPair -> { result.append(aPair.getCondition().replaceAll("%", "*") + "|"); });
         result.setLength(result.length() - 1);
      }

      inclusivePattern = result.toString();

      BLIB.DBG_DEBUG.log(String.format("Created Hive inclusive pattern '%s'", result));
   }

   public String getInclusivePattern()
   {
      return inclusivePattern;
   }

   /** Applies only the exclusion (NOT) filters. */
   @Override
   public boolean isPrinted(String name)
   {
      // Passes empty lists in the two inclusive positions alongside fullNamesNot and likeNamesNot.
      return test(name, new ArrayList<>(), fullNamesNot, new ArrayList<>(), likeNamesNot);
   }
}
