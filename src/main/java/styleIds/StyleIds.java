/*
 * Holds a single int constant, assigned once when the class initializes.
 */
package styleIds;

public final class StyleIds {
    public static final int briveTroStyle;

    static {
        briveTroStyle = 2131952466;
    }
}
