package MITI.code.interpreter.scala;

import MITI.code.analyzer.CodeLibUtil;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Sequence;

import java.util.List;

/**
 * Array operations of Scala for the code analyzer.
 */
class ArrayInterpreter {

    /**
     * target(index): with a known index into an array of known elements, the result is that
     * element; otherwise it carries what the whole array carries. Its operation is the expression.
     */
    static void access(List<? extends ExecutionAtom> operands, ExecutionAtom target, ExecutionAtom result) {
        ExecutionAtom index = operands.isEmpty() ? null : operands.get(0);
        ExecutionAtom element = null;
        if (target instanceof Sequence && index != null && index.getValue() != null && index.getValue().matches("\\d+")) {
            List<ExecutionAtom> values = ((Sequence) target).getValues();
            int i = Integer.parseInt(index.getValue());
            element = i < values.size() ? values.get(i) : null;
        }
        if (element != null) {
            ExecutionAtom copy = CodeLibUtil.copyFrom(element);
            result.setType(copy.getType());
            result.setOriginalType(copy.getOriginalType());
            result.setValue(copy.getValue());
            result.addAttachments(copy);
        } else {
            result.addAttachments(target);
            if (target instanceof Sequence) {
                for (ExecutionAtom value : ((Sequence) target).getValues()) result.addAttachments(value);
            }
        }
        result.setOperation(target + "(" + (index == null ? "" : index.toString()) + ")");
    }
}
