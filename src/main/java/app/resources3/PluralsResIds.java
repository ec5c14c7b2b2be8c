/*
 * Holds two adjacent int constants; secondId is exactly one above firstId.
 */
package app.resources3;

public final class PluralsResIds {
    public static final int firstId = 2131820557;
    public static final int secondId = 2131820558;
}
