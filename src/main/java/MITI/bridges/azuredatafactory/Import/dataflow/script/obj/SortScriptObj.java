/*
 * Models a sort statement and maps each sorted column to the asc or desc call that names it, in
 * the script's sort order.
 */
package MITI.bridges.azuredatafactory.Import.dataflow.script.obj;

import MITI.bridges.azuredatafactory.Import.dataflow.script.ScriptProcessor.ScriptObjType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** "input sort(desc(column, true), asc(column, true), ...) ~> id". */
public class SortScriptObj extends BasicScriptObj {

    public SortScriptObj(String id, List<String> predecessors, String argumentsText) {
        super(id, ScriptObjType.SORT, predecessors, argumentsText);
    }

    /** Sort column to its asc(...) or desc(...) text, in sort order. */
    public Map<String, String> getSortColumns() {
        Map<String, String> columns = new LinkedHashMap<>();
        for (String argument : getPositionalArguments()) {
            // Tries desc first, then asc; an argument that is neither call gives null twice and is
            // skipped.
            String inner = callArguments(argument, "desc");
            if (inner == null) {
                inner = callArguments(argument, "asc");
            }
            List<String> parts = inner == null ? null : split(inner, ',');
            // The column is the first comma-separated part inside the call, so desc(total, true)
            // maps the column read from total to the whole text desc(total, true). A column listed
            // twice keeps its first place in the LinkedHashMap but takes the later text.
            if (parts != null && !parts.isEmpty()) {
                columns.put(name(parts.get(0)), argument);
            }
        }
        return columns;
    }
}
