package app.modules;

public final class StringResourceIds {

    /**
     * Two distinct int constants, inlined into callers at compile time.
     */
    public static final int resIdFirst = 2132017500;
    public static final int resIdSecond = 2132017664;

    // add-offer: the theme of the offer pages' success dialogs.
    public static final int dialogTheme = com.zalmefen.R.style.AnimatedDialogTheme;
}
