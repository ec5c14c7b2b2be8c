/*
 * Holds two compile-time int constants grouped as layout ids, inlined by users.
 */
package app.resources.ids2;

public final class LayoutIds {
    public static final int layoutFirst = 2131558434;
    public static final int layoutSecond = 2131558523;
}
