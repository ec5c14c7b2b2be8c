/*
 * Holds two fixed int values under named constants for other code.
 */
package app.registration3;

public final class LayoutViewIds {
    public static final int layoutHeader = 2131558437;
    public static final int layoutItem = 2131558784;
}
