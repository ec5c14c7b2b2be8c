package resourceids.dimens;

import com.sebbia.youdo.R;

/**
 * The address rows' letter pin background.
 */
public final class DrawableResources {
    public static final int pinBackground = R.drawable.ixsara_pin_background;
}
