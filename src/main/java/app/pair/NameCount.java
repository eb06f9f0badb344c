/*
 * Holds a name with an int count. The no-argument constructor leaves name null and count zero, and
 * no setters exist to change either afterwards.
 */
package app.pair;

public class NameCount {
    private String name;
    private int count;

    public NameCount() {
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public NameCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
