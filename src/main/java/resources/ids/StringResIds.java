package resources.ids;

public final class StringResIds {

    /**
     * These compile-time constants are inlined; rebuild every user after changing them.
     */
    public static final int first = 2131952937;
    public static final int second = 2131953497;

    /** The platform sign-in button's text. */
    public static final int platformButtonText = com.zalmefen.R.string.graph_platform_button_text;

    /** The name of the Google Pay payment method. */
    public static final int google_pay = com.zalmefen.R.string.google_pay;
}
