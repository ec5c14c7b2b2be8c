/*
 * Holds one fixed int value under a named constant for other code.
 */
package app.registration3;

public final class DrawableIds {
    public static final int iconDrawable = 2131232134;
}
