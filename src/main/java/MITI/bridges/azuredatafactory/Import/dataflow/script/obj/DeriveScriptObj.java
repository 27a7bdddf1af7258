/*
 * Models a derive statement of a data flow script. It turns the statement's positional arguments
 * into column assignments, in the order the arguments are written.
 */
package MITI.bridges.azuredatafactory.Import.dataflow.script.obj;

import MITI.bridges.azuredatafactory.Import.dataflow.script.ScriptProcessor.ScriptObjType;

import java.util.ArrayList;
import java.util.List;

/** "input derive(column = expression, ...) ~> id". */
public class DeriveScriptObj extends BasicScriptObj {

    public DeriveScriptObj(String id, List<String> predecessors, String argumentsText) {
        super(id, ScriptObjType.DERIVE, predecessors, argumentsText);
    }

    /** The column assignments in script order. */
    public List<MappingOperation> getMapping() {
        List<MappingOperation> mapping = new ArrayList<>();
        for (String argument : getPositionalArguments()) {
            MappingOperation operation = assignment(argument);
            // Assignment returns null for an argument it does not read as an assignment, and that
            // argument is dropped, so the list can be shorter than the argument list.
            if (operation != null) {
                mapping.add(operation);
            }
        }
        return mapping;
    }
}
