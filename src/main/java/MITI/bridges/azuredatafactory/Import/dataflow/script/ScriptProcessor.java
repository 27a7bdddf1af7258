package MITI.bridges.azuredatafactory.Import.dataflow.script;

import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.AggregateScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.BasicScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.DeriveScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.ExistsScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.FilterScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.GenericScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.JoinScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.LookupScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.SinkScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.SortScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.SourceScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.SplitScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.UnionScriptObj;
import MITI.messages.MIRMircrosoftAzureDataFactory.MBI_ADF;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a mapping data flow script into one object per statement. A statement is
 * "[input, ...] function(arguments) ~> output", where a split names its branches as
 * "~> output@(branch1, branch2, ...)"; a "parameters{...}" block before the first statement is
 * skipped.
 */
public class ScriptProcessor {

    public enum ScriptObjType {
        SOURCE, SINK, FILTER, JOIN, DERIVE, SORT, SPLIT, EXISTS, UNION, LOOKUP, AGGREGATE, UNKNOWN
    }

    /**
     * The statements of the script in script order. A function this import does not know becomes
     * a generic object and a statement without a function call is skipped, each with a warning.
     */
    public static List<BasicScriptObj> processScript(String script) {
        List<BasicScriptObj> objs = new ArrayList<>();
        if (script == null) {
            return objs;
        }
        int start = 0;
        for (int arrow = BasicScriptObj.indexOf(script, "~>", 0); arrow >= 0; arrow = BasicScriptObj.indexOf(script, "~>", start)) {
            int end = arrow + 2;
            while (end < script.length() && Character.isWhitespace(script.charAt(end))) {
                end++;
            }
            int idStart = end;
            while (end < script.length() && (Character.isLetterOrDigit(script.charAt(end)) || script.charAt(end) == '_')) {
                end++;
            }
            String id = script.substring(idStart, end);
            List<String> branches = new ArrayList<>();
            if (script.startsWith("@(", end)) {
                int close = BasicScriptObj.closing(script, end + 1);
                if (close < 0) {
                    close = script.length() - 1;
                }
                branches = BasicScriptObj.split(script.substring(end + 2, close), ',');
                end = close + 1;
            }
            BasicScriptObj obj = createObject(script.substring(start, arrow), id, branches);
            if (obj != null) {
                objs.add(obj);
            }
            start = end;
        }
        return objs;
    }

    private static BasicScriptObj createObject(String head, String id, List<String> branches) {
        int open = BasicScriptObj.indexOf(head, "(", 0);
        int close = open < 0 ? -1 : BasicScriptObj.closing(head, open);
        if (close < 0) {
            MBI_ADF.WARNING_SCRIPT_FUNCTION.log(head.trim());
            return null;
        }
        String arguments = head.substring(open + 1, close);
        String prefix = head.substring(head.lastIndexOf('}', open) + 1, open).trim();
        int blank = Math.max(prefix.lastIndexOf(','), Math.max(prefix.lastIndexOf(' '), Math.max(prefix.lastIndexOf('\n'), prefix.lastIndexOf('\t'))));
        String function = prefix.substring(blank + 1);
        List<String> inputs = BasicScriptObj.split(prefix.substring(0, blank + 1), ',');

        switch (function) {
            case "source":
                return new SourceScriptObj(id, inputs, arguments);
            case "sink":
                return new SinkScriptObj(id, inputs, arguments);
            case "filter":
                return new FilterScriptObj(id, inputs, arguments);
            case "join":
                return new JoinScriptObj(id, inputs, arguments);
            case "derive":
                return new DeriveScriptObj(id, inputs, arguments);
            case "sort":
                return new SortScriptObj(id, inputs, arguments);
            case "split":
                return new SplitScriptObj(id, inputs, arguments, branches);
            case "exists":
                return new ExistsScriptObj(id, inputs, arguments);
            case "union":
                return new UnionScriptObj(id, inputs, arguments);
            case "lookup":
                return new LookupScriptObj(id, inputs, arguments);
            case "aggregate":
                return new AggregateScriptObj(id, inputs, arguments);
            default:
                MBI_ADF.WARNING_SCRIPT_FUNCTION.log(function);
                return new GenericScriptObj(id, inputs, arguments, function);
        }
    }
}
