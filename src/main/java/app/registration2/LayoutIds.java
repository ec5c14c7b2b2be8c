/*
 * One int layout identifier set in a static block, so it isn't a compile-time constant inlined
 * into callers.
 */
package app.registration2;

public final class LayoutIds {
    public static final int layoutId;

    static {
        layoutId = 2130903050;
    }
}
