/*
 * Holds any statement the import has no dedicated class for, typed UNKNOWN but keeping the
 * function name it was written with.
 */
package MITI.bridges.azuredatafactory.Import.dataflow.script.obj;

import MITI.bridges.azuredatafactory.Import.dataflow.script.ScriptProcessor.ScriptObjType;

import java.util.List;

/** A statement whose function this import does not model. */
public class GenericScriptObj extends BasicScriptObj {
    /**
     * Kept because the UNKNOWN type alone does not tell which function was called.
     */
    private final String functionName;

    public GenericScriptObj(String id, List<String> predecessors, String argumentsText, String functionName) {
        super(id, ScriptObjType.UNKNOWN, predecessors, argumentsText);
        this.functionName = functionName;
    }

    public String getFunctionName() {
        return functionName;
    }
}
