/*
 * Holds three int constants, each assigned once in a static initializer rather than inline.
 */
package viewIds;

public final class ViewIds {
    public static final int first;
    public static final int second;
    public static final int third;

    static {
        first = 2131362875;
        second = 2131363884;
        third = 2131364243;
    }
}
