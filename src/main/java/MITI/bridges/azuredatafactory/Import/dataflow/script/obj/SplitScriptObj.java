package MITI.bridges.azuredatafactory.Import.dataflow.script.obj;

import MITI.bridges.azuredatafactory.Import.dataflow.script.ScriptProcessor.ScriptObjType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * "input split(condition1, condition2, ..., disjoint: false) ~> id@(branch1, branch2, ...,
 * default)": the n-th condition feeds the n-th branch, and a last branch without a condition takes
 * the remaining rows.
 */
public class SplitScriptObj extends BasicScriptObj implements MultiOutput {
    private final List<String> branches;

    public SplitScriptObj(String id, List<String> predecessors, String argumentsText, List<String> branches) {
        super(id, ScriptObjType.SPLIT, predecessors, argumentsText);
        this.branches = branches;
    }

    /** The branches as the statements that read them name them, "id@branch". */
    @Override
    public Collection<String> getIds() {
        List<String> ids = new ArrayList<>();
        for (String branch : branches) {
            ids.add(getId() + "@" + branch);
        }
        return ids;
    }

    /** The condition of the branch "id@branch", or null for the default branch. */
    public String getExpression(String id) {
        int index = new ArrayList<>(getIds()).indexOf(id);
        List<String> conditions = getPositionalArguments();
        return index >= 0 && index < conditions.size() ? conditions.get(index) : null;
    }
}
