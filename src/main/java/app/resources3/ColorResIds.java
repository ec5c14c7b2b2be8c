/*
 * Holds one compile-time int constant, id, which callers inline when compiled.
 */
package app.resources3;

public final class ColorResIds {
    public static final int id = 2131099896;
}
