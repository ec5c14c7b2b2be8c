/*
 * Groups three int resource ID constants whose values run consecutively, one apart.
 */
package registrar;

/**
 * Represents a resource ID.
 *
 */
public final class ColorResources {
    public static final int firstColorResId = 2131820572;
    public static final int secondColorResId = 2131820573;
    public static final int thirdColorResId = 2131820574;
}
