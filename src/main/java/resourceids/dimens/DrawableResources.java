/*
 * Holds drawable ids as Java int constants: the pin background plus the budget item's selected and
 * default drawables and the executors icon.
 */
package resourceids.dimens;

import com.sebbia.youdo.R;

/**
 * The address rows' letter pin background.
 */
public final class DrawableResources {
    public static final int pinBackground = R.drawable.ixsara_pin_background;
    public static final int budgetItemSelected = R.drawable.bg_rounded_gray_selected;
    public static final int budgetItemDefault = R.drawable.bg_rounded_gray;
    public static final int executorsIcon = R.drawable.wizard_ixsara_executors_icon;
}
