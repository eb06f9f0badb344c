/*
 * Adds a third int, extraValue, to the inherited pair; e() reads it and f(int) sets it.
 */
package app.model;

public class IntPairWithExtra extends SwappableIntPair {
    private int extraValue;

    public int e() {
        return extraValue;
    }

    public void f(int i) {
        this.extraValue = i;
    }
}
