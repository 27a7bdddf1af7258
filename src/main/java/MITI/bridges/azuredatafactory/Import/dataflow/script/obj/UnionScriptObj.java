package MITI.bridges.azuredatafactory.Import.dataflow.script.obj;

import MITI.bridges.azuredatafactory.Import.dataflow.script.ScriptProcessor.ScriptObjType;

import java.util.List;

/** "input1, input2, ... union(byName: true) ~> id". */
public class UnionScriptObj extends BasicScriptObj {

    public UnionScriptObj(String id, List<String> predecessors, String argumentsText) {
        super(id, ScriptObjType.UNION, predecessors, argumentsText);
    }

    /** True when the inputs' columns match by name, false when by position. */
    public boolean isByName() {
        return "true".equals(getNamedArgument("byName"));
    }
}
