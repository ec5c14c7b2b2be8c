/*
 * Holds two fixed int values under named constants for other code.
 */
package resources.layouts;

public final class LayoutIds {
    public static final int layoutMain = 2131558492;
    public static final int layoutDialog = 2131558935;
}
