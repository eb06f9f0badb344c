/*
 * Holds two ints, value and firstValue, read by e() and f() and set by g(int) and h(int).
 */
package app.model;

public class IntPair extends IntBase {
    private int value;
    private int firstValue;

    public int e() {
        return value;
    }

    public int f() {
        return firstValue;
    }

    public void g(int i) {
        this.value = i;
    }

    public void h(int i) {
        this.firstValue = i;
    }
}
