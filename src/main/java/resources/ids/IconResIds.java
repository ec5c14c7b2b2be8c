package resources.ids;

public final class IconResIds {

    /**
     * Constant ints are inlined into callers, so changes need them recompiled.
     */
    public static final int first = 2131231411;
    public static final int second = 2131231559;

    /** The platform sign-in button's icon. */
    public static final int platformButtonIcon = com.zalmefen.R.drawable.graph_platform_button_icon;

    /** The Google Pay recharge button's label icon. */
    public static final int ic_recharge_google_pay = com.zalmefen.R.drawable.core_ic_recharge_google_pay;
}
