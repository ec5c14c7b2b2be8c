/*
 * Holds one compile-time int constant grouped as a dimension id.
 */
package app.resources.ids2;

public final class DimenIds {
    public static final int dimenValue = 2131166167;
}
