package resources.ids;

public final class LayoutResIds {

    /**
     * Both values are inlined where used, so callers need recompiling after edits.
     */
    public static final int first = 2131558981;
    public static final int second = 2131558982;

    /** The Google Pay button shown among the payment methods. */
    public static final int googlePayButton = com.zalmefen.R.layout.core_google_pay_button;
}
