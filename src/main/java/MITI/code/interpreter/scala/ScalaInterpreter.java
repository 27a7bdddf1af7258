/*
 * Sets up Scala-specific interpretation on top of CodeInterpreter. Each new instance registers
 * java.lang.String as a builtin primitive and adds two operation handlers: string "+" goes to
 * StringInterpreter.concatenate, and "scala.Array" goes to ArrayInterpreter.access. Only the
 * string atom type maps to a builtin type name, and function parameters are passed as copies.
 */
package MITI.code.interpreter.scala;

import MITI.code.analyzer.CodeInterpreter;
import MITI.code.analyzer.CodeLibUtil;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionAtomType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ScalaInterpreter extends CodeInterpreter {

    {
        // BUILTIN_PRIMITIVES is static, so every instance adds to one shared set; because it is a
        // HashSet, building more instances still leaves a single entry.
        BUILTIN_PRIMITIVES.addAll(Arrays.asList(new String[]{
                "java.lang.String",
        }));
        // Handlers are keyed by type-qualified operation name; each fills the caller-supplied
        // result atom and returns that same atom.
        this.operationInterpreters.put("java.lang.String.+",new OperationInterpreter(){
            @Override
            public ExecutionAtom interpret(List<? extends ExecutionAtom> operands, ExecutionAtom target, ExecutionAtom result) {
                StringInterpreter.concatenate(operands,target,result);
                return result;
            }
        });
        this.operationInterpreters.put("scala.Array",new OperationInterpreter(){
            @Override
            public ExecutionAtom interpret(List<? extends ExecutionAtom> operands, ExecutionAtom target, ExecutionAtom result) {
                ArrayInterpreter.access(operands,target,result);
                return result;
            }
        });
    }

    static Set<String> BUILTIN_PRIMITIVES = new HashSet<>();
    static final String STRING = "java.lang.String";
    static final String ARRAY = "scala.Array";

    @Override
    protected String inerpretBuiltinType(ExecutionAtomType types) {
        // Only STRING maps to a type name; every other atom type yields null.
        if(types==ExecutionAtomType.STRING)return STRING;
        return null;
    }

    @Override
    protected ExecutionAtom interpretOperator(String operator, ExecutionAtom target, List<ExecutionAtom> operands) {
        // Operators are not resolved here, and null is returned for every operator.
        return null;
    }

    @Override
    protected ExecutionAtom interpretFunctionParameter(ExecutionAtom parameter) {
        // the function receives a copy of the parameter
        return CodeLibUtil.copyFrom(parameter);
    }

}
