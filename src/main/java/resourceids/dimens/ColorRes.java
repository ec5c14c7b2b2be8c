package resourceids.dimens;

import com.sebbia.youdo.R;

/**
 * The wizard's colours: the address page's map pins and its rows' letter icon and hints, the price
 * fields' underline, hint, text, error and focus colours, the payment options' tints,
 * the checkbox list's field underline and text colours.
 */
public final class ColorRes {
    public static final int pinColor = R.color.ixsara_pin;
    public static final int ICON = R.color.ixsara_address_icon;
    public static final int SELECTED_HINT = R.color.ixsara_address_hint_error;
    public static final int HINT = R.color.ixsara_address_hint;
    public static final int underline = R.color.ixsara_price_underline;
    public static final int hint = R.color.ixsara_price_hint;
    public static final int text = R.color.ixsara_price_text;
    public static final int error = R.color.ixsara_price_error;
    public static final int accent = R.color.ixsara_price_accent;
    public static final int disabled = R.color.ixsara_option_disabled;
    public static final int neutral = R.color.ixsara_option_neutral;
    public static final int underlineFocused = R.color.ixsara_option_underline_focused;
    public static final int underlineDefault = R.color.ixsara_option_underline;
    public static final int textActive = R.color.ixsara_option_text_active;
    public static final int textInactive = R.color.ixsara_option_text_inactive;
}
