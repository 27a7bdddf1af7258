package MITI.code.interpreter.scala;

import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionAtomType;

import java.util.List;

/**
 * String operations of Scala for the code analyzer.
 */
class StringInterpreter {

    /**
     * target + operands: the result is a string whose value is the concatenation when every part's
     * value is known, whose operation is the expression, and which carries what every part carries.
     */
    static void concatenate(List<? extends ExecutionAtom> operands, ExecutionAtom target, ExecutionAtom result) {
        StringBuilder value = new StringBuilder(target.getValue() == null ? "" : target.getValue());
        StringBuilder operation = new StringBuilder(target.toString());
        boolean known = target.getValue() != null;
        result.addAttachments(target);
        for (ExecutionAtom operand : operands) {
            known = known && operand.getValue() != null;
            if (operand.getValue() != null) value.append(operand.getValue());
            operation.append(" + ").append(operand);
            result.addAttachments(operand);
        }
        result.setType(ExecutionAtomType.STRING);
        result.setValue(known ? value.toString() : null);
        result.setOperation(operation.toString());
    }
}
