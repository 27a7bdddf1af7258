/*
 * Models an exists statement and reads its condition and its negate flag from the statement's
 * arguments.
 */
package MITI.bridges.azuredatafactory.Import.dataflow.script.obj;

import MITI.bridges.azuredatafactory.Import.dataflow.script.ScriptProcessor.ScriptObjType;

import java.util.List;

/** "input, existsStream exists(condition, negate:false, ...) ~> id". */
public class ExistsScriptObj extends BasicScriptObj {

    public ExistsScriptObj(String id, List<String> predecessors, String argumentsText) {
        super(id, ScriptObjType.EXISTS, predecessors, argumentsText);
    }

    /** True for "negate: true", a "does not exist" test. */
    public boolean isNegate() {
        // An absent argument, or any value other than the exact text true, reads as false.
        return "true".equals(getNamedArgument("negate"));
    }

    public String getCondition() {
        // The condition is the first positional argument; with none, an empty text is returned
        // instead of null.
        List<String> arguments = getPositionalArguments();
        return arguments.isEmpty() ? "" : arguments.get(0);
    }
}
