/*
 * Holds four ints: e() to h() read value, firstValue, thirdValue and forthValue in that order, and
 * i(int) to l(int) set them in the same order.
 */
package app.model;

public class IntQuad extends IntBase {
    private int value;
    private int firstValue;
    private int thirdValue;
    private int forthValue;

    public int e() {
        return value;
    }

    public int f() {
        return firstValue;
    }

    public int g() {
        return thirdValue;
    }

    public int h() {
        return forthValue;
    }

    public void i(int i) {
        this.value = i;
    }

    public void j(int i) {
        this.firstValue = i;
    }

    public void k(int i) {
        this.thirdValue = i;
    }

    public void l(int i) {
        this.forthValue = i;
    }
}
