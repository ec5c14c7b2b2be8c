/*
 * Holds three compile-time int constants, grouped as attribute ids, inlined wherever referenced.
 */
package app.resources.ids2;

public final class AttrIds {
    public static final int attrFirst = 2130772021;
    public static final int attrSecond = 2130772031;
    public static final int attrThird = 2130772034;
}
