/*
 * Exposes one drawable resource id, set in a static initializer.
 */
package taltaRex;

import androidx.annotation.DrawableRes;

public final class IconIds {
    // Drawable resource id
    @DrawableRes public static final int iconRes;

    static {
        iconRes = 2131232258;
    }
}
