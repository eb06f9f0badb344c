/*
 * Holds three ints behind IntAccessor, with accessors that do not follow field order: a() and
 * d(int) use firstValue, b() and e(int) use thirdValue, and c() and f(int) use value.
 */
package app.model;

import app.core.IntAccessor;

public class IntTriple implements IntAccessor {
    private int value;
    private int firstValue;
    private int thirdValue;

    public int a() {
        return firstValue;
    }

    public int b() {
        return thirdValue;
    }

    public int c() {
        return value;
    }

    public void d(int i) {
        this.firstValue = i;
    }

    public void e(int i) {
        this.thirdValue = i;
    }

    public void f(int i) {
        this.value = i;
    }
}
