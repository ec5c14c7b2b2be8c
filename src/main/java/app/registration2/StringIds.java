/*
 * One int string identifier set in a static block, so it isn't a compile-time constant inlined
 * into callers.
 */
package app.registration2;

public final class StringIds {
    public static final int stringId;

    static {
        stringId = 2131689492;
    }
}
