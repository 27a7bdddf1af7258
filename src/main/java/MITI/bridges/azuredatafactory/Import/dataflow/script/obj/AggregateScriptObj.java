package MITI.bridges.azuredatafactory.Import.dataflow.script.obj;

import MITI.bridges.azuredatafactory.Import.dataflow.script.ScriptProcessor.ScriptObjType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** "input aggregate(groupBy(column, ...), column = aggregate(expression), ...) ~> id". */
public class AggregateScriptObj extends BasicScriptObj {

    public AggregateScriptObj(String id, List<String> predecessors, String argumentsText) {
        super(id, ScriptObjType.AGGREGATE, predecessors, argumentsText);
    }

    /**
     * The output columns: the group-by columns first, then the aggregates, each with its
     * expression; null for a group-by column that passes an input column through.
     */
    public Map<String, String> getColumnOperations() {
        Map<String, String> columns = new LinkedHashMap<>();
        for (String column : split(getGroupByConditionText(), ',')) {
            MappingOperation operation = assignment(column);
            columns.put(operation == null ? name(column) : operation.getLeftOperand(), operation == null ? null : operation.getRightOperand());
        }
        for (String argument : getPositionalArguments()) {
            MappingOperation operation = assignment(argument);
            if (operation != null) {
                columns.put(operation.getLeftOperand(), operation.getRightOperand());
            }
        }
        return columns;
    }

    /** The text inside groupBy(...), empty without one. */
    public String getGroupByConditionText() {
        String groupBy = getFunctionArgument("groupBy");
        return groupBy == null ? "" : groupBy.trim();
    }
}
