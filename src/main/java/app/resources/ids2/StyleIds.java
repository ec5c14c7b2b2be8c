/*
 * Holds three compile-time int constants grouped as style ids, inlined by users.
 */
package app.resources.ids2;

public final class StyleIds {
    public static final int styleFirst = 2132017491;
    public static final int styleSecond = 2132017497;
    public static final int styleThird = 2132017532;
}
