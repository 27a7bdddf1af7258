/*
 * Reports language code 20, drops the inherited pattern pair whose start marker is "$", and adds a
 * pair that starts with "&{" and ends with "}".
 */
package MITI.bridges.sqlscript.Import;

import MITI.util.Pair;

import java.util.List;

public class MIRSqlScriptSnowflakeImport extends MIRSqlScriptImportBase {

  @Override
  public int getLangType() {
    return 20;
  }

  @Override
  protected List<Pair<String, String>> getPatternPairs() {
    List<Pair<String, String>> pairs = super.getPatternPairs();
    Pair<String, String> dollarPair = null;
    for (Pair<String, String> pair : pairs) {
      // When several pairs start with "$", only the last one found is removed. Each pair's obj1
      // must be non-null, or equals fails.
      if (pair.obj1.equals("$")) {
        dollarPair = pair;
      }
    }
    pairs.remove(dollarPair);
    pairs.add(new Pair<String, String>("&{", "}"));
    return pairs;
  }

}
