/*
 * Holds three named int drawable identifier constants, fixed at compile time for use by name.
 */
package app.bootstrap;

public final class DrawableIds {

    public static final int searchInputBackground = 2131232260;

    public static final int secondDrawableId = 2131232295;

    public static final int thirdDrawableId = 2131232296;
}
