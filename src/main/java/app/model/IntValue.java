/*
 * Holds one int, read by a() and set by b(int).
 */
package app.model;

import app.core.IntAccessor;

public class IntValue implements IntAccessor {
    private int value;

    public int a() {
        return value;
    }

    public void b(int i) {
        this.value = i;
    }
}
