/*
 * Holds two ints behind IntAccessor: a() and c(int) read and set value, and b() and d(int) read
 * and set firstValue.
 */
package app.model;

import app.core.IntAccessor;

public class SwappableIntPair implements IntAccessor {
    private int value;
    private int firstValue;

    public int a() {
        return value;
    }

    public int b() {
        return firstValue;
    }

    public void c(int i) {
        this.value = i;
    }

    public void d(int i) {
        this.firstValue = i;
    }
}
