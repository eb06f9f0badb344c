/*
 * Pairs an observed boolean with the value it must equal. The constructor and getCondition are
 * package-private, so rules are built and checked only inside this package.
 */
package com.valvidor.reading.data.model.information_card;

public class BooleanRule {
    private boolean param;
    private boolean condition;

    BooleanRule(boolean param, boolean condition) {
        this.param = param;
        this.condition = condition;
    }

    boolean getCondition() {
        return condition;
    }

    public boolean getParam() {
        return param;
    }
}
