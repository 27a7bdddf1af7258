package MITI.bridges.azuredatafactory.Import.dataflow.script.obj;

import MITI.bridges.azuredatafactory.Import.dataflow.script.ScriptProcessor.ScriptObjType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** "input sink(..., mapColumn(sinkColumn = inputColumn, column, ...)) ~> id": a data flow output. */
public class SinkScriptObj extends BasicScriptObj {

    public SinkScriptObj(String id, List<String> predecessors, String argumentsText) {
        super(id, ScriptObjType.SINK, predecessors, argumentsText);
    }

    /**
     * Sink column to input column, in mapColumn order; a column named alone maps to itself.
     * Empty without mapColumn, when columns map by name.
     */
    public Map<String, String> getMapping() {
        Map<String, String> mapping = new LinkedHashMap<>();
        String columns = getFunctionArgument("mapColumn");
        if (columns != null) {
            for (String column : split(columns, ',')) {
                MappingOperation operation = assignment(column);
                if (operation != null) {
                    mapping.put(operation.getLeftOperand(), name(operation.getRightOperand()));
                } else if (indexOf(column, "(", 0) < 0) {
                    mapping.put(name(column), name(column));
                }
            }
        }
        return mapping;
    }
}
