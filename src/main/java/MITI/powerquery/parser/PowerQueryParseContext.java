/*
 * Carries the table and let stack that PowerQueryHandlerBase reads; the one-argument constructor
 * leaves letStack null.
 */
package MITI.powerquery.parser;

import MITI.sdk.MIRClassifier;

import java.util.Stack;

public class PowerQueryParseContext {
    public MIRClassifier table;
    public Stack<String> letStack;

    public PowerQueryParseContext(MIRClassifier table) {
        this.table = table;
    }

    public PowerQueryParseContext(MIRClassifier table, Stack<String> letStack) {
        this.table = table;
        this.letStack = letStack;
    }
}
