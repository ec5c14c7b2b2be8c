/*
 * Holds two adjacent int constants; secondId is exactly one above firstId.
 */
package app.resources3;

public final class IntegerResIds {
    public static final int firstId = 2131427338;
    public static final int secondId = 2131427339;
}
