/*
 * Models a lookup statement and reads only its match condition, the first positional argument.
 */
package MITI.bridges.azuredatafactory.Import.dataflow.script.obj;

import MITI.bridges.azuredatafactory.Import.dataflow.script.ScriptProcessor.ScriptObjType;

import java.util.List;

/** "input, lookupStream lookup(condition, multiple: false, ...) ~> id". */
public class LookupScriptObj extends BasicScriptObj {

    public LookupScriptObj(String id, List<String> predecessors, String argumentsText) {
        super(id, ScriptObjType.LOOKUP, predecessors, argumentsText);
    }

    public String getConditionText() {
        // Other arguments, such as multiple, are not read here; with no positional argument the
        // condition is an empty text.
        List<String> arguments = getPositionalArguments();
        return arguments.isEmpty() ? "" : arguments.get(0);
    }
}
