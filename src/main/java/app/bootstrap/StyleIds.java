/*
 * Holds two named int style identifier constants, fixed at compile time for use by name.
 */
package app.bootstrap;

public final class StyleIds {

    public static final int toolbarTheme = 2132017594;

    public static final int placeholderTextAppearance = 2132017794;
}
