/*
 * Models a filter statement, whose one expression is the first positional argument of the call.
 */
package MITI.bridges.azuredatafactory.Import.dataflow.script.obj;

import MITI.bridges.azuredatafactory.Import.dataflow.script.ScriptProcessor.ScriptObjType;

import java.util.List;

/** "input filter(condition) ~> id". */
public class FilterScriptObj extends BasicScriptObj {

    public FilterScriptObj(String id, List<String> predecessors, String argumentsText) {
        super(id, ScriptObjType.FILTER, predecessors, argumentsText);
    }

    public String getFilterExpressionText() {
        // With no positional argument an empty text comes back, so callers need no null check.
        List<String> arguments = getPositionalArguments();
        return arguments.isEmpty() ? "" : arguments.get(0);
    }
}
