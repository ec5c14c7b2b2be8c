/*
 * Holds four named int color identifier constants, fixed at compile time for use by name.
 */
package app.bootstrap;

public final class ColorIds {

    public static final int searchInputText = 2131099689;

    public static final int secondColorId = 2131099694;

    public static final int thirdColorId = 2131099702;

    public static final int toolbarBackground = 2131100955;
}
