/*
 * Reports language code 1 and extends the inherited pattern pairs with "&" and then "&&" as start
 * markers, each with a null end marker.
 */
package MITI.bridges.sqlscript.Import;

import MITI.util.Pair;

import java.util.List;

public class MIRSqlScriptOracleImport extends MIRSqlScriptImportBase {

  @Override
  public int getLangType() {
    return 1;
  }

  @Override
  protected List<Pair<String, String>> getPatternPairs() {
    List<Pair<String, String>> pairs = super.getPatternPairs();
    pairs.add(new Pair<String, String>("&", null));
    pairs.add(new Pair<String, String>("&&", null));
    return pairs;
  }

}
