/*
 * Holds one int resourceId, set in a static block, so javac does not inline it into callers.
 */
package app.resources2;

public final class AppResourceIdsOne {
    public static final int resourceId;

    static {
        resourceId = 2131100939;
    }
}
