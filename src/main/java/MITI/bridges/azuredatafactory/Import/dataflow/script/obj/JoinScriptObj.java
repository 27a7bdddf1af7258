package MITI.bridges.azuredatafactory.Import.dataflow.script.obj;

import MITI.bridges.azuredatafactory.Import.dataflow.script.ScriptProcessor.ScriptObjType;

import java.util.List;

/** "left, right join(condition, joinType:'inner', ...) ~> id". */
public class JoinScriptObj extends BasicScriptObj {

    public JoinScriptObj(String id, List<String> predecessors, String argumentsText) {
        super(id, ScriptObjType.JOIN, predecessors, argumentsText);
    }

    /** inner, outer, left, right or cross as the script writes it; empty when absent. */
    public String getJoinTypeText() {
        String type = unquote(getNamedArgument("joinType"));
        return type == null ? "" : type;
    }

    public String getJoinConditionText() {
        List<String> arguments = getPositionalArguments();
        return arguments.isEmpty() ? "" : arguments.get(0);
    }
}
