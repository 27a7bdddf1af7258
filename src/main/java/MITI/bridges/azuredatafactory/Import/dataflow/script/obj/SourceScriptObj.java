package MITI.bridges.azuredatafactory.Import.dataflow.script.obj;

import MITI.bridges.azuredatafactory.Import.dataflow.script.ScriptProcessor.ScriptObjType;

import java.util.ArrayList;
import java.util.List;

/** "source(output(name as type, ...), ..., query: '...') ~> id": a data flow input. */
public class SourceScriptObj extends BasicScriptObj {

    public SourceScriptObj(String id, List<String> predecessors, String argumentsText) {
        super(id, ScriptObjType.SOURCE, predecessors, argumentsText);
    }

    /** The columns of output(...), empty when the script does not list them. */
    public List<ScriptField> getSchemaFields() {
        List<ScriptField> fields = new ArrayList<>();
        String output = getFunctionArgument("output");
        if (output != null) {
            for (String column : split(output, ',')) {
                int as = indexOf(column, " as ", 0);
                fields.add(as < 0 ? new ScriptField(name(column), null)
                        : new ScriptField(name(column.substring(0, as)), column.substring(as + 4).trim()));
            }
        }
        return fields;
    }

    /** The text of the query argument with its quotes unescaped, other escapes as written, or null. */
    public String getQuery() {
        String query = unquote(getNamedArgument("query"));
        return query == null ? null : query.replace("\\'", "'");
    }
}
